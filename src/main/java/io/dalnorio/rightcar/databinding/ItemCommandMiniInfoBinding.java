/*
 * Inflates item_command_mini_info and binds its icon and name views into one holder rooted at a
 * LinearLayoutCompat. Callers can use an inflate overload, which inflates and then delegates to
 * bind. They can also call bind directly on a view inflated elsewhere. bind looks the two children
 * up in a fixed order and either returns a fully filled holder or throws before any holder exists,
 * so a returned binding never has null fields.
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
 * Binding of item_command_mini_info, one command button of the car rent card: icon and name.
 */
public final class ItemCommandMiniInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView commandIcon;

  @NonNull
  public final AppCompatTextView commandName;

  private ItemCommandMiniInfoBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView commandIcon,
      @NonNull AppCompatTextView commandName) {
    this.rootView = rootView;
    this.commandIcon = commandIcon;
    this.commandName = commandName;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommandMiniInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // The root gets no parent, so its layout_ attributes are not turned into layout params until
    // it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommandMiniInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_command_mini_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommandMiniInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The icon is checked first: if both views are absent, the message names commandIcon.
      id = R.id.commandIcon;
      AppCompatImageView commandIcon = ViewBindings.findChildViewById(rootView, id);
      if (commandIcon == null) {
        break missingId;
      }

      // Reassigning id before each lookup keeps the error message pointed at the lookup that
      // failed.
      id = R.id.commandName;
      AppCompatTextView commandName = ViewBindings.findChildViewById(rootView, id);
      if (commandName == null) {
        break missingId;
      }

      return new ItemCommandMiniInfoBinding((LinearLayoutCompat) rootView, commandIcon, commandName);
    }
    // Shared failure path for both lookups.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
