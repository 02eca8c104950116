/*
 * Binds the bottom sheet layout for a rented car, giving typed access to its scroll container and
 * to a nested layout wrapped in its own binding. bind checks two children in order, then delegates
 * the included layout to RentedLayoutCarSharingBinding.bind. If either lookup fails, bind throws a
 * NullPointerException naming the missing id.
 */
package io.dalnorio.rightcar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.dalnorio.rightcar.R;

public final class BottomSheetLayoutRentedCarBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final NestedScrollView nestedScroll;

  @NonNull
  public final RentedLayoutCarSharingBinding rentInfoLayout;

  /**
   * The same view object as rootView, kept as a public field so callers can reach the root without
   * calling getRoot.
   */
  @NonNull
  public final LinearLayoutCompat root;

  private BottomSheetLayoutRentedCarBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull NestedScrollView nestedScroll,
      @NonNull RentedLayoutCarSharingBinding rentInfoLayout, @NonNull LinearLayoutCompat root) {
    this.rootView = rootView;
    this.nestedScroll = nestedScroll;
    this.rentInfoLayout = rentInfoLayout;
    this.root = root;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetLayoutRentedCarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetLayoutRentedCarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; when attachToParent is true, parent must be non-null for the
    // addView call.
    View root = inflater.inflate(R.layout.bottom_sheet_layout_rented_car, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetLayoutRentedCarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.nestedScroll;
      NestedScrollView nestedScroll = ViewBindings.findChildViewById(rootView, id);
      if (nestedScroll == null) {
        break missingId;
      }

      id = R.id.rentInfoLayout;
      // Looked up as a plain View, because the included layout is bound by its own binding class
      // on the next line, not cast here.
      View rentInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (rentInfoLayout == null) {
        break missingId;
      }
      // Any check on the included layout's own children happens inside
      // RentedLayoutCarSharingBinding.bind, after this method's own lookups have passed.
      RentedLayoutCarSharingBinding binding_rentInfoLayout = RentedLayoutCarSharingBinding.bind(rentInfoLayout);

      // No lookup is needed: root is the passed view itself, so this field and getRoot return the
      // same instance.
      LinearLayoutCompat root = (LinearLayoutCompat) rootView;

      return new BottomSheetLayoutRentedCarBinding((LinearLayoutCompat) rootView, nestedScroll,
          binding_rentInfoLayout, root);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
