/*
 * Binds item_history_separator to a holder of its LinearLayoutCompat root and its separatorName
 * text view. inflate builds the view tree and hands it to bind. bind returns a filled holder or
 * throws when the text view is absent.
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
 * Binding for item_history_separator, the group name between rows of a history list.
 */
public final class ItemHistorySeparatorBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView separatorName;

  private ItemHistorySeparatorBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView separatorName) {
    this.rootView = rootView;
    this.separatorName = separatorName;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHistorySeparatorBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the view is created detached and without layout params from its
    // layout_ attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHistorySeparatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the separator root; when attachToParent is true the code
    // attaches it via addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_history_separator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHistorySeparatorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With one required view, a failure always reports separatorName.
      id = R.id.separatorName;
      AppCompatTextView separatorName = ViewBindings.findChildViewById(rootView, id);
      if (separatorName == null) {
        break missingId;
      }

      // The root must be a LinearLayoutCompat for this cast to succeed.
      return new ItemHistorySeparatorBinding((LinearLayoutCompat) rootView, separatorName);
    }
    // getResourceName renders the ID as package:type/entry, e.g. ending in :id/separatorName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
