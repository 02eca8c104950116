/*
 * Gives typed access to the views of the rented_layout_car_sharing layout, so callers can use each
 * named child without looking it up themselves. Either inflate overload inflates the layout
 * resource, can add it to a parent, and then hands the root to bind. bind walks the inflated tree
 * and finds each required view by its ID. It wraps the three included sub-layouts in their own
 * binding objects, then passes everything to the private constructor. If any required ID is
 * absent, bind stops at the first one in its lookup order and throws a NullPointerException that
 * names that resource.
 */
package io.dalnorio.rightcar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import io.dalnorio.rightcar.R;
import io.dalnorio.rightcar.presentation.customview.RentalStateTimerTakenParkView;
import io.dalnorio.rightcar.presentation.customview.RentalStateTimerView;
import io.dalnorio.rightcar.presentation.customview.ViewObjectInfoCustom;

/**
 * Every field is final and set once by the constructor, so an instance is a fixed snapshot of one
 * inflated view tree. To bind a fresh inflation, call inflate or bind again rather than reusing an
 * old instance.
 */
public final class RentedLayoutCarSharingBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. It is the same object as nestedScroll, because
   * bind casts one root view for both.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Holds a binding rather than a view, because the child with this ID is the root of an included
   * layout. Its own inner views are reached through that binding's fields.
   */
  @NonNull
  public final RentalAdditionalBlockHelpersForCarSharingBinding additionalHelpersLayout;

  @NonNull
  public final ConstraintLayout additionalLayout;

  @NonNull
  public final RecyclerView commandRV;

  @NonNull
  public final AppCompatTextView currentRentSumTV;

  @NonNull
  public final AppCompatImageView dialogSwipe;

  /**
   * Not looked up by ID: bind fills it with rootView itself, so it always refers to the same
   * NestedScrollView that getRoot returns.
   */
  @NonNull
  public final NestedScrollView nestedScroll;

  @NonNull
  public final AppCompatTextView objectGetDirectionInfoAddress;

  @NonNull
  public final MaterialCardView objectGetDirectionInfoCard;

  @NonNull
  public final ConstraintLayout objectGetDirectionInfoCardRoot;

  @NonNull
  public final AppCompatImageView objectGetDirectionInfoChevron;

  @NonNull
  public final AppCompatTextView objectGetDirectionInfoLabel;

  @NonNull
  public final ViewObjectInfoCustom objectInfoSharingView;

  /**
   * Like additionalHelpersLayout, this is the binding of an included layout, built by calling
   * RentStateDebtorErrorCardBinding.bind on the child found under this ID.
   */
  @NonNull
  public final RentStateDebtorErrorCardBinding objectRentStateDebtorCard;

  @NonNull
  public final MaterialCardView objectRentStateObjectCard;

  /**
   * Binding of another included layout, created by RentalTariffMiniInfoWithRvDetailsBinding.bind
   * on the child view found with this ID.
   */
  @NonNull
  public final RentalTariffMiniInfoWithRvDetailsBinding objectTariffInfoCard;

  @NonNull
  public final RentalStateTimerTakenParkView rentalStateTimerTakenView;

  @NonNull
  public final RentalStateTimerView rentalStateTimerView;

  @NonNull
  public final MaterialButton rentedParkStateGoTakenBnt;

  @NonNull
  public final MaterialButton rentedParkStateRentCompleteBnt;

  @NonNull
  public final MaterialButton rentedTakenStateGoParkBnt;

  @NonNull
  public final MaterialButton rentedTakenStateRentCompleteBnt;

  @NonNull
  public final MaterialButton reservedStateCancelReserveBnt;

  @NonNull
  public final MaterialButton reservedStateGoRentBnt;

  @NonNull
  public final AppCompatTextView reservedStateHoldDescription;

  /**
   * Private, so bind is the only way to build an instance. It does no checks of its own and relies
   * on bind having already confirmed that every view and nested binding was found.
   */
  private RentedLayoutCarSharingBinding(@NonNull NestedScrollView rootView,
      @NonNull RentalAdditionalBlockHelpersForCarSharingBinding additionalHelpersLayout,
      @NonNull ConstraintLayout additionalLayout, @NonNull RecyclerView commandRV,
      @NonNull AppCompatTextView currentRentSumTV, @NonNull AppCompatImageView dialogSwipe,
      @NonNull NestedScrollView nestedScroll,
      @NonNull AppCompatTextView objectGetDirectionInfoAddress,
      @NonNull MaterialCardView objectGetDirectionInfoCard,
      @NonNull ConstraintLayout objectGetDirectionInfoCardRoot,
      @NonNull AppCompatImageView objectGetDirectionInfoChevron,
      @NonNull AppCompatTextView objectGetDirectionInfoLabel,
      @NonNull ViewObjectInfoCustom objectInfoSharingView,
      @NonNull RentStateDebtorErrorCardBinding objectRentStateDebtorCard,
      @NonNull MaterialCardView objectRentStateObjectCard,
      @NonNull RentalTariffMiniInfoWithRvDetailsBinding objectTariffInfoCard,
      @NonNull RentalStateTimerTakenParkView rentalStateTimerTakenView,
      @NonNull RentalStateTimerView rentalStateTimerView,
      @NonNull MaterialButton rentedParkStateGoTakenBnt,
      @NonNull MaterialButton rentedParkStateRentCompleteBnt,
      @NonNull MaterialButton rentedTakenStateGoParkBnt,
      @NonNull MaterialButton rentedTakenStateRentCompleteBnt,
      @NonNull MaterialButton reservedStateCancelReserveBnt,
      @NonNull MaterialButton reservedStateGoRentBnt,
      @NonNull AppCompatTextView reservedStateHoldDescription) {
    this.rootView = rootView;
    this.additionalHelpersLayout = additionalHelpersLayout;
    this.additionalLayout = additionalLayout;
    this.commandRV = commandRV;
    this.currentRentSumTV = currentRentSumTV;
    this.dialogSwipe = dialogSwipe;
    this.nestedScroll = nestedScroll;
    this.objectGetDirectionInfoAddress = objectGetDirectionInfoAddress;
    this.objectGetDirectionInfoCard = objectGetDirectionInfoCard;
    this.objectGetDirectionInfoCardRoot = objectGetDirectionInfoCardRoot;
    this.objectGetDirectionInfoChevron = objectGetDirectionInfoChevron;
    this.objectGetDirectionInfoLabel = objectGetDirectionInfoLabel;
    this.objectInfoSharingView = objectInfoSharingView;
    this.objectRentStateDebtorCard = objectRentStateDebtorCard;
    this.objectRentStateObjectCard = objectRentStateObjectCard;
    this.objectTariffInfoCard = objectTariffInfoCard;
    this.rentalStateTimerTakenView = rentalStateTimerTakenView;
    this.rentalStateTimerView = rentalStateTimerView;
    this.rentedParkStateGoTakenBnt = rentedParkStateGoTakenBnt;
    this.rentedParkStateRentCompleteBnt = rentedParkStateRentCompleteBnt;
    this.rentedTakenStateGoParkBnt = rentedTakenStateGoParkBnt;
    this.rentedTakenStateRentCompleteBnt = rentedTakenStateRentCompleteBnt;
    this.reservedStateCancelReserveBnt = reservedStateCancelReserveBnt;
    this.reservedStateGoRentBnt = reservedStateGoRentBnt;
    this.reservedStateHoldDescription = reservedStateHoldDescription;
  }

  /**
   * Returns the stored root on every call; there is no lookup or inflation here.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add getRoot() to a
   * container. With a null parent, LayoutInflater does not apply the root element's layout_
   * attributes.
   */
  @NonNull
  public static RentedLayoutCarSharingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RentedLayoutCarSharingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false and attaches by hand below. With false, LayoutInflater returns the
    // layout's own root rather than the parent, which is the view bind needs. Passing parent still
    // lets the root get layout params that suit that parent.
    View root = inflater.inflate(R.layout.rented_layout_car_sharing, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RentedLayoutCarSharingBinding bind(@NonNull View rootView) {
    // Holds the ID of the view currently being looked up. After a break out of the block, it still
    // names the view that was not found, so the error message can report it.
    int id;
    // A labeled block serves as a single failure exit: every break jumps past the return to the
    // throw at the end of the method.
    missingId: {
      id = R.id.additionalHelpersLayout;
      // Searches below rootView for this ID and yields null when nothing matches; the null check
      // that follows turns that into a break.
      View additionalHelpersLayout = ViewBindings.findChildViewById(rootView, id);
      if (additionalHelpersLayout == null) {
        break missingId;
      }
      // Wraps the found child in its own binding. That bind may itself throw if views required
      // inside the included layout are missing.
      RentalAdditionalBlockHelpersForCarSharingBinding binding_additionalHelpersLayout = RentalAdditionalBlockHelpersForCarSharingBinding.bind(additionalHelpersLayout);

      // Lookups run in the same order as the fields are declared, so only the first absent ID is
      // reported. For example, if both commandRV and dialogSwipe are missing, the message names
      // commandRV.
      id = R.id.additionalLayout;
      ConstraintLayout additionalLayout = ViewBindings.findChildViewById(rootView, id);
      if (additionalLayout == null) {
        break missingId;
      }

      id = R.id.commandRV;
      RecyclerView commandRV = ViewBindings.findChildViewById(rootView, id);
      if (commandRV == null) {
        break missingId;
      }

      id = R.id.currentRentSumTV;
      AppCompatTextView currentRentSumTV = ViewBindings.findChildViewById(rootView, id);
      if (currentRentSumTV == null) {
        break missingId;
      }

      id = R.id.dialogSwipe;
      AppCompatImageView dialogSwipe = ViewBindings.findChildViewById(rootView, id);
      if (dialogSwipe == null) {
        break missingId;
      }

      // No lookup is needed because the root itself fills this field. If the layout's root is not
      // a NestedScrollView, this cast throws ClassCastException before any later lookup runs.
      NestedScrollView nestedScroll = (NestedScrollView) rootView;

      id = R.id.objectGetDirectionInfoAddress;
      AppCompatTextView objectGetDirectionInfoAddress = ViewBindings.findChildViewById(rootView, id);
      if (objectGetDirectionInfoAddress == null) {
        break missingId;
      }

      id = R.id.objectGetDirectionInfoCard;
      MaterialCardView objectGetDirectionInfoCard = ViewBindings.findChildViewById(rootView, id);
      if (objectGetDirectionInfoCard == null) {
        break missingId;
      }

      id = R.id.objectGetDirectionInfoCardRoot;
      ConstraintLayout objectGetDirectionInfoCardRoot = ViewBindings.findChildViewById(rootView, id);
      if (objectGetDirectionInfoCardRoot == null) {
        break missingId;
      }

      id = R.id.objectGetDirectionInfoChevron;
      AppCompatImageView objectGetDirectionInfoChevron = ViewBindings.findChildViewById(rootView, id);
      if (objectGetDirectionInfoChevron == null) {
        break missingId;
      }

      id = R.id.objectGetDirectionInfoLabel;
      AppCompatTextView objectGetDirectionInfoLabel = ViewBindings.findChildViewById(rootView, id);
      if (objectGetDirectionInfoLabel == null) {
        break missingId;
      }

      id = R.id.objectInfoSharingView;
      ViewObjectInfoCustom objectInfoSharingView = ViewBindings.findChildViewById(rootView, id);
      if (objectInfoSharingView == null) {
        break missingId;
      }

      id = R.id.objectRentStateDebtorCard;
      View objectRentStateDebtorCard = ViewBindings.findChildViewById(rootView, id);
      if (objectRentStateDebtorCard == null) {
        break missingId;
      }
      // The debtor card's child is looked up as a plain View, because only its binding is stored;
      // it is then wrapped in that binding.
      RentStateDebtorErrorCardBinding binding_objectRentStateDebtorCard = RentStateDebtorErrorCardBinding.bind(objectRentStateDebtorCard);

      id = R.id.objectRentStateObjectCard;
      MaterialCardView objectRentStateObjectCard = ViewBindings.findChildViewById(rootView, id);
      if (objectRentStateObjectCard == null) {
        break missingId;
      }

      id = R.id.objectTariffInfoCard;
      View objectTariffInfoCard = ViewBindings.findChildViewById(rootView, id);
      if (objectTariffInfoCard == null) {
        break missingId;
      }
      // Same pattern as the debtor card: the plain child view is wrapped in its own binding, and
      // only that binding is kept.
      RentalTariffMiniInfoWithRvDetailsBinding binding_objectTariffInfoCard = RentalTariffMiniInfoWithRvDetailsBinding.bind(objectTariffInfoCard);

      id = R.id.rentalStateTimerTakenView;
      RentalStateTimerTakenParkView rentalStateTimerTakenView = ViewBindings.findChildViewById(rootView, id);
      if (rentalStateTimerTakenView == null) {
        break missingId;
      }

      id = R.id.rentalStateTimerView;
      RentalStateTimerView rentalStateTimerView = ViewBindings.findChildViewById(rootView, id);
      if (rentalStateTimerView == null) {
        break missingId;
      }

      id = R.id.rentedParkStateGoTakenBnt;
      MaterialButton rentedParkStateGoTakenBnt = ViewBindings.findChildViewById(rootView, id);
      if (rentedParkStateGoTakenBnt == null) {
        break missingId;
      }

      id = R.id.rentedParkStateRentCompleteBnt;
      MaterialButton rentedParkStateRentCompleteBnt = ViewBindings.findChildViewById(rootView, id);
      if (rentedParkStateRentCompleteBnt == null) {
        break missingId;
      }

      id = R.id.rentedTakenStateGoParkBnt;
      MaterialButton rentedTakenStateGoParkBnt = ViewBindings.findChildViewById(rootView, id);
      if (rentedTakenStateGoParkBnt == null) {
        break missingId;
      }

      id = R.id.rentedTakenStateRentCompleteBnt;
      MaterialButton rentedTakenStateRentCompleteBnt = ViewBindings.findChildViewById(rootView, id);
      if (rentedTakenStateRentCompleteBnt == null) {
        break missingId;
      }

      id = R.id.reservedStateCancelReserveBnt;
      MaterialButton reservedStateCancelReserveBnt = ViewBindings.findChildViewById(rootView, id);
      if (reservedStateCancelReserveBnt == null) {
        break missingId;
      }

      id = R.id.reservedStateGoRentBnt;
      MaterialButton reservedStateGoRentBnt = ViewBindings.findChildViewById(rootView, id);
      if (reservedStateGoRentBnt == null) {
        break missingId;
      }

      id = R.id.reservedStateHoldDescription;
      AppCompatTextView reservedStateHoldDescription = ViewBindings.findChildViewById(rootView, id);
      if (reservedStateHoldDescription == null) {
        break missingId;
      }

      // Reached only if no break fired, so every argument here is non-null. rootView is cast again
      // here and also passed as nestedScroll, so both constructor parameters receive the same
      // object.
      return new RentedLayoutCarSharingBinding((NestedScrollView) rootView,
          binding_additionalHelpersLayout, additionalLayout, commandRV, currentRentSumTV,
          dialogSwipe, nestedScroll, objectGetDirectionInfoAddress, objectGetDirectionInfoCard,
          objectGetDirectionInfoCardRoot, objectGetDirectionInfoChevron, objectGetDirectionInfoLabel,
          objectInfoSharingView, binding_objectRentStateDebtorCard, objectRentStateObjectCard,
          binding_objectTariffInfoCard, rentalStateTimerTakenView, rentalStateTimerView,
          rentedParkStateGoTakenBnt, rentedParkStateRentCompleteBnt, rentedTakenStateGoParkBnt,
          rentedTakenStateRentCompleteBnt, reservedStateCancelReserveBnt, reservedStateGoRentBnt,
          reservedStateHoldDescription);
    }
    // Converts the integer ID left in id into its full resource name, in the package:type/entry
    // form that Resources.getResourceName returns, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Failure shows up as a NullPointerException whose message is "Missing required view with ID:
    // " followed by that resource name. A caller that wants to recover from a layout mismatch must
    // catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
