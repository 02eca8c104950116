/*
 * Binds the helper card shown when a booking rental stops, which offers a back-to-booking button
 * and a support button, both HelperButtonView. inflate creates the view and hands it to bind. bind
 * casts the root to the card type up front, then finds the two helpers by id in order, and either
 * returns the holder or throws with the first missing id.
 */
package io.dalnorio.rightcar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import io.dalnorio.rightcar.R;
import io.dalnorio.rightcar.presentation.customview.helper.HelperButtonView;

public final class RentalAdditionalBlockHelpersBookingRentalStopBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Same view as rootView; bind fills both from one cast of the root.
   */
  @NonNull
  public final MaterialCardView additionalHelpersLayout;

  @NonNull
  public final HelperButtonView helperBackToBooking;

  @NonNull
  public final HelperButtonView helperSupport;

  private RentalAdditionalBlockHelpersBookingRentalStopBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView additionalHelpersLayout,
      @NonNull HelperButtonView helperBackToBooking, @NonNull HelperButtonView helperSupport) {
    this.rootView = rootView;
    this.additionalHelpersLayout = additionalHelpersLayout;
    this.helperBackToBooking = helperBackToBooking;
    this.helperSupport = helperSupport;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RentalAdditionalBlockHelpersBookingRentalStopBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RentalAdditionalBlockHelpersBookingRentalStopBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout params here; attaching happens in addView below, so parent
    // must not be null when attachToParent is true.
    View root = inflater.inflate(R.layout.rental_additional_block_helpers_booking_rental_stop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RentalAdditionalBlockHelpersBookingRentalStopBinding bind(@NonNull View rootView) {
    // The root type is checked first: a non-MaterialCardView root throws ClassCastException before
    // either helper is looked up.
    MaterialCardView additionalHelpersLayout = (MaterialCardView) rootView;

    // Holds the id currently being resolved so that the error after the block can name it.
    int id;
    missingId: {
      // The back-to-booking helper is checked before support, so if both are missing the message
      // names helperBackToBooking.
      id = R.id.helperBackToBooking;
      HelperButtonView helperBackToBooking = ViewBindings.findChildViewById(rootView, id);
      if (helperBackToBooking == null) {
        break missingId;
      }

      id = R.id.helperSupport;
      HelperButtonView helperSupport = ViewBindings.findChildViewById(rootView, id);
      if (helperSupport == null) {
        break missingId;
      }

      return new RentalAdditionalBlockHelpersBookingRentalStopBinding((MaterialCardView) rootView,
          additionalHelpersLayout, helperBackToBooking, helperSupport);
    }
    // Only reached through a break. The id is rendered as its package:type/entry resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
