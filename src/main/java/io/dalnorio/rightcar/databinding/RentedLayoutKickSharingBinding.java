/*
 * Binds the kick-sharing rented-screen layout, whose root is a NestedScrollView, to typed
 * references for each child view and included sub-layout that screen code uses. Both inflate
 * methods inflate the layout and pass the root to bind. bind looks up every id in a fixed order,
 * binds each included layout through its own binding class right after finding it, and passes the
 * results to the private constructor. The object holds only final references set once in that
 * constructor, so it carries no changing state. The first id that cannot be found stops bind with
 * a NullPointerException naming that id.
 */
package io.dalnorio.rightcar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import io.dalnorio.rightcar.R;
import io.dalnorio.rightcar.presentation.customview.RentalStateTimerTakenParkView;
import io.dalnorio.rightcar.presentation.customview.RentalStateTimerView;
import io.dalnorio.rightcar.presentation.customview.ViewObjectInfoCustom;

/**
 * Instances come only from bind because the constructor is private. Each public field points at a
 * view, or at a nested binding, inside the tree returned by getRoot().
 */
public final class RentedLayoutKickSharingBinding implements ViewBinding {
  /**
   * This is the same object as nestedScroll. bind casts the one root to NestedScrollView and
   * passes it for both parameters, so getRoot() and nestedScroll always refer to a single view.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * This holds a nested binding, not a view. The included layout's own views are reached through
   * its fields, and its getRoot() is the view found under the additionalHelpersLayout id.
   */
  @NonNull
  public final RentalAdditionalBlockHelpersForKickSharingBinding additionalHelpersLayout;

  @NonNull
  public final RentalAdditionalBlockHelpersForKickSharingMaxBinding additionalHelpersMaxLayout;

  @NonNull
  public final ConstraintLayout additionalLayout;

  /**
   * This is also a nested binding, bound in bind as soon as its root view is found.
   */
  @NonNull
  public final ItemAdditionalFunctionsBinding commandLayout;

  @NonNull
  public final AppCompatTextView currentRentSumTV;

  @NonNull
  public final AppCompatImageView dialogSwipe;

  /**
   * Unlike the other views, this is not looked up by id: bind fills it by casting the root itself.
   */
  @NonNull
  public final NestedScrollView nestedScroll;

  @NonNull
  public final ViewObjectInfoCustom objectInfoSharingView;

  @NonNull
  public final AppCompatTextView objectMechanicLockCodeText;

  @NonNull
  public final MaterialCardView objectMechanicLockInfoCard;

  @NonNull
  public final RentStateDebtorErrorCardBinding objectRentStateDebtorCard;

  @NonNull
  public final MaterialCardView objectRentStateObjectCard;

  @NonNull
  public final LinearLayoutCompat objectRentStateRatedBtnLayout;

  @NonNull
  public final RentalTariffMiniInfoWithRvDetailsBinding objectTariffInfoCard;

  @NonNull
  public final MaterialButton ratedStateGoTakenBtn;

  @NonNull
  public final MaterialButton ratedStateRentCompleteBnt;

  @NonNull
  public final RentalStateTimerTakenParkView rentalStateTimerTakenView;

  @NonNull
  public final RentalStateTimerView rentalStateTimerView;

  /**
   * Typed as MaterialCardView despite the Bnt suffix, so MaterialButton-only methods are not
   * available on it.
   */
  @NonNull
  public final MaterialCardView rentedMainCommandBnt;

  /**
   * A ConstraintLayout Barrier draws nothing itself; it only gives constraints a line at the outer
   * edge of the views it references.
   */
  @NonNull
  public final Barrier rentedParkStateButtonsBarrier;

  @NonNull
  public final MaterialButton rentedParkStateGoTakenBnt;

  @NonNull
  public final MaterialButton rentedParkStateRentCompleteBnt;

  @NonNull
  public final Barrier rentedTakenStateButtonsBarrier;

  @NonNull
  public final MaterialButton rentedTakenStateGoParkBnt;

  @NonNull
  public final MaterialButton rentedTakenStateRentCompleteBnt;

  @NonNull
  public final Barrier reservedStateButtonsBarrier;

  @NonNull
  public final MaterialButton reservedStateCancelReserveBnt;

  @NonNull
  public final MaterialButton reservedStateGoRentBnt;

  @NonNull
  public final AppCompatTextView reservedStateHoldDescription;

