/*
 * Binds item_model_parameter into a holder of its LinearLayoutCompat root and two text views,
 * label and value. inflate builds the row and hands it to bind. bind looks up label before value,
 * throws for the first one absent, and otherwise returns a holder with both views set.
 */
package io.dalnorio.rightcar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.dalnorio.rightcar.R;

/**
 * Binding for item_model_parameter: one label and value row of a model parameter.
 */
public final class ItemModelParameterBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView label;

  @NonNull
  public final AppCompatTextView value;

  private ItemModelParameterBinding(@NonNull LinearLayoutCompat rootView, @NonNull AppCompatTextView label, @NonNull AppCompatTextView value) {
    this.rootView = rootView;
    this.label = label;
    this.value = value;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemModelParameterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent; layout params from the row's layout_ attributes are not
    // created until it is added.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemModelParameterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the row root rather than the parent, since the third argument is false; attaching is
    // manual and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_model_parameter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemModelParameterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // label is looked up first, so with both views absent the message names label.
      id = R.id.label;
      AppCompatTextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      // Reassigning id ensures a failed value lookup is reported as value.
      id = R.id.value;
      AppCompatTextView value = ViewBindings.findChildViewById(rootView, id);
      if (value == null) {
        break missingId;
      }

      // The cast requires a LinearLayoutCompat layout root.
      return new ItemModelParameterBinding((LinearLayoutCompat) rootView, label, value);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
