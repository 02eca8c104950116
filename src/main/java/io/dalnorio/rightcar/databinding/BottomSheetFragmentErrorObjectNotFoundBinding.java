/*
 * Inflates or wraps the object-not-found error sheet and resolves its single button into a typed
 * field. Both inflate overloads end in bind, and only bind checks the view tree and builds the
 * instance, so every route to an instance passes the same lookup.
 */
package io.dalnorio.rightcar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;

import io.dalnorio.rightcar.R;

/**
 * Binding for bottom_sheet_fragment_error_object_not_found: one action under a fixed text.
 */
public final class BottomSheetFragmentErrorObjectNotFoundBinding implements ViewBinding {
  /**
   * Root of the layout, cast in bind. getRoot returns it with its concrete type, so callers need
   * no cast.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final MaterialButton bottomDialogAction;

  private BottomSheetFragmentErrorObjectNotFoundBinding(@NonNull LinearLayoutCompat rootView, @NonNull MaterialButton bottomDialogAction) {
    this.rootView = rootView;
    this.bottomDialogAction = bottomDialogAction;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetFragmentErrorObjectNotFoundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetFragmentErrorObjectNotFoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false even when attaching, so bind runs on the root itself while parent
    // still supplies layout params. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.bottom_sheet_fragment_error_object_not_found, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetFragmentErrorObjectNotFoundBinding bind(@NonNull View rootView) {
    int id;
    // The label lets a failed lookup skip the constructor. id keeps the id tried last, and that id
    // names the view in the exception.
    missingId: {
      id = R.id.bottomDialogAction;
      MaterialButton bottomDialogAction = ViewBindings.findChildViewById(rootView, id);
      if (bottomDialogAction == null) {
        break missingId;
      }

      return new BottomSheetFragmentErrorObjectNotFoundBinding((LinearLayoutCompat) rootView, bottomDialogAction);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
