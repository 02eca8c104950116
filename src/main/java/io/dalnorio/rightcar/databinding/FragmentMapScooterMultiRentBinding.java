/*
 * Gives typed access to the views of the fragment_map_scooter_multi_rent layout: map, vehicle
 * list, menu, and filter, location, parking, QR and state-manager cards. inflate creates the view
 * tree without attaching it, optionally adds it to a parent, then delegates to bind. bind resolves
 * 17 children by id in a fixed sequence and fails on the first one it cannot find. It builds the
 * object only when all are present, so every field is non-null and fixed for the object's
 * lifetime. The root doubles as the coordinator field.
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
 * Differs from FragmentMapCarsharingRentBinding by adding parking, state-manager and parking-image
 * views and dropping mapBtnFindNearest. Here mapBtnFindQr is a MaterialCardView, not a
 * MaterialButton.
 */
public final class FragmentMapScooterMultiRentBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final MaterialCardView btnFilterLayout;

  @NonNull
  public final MaterialCardView btnLocationLayout;

  @NonNull
  public final MaterialCardView btnParkingLayout;

  @NonNull
  public final ConstraintLayout container;

  /**
   * Filled from the root view by a cast, never by an id lookup.
   */
  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final AppCompatImageView imageFilterLayout;

  @NonNull
  public final AppCompatImageView imageParkingLayout;

  /**
   * Typed as a card, not a button, so code that treats it as a MaterialButton will not compile
   * against this class.
   */
  @NonNull
  public final MaterialCardView mapBtnFindQr;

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

  @NonNull
  public final MaterialCardView statesManagerButton;

  /**
   * Private, so bind is the only route in, and it passes only views it has already checked for
   * null. Nothing here checks or copies its arguments.
   */
  private FragmentMapScooterMultiRentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MaterialCardView btnFilterLayout, @NonNull MaterialCardView btnLocationLayout,
      @NonNull MaterialCardView btnParkingLayout, @NonNull ConstraintLayout container,
      @NonNull CoordinatorLayout coordinator, @NonNull AppCompatImageView imageFilterLayout,
      @NonNull AppCompatImageView imageParkingLayout, @NonNull MaterialCardView mapBtnFindQr,
      @NonNull LinearLayoutCompat mapButtonsCard, @NonNull AppCompatImageButton mapMenuCard,
      @NonNull ConstraintLayout mapMenuLayout, @NonNull MaterialButton mapRegions,
      @NonNull MaterialButton mapSubscriptionButton, @NonNull MaterialCardView mapVehiclesCard,
      @NonNull LinearLayoutCompat mapVehiclesLayout,
      @NonNull RecyclerView mapVehiclesRecyclerView, @NonNull MapViewImpl mapView,
      @NonNull MaterialCardView statesManagerButton) {
    this.rootView = rootView;
    this.btnFilterLayout = btnFilterLayout;
    this.btnLocationLayout = btnLocationLayout;
    this.btnParkingLayout = btnParkingLayout;
    this.container = container;
    this.coordinator = coordinator;
    this.imageFilterLayout = imageFilterLayout;
    this.imageParkingLayout = imageParkingLayout;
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
    this.statesManagerButton = statesManagerButton;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Returns the CoordinatorLayout at the top of the layout. After inflate(inflater) this view
    // has no parent.
    return rootView;
  }

  @NonNull
  public static FragmentMapScooterMultiRentBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent. The root therefore gets no layout params from a
    // container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMapScooterMultiRentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is hard-coded to false so the call returns the layout root itself. With true,
    // LayoutInflater would return the parent, and the cast in bind could not be applied to it. The
    // parent, when non-null, still provides layout params.
    View root = inflater.inflate(R.layout.fragment_map_scooter_multi_rent, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null, or this line throws
      // NullPointerException.
      parent.addView(root);
    }
    // If bind throws after this point, the root has already been added to parent and is not
    // removed.
    return bind(root);
  }

  @NonNull
  public static FragmentMapScooterMultiRentBinding bind(@NonNull View rootView) {
    // Leaving the block early reports the id of the first view that was not found.
    int id;
    missingId: {
      id = R.id.btnFilterLayout;
      MaterialCardView btnFilterLayout = ViewBindings.findChildViewById(rootView, id);
      if (btnFilterLayout == null) {
        break missingId;
      }

      id = R.id.btnLocationLayout;
      MaterialCardView btnLocationLayout = ViewBindings.findChildViewById(rootView, id);
      if (btnLocationLayout == null) {
        break missingId;
      }

      id = R.id.btnParkingLayout;
      MaterialCardView btnParkingLayout = ViewBindings.findChildViewById(rootView, id);
      if (btnParkingLayout == null) {
        break missingId;
      }

      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // A root of another type causes ClassCastException here, but only once the first four
      // lookups have passed. A missing btnFilterLayout, btnLocationLayout, btnParkingLayout or
      // container is reported first.
      CoordinatorLayout coordinator = (CoordinatorLayout) rootView;

      id = R.id.imageFilterLayout;
      AppCompatImageView imageFilterLayout = ViewBindings.findChildViewById(rootView, id);
      if (imageFilterLayout == null) {
        break missingId;
      }

      id = R.id.imageParkingLayout;
      AppCompatImageView imageParkingLayout = ViewBindings.findChildViewById(rootView, id);
      if (imageParkingLayout == null) {
        break missingId;
      }

      id = R.id.mapBtnFindQr;
      // findChildViewById's generic return is cast to MaterialCardView. A differently typed view
      // carrying this id throws ClassCastException instead of taking the missing-view path.
      MaterialCardView mapBtnFindQr = ViewBindings.findChildViewById(rootView, id);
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

      // The last of the 17 lookups. Its failure still yields a named error, because id is updated
      // before each lookup.
      id = R.id.statesManagerButton;
      MaterialCardView statesManagerButton = ViewBindings.findChildViewById(rootView, id);
      if (statesManagerButton == null) {
        break missingId;
      }

      // Reached only after every lookup returned a view. The root is cast to CoordinatorLayout a
      // second time for the private field.
      return new FragmentMapScooterMultiRentBinding((CoordinatorLayout) rootView, btnFilterLayout,
          btnLocationLayout, btnParkingLayout, container, coordinator, imageFilterLayout,
          imageParkingLayout, mapBtnFindQr, mapButtonsCard, mapMenuCard, mapMenuLayout, mapRegions,
          mapSubscriptionButton, mapVehiclesCard, mapVehiclesLayout, mapVehiclesRecyclerView,
          mapView, statesManagerButton);
    }
    // id keeps the value set just before the break, so the resource name is that of the first
    // absent view. If statesManagerButton is missing, the name resolved is the
    // package:id/statesManagerButton entry.
    String missingId = rootView.getResources().getResourceName(id);
    // An exception rather than a null return means a caller never sees a partly filled object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
