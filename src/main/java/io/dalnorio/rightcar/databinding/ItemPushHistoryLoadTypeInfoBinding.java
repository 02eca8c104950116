/*
 * Wraps the inflated item_push_history_load_type_info card and exposes its title text. The inflate
 * overloads build the tree and forward the root to bind. bind requires the title child and throws
 * a NullPointerException naming it when absent. Callers set the text and style through the title
 * field and getRoot.
 */
package io.dalnorio.rightcar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import io.dalnorio.rightcar.R;

/**
 * Binding for item_push_history_load_type_info, one selectable chip of a history list's load types.
 */
public final class ItemPushHistoryLoadTypeInfoBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final AppCompatTextView title;

  private ItemPushHistoryLoadTypeInfoBinding(@NonNull MaterialCardView rootView,
      @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.title = title;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPushHistoryLoadTypeInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPushHistoryLoadTypeInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent only controls the explicit addView below. The parent is still given to the
    // inflater so the card's layout params are generated for it.
    View root = inflater.inflate(R.layout.item_push_history_load_type_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPushHistoryLoadTypeInfoBinding bind(@NonNull View rootView) {
    int id;
    // Only one required child exists, so any failure here always reports title.
    missingId: {
      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // A root that is not a MaterialCardView fails this cast with ClassCastException instead of
      // the missing-view error.
      return new ItemPushHistoryLoadTypeInfoBinding((MaterialCardView) rootView, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
