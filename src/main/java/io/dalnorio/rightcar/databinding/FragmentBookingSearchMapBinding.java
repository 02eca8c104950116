/*
 * Collects the map, the back-to-list button, the location card, both zoom buttons and the count
 * label of the booking search map layout into one immutable holder. inflate creates the tree and
 * calls bind, which resolves the six children in a fixed order and either throws, naming the first
 * missing id, or passes them all to the private constructor. No nested binding is involved, so
 * every field is a plain view reference.
 */
package io.dalnorio.rightcar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import io.dalnorio.rightcar.R;
import io.dalnorio.rightcar.presentation.widgets.map.MapViewImpl;

/**
 * Binding of fragment_booking_search_map: the map of booking search results, its back-to-list,
 * zoom and location buttons and the objects count.
 */
public final class FragmentBookingSearchMapBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as MaterialCardView: bind casts whatever view carries this id to that type, so changing
   * the view's type in the layout means changing it here too.
   */
  @NonNull
  public final MaterialCardView btnLocationLayout;

  @NonNull
  public final MaterialButton goBackToList;

  /**
   * Custom map widget; the binding only keeps the reference and never calls any of its methods.
   */
  @NonNull
  public final MapViewImpl mapView;

  @NonNull
  public final AppCompatImageButton mapZoomIn;

  @NonNull
  public final AppCompatImageButton mapZoomOut;

  @NonNull
  public final AppCompatTextView objectsCount;

  /**
   * Private; bind is the only caller, so every argument is already known to be non-null.
   */
  private FragmentBookingSearchMapBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialCardView btnLocationLayout, @NonNull MaterialButton goBackToList,
      @NonNull MapViewImpl mapView, @NonNull AppCompatImageButton mapZoomIn,
      @NonNull AppCompatImageButton mapZoomOut, @NonNull AppCompatTextView objectsCount) {
    this.rootView = rootView;
    this.btnLocationLayout = btnLocationLayout;
    this.goBackToList = goBackToList;
    this.mapView = mapView;
    this.mapZoomIn = mapZoomIn;
    this.mapZoomOut = mapZoomOut;
    this.objectsCount = objectsCount;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBookingSearchMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBookingSearchMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching, so the returned view is the layout root itself;
    // attaching, when asked, is done separately with addView, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_booking_search_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBookingSearchMapBinding bind(@NonNull View rootView) {
    int id;
    // Each id is assigned before its lookup, so on a break id names the view that was missing;
    // lookups run in the order written, which decides which id is reported when more than one is
    // missing.
    missingId: {
      id = R.id.btnLocationLayout;
      MaterialCardView btnLocationLayout = ViewBindings.findChildViewById(rootView, id);
      if (btnLocationLayout == null) {
        break missingId;
      }

      id = R.id.goBackToList;
      MaterialButton goBackToList = ViewBindings.findChildViewById(rootView, id);
      if (goBackToList == null) {
        break missingId;
      }

      id = R.id.mapView;
      MapViewImpl mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.mapZoomIn;
      AppCompatImageButton mapZoomIn = ViewBindings.findChildViewById(rootView, id);
      if (mapZoomIn == null) {
        break missingId;
      }

      id = R.id.mapZoomOut;
      AppCompatImageButton mapZoomOut = ViewBindings.findChildViewById(rootView, id);
      if (mapZoomOut == null) {
        break missingId;
      }

      id = R.id.objectsCount;
      AppCompatTextView objectsCount = ViewBindings.findChildViewById(rootView, id);
      if (objectsCount == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout; a root of another type throws
      // ClassCastException here.
      return new FragmentBookingSearchMapBinding((FrameLayout) rootView, btnLocationLayout,
          goBackToList, mapView, mapZoomIn, mapZoomOut, objectsCount);
    }
    // Reached only through a break; for example, a missing mapZoomOut leaves id at
    // R.id.mapZoomOut, whose full resource name ends up in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
