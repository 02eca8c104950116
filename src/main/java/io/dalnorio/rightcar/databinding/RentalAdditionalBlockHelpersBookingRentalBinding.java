/*
 * Binds the helper block shown during a booking rental: a card holding three HelperButtonView
 * entries for documents, instructions and support. Callers obtain the holder through inflate or
 * bind and wire the buttons through its fields. bind first treats the root itself as the layout
 * card, then resolves the three helpers by id in order and throws on the first missing one.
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

public final class RentalAdditionalBlockHelpersBookingRentalBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * The same object as rootView, taken by casting the root rather than by a child lookup.
   */
  @NonNull
  public final MaterialCardView additionalHelpersLayout;

  @NonNull
  public final HelperButtonView helperDocuments;

  @NonNull
  public final HelperButtonView helperInstructions;

  @NonNull
  public final HelperButtonView helperSupport;

  private RentalAdditionalBlockHelpersBookingRentalBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView additionalHelpersLayout,
      @NonNull HelperButtonView helperDocuments, @NonNull HelperButtonView helperInstructions,
      @NonNull HelperButtonView helperSupport) {
    this.rootView = rootView;
    this.additionalHelpersLayout = additionalHelpersLayout;
    this.helperDocuments = helperDocuments;
    this.helperInstructions = helperInstructions;
    this.helperSupport = helperSupport;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RentalAdditionalBlockHelpersBookingRentalBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RentalAdditionalBlockHelpersBookingRentalBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; the later addView attaches the card and
    // requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.rental_additional_block_helpers_booking_rental, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RentalAdditionalBlockHelpersBookingRentalBinding bind(@NonNull View rootView) {
    // Cast before any lookup, so a root that is not a MaterialCardView fails with
    // ClassCastException before any child id is checked.
    MaterialCardView additionalHelpersLayout = (MaterialCardView) rootView;

    // Reassigned before each lookup so that the failure path reports which helper was absent.
    int id;
    missingId: {
      // Checked in the order documents, instructions, support; with instructions and support both
      // missing, only instructions is reported.
      id = R.id.helperDocuments;
      HelperButtonView helperDocuments = ViewBindings.findChildViewById(rootView, id);
      if (helperDocuments == null) {
        break missingId;
      }

      id = R.id.helperInstructions;
      HelperButtonView helperInstructions = ViewBindings.findChildViewById(rootView, id);
      if (helperInstructions == null) {
        break missingId;
      }

      id = R.id.helperSupport;
      HelperButtonView helperSupport = ViewBindings.findChildViewById(rootView, id);
      if (helperSupport == null) {
        break missingId;
      }

      return new RentalAdditionalBlockHelpersBookingRentalBinding((MaterialCardView) rootView,
          additionalHelpersLayout, helperDocuments, helperInstructions, helperSupport);
    }
    // Reached only after a break. getResourceName gives the id as a package:type/entry string for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
