/*
 * Holds typed references to the reserved-state block used for kick sharing: a light command image
 * button plus name, description and timer texts inside a ConstraintLayout root. inflate builds the
 * view tree and passes it to bind. bind resolves the four children in order and either returns the
 * holder or throws with the first missing id. Unlike the card layouts, the root gets no public
 * field of its own and is reachable only through getRoot.
 */
package io.dalnorio.rightcar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.dalnorio.rightcar.R;

public final class RentStateReservedBlockForKickSharingBinding implements ViewBinding {
  /**
   * The bound root, cast to ConstraintLayout only at construction time and returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageButton reservedStateCommandLightBtn;

  @NonNull
  public final AppCompatTextView reservedStateDescriptionTV;

  @NonNull
  public final AppCompatTextView reservedStateNameTV;

  @NonNull
  public final AppCompatTextView reservedStateTimerTV;

  private RentStateReservedBlockForKickSharingBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageButton reservedStateCommandLightBtn,
      @NonNull AppCompatTextView reservedStateDescriptionTV,
      @NonNull AppCompatTextView reservedStateNameTV,
      @NonNull AppCompatTextView reservedStateTimerTV) {
    this.rootView = rootView;
    this.reservedStateCommandLightBtn = reservedStateCommandLightBtn;
    this.reservedStateDescriptionTV = reservedStateDescriptionTV;
    this.reservedStateNameTV = reservedStateNameTV;
    this.reservedStateTimerTV = reservedStateTimerTV;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RentStateReservedBlockForKickSharingBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RentStateReservedBlockForKickSharingBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params alone; attaching is left to addView below, which
    // needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.rent_state_reserved_block_for_kick_sharing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RentStateReservedBlockForKickSharingBinding bind(@NonNull View rootView) {
    // Set before each lookup so that the exception after the labelled block names the child that
    // failed.
    int id;
    missingId: {
      // Lookups run button first, then description, name and timer. If only the timer is missing,
      // the three earlier checks pass and id ends as reservedStateTimerTV.
      id = R.id.reservedStateCommandLightBtn;
      AppCompatImageButton reservedStateCommandLightBtn = ViewBindings.findChildViewById(rootView, id);
      if (reservedStateCommandLightBtn == null) {
        break missingId;
      }

      id = R.id.reservedStateDescriptionTV;
      AppCompatTextView reservedStateDescriptionTV = ViewBindings.findChildViewById(rootView, id);
      if (reservedStateDescriptionTV == null) {
        break missingId;
      }

      id = R.id.reservedStateNameTV;
      AppCompatTextView reservedStateNameTV = ViewBindings.findChildViewById(rootView, id);
      if (reservedStateNameTV == null) {
        break missingId;
      }

      id = R.id.reservedStateTimerTV;
      AppCompatTextView reservedStateTimerTV = ViewBindings.findChildViewById(rootView, id);
      if (reservedStateTimerTV == null) {
        break missingId;
      }

      // The ConstraintLayout cast happens after every child is found, so a wrong root type
      // surfaces as ClassCastException only when no id is missing.
      return new RentStateReservedBlockForKickSharingBinding((ConstraintLayout) rootView,
          reservedStateCommandLightBtn, reservedStateDescriptionTV, reservedStateNameTV,
          reservedStateTimerTV);
    }
    // Converts the failed id to its package:type/entry resource name for a readable error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
