/*
 * Binds the location sheet: an illustration, a title, body text and one button under a
 * LinearLayoutCompat root. bind treats all four as required, the illustration included, and throws
 * the missing-view exception for any that is absent. Callers reach bind through either inflate
 * overload or directly with an existing root.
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
import com.google.android.material.button.MaterialButton;

import io.dalnorio.rightcar.R;

/**
 * Binding for bottom_sheet_fragment_location: the title, text, optional illustration and action of a permission sheet.
 */
public final class BottomSheetFragmentLocationBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Maps to the snake_case id bottom_dialog_illustration, unlike the other fields whose ids match
   * their names. The layout id must stay bottom_dialog_illustration for the R.id reference in bind
   * to resolve.
   */
  @NonNull
  public final AppCompatImageView bottomDialogIllustration;

  @NonNull
  public final AppCompatTextView bottomDialogTitle;

  @NonNull
  public final AppCompatTextView bottomDialogContent;

  @NonNull
  public final MaterialButton bottomDialogAction;

  private BottomSheetFragmentLocationBinding(@NonNull LinearLayoutCompat rootView, @NonNull AppCompatImageView bottomDialogIllustration, @NonNull AppCompatTextView bottomDialogTitle, @NonNull AppCompatTextView bottomDialogContent, @NonNull MaterialButton bottomDialogAction) {
    this.rootView = rootView;
    this.bottomDialogIllustration = bottomDialogIllustration;
    this.bottomDialogTitle = bottomDialogTitle;
    this.bottomDialogContent = bottomDialogContent;
    this.bottomDialogAction = bottomDialogAction;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetFragmentLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetFragmentLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent informs the layout params but nothing is attached here. addView below does the
    // attaching and needs parent to be non-null.
    View root = inflater.inflate(R.layout.bottom_sheet_fragment_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetFragmentLocationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checked first. With the illustration absent, id stays R.id.bottom_dialog_illustration, the
      // message names id/bottom_dialog_illustration, and title, content and action go unchecked.
      id = R.id.bottom_dialog_illustration;
      AppCompatImageView bottomDialogIllustration = ViewBindings.findChildViewById(rootView, id);
      if (bottomDialogIllustration == null) {
        break missingId;
      }

      id = R.id.bottomDialogTitle;
      AppCompatTextView bottomDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (bottomDialogTitle == null) {
        break missingId;
      }

      id = R.id.bottomDialogContent;
      AppCompatTextView bottomDialogContent = ViewBindings.findChildViewById(rootView, id);
      if (bottomDialogContent == null) {
        break missingId;
      }

      id = R.id.bottomDialogAction;
      MaterialButton bottomDialogAction = ViewBindings.findChildViewById(rootView, id);
      if (bottomDialogAction == null) {
        break missingId;
      }

      // The four views are passed in the same order as the constructor parameters. The two text
      // views share a type, so the compiler does not check their order.
      return new BottomSheetFragmentLocationBinding((LinearLayoutCompat) rootView, bottomDialogIllustration, bottomDialogTitle, bottomDialogContent, bottomDialogAction);
    }
    // id is the last lookup attempted, the one that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
