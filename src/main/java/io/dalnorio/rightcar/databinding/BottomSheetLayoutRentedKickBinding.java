/*
 * Binds the bottom sheet layout for a rented kick, covering a scroll container, a list for several
 * rentals and an included info layout with its own binding. bind finds three children in a fixed
 * order and then passes the included view to RentedLayoutKickSharingBinding.bind. A failed lookup
 * leaves the labeled block with id set to that view and ends in a NullPointerException naming it.
 * The root appears both as the private rootView and as the public root field, and both hold the
 * same object.
 */
package io.dalnorio.rightcar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.dalnorio.rightcar.R;

public final class BottomSheetLayoutRentedKickBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final NestedScrollView nestedScroll;

  @NonNull
  public final RecyclerView recyclerViewMultiRent;

  @NonNull
  public final RentedLayoutKickSharingBinding rentInfoLayout;

  @NonNull
  public final LinearLayoutCompat root;

  private BottomSheetLayoutRentedKickBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull NestedScrollView nestedScroll, @NonNull RecyclerView recyclerViewMultiRent,
      @NonNull RentedLayoutKickSharingBinding rentInfoLayout, @NonNull LinearLayoutCompat root) {
    this.rootView = rootView;
    this.nestedScroll = nestedScroll;
    this.recyclerViewMultiRent = recyclerViewMultiRent;
    this.rentInfoLayout = rentInfoLayout;
    this.root = root;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetLayoutRentedKickBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetLayoutRentedKickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below, so a non-null parent is required whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.bottom_sheet_layout_rented_kick, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetLayoutRentedKickBinding bind(@NonNull View rootView) {
    int id;
    // The three lookups run in field order and only the first missing one is reported: if
    // nestedScroll is found but recyclerViewMultiRent is not, id equals R.id.recyclerViewMultiRent
    // when control leaves the block.
    missingId: {
      id = R.id.nestedScroll;
      NestedScrollView nestedScroll = ViewBindings.findChildViewById(rootView, id);
      if (nestedScroll == null) {
        break missingId;
      }

      id = R.id.recyclerViewMultiRent;
      RecyclerView recyclerViewMultiRent = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewMultiRent == null) {
        break missingId;
      }

      id = R.id.rentInfoLayout;
      // Kept as a plain View because the included layout is wrapped by
      // RentedLayoutKickSharingBinding on the next line.
      View rentInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (rentInfoLayout == null) {
        break missingId;
      }
      RentedLayoutKickSharingBinding binding_rentInfoLayout = RentedLayoutKickSharingBinding.bind(rentInfoLayout);

      // No lookup is needed, since root is rootView itself, cast to the layout's root class.
      LinearLayoutCompat root = (LinearLayoutCompat) rootView;

      return new BottomSheetLayoutRentedKickBinding((LinearLayoutCompat) rootView, nestedScroll,
          recyclerViewMultiRent, binding_rentInfoLayout, root);
    }
    // Runs only after a break; the resource name is used so the message names the view rather than
    // a raw integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
