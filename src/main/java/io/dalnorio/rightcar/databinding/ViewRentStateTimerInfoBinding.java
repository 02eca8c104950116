/*
 * Binds a layout holding an image button and three text views, inflated directly into a container
 * supplied by the caller. inflate attaches the content to parent and passes parent to bind, so the
 * container serves as the root. bind finds the four children by ID in order and either builds the
 * binding or throws a NullPointerException naming the first ID it did not find.
 */
package io.dalnorio.rightcar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.dalnorio.rightcar.R;

public final class ViewRentStateTimerInfoBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatImageButton commandView;

  @NonNull
  public final AppCompatTextView stateHelper;

  @NonNull
  public final AppCompatTextView stateName;

  @NonNull
  public final AppCompatTextView timerValue;

  private ViewRentStateTimerInfoBinding(@NonNull View rootView,
      @NonNull AppCompatImageButton commandView, @NonNull AppCompatTextView stateHelper,
      @NonNull AppCompatTextView stateName, @NonNull AppCompatTextView timerValue) {
    this.rootView = rootView;
    this.commandView = commandView;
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
  public static ViewRentStateTimerInfoBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation does not stop a null parent at runtime, so this check fails early with the
    // message "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_rent_state_timer_info, parent);
    // bind receives parent, not a newly inflated view, because the inflated views have already
    // been added under it.
    return bind(parent);
  }

  @NonNull
  public static ViewRentStateTimerInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the error can name the first missing view.
    int id;
    // Lookups stop at the first null. If commandView and stateHelper are found but stateName is
    // not, id is R.id.stateName and timerValue is not searched.
    missingId: {
      id = R.id.commandView;
      AppCompatImageButton commandView = ViewBindings.findChildViewById(rootView, id);
      if (commandView == null) {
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

      return new ViewRentStateTimerInfoBinding(rootView, commandView, stateHelper, stateName,
          timerValue);
    }
    // getResourceName turns the integer ID into its package:type/entry name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