  /**
   * This is a MaterialCardView, not a MaterialButton, despite the Btn suffix.
   */
  @NonNull
  public final MaterialCardView showMoreCommandsBtn;

  /**
   * This only assigns fields; bind has already checked every argument for null. Many parameters
   * share a type, for example nine MaterialButtons, so the order here must match the argument
   * order in bind's return statement. A swap would still compile but would wire the wrong view to
   * a field.
   */
  private RentedLayoutKickSharingBinding(@NonNull NestedScrollView rootView,
      @NonNull RentalAdditionalBlockHelpersForKickSharingBinding additionalHelpersLayout,
      @NonNull RentalAdditionalBlockHelpersForKickSharingMaxBinding additionalHelpersMaxLayout,
      @NonNull ConstraintLayout additionalLayout, @NonNull ItemAdditionalFunctionsBinding commandLayout,
      @NonNull AppCompatTextView currentRentSumTV, @NonNull AppCompatImageView dialogSwipe,
      @NonNull NestedScrollView nestedScroll, @NonNull ViewObjectInfoCustom objectInfoSharingView,
      @NonNull AppCompatTextView objectMechanicLockCodeText,
      @NonNull MaterialCardView objectMechanicLockInfoCard,
      @NonNull RentStateDebtorErrorCardBinding objectRentStateDebtorCard,
      @NonNull MaterialCardView objectRentStateObjectCard,
      @NonNull LinearLayoutCompat objectRentStateRatedBtnLayout,
      @NonNull RentalTariffMiniInfoWithRvDetailsBinding objectTariffInfoCard,
      @NonNull MaterialButton ratedStateGoTakenBtn, @NonNull MaterialButton ratedStateRentCompleteBnt,
      @NonNull RentalStateTimerTakenParkView rentalStateTimerTakenView,
      @NonNull RentalStateTimerView rentalStateTimerView, @NonNull MaterialCardView rentedMainCommandBnt,
      @NonNull Barrier rentedParkStateButtonsBarrier, @NonNull MaterialButton rentedParkStateGoTakenBnt,
      @NonNull MaterialButton rentedParkStateRentCompleteBnt,
      @NonNull Barrier rentedTakenStateButtonsBarrier, @NonNull MaterialButton rentedTakenStateGoParkBnt,
      @NonNull MaterialButton rentedTakenStateRentCompleteBnt,
      @NonNull Barrier reservedStateButtonsBarrier, @NonNull MaterialButton reservedStateCancelReserveBnt,
      @NonNull MaterialButton reservedStateGoRentBnt,
      @NonNull AppCompatTextView reservedStateHoldDescription,
      @NonNull MaterialCardView showMoreCommandsBtn) {
    this.rootView = rootView;
    this.additionalHelpersLayout = additionalHelpersLayout;
    this.additionalHelpersMaxLayout = additionalHelpersMaxLayout;
    this.additionalLayout = additionalLayout;
    this.commandLayout = commandLayout;
    this.currentRentSumTV = currentRentSumTV;
    this.dialogSwipe = dialogSwipe;
    this.nestedScroll = nestedScroll;
    this.objectInfoSharingView = objectInfoSharingView;
    this.objectMechanicLockCodeText = objectMechanicLockCodeText;
    this.objectMechanicLockInfoCard = objectMechanicLockInfoCard;
    this.objectRentStateDebtorCard = objectRentStateDebtorCard;
    this.objectRentStateObjectCard = objectRentStateObjectCard;
    this.objectRentStateRatedBtnLayout = objectRentStateRatedBtnLayout;
    this.objectTariffInfoCard = objectTariffInfoCard;
    this.ratedStateGoTakenBtn = ratedStateGoTakenBtn;
    this.ratedStateRentCompleteBnt = ratedStateRentCompleteBnt;
    this.rentalStateTimerTakenView = rentalStateTimerTakenView;
    this.rentalStateTimerView = rentalStateTimerView;
    this.rentedMainCommandBnt = rentedMainCommandBnt;
    this.rentedParkStateButtonsBarrier = rentedParkStateButtonsBarrier;
    this.rentedParkStateGoTakenBnt = rentedParkStateGoTakenBnt;
    this.rentedParkStateRentCompleteBnt = rentedParkStateRentCompleteBnt;
    this.rentedTakenStateButtonsBarrier = rentedTakenStateButtonsBarrier;
    this.rentedTakenStateGoParkBnt = rentedTakenStateGoParkBnt;
    this.rentedTakenStateRentCompleteBnt = rentedTakenStateRentCompleteBnt;
    this.reservedStateButtonsBarrier = reservedStateButtonsBarrier;
    this.reservedStateCancelReserveBnt = reservedStateCancelReserveBnt;
    this.reservedStateGoRentBnt = reservedStateGoRentBnt;
    this.reservedStateHoldDescription = reservedStateHoldDescription;
    this.showMoreCommandsBtn = showMoreCommandsBtn;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no container from which to build LayoutParams for the root's
   * layout attributes. The caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static RentedLayoutKickSharingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RentedLayoutKickSharingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This always inflates with attachToRoot false, so the returned View is the layout root and
    // not parent. A non-null parent still lets the inflater build matching LayoutParams for that
    // root.
    View root = inflater.inflate(R.layout.rented_layout_kick_sharing, parent, false);
    if (attachToParent) {
      // root becomes parent's last child. This line dereferences parent, so attachToParent true
      // needs a non-null parent.
      parent.addView(root);
    }
    // bind runs after any attach, so if a lookup fails the exception is thrown with root already
    // inside parent.
    return bind(root);
  }

