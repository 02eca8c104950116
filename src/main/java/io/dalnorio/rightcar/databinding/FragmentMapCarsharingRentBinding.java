/*
 * Wraps the fragment_map_carsharing_rent layout in an immutable object whose final fields hold its
 * map, vehicle list, menu and button views, so callers can reach them without repeated lookups.
 * Both inflate overloads inflate the layout unattached and pass the root to bind. bind looks up
 * each required child by id and throws at the first one that is absent. The coordinator field and
 * getRoot both return the root view itself.
 */
package io.dalnorio.rightcar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import io.dalnorio.rightcar.R;
import io.dalnorio.rightcar.presentation.widgets.map.MapViewImpl;

/**
 * Every public field is non-null once an instance exists, because bind calls the constructor only
 * after each lookup has returned a view.
 */
public final class FragmentMapCarsharingRentBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final MaterialCardView btnFilterLayout;

  @NonNull
  public final MaterialCardView btnLocationLayout;

  @NonNull
  public final ConstraintLayout container;

  /**
   * Not found by id. bind assigns the root view cast to CoordinatorLayout, so this field and
   * rootView are one object.
   */
  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final AppCompatImageView imageFilterLayout;

  @NonNull
  public final MaterialButton mapBtnFindNearest;

  @NonNull
  public final MaterialButton mapBtnFindQr;

  @NonNull
  public final LinearLayoutCompat mapButtonsCard;

  @NonNull
  public final AppCompatImageButton mapMenuCard;

  @NonNull
  public final ConstraintLayout mapMenuLayout;

  @NonNull
  public final MaterialButton mapRegions;

  @NonNull
  public final MaterialButton mapSubscriptionButton;

  @NonNull
  public final MaterialCardView mapVehiclesCard;

  @NonNull
  public final LinearLayoutCompat mapVehiclesLayout;

  @NonNull
  public final RecyclerView mapVehiclesRecyclerView;

  @NonNull
  public final MapViewImpl mapView;

  /**
   * Private, so instances come only from bind, which has already checked every view argument for
   * null. The constructor only stores references and validates nothing itself.
   */
  private FragmentMapCarsharingRentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MaterialCardView btnFilterLayout, @NonNull MaterialCardView btnLocationLayout,
      @NonNull ConstraintLayout container, @NonNull CoordinatorLayout coordinator,
      @NonNull AppCompatImageView imageFilterLayout, @NonNull MaterialButton mapBtnFindNearest,
      @NonNull MaterialButton mapBtnFindQr, @NonNull LinearLayoutCompat mapButtonsCard,
      @NonNull AppCompatImageButton mapMenuCard, @NonNull ConstraintLayout mapMenuLayout,
      @NonNull MaterialButton mapRegions, @NonNull MaterialButton mapSubscriptionButton,
      @NonNull MaterialCardView mapVehiclesCard, @NonNull LinearLayoutCompat mapVehiclesLayout,
      @NonNull RecyclerView mapVehiclesRecyclerView, @NonNull MapViewImpl mapView) {
    this.rootView = rootView;
    this.btnFilterLayout = btnFilterLayout;
    this.btnLocationLayout = btnLocationLayout;
    this.container = container;
    this.coordinator = coordinator;
    this.imageFilterLayout = imageFilterLayout;
    this.mapBtnFindNearest = mapBtnFindNearest;
    this.mapBtnFindQr = mapBtnFindQr;
    this.mapButtonsCard = mapButtonsCard;
    this.mapMenuCard = mapMenuCard;
    this.mapMenuLayout = mapMenuLayout;
    this.mapRegions = mapRegions;
    this.mapSubscriptionButton = mapSubscriptionButton;
    this.mapVehiclesCard = mapVehiclesCard;
    this.mapVehiclesLayout = mapVehiclesLayout;
    this.mapVehiclesRecyclerView = mapVehiclesRecyclerView;
    this.mapView = mapView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Returns the layout's top CoordinatorLayout. After inflate(inflater) it has no parent until
    // the caller adds it somewhere.
    return rootView;
  }

  @NonNull
  public static FragmentMapCarsharingRentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so no parent layout params are applied and the root is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMapCarsharingRentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when the caller asked to attach, because
    // LayoutInflater would otherwise return the parent instead of the layout's own root. A
    // non-null parent still supplies layout params for the root. Attachment is done by hand below.
    View root = inflater.inflate(R.layout.fragment_map_carsharing_rent, parent, false);
    if (attachToParent) {
      // A non-null parent is required whenever attachToParent is true; a null parent throws
      // NullPointerException here, before bind runs.
      parent.addView(root);
    }
    // Binding runs after attachment, so if a required view is missing the root stays added to
    // parent when this throws.
    return bind(root);
  }

  /**
   * Works on any already-inflated tree whose root is a CoordinatorLayout and which contains every
   * id below. The lookups run in a fixed order, and the first miss aborts the whole bind.
   */
  @NonNull
  public static FragmentMapCarsharingRentBinding bind(@NonNull View rootView) {
    // Leaving the block early reports the id of the first view that was not found.
    int id;
    missingId: {
      id = R.id.btnFilterLayout;
      // The generic result is cast to the declared type. A view with the right id but a different
      // class therefore fails with ClassCastException rather than being reported as missing.
      MaterialCardView btnFilterLayout = ViewBindings.findChildViewById(rootView, id);
      if (btnFilterLayout == null) {
        break missingId;
      }

      id = R.id.btnLocationLayout;
      MaterialCardView btnLocationLayout = ViewBindings.findChildViewById(rootView, id);
      if (btnLocationLayout == null) {
        break missingId;
      }

      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // The root is cast rather than looked up. A root that is not a CoordinatorLayout fails here
      // with ClassCastException, but only after the three lookups above succeed, so a missing
      // btnFilterLayout is still reported first.
      CoordinatorLayout coordinator = (CoordinatorLayout) rootView;

      id = R.id.imageFilterLayout;
      AppCompatImageView imageFilterLayout = ViewBindings.findChildViewById(rootView, id);
      if (imageFilterLayout == null) {
        break missingId;
      }

      id = R.id.mapBtnFindNearest;
      MaterialButton mapBtnFindNearest = ViewBindings.findChildViewById(rootView, id);
      if (mapBtnFindNearest == null) {
        break missingId;
      }

      id = R.id.mapBtnFindQr;
      MaterialButton mapBtnFindQr = ViewBindings.findChildViewById(rootView, id);
      if (mapBtnFindQr == null) {
        break missingId;
      }

      id = R.id.mapButtonsCard;
      LinearLayoutCompat mapButtonsCard = ViewBindings.findChildViewById(rootView, id);
      if (mapButtonsCard == null) {
        break missingId;
      }

      id = R.id.mapMenuCard;
      AppCompatImageButton mapMenuCard = ViewBindings.findChildViewById(rootView, id);
      if (mapMenuCard == null) {
        break missingId;
      }

      id = R.id.mapMenuLayout;
      ConstraintLayout mapMenuLayout = ViewBindings.findChildViewById(rootView, id);
      if (mapMenuLayout == null) {
        break missingId;
      }

      id = R.id.mapRegions;
      MaterialButton mapRegions = ViewBindings.findChildViewById(rootView, id);
      if (mapRegions == null) {
        break missingId;
      }

      id = R.id.mapSubscriptionButton;
      MaterialButton mapSubscriptionButton = ViewBindings.findChildViewById(rootView, id);
      if (mapSubscriptionButton == null) {
        break missingId;
      }

      id = R.id.mapVehiclesCard;
      MaterialCardView mapVehiclesCard = ViewBindings.findChildViewById(rootView, id);
      if (mapVehiclesCard == null) {
        break missingId;
      }

      id = R.id.mapVehiclesLayout;
      LinearLayoutCompat mapVehiclesLayout = ViewBindings.findChildViewById(rootView, id);
      if (mapVehiclesLayout == null) {
        break missingId;
      }

      id = R.id.mapVehiclesRecyclerView;
      RecyclerView mapVehiclesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mapVehiclesRecyclerView == null) {
        break missingId;
      }

      id = R.id.mapView;
      MapViewImpl mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      // Reached only when all 15 lookups succeeded. The root is cast again for the private
      // rootView field.
      return new FragmentMapCarsharingRentBinding((CoordinatorLayout) rootView, btnFilterLayout,
          btnLocationLayout, container, coordinator, imageFilterLayout, mapBtnFindNearest,
          mapBtnFindQr, mapButtonsCard, mapMenuCard, mapMenuLayout, mapRegions,
          mapSubscriptionButton, mapVehiclesCard, mapVehiclesLayout, mapVehiclesRecyclerView,
          mapView);
    }
    // id still holds the last value assigned before the break, so the message names the exact
    // failing view. For example, if mapRegions is absent, getResourceName turns R.id.mapRegions
    // into its package:id/mapRegions form.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so callers never receive a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
