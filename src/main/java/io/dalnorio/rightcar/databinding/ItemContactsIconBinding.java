/*
 * Binds item_contacts_icon: inflate creates the view tree, and bind finds the label child and
 * wraps it with the LinearLayoutCompat root. bind throws when the label is absent, so a returned
 * holder always carries both views.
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
 * Holds the views of item_contacts_icon: one contact card with its text.
 */
public final class ItemContactsIconBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView label;

  private ItemContactsIconBinding(@NonNull LinearLayoutCompat rootView, @NonNull AppCompatTextView label) {
    this.rootView = rootView;
    this.label = label;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemContactsIconBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the view unattached; the caller adds it where needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemContactsIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes layout params; attaching happens below and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_contacts_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemContactsIconBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Only one view is required, so a failure here always names label.
      id = R.id.label;
      AppCompatTextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      return new ItemContactsIconBinding((LinearLayoutCompat) rootView, label);
    }
    // The message carries the full resource name of the ID, one ending in :id/label for this
    // layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
