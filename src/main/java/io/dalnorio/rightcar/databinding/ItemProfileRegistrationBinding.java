/*
 * Binds item_profile_registration and exposes its description text and button as fields. inflate
 * builds the views from the layout, optionally adds them to a parent, and delegates to bind. bind
 * resolves both children by id and fails fast with a NullPointerException naming the first one
 * absent. The whole flow is synchronous, and the binding only keeps references to views the layout
 * already owns.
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
import com.google.android.material.button.MaterialButton;

import io.dalnorio.rightcar.R;

/**
 * Holds the views of item_profile_registration: a level's state text and its registration button.
 */
public final class ItemProfileRegistrationBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final MaterialButton button;

  @NonNull
  public final AppCompatTextView description;

  private ItemProfileRegistrationBinding(@NonNull LinearLayoutCompat rootView, @NonNull MaterialButton button, @NonNull AppCompatTextView description) {
    this.rootView = rootView;
    this.button = button;
    this.description = description;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProfileRegistrationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProfileRegistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives correct layout params. The explicit
    // addView then attaches only on request, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_profile_registration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProfileRegistrationBinding bind(@NonNull View rootView) {
    int id;
    // description is looked up before button. If both are missing, id still holds R.id.description
    // at the break, so the message names description.
    missingId: {
      id = R.id.description;
      AppCompatTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.button;
      MaterialButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      // Arguments follow field order, button then description, not the lookup order above.
      return new ItemProfileRegistrationBinding((LinearLayoutCompat) rootView, button, description);
    }
    // getResourceName turns the int id into the full resource name in package:id/entry form for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
