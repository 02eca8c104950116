/*
 * Provides typed, null-checked access to the views of the fragment_object_rent_inspection layout.
 * These include checkbox list and labels, rent sum text, photo and comment views, timer and action
 * buttons. inflate produces an unattached root, optionally adds it to a parent and passes it to
 * bind. bind finds each child by id and stops at the first one missing. One child is an included
 * layout that bind turns into a nested binding object, so its contents are reached through that
 * object instead of direct fields.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import io.dalnorio.rightcar.R;
import io.dalnorio.rightcar.presentation.customview.CustomPhotosAddingView;
import io.dalnorio.rightcar.presentation.customview.RentalStateTimerView;
import io.dalnorio.rightcar.presentation.customview.ViewUserCommentCard;

/**
 * The root is a LinearLayoutCompat, so unlike the map bindings there is no separate field aliasing
 * it.
 */
public final class FragmentObjectRentInspectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView checkboxesHelper;

  @NonNull
  public final AppCompatTextView checkboxesLabel;

  @NonNull
  public final RecyclerView checkboxesRV;

  @NonNull
  public final ConstraintLayout commentsBlockLayout;

  @NonNull
  public final AppCompatTextView currentRentSumTV;

  /**
   * Holds a nested binding object, not a view. The helper block's children are reached through its
   * fields.
   */
  @NonNull
  public final RentalInspectionAdditionalBlockHelpersForCarSharingBinding helperLayout;

  @NonNull
  public final MaterialButton objectInfoBtnActionPrimary;

  @NonNull
  public final MaterialButton objectInfoBtnActionSecondary;

  @NonNull
  public final CustomPhotosAddingView photosAddingView;

  @NonNull
  public final RentalStateTimerView rentalStateTimerView;

  @NonNull
  public final AppCompatImageView swipeIcon;

  @NonNull
  public final ViewUserCommentCard viewUserCommentCard;

  /**
   * Private; only bind constructs it, after every argument has passed its null check or, for
   * helperLayout, has been bound.
   */
  private FragmentObjectRentInspectionBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView checkboxesHelper, @NonNull AppCompatTextView checkboxesLabel,
      @NonNull RecyclerView checkboxesRV, @NonNull ConstraintLayout commentsBlockLayout,
      @NonNull AppCompatTextView currentRentSumTV,
      @NonNull RentalInspectionAdditionalBlockHelpersForCarSharingBinding helperLayout,
      @NonNull MaterialButton objectInfoBtnActionPrimary,
      @NonNull MaterialButton objectInfoBtnActionSecondary,
      @NonNull CustomPhotosAddingView photosAddingView,
      @NonNull RentalStateTimerView rentalStateTimerView, @NonNull AppCompatImageView swipeIcon,
      @NonNull ViewUserCommentCard viewUserCommentCard) {
    this.rootView = rootView;
    this.checkboxesHelper = checkboxesHelper;
    this.checkboxesLabel = checkboxesLabel;
    this.checkboxesRV = checkboxesRV;
    this.commentsBlockLayout = commentsBlockLayout;
    this.currentRentSumTV = currentRentSumTV;
    this.helperLayout = helperLayout;
    this.objectInfoBtnActionPrimary = objectInfoBtnActionPrimary;
    this.objectInfoBtnActionSecondary = objectInfoBtnActionSecondary;
    this.photosAddingView = photosAddingView;
    this.rentalStateTimerView = rentalStateTimerView;
    this.swipeIcon = swipeIcon;
    this.viewUserCommentCard = viewUserCommentCard;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    // Returns the LinearLayoutCompat at the top of the layout.
    return rootView;
  }

  @NonNull
  public static FragmentObjectRentInspectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent and false yields a detached root with no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentObjectRentInspectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the method gets the layout root back instead of the parent.
    // Attachment happens separately below.
    View root = inflater.inflate(R.layout.fragment_object_rent_inspection, parent, false);
    if (attachToParent) {
      // When attachToParent is true, a null parent throws NullPointerException here.
      parent.addView(root);
    }
    // The root is already in parent when bind runs, so a bind failure leaves it attached.
    return bind(root);
  }

  @NonNull
  public static FragmentObjectRentInspectionBinding bind(@NonNull View rootView) {
    // Leaving the block early reports the id of the first view that was not found.
    int id;
    missingId: {
      id = R.id.checkboxesHelper;
      AppCompatTextView checkboxesHelper = ViewBindings.findChildViewById(rootView, id);
      if (checkboxesHelper == null) {
        break missingId;
      }

      id = R.id.checkboxesLabel;
      AppCompatTextView checkboxesLabel = ViewBindings.findChildViewById(rootView, id);
      if (checkboxesLabel == null) {
        break missingId;
      }

      id = R.id.checkboxesRV;
      RecyclerView checkboxesRV = ViewBindings.findChildViewById(rootView, id);
      if (checkboxesRV == null) {
        break missingId;
      }

      id = R.id.commentsBlockLayout;
      ConstraintLayout commentsBlockLayout = ViewBindings.findChildViewById(rootView, id);
      if (commentsBlockLayout == null) {
        break missingId;
      }

      id = R.id.currentRentSumTV;
      AppCompatTextView currentRentSumTV = ViewBindings.findChildViewById(rootView, id);
      if (currentRentSumTV == null) {
        break missingId;
      }

      id = R.id.helperLayout;
      // Found as a plain View because it is handed to the nested binding rather than stored
      // directly.
      View helperLayout = ViewBindings.findChildViewById(rootView, id);
      if (helperLayout == null) {
        break missingId;
      }
      // The nested bind runs its own lookups on that subtree. Any exception it raises passes
      // straight out of this method instead of through the missingId path, and later lookups are
      // skipped.
      RentalInspectionAdditionalBlockHelpersForCarSharingBinding binding_helperLayout = RentalInspectionAdditionalBlockHelpersForCarSharingBinding.bind(helperLayout);

      id = R.id.objectInfoBtnActionPrimary;
      MaterialButton objectInfoBtnActionPrimary = ViewBindings.findChildViewById(rootView, id);
      if (objectInfoBtnActionPrimary == null) {
        break missingId;
      }

      id = R.id.objectInfoBtnActionSecondary;
      MaterialButton objectInfoBtnActionSecondary = ViewBindings.findChildViewById(rootView, id);
      if (objectInfoBtnActionSecondary == null) {
        break missingId;
      }

      id = R.id.photosAddingView;
      CustomPhotosAddingView photosAddingView = ViewBindings.findChildViewById(rootView, id);
      if (photosAddingView == null) {
        break missingId;
      }

      id = R.id.rentalStateTimerView;
      RentalStateTimerView rentalStateTimerView = ViewBindings.findChildViewById(rootView, id);
      if (rentalStateTimerView == null) {
        break missingId;
      }

      id = R.id.swipeIcon;
      AppCompatImageView swipeIcon = ViewBindings.findChildViewById(rootView, id);
      if (swipeIcon == null) {
        break missingId;
      }

      id = R.id.viewUserCommentCard;
      ViewUserCommentCard viewUserCommentCard = ViewBindings.findChildViewById(rootView, id);
      if (viewUserCommentCard == null) {
        break missingId;
      }

      // The only cast of the root in this method. A root that is not a LinearLayoutCompat fails
      // with ClassCastException only after all 12 lookups have succeeded.
      return new FragmentObjectRentInspectionBinding((LinearLayoutCompat) rootView, checkboxesHelper,
          checkboxesLabel, checkboxesRV, commentsBlockLayout, currentRentSumTV,
          binding_helperLayout, objectInfoBtnActionPrimary, objectInfoBtnActionSecondary,
          photosAddingView, rentalStateTimerView, swipeIcon, viewUserCommentCard);
    }
    // id holds the last id tried, so the message names the first view not found. For example, a
    // missing swipeIcon gives the package:id/swipeIcon name.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here keeps bind from returning an object with null fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
