/*
 * Holds typed references to the views of the station-objects bottom sheet layout, so callers reach
 * them without repeated id lookups. An instance comes either from inflate, which inflates the
 * layout and hands the result to bind, or from calling bind on a view that is already inflated.
 * bind looks up all eight required child views in a fixed order and builds the instance only when
 * every one is found; otherwise it throws and names the first missing id. All references are
 * final, so an instance stays tied to one view tree.
 */
package io.dalnorio.rightcar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.dalnorio.rightcar.R;

public final class BottomSheetFragmentStationObjectsBinding implements ViewBinding {
  /**
   * Private root of the bound tree, exposed only through getRoot; bind casts the passed view to
   * this type, so binding a view of another class fails with a ClassCastException.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final RecyclerView clusterObjectsRv;

  @NonNull
  public final AppCompatImageButton dialogClose;

  @NonNull
  public final AppCompatImageView dialogSwipe;

  @NonNull
  public final ConstraintLayout innerTopLayout;

  @NonNull
  public final NestedScrollView nestedScroll;

  @NonNull
  public final AppCompatImageView stationInfoIcon;

  @NonNull
  public final AppCompatTextView stationNumberLabel;

  @NonNull
  public final AppCompatTextView stationObjectsCountLabel;

  /**
   * Private, so instances come only from bind, which passes each view only after checking it is
   * non-null; that check is what keeps the NonNull fields true.
   */
  private BottomSheetFragmentStationObjectsBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull RecyclerView clusterObjectsRv, @NonNull AppCompatImageButton dialogClose,
      @NonNull AppCompatImageView dialogSwipe, @NonNull ConstraintLayout innerTopLayout,
      @NonNull NestedScrollView nestedScroll, @NonNull AppCompatImageView stationInfoIcon,
      @NonNull AppCompatTextView stationNumberLabel,
      @NonNull AppCompatTextView stationObjectsCountLabel) {
    this.rootView = rootView;
    this.clusterObjectsRv = clusterObjectsRv;
    this.dialogClose = dialogClose;
    this.dialogSwipe = dialogSwipe;
    this.innerTopLayout = innerTopLayout;
    this.nestedScroll = nestedScroll;
    this.stationInfoIcon = stationInfoIcon;
    this.stationNumberLabel = stationNumberLabel;
    this.stationObjectsCountLabel = stationObjectsCountLabel;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetFragmentStationObjectsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetFragmentStationObjectsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; parent is passed only so the root gets layout
    // params matching it, and attaching is done by hand below. With attachToParent true, parent
    // must be non-null, because addView is called on it directly.
    View root = inflater.inflate(R.layout.bottom_sheet_fragment_station_objects, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetFragmentStationObjectsBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes its id into id before searching, so a break leaves id naming exactly the
    // missing view. Lookups run in field order and the first absent one wins: if clusterObjectsRv
    // is found but dialogClose is not, control leaves with id equal to R.id.dialogClose.
    missingId: {
      id = R.id.clusterObjectsRv;
      RecyclerView clusterObjectsRv = ViewBindings.findChildViewById(rootView, id);
      if (clusterObjectsRv == null) {
        break missingId;
      }

      id = R.id.dialogClose;
      AppCompatImageButton dialogClose = ViewBindings.findChildViewById(rootView, id);
      if (dialogClose == null) {
        break missingId;
      }

      id = R.id.dialogSwipe;
      AppCompatImageView dialogSwipe = ViewBindings.findChildViewById(rootView, id);
      if (dialogSwipe == null) {
        break missingId;
      }

      id = R.id.innerTopLayout;
      ConstraintLayout innerTopLayout = ViewBindings.findChildViewById(rootView, id);
      if (innerTopLayout == null) {
        break missingId;
      }

      id = R.id.nestedScroll;
      NestedScrollView nestedScroll = ViewBindings.findChildViewById(rootView, id);
      if (nestedScroll == null) {
        break missingId;
      }

      id = R.id.stationInfoIcon;
      AppCompatImageView stationInfoIcon = ViewBindings.findChildViewById(rootView, id);
      if (stationInfoIcon == null) {
        break missingId;
      }

      id = R.id.stationNumberLabel;
      AppCompatTextView stationNumberLabel = ViewBindings.findChildViewById(rootView, id);
      if (stationNumberLabel == null) {
        break missingId;
      }

      id = R.id.stationObjectsCountLabel;
      AppCompatTextView stationObjectsCountLabel = ViewBindings.findChildViewById(rootView, id);
      if (stationObjectsCountLabel == null) {
        break missingId;
      }

      return new BottomSheetFragmentStationObjectsBinding((LinearLayoutCompat) rootView,
          clusterObjectsRv, dialogClose, dialogSwipe, innerTopLayout, nestedScroll, stationInfoIcon,
          stationNumberLabel, stationObjectsCountLabel);
    }
    // Reached only through a break; the resource name turns the integer id into a readable name
    // such as the package's id/dialogClose entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
