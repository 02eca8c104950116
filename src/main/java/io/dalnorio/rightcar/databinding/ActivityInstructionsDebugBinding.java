/*
 * Collects the controls of the instructions debug screen: a vehicle type group with scooter,
 * bicycle and boat buttons, a lock type group with mechanic, electric, station, virtual station
 * and dummy buttons, the open button and an included toolbar. bind resolves each view under the
 * LinearLayoutCompat root in a fixed order and builds the binding only when all are found;
 * otherwise it throws, naming the first missing id. Both inflate overloads end in bind, so every
 * path through this class performs the same checks.
 */
package io.dalnorio.rightcar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;

import io.dalnorio.rightcar.R;

/**
 * Holds the views of activity_instructions_debug: vehicle and lock type choices and the open button.
 */
public final class ActivityInstructionsDebugBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Each button is kept beside its group, so a caller can read the group's checked id or one
   * button's state directly.
   */
  @NonNull
  public final RadioButton lockTypeDummyRB;

  @NonNull
  public final RadioButton lockTypeElectricRB;

  @NonNull
  public final RadioButton lockTypeMechanicRB;

  @NonNull
  public final RadioGroup lockTypeRadioGroup;

  @NonNull
  public final RadioButton lockTypeStationRB;

  @NonNull
  public final RadioButton lockTypeVirtualStationRB;

  @NonNull
  public final MaterialButton openInstructionsActivity;

  /**
   * Not a View but the binding of the included toolbar layout, built in bind from the view found
   * at R.id.toolbar.
   */
  @NonNull
  public final ToolbarWithAppbarLayoutBinding toolbar;

  @NonNull
  public final RadioButton vehicleBicycleRB;

  @NonNull
  public final RadioButton vehicleBoatRB;

  @NonNull
  public final RadioButton vehicleScooterRB;

  @NonNull
  public final RadioGroup vehicleTypeRadioGroup;

  /**
   * Parameters are sorted by name, not by lookup order. Ten of them are RadioButton or RadioGroup,
   * so swapping two still compiles; the call in bind must match position by position.
   */
  private ActivityInstructionsDebugBinding(@NonNull LinearLayoutCompat rootView, @NonNull RadioButton lockTypeDummyRB, @NonNull RadioButton lockTypeElectricRB, @NonNull RadioButton lockTypeMechanicRB, @NonNull RadioGroup lockTypeRadioGroup, @NonNull RadioButton lockTypeStationRB, @NonNull RadioButton lockTypeVirtualStationRB, @NonNull MaterialButton openInstructionsActivity, @NonNull ToolbarWithAppbarLayoutBinding toolbar, @NonNull RadioButton vehicleBicycleRB, @NonNull RadioButton vehicleBoatRB, @NonNull RadioButton vehicleScooterRB, @NonNull RadioGroup vehicleTypeRadioGroup) {
    this.rootView = rootView;
    this.lockTypeDummyRB = lockTypeDummyRB;
    this.lockTypeElectricRB = lockTypeElectricRB;
    this.lockTypeMechanicRB = lockTypeMechanicRB;
    this.lockTypeRadioGroup = lockTypeRadioGroup;
    this.lockTypeStationRB = lockTypeStationRB;
    this.lockTypeVirtualStationRB = lockTypeVirtualStationRB;
    this.openInstructionsActivity = openInstructionsActivity;
    this.toolbar = toolbar;
    this.vehicleBicycleRB = vehicleBicycleRB;
    this.vehicleBoatRB = vehicleBoatRB;
    this.vehicleScooterRB = vehicleScooterRB;
    this.vehicleTypeRadioGroup = vehicleTypeRadioGroup;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInstructionsDebugBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInstructionsDebugBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the parent's layout params apply; attaching afterwards needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_instructions_debug, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInstructionsDebugBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The toolbar is found as a plain View; a missing one breaks out before the nested bind is
      // reached.
      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The nested binding is built before the remaining lookups, so it runs even when a later
      // view turns out to be missing.
      ToolbarWithAppbarLayoutBinding binding_toolbar = ToolbarWithAppbarLayoutBinding.bind(toolbar);

      // Vehicle views are looked up before lock views, so a layout missing both a vehicle and a
      // lock button reports the vehicle one.
      id = R.id.vehicleTypeRadioGroup;
      RadioGroup vehicleTypeRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (vehicleTypeRadioGroup == null) {
        break missingId;
      }

      id = R.id.vehicleScooterRB;
      RadioButton vehicleScooterRB = ViewBindings.findChildViewById(rootView, id);
      if (vehicleScooterRB == null) {
        break missingId;
      }

      id = R.id.vehicleBicycleRB;
      RadioButton vehicleBicycleRB = ViewBindings.findChildViewById(rootView, id);
      if (vehicleBicycleRB == null) {
        break missingId;
      }

      id = R.id.vehicleBoatRB;
      RadioButton vehicleBoatRB = ViewBindings.findChildViewById(rootView, id);
      if (vehicleBoatRB == null) {
        break missingId;
      }

      id = R.id.lockTypeRadioGroup;
      RadioGroup lockTypeRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (lockTypeRadioGroup == null) {
        break missingId;
      }

      id = R.id.lockTypeMechanicRB;
      RadioButton lockTypeMechanicRB = ViewBindings.findChildViewById(rootView, id);
      if (lockTypeMechanicRB == null) {
        break missingId;
      }

      id = R.id.lockTypeElectricRB;
      RadioButton lockTypeElectricRB = ViewBindings.findChildViewById(rootView, id);
      if (lockTypeElectricRB == null) {
        break missingId;
      }

      id = R.id.lockTypeStationRB;
      RadioButton lockTypeStationRB = ViewBindings.findChildViewById(rootView, id);
      if (lockTypeStationRB == null) {
        break missingId;
      }

      id = R.id.lockTypeVirtualStationRB;
      RadioButton lockTypeVirtualStationRB = ViewBindings.findChildViewById(rootView, id);
      if (lockTypeVirtualStationRB == null) {
        break missingId;
      }

      id = R.id.lockTypeDummyRB;
      RadioButton lockTypeDummyRB = ViewBindings.findChildViewById(rootView, id);
      if (lockTypeDummyRB == null) {
        break missingId;
      }

      id = R.id.openInstructionsActivity;
      MaterialButton openInstructionsActivity = ViewBindings.findChildViewById(rootView, id);
      if (openInstructionsActivity == null) {
        break missingId;
      }

      // Arguments follow constructor order, not lookup order; the unchecked cast throws
      // ClassCastException for any root that is not a LinearLayoutCompat.
      return new ActivityInstructionsDebugBinding((LinearLayoutCompat) rootView, lockTypeDummyRB, lockTypeElectricRB, lockTypeMechanicRB, lockTypeRadioGroup, lockTypeStationRB, lockTypeVirtualStationRB, openInstructionsActivity, binding_toolbar, vehicleBicycleRB, vehicleBoatRB, vehicleScooterRB, vehicleTypeRadioGroup);
    }
    // id still holds the failed lookup, and getResourceName turns it into a readable name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
