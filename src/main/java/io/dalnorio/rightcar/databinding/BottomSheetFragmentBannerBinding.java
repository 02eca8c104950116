/*
 * Binds bottom_sheet_fragment_banner: a title, a content text and a button under a
 * LinearLayoutCompat root. inflate inflates detached, optionally attaches, then calls bind, which
 * looks the views up in order and returns a binding only when all three are found. Its field names
 * match BottomSheetFragmentBannerWithImageBinding's texts and button, but the classes share no
 * type.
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
import com.google.android.material.button.MaterialButton;

import io.dalnorio.rightcar.R;

/**
 * Binding for bottom_sheet_fragment_banner: the title, content and button of a bottom push banner.
 */
public final class BottomSheetFragmentBannerBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView dialogTitle;

  @NonNull
  public final AppCompatTextView dialogContent;

  @NonNull
  public final MaterialButton dialogButton;

  private BottomSheetFragmentBannerBinding(@NonNull LinearLayoutCompat rootView, @NonNull AppCompatTextView dialogTitle, @NonNull AppCompatTextView dialogContent, @NonNull MaterialButton dialogButton) {
    this.rootView = rootView;
    this.dialogTitle = dialogTitle;
    this.dialogContent = dialogContent;
    this.dialogButton = dialogButton;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetFragmentBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetFragmentBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached lets the parent provide layout params; addView afterwards needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.bottom_sheet_fragment_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetFragmentBannerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The title is checked first, then the content, then the button; the first one missing ends
      // the block, and id keeps its value for the message.
      id = R.id.dialogTitle;
      AppCompatTextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      id = R.id.dialogContent;
      AppCompatTextView dialogContent = ViewBindings.findChildViewById(rootView, id);
      if (dialogContent == null) {
        break missingId;
      }

      id = R.id.dialogButton;
      MaterialButton dialogButton = ViewBindings.findChildViewById(rootView, id);
      if (dialogButton == null) {
        break missingId;
      }

      // The root cast is unchecked and throws ClassCastException for any type other than
      // LinearLayoutCompat.
      return new BottomSheetFragmentBannerBinding((LinearLayoutCompat) rootView, dialogTitle, dialogContent, dialogButton);
    }
    // getResourceName maps the id to its name so the exception says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
