/*
 * Binds the document_only_title_layout layout, a LinearLayoutCompat with one required title text
 * view. Both inflate overloads end in bind, which looks up the title among the root's descendants
 * and either returns a binding holding the root and title or throws naming the missing id.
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

public final class DocumentOnlyTitleLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView title;

  /**
   * Private, so callers get instances only through inflate or bind, both of which check that the
   * title exists first.
   */
  private DocumentOnlyTitleLayoutBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DocumentOnlyTitleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DocumentOnlyTitleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the layout root itself; the parent, when given, only supplies
    // layout params until addView runs below.
    View root = inflater.inflate(R.layout.document_only_title_layout, parent, false);
    // Calling addView needs a non-null parent, so a true flag must come with one.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DocumentOnlyTitleLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The title id is stored before the search so that, on a failed lookup, the throw below can
      // report exactly this id.
      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new DocumentOnlyTitleLayoutBinding((LinearLayoutCompat) rootView, title);
    }
    // Reached only through the break above, when the title was not found under rootView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
