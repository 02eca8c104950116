/*
 * Binds one help entry, a title text view and a description text view under a LinearLayoutCompat
 * root. inflate inflates the layout, optionally adds it to a parent and calls bind, which finds
 * both children by ID or throws a NullPointerException naming the first one absent. The fields are
 * camel-case forms of the layout's snake-case IDs.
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
 * Holds the views of help_item_layout: a title and its text.
 */
public final class HelpItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView helpItemDescription;

  @NonNull
  public final AppCompatTextView helpItemTitle;

  private HelpItemLayoutBinding(@NonNull LinearLayoutCompat rootView, @NonNull AppCompatTextView helpItemDescription, @NonNull AppCompatTextView helpItemTitle) {
    this.rootView = rootView;
    this.helpItemDescription = helpItemDescription;
    this.helpItemTitle = helpItemTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static HelpItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HelpItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only gives layout params here; adding is done below, so attachToParent true needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.help_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HelpItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The title is looked up before the description, so with both absent the title's ID is
    // reported.
    missingId: {
      id = R.id.help_item_title;
      AppCompatTextView helpItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (helpItemTitle == null) {
        break missingId;
      }

      id = R.id.help_item_description;
      AppCompatTextView helpItemDescription = ViewBindings.findChildViewById(rootView, id);
      if (helpItemDescription == null) {
        break missingId;
      }

      // Both arguments are AppCompatTextView and the constructor takes the description first, so
      // swapping them would compile and exchange the fields.
      return new HelpItemLayoutBinding((LinearLayoutCompat) rootView, helpItemDescription, helpItemTitle);
    }
    // For example, an absent title gives a message ending in ":id/help_item_title".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
