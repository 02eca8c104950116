/*
 * Binds item_object_card_parameter_text_with_drawable into a holder of its LinearLayoutCompat
 * root, an icon image and a value text. Both inflate overloads inflate the row and delegate to
 * bind. bind looks up icon, then value, and throws for the first one absent. A returned holder
 * therefore always has both fields non-null.
 */
package io.dalnorio.rightcar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.dalnorio.rightcar.R;

/**
 * Binding for item_object_card_parameter_text_with_drawable: a row with an optional icon and the
 * parameter text.
 */
public final class ItemObjectCardParameterTextWithDrawableBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * The icon view must exist in the layout for bind to succeed; whether it shows a drawable is
   * left to the caller.
   */
  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final AppCompatTextView value;

  private ItemObjectCardParameterTextWithDrawableBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView icon, @NonNull AppCompatTextView value) {
    this.rootView = rootView;
    this.icon = icon;
    this.value = value;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemObjectCardParameterTextWithDrawableBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: no parent, so no layout params come from the row's layout_ attributes
    // until it is added.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemObjectCardParameterTextWithDrawableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the row root; attaching happens below only when asked and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_object_card_parameter_text_with_drawable, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemObjectCardParameterTextWithDrawableBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // icon is checked first, so with both views absent the message names icon.
      id = R.id.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // id is reassigned before this lookup so a missing value is reported under its own ID.
      id = R.id.value;
      AppCompatTextView value = ViewBindings.findChildViewById(rootView, id);
      if (value == null) {
        break missingId;
      }

      // Only reached with both views found; the layout root must be a LinearLayoutCompat or the
      // cast throws.
      return new ItemObjectCardParameterTextWithDrawableBinding((LinearLayoutCompat) rootView, icon,
          value);
    }
    // Shared failure path for both lookups.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
