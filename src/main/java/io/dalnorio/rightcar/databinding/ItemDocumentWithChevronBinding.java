/*
 * Binds item_document_with_chevron to a holder of its LinearLayoutCompat root and its title text
 * view. inflate builds the tree and delegates to bind. bind looks the title up among the root's
 * descendants and returns the holder, or throws naming the missing ID.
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
 * Holds the views of item_document_with_chevron: one document title.
 */
public final class ItemDocumentWithChevronBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView title;

  private ItemDocumentWithChevronBinding(@NonNull LinearLayoutCompat rootView, @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDocumentWithChevronBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root's layout_ attributes are dropped until the view is added to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDocumentWithChevronBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but false returns the layout root itself; attaching is then done
    // by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_document_with_chevron, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDocumentWithChevronBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before the lookup so the throw after the block can name it.
      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayoutCompat.
      return new ItemDocumentWithChevronBinding((LinearLayoutCompat) rootView, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
