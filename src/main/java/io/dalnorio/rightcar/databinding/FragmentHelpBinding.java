/*
 * Inflates fragment_help or wraps an existing root, finds its two child views by id and keeps
 * typed references to them beside the root. Both inflate overloads end in bind, which is the one
 * place that checks the views exist.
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
import io.dalnorio.rightcar.presentation.customview.ToolbarView;

import io.dalnorio.rightcar.R;

/**
 * Holds the views of fragment_help: the toolbar and the FAQ entry.
 */
public final class FragmentHelpBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView helpItem;

  @NonNull
  public final ToolbarView toolbarView;

  private FragmentHelpBinding(@NonNull LinearLayoutCompat rootView, @NonNull AppCompatTextView helpItem, @NonNull ToolbarView toolbarView) {
    this.rootView = rootView;
    this.helpItem = helpItem;
    this.toolbarView = toolbarView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater only builds layout params from parent and does not
    // attach the view. The addView below does the attaching, so a true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_help, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHelpBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so on break it holds the first view not found in lookup order.
    // With toolbarView and help_item both absent, the message names toolbarView.
    missingId: {
      id = R.id.toolbarView;
      ToolbarView toolbarView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarView == null) {
        break missingId;
      }

      id = R.id.help_item;
      AppCompatTextView helpItem = ViewBindings.findChildViewById(rootView, id);
      if (helpItem == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a LinearLayoutCompat, even after both lookups
      // succeeded.
      return new FragmentHelpBinding((LinearLayoutCompat) rootView, helpItem, toolbarView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
