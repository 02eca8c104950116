/*
 * Exposes the back-to-rent and support helper buttons of the rental stop block as fields. Both
 * inflate paths call bind, which resolves helperBackToRent first and helperSupport second, then
 * wraps them with the LinearLayoutCompat root. An absent id ends in a NullPointerException
 * carrying its resource name.
 */
package io.dalnorio.rightcar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.dalnorio.rightcar.R;
import io.dalnorio.rightcar.presentation.customview.helper.HelperButtonView;

/**
 * Binding of rental_stop_additional_block_helpers_for_car_sharing, the support and back-to-rent helpers of the car finish photos.
 */
public final class RentalStopAdditionalBlockHelpersForCarSharingBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final HelperButtonView helperBackToRent;

  @NonNull
  public final HelperButtonView helperSupport;

  /**
   * Both button arguments share a type, so swapping them at the call in bind would compile and
   * silently bind each field to the other button.
   */
  private RentalStopAdditionalBlockHelpersForCarSharingBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull HelperButtonView helperBackToRent,
      @NonNull HelperButtonView helperSupport) {
    this.rootView = rootView;
    this.helperBackToRent = helperBackToRent;
    this.helperSupport = helperSupport;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static RentalStopAdditionalBlockHelpersForCarSharingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attaches nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RentalStopAdditionalBlockHelpersForCarSharingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.rental_stop_additional_block_helpers_for_car_sharing, parent, false);
    // A true attachToParent with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RentalStopAdditionalBlockHelpersForCarSharingBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup so that, after a break out of this block, the message
    // names the view that was absent.
    missingId: {
      id = R.id.helperBackToRent;
      HelperButtonView helperBackToRent = ViewBindings.findChildViewById(rootView, id);
      if (helperBackToRent == null) {
        break missingId;
      }

      id = R.id.helperSupport;
      HelperButtonView helperSupport = ViewBindings.findChildViewById(rootView, id);
      if (helperSupport == null) {
        break missingId;
      }

      // Throws ClassCastException if the root given to bind is not a LinearLayoutCompat.
      return new RentalStopAdditionalBlockHelpersForCarSharingBinding((LinearLayoutCompat) rootView, helperBackToRent, helperSupport);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
