/*
 * Binds item_language_changer into a holder of its LinearLayoutCompat root, the selection image
 * and the title. inflate builds the tree and hands the root to bind. bind looks up the image
 * first, then the title, and either returns a holder with both or throws for the first one absent.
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
 * Binding for item_language_changer: the language name and the check mark of the selected one.
 */
public final class ItemLanguageChangerBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView imageSelected;

  @NonNull
  public final AppCompatTextView title;

  private ItemLanguageChangerBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView imageSelected, @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.imageSelected = imageSelected;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLanguageChangerBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: no parent, so the row's layout_ attributes do not yield layout params
    // until it is added.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLanguageChangerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the row root; attachment is done separately and needs parent
    // to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_language_changer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLanguageChangerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If both children are missing, this lookup fails first and the message names imageSelected.
      id = R.id.imageSelected;
      AppCompatImageView imageSelected = ViewBindings.findChildViewById(rootView, id);
      if (imageSelected == null) {
        break missingId;
      }

      // id is reassigned so a failure here reports title, not the earlier ID.
      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast needs the layout root to be a LinearLayoutCompat.
      return new ItemLanguageChangerBinding((LinearLayoutCompat) rootView, imageSelected, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
