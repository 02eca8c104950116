/*
 * Binds four text views from a layout that is inflated into a container supplied by the caller
 * rather than under a root of its own. inflate adds the layout's content to parent and passes
 * parent to bind. bind searches beneath parent for each ID in a fixed order, returns a binding
 * only when all four are found, and otherwise throws with the resource name of the first missing
 * ID.
 */
package io.dalnorio.rightcar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.dalnorio.rightcar.R;

public final class ViewRentStateTimerInfoTakenParkBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatTextView distanceValue;

  @NonNull
  public final AppCompatTextView stateHelper;

  @NonNull
  public final AppCompatTextView stateName;

  @NonNull
  public final AppCompatTextView timerValue;

  private ViewRentStateTimerInfoTakenParkBinding(@NonNull View rootView,
      @NonNull AppCompatTextView distanceValue, @NonNull AppCompatTextView stateHelper,
      @NonNull AppCompatTextView stateName, @NonNull AppCompatTextView timerValue) {
    this.rootView = rootView;
    this.distanceValue = distanceValue;
    this.stateHelper = stateHelper;
    this.stateName = stateName;
    this.timerValue = timerValue;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRentStateTimerInfoTakenParkBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // An explicit check is needed because @NonNull is not enforced at runtime; a null parent fails
    // here with the message "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // After this call the content sits inside parent, so parent is the root the binding reports.
    inflater.inflate(R.layout.view_rent_state_timer_info_taken_park, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewRentStateTimerInfoTakenParkBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the error can name the first missing view.
    int id;
    // If distanceValue is absent, the block exits on the first check and the message names
    // distanceValue even if the other three are missing too.
    missingId: {
      id = R.id.distanceValue;
      AppCompatTextView distanceValue = ViewBindings.findChildViewById(rootView, id);
      if (distanceValue == null) {
        break missingId;
      }

      id = R.id.stateHelper;
      AppCompatTextView stateHelper = ViewBindings.findChildViewById(rootView, id);
      if (stateHelper == null) {
        break missingId;
      }

      id = R.id.stateName;
      AppCompatTextView stateName = ViewBindings.findChildViewById(rootView, id);
      if (stateName == null) {
        break missingId;
      }

      id = R.id.timerValue;
      AppCompatTextView timerValue = ViewBindings.findChildViewById(rootView, id);
      if (timerValue == null) {
        break missingId;
      }

      // Reaching this line means all four lookups returned non-null, which keeps every public
      // @NonNull field true to its annotation.
      return new ViewRentStateTimerInfoTakenParkBinding(rootView, distanceValue, stateHelper,
          stateName, timerValue);
    }
    // The error reports only the single ID held in id at the moment of the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
