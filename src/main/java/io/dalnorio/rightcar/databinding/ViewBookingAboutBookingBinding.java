/*
 * Binds thirteen AppCompatTextView fields of a layout that brings no root view of its own. inflate
 * adds the layout's views straight into a parent the caller supplies, then calls bind on that
 * parent, so the parent becomes the binding's root. bind checks each id in a fixed order and
 * builds the object through the private constructor, whose final fields are set once. The first
 * absent id ends bind with a NullPointerException naming it.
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

public final class ViewBookingAboutBookingBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatTextView amountLabel;

  @NonNull
  public final AppCompatTextView amountValue;

  @NonNull
  public final AppCompatTextView intervalLabel;

  @NonNull
  public final AppCompatTextView intervalValue;

  @NonNull
  public final AppCompatTextView label;

  @NonNull
  public final AppCompatTextView modelLabel;

  @NonNull
  public final AppCompatTextView modelValue;

  @NonNull
  public final AppCompatTextView numberLabel;

  @NonNull
  public final AppCompatTextView numberValue;

  @NonNull
  public final AppCompatTextView timeDateEndLabel;

  @NonNull
  public final AppCompatTextView timeDateEndValue;

  @NonNull
  public final AppCompatTextView timeDateStartLabel;

  @NonNull
  public final AppCompatTextView timeDateStartValue;

  private ViewBookingAboutBookingBinding(@NonNull View rootView,
      @NonNull AppCompatTextView amountLabel, @NonNull AppCompatTextView amountValue,
      @NonNull AppCompatTextView intervalLabel, @NonNull AppCompatTextView intervalValue,
      @NonNull AppCompatTextView label, @NonNull AppCompatTextView modelLabel,
      @NonNull AppCompatTextView modelValue, @NonNull AppCompatTextView numberLabel,
      @NonNull AppCompatTextView numberValue, @NonNull AppCompatTextView timeDateEndLabel,
      @NonNull AppCompatTextView timeDateEndValue, @NonNull AppCompatTextView timeDateStartLabel,
      @NonNull AppCompatTextView timeDateStartValue) {
    this.rootView = rootView;
    this.amountLabel = amountLabel;
    this.amountValue = amountValue;
    this.intervalLabel = intervalLabel;
    this.intervalValue = intervalValue;
    this.label = label;
    this.modelLabel = modelLabel;
    this.modelValue = modelValue;
    this.numberLabel = numberLabel;
    this.numberValue = numberValue;
    this.timeDateEndLabel = timeDateEndLabel;
    this.timeDateEndValue = timeDateEndValue;
    this.timeDateStartLabel = timeDateStartLabel;
    this.timeDateStartValue = timeDateStartValue;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * There is no overload without a parent, because the views are placed straight into parent.
   */
  @NonNull
  public static ViewBookingAboutBookingBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is only an annotation and is not enforced at run time, so a null parent is rejected
    // explicitly before the inflater is called.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the new views to parent, and its return value is ignored.
    // bind then searches parent's children in order, so a matching id already present is found
    // first. For example, calling inflate twice on one parent gives a second binding whose fields
    // point at the first set of views.
    inflater.inflate(R.layout.view_booking_about_booking, parent);
    return bind(parent);
  }

  /**
   * rootView must be a container holding all thirteen ids somewhere below it. The root itself is
   * never matched, and the first id missing in field order is the one reported.
   */
  @NonNull
  public static ViewBookingAboutBookingBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.amountLabel;
      AppCompatTextView amountLabel = ViewBindings.findChildViewById(rootView, id);
      if (amountLabel == null) {
        break missingId;
      }

      id = R.id.amountValue;
      AppCompatTextView amountValue = ViewBindings.findChildViewById(rootView, id);
      if (amountValue == null) {
        break missingId;
      }

      id = R.id.intervalLabel;
      AppCompatTextView intervalLabel = ViewBindings.findChildViewById(rootView, id);
      if (intervalLabel == null) {
        break missingId;
      }

      id = R.id.intervalValue;
      AppCompatTextView intervalValue = ViewBindings.findChildViewById(rootView, id);
      if (intervalValue == null) {
        break missingId;
      }

      id = R.id.label;
      AppCompatTextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.modelLabel;
      AppCompatTextView modelLabel = ViewBindings.findChildViewById(rootView, id);
      if (modelLabel == null) {
        break missingId;
      }

      id = R.id.modelValue;
      AppCompatTextView modelValue = ViewBindings.findChildViewById(rootView, id);
      if (modelValue == null) {
        break missingId;
      }

      id = R.id.numberLabel;
      AppCompatTextView numberLabel = ViewBindings.findChildViewById(rootView, id);
      if (numberLabel == null) {
        break missingId;
      }

      id = R.id.numberValue;
      AppCompatTextView numberValue = ViewBindings.findChildViewById(rootView, id);
      if (numberValue == null) {
        break missingId;
      }

      id = R.id.timeDateEndLabel;
      AppCompatTextView timeDateEndLabel = ViewBindings.findChildViewById(rootView, id);
      if (timeDateEndLabel == null) {
        break missingId;
      }

      id = R.id.timeDateEndValue;
      AppCompatTextView timeDateEndValue = ViewBindings.findChildViewById(rootView, id);
      if (timeDateEndValue == null) {
        break missingId;
      }

      id = R.id.timeDateStartLabel;
      AppCompatTextView timeDateStartLabel = ViewBindings.findChildViewById(rootView, id);
      if (timeDateStartLabel == null) {
        break missingId;
      }

      id = R.id.timeDateStartValue;
      AppCompatTextView timeDateStartValue = ViewBindings.findChildViewById(rootView, id);
      if (timeDateStartValue == null) {
        break missingId;
      }

      // rootView passes through unchanged and becomes getRoot(). No cast is needed because the
      // root is typed as a plain View.
      return new ViewBookingAboutBookingBinding(rootView, amountLabel, amountValue, intervalLabel,
          intervalValue, label, modelLabel, modelValue, numberLabel, numberValue, timeDateEndLabel,
          timeDateEndValue, timeDateStartLabel, timeDateStartValue);
    }
    // The failing id is turned into its full resource name for the message. For example, if label
    // is absent, the message ends in id/label.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
