/*
 * Binds item_object_card_parameter_battery, a FrameLayout root holding the custom battery view.
 * Each inflate overload inflates the layout and passes the root to bind. bind fetches the battery
 * view and builds the holder, or throws naming the ID if the view is absent.
 */
package io.dalnorio.rightcar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.dalnorio.rightcar.presentation.customview.CustomBatteryView;

import io.dalnorio.rightcar.R;

/**
 * Binding for item_object_card_parameter_battery, the battery gauge of an object card.
 */
public final class ItemObjectCardParameterBatteryBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CustomBatteryView batteryView;

  private ItemObjectCardParameterBatteryBinding(@NonNull FrameLayout rootView,
      @NonNull CustomBatteryView batteryView) {
    this.rootView = rootView;
    this.batteryView = batteryView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemObjectCardParameterBatteryBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the FrameLayout gets no layout params from its layout_ attributes until it
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemObjectCardParameterBatteryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false returns the layout root while letting the inflater size params for
    // the parent; attaching then relies on addView and a non-null parent.
    View root = inflater.inflate(R.layout.item_object_card_parameter_battery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemObjectCardParameterBatteryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The battery view must be a child or deeper descendant of the root, since the lookup skips
      // the root itself.
      id = R.id.batteryView;
      CustomBatteryView batteryView = ViewBindings.findChildViewById(rootView, id);
      if (batteryView == null) {
        break missingId;
      }

      // A root that is not a FrameLayout fails this cast with ClassCastException.
      return new ItemObjectCardParameterBatteryBinding((FrameLayout) rootView, batteryView);
    }
    // The message names the ID as a full resource name ending in :id/batteryView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