  /**
   * This works on any already-inflated tree whose root is a NestedScrollView containing every
   * listed id. ViewBindings.findChildViewById searches each child of the root and that child's
   * subtree, never the root itself, and each call walks the tree again.
   */
  @NonNull
  public static RentedLayoutKickSharingBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    // The labeled block lets each failed check jump past the return to the throw, while id still
    // holds the id that failed. Checks run in field order. For example, if both dialogSwipe and
    // showMoreCommandsBtn were absent, id would still be R.id.dialogSwipe at the break, so only
    // dialogSwipe would be named.
    missingId: {
      id = R.id.additionalHelpersLayout;
      View additionalHelpersLayout = ViewBindings.findChildViewById(rootView, id);
      if (additionalHelpersLayout == null) {
        break missingId;
      }
      // Binding the included layout here checks its own required views now. A failure inside it
      // throws from that bind call before any lookup further down runs.
      RentalAdditionalBlockHelpersForKickSharingBinding binding_additionalHelpersLayout = RentalAdditionalBlockHelpersForKickSharingBinding.bind(additionalHelpersLayout);

      id = R.id.additionalHelpersMaxLayout;
      View additionalHelpersMaxLayout = ViewBindings.findChildViewById(rootView, id);
      if (additionalHelpersMaxLayout == null) {
        break missingId;
      }
      RentalAdditionalBlockHelpersForKickSharingMaxBinding binding_additionalHelpersMaxLayout = RentalAdditionalBlockHelpersForKickSharingMaxBinding.bind(additionalHelpersMaxLayout);

      id = R.id.additionalLayout;
      // findChildViewById is generic, so its result is cast to the declared type on assignment. A
      // view with this id but of another class fails here with ClassCastException, not with the
      // missing-view message.
      ConstraintLayout additionalLayout = ViewBindings.findChildViewById(rootView, id);
      if (additionalLayout == null) {
        break missingId;
      }

      id = R.id.commandLayout;
      View commandLayout = ViewBindings.findChildViewById(rootView, id);
      if (commandLayout == null) {
        break missingId;
      }
      ItemAdditionalFunctionsBinding binding_commandLayout = ItemAdditionalFunctionsBinding.bind(commandLayout);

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

      // findChildViewById never matches the root, so the root is taken by a direct cast. A root of
      // another type throws ClassCastException here, before the remaining ids are checked.
      NestedScrollView nestedScroll = (NestedScrollView) rootView;

      id = R.id.objectInfoSharingView;
      ViewObjectInfoCustom objectInfoSharingView = ViewBindings.findChildViewById(rootView, id);
      if (objectInfoSharingView == null) {
        break missingId;
      }

      id = R.id.objectMechanicLockCodeText;
      AppCompatTextView objectMechanicLockCodeText = ViewBindings.findChildViewById(rootView, id);
      if (objectMechanicLockCodeText == null) {
        break missingId;
      }

      id = R.id.objectMechanicLockInfoCard;
      MaterialCardView objectMechanicLockInfoCard = ViewBindings.findChildViewById(rootView, id);
      if (objectMechanicLockInfoCard == null) {
        break missingId;
      }

      id = R.id.objectRentStateDebtorCard;
      View objectRentStateDebtorCard = ViewBindings.findChildViewById(rootView, id);
      if (objectRentStateDebtorCard == null) {
        break missingId;
      }
      RentStateDebtorErrorCardBinding binding_objectRentStateDebtorCard = RentStateDebtorErrorCardBinding.bind(objectRentStateDebtorCard);

      id = R.id.objectRentStateObjectCard;
      MaterialCardView objectRentStateObjectCard = ViewBindings.findChildViewById(rootView, id);
      if (objectRentStateObjectCard == null) {
        break missingId;
      }

      id = R.id.objectRentStateRatedBtnLayout;
      LinearLayoutCompat objectRentStateRatedBtnLayout = ViewBindings.findChildViewById(rootView, id);
      if (objectRentStateRatedBtnLayout == null) {
        break missingId;
      }

      id = R.id.objectTariffInfoCard;
      View objectTariffInfoCard = ViewBindings.findChildViewById(rootView, id);
      if (objectTariffInfoCard == null) {
        break missingId;
      }
      RentalTariffMiniInfoWithRvDetailsBinding binding_objectTariffInfoCard = RentalTariffMiniInfoWithRvDetailsBinding.bind(objectTariffInfoCard);

      id = R.id.ratedStateGoTakenBtn;
      MaterialButton ratedStateGoTakenBtn = ViewBindings.findChildViewById(rootView, id);
      if (ratedStateGoTakenBtn == null) {
        break missingId;
      }

      id = R.id.ratedStateRentCompleteBnt;
      MaterialButton ratedStateRentCompleteBnt = ViewBindings.findChildViewById(rootView, id);
      if (ratedStateRentCompleteBnt == null) {
        break missingId;
      }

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

      id = R.id.rentedMainCommandBnt;
      MaterialCardView rentedMainCommandBnt = ViewBindings.findChildViewById(rootView, id);
      if (rentedMainCommandBnt == null) {
        break missingId;
      }

      id = R.id.rentedParkStateButtonsBarrier;
      Barrier rentedParkStateButtonsBarrier = ViewBindings.findChildViewById(rootView, id);
      if (rentedParkStateButtonsBarrier == null) {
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

      id = R.id.rentedTakenStateButtonsBarrier;
      Barrier rentedTakenStateButtonsBarrier = ViewBindings.findChildViewById(rootView, id);
      if (rentedTakenStateButtonsBarrier == null) {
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

      id = R.id.reservedStateButtonsBarrier;
      Barrier reservedStateButtonsBarrier = ViewBindings.findChildViewById(rootView, id);
      if (reservedStateButtonsBarrier == null) {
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

      id = R.id.showMoreCommandsBtn;
      MaterialCardView showMoreCommandsBtn = ViewBindings.findChildViewById(rootView, id);
      if (showMoreCommandsBtn == null) {
        break missingId;
      }

      // The arguments follow the constructor's parameter order. The root is cast a second time,
      // which yields the same object already passed as nestedScroll.
      return new RentedLayoutKickSharingBinding((NestedScrollView) rootView,
          binding_additionalHelpersLayout, binding_additionalHelpersMaxLayout, additionalLayout,
          binding_commandLayout, currentRentSumTV, dialogSwipe, nestedScroll, objectInfoSharingView,
          objectMechanicLockCodeText, objectMechanicLockInfoCard, binding_objectRentStateDebtorCard,
          objectRentStateObjectCard, objectRentStateRatedBtnLayout, binding_objectTariffInfoCard,
          ratedStateGoTakenBtn, ratedStateRentCompleteBnt, rentalStateTimerTakenView,
          rentalStateTimerView, rentedMainCommandBnt, rentedParkStateButtonsBarrier,
          rentedParkStateGoTakenBnt, rentedParkStateRentCompleteBnt, rentedTakenStateButtonsBarrier,
          rentedTakenStateGoParkBnt, rentedTakenStateRentCompleteBnt, reservedStateButtonsBarrier,
          reservedStateCancelReserveBnt, reservedStateGoRentBnt, reservedStateHoldDescription,
          showMoreCommandsBtn);
    }
    // getResourceName turns the int id into its full name of the form package:type/entry. The
    // message therefore ends in id/dialogSwipe, for example, rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown even though nothing was dereferenced. Callers receive this
    // type whenever the tree lacks a required view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
