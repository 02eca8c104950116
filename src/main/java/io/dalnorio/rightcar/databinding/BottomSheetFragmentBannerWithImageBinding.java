/*
 * Binds bottom_sheet_fragment_banner_with_image: a small image, a title, a content text and a
 * button under a LinearLayoutCompat root. It holds the same three text and button fields as
 * BottomSheetFragmentBannerBinding plus dialogMiniImage, but the classes are separate types with
 * no shared interface beyond ViewBinding. Both inflate overloads end in bind, which returns a
 * binding only when all four views are found and otherwise throws, naming the first missing id.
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
 * Binding for bottom_sheet_fragment_banner_with_image: a bottom push banner with an image above its texts.
 */
public final class BottomSheetFragmentBannerWithImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView dialogMiniImage;

  @NonNull
  public final AppCompatTextView dialogTitle;

  @NonNull
  public final AppCompatTextView dialogContent;

  @NonNull
  public final MaterialButton dialogButton;

  private BottomSheetFragmentBannerWithImageBinding(@NonNull LinearLayoutCompat rootView, @NonNull AppCompatImageView dialogMiniImage, @NonNull AppCompatTextView dialogTitle, @NonNull AppCompatTextView dialogContent, @NonNull MaterialButton dialogButton) {
    this.rootView = rootView;
    this.dialogMiniImage = dialogMiniImage;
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
  public static BottomSheetFragmentBannerWithImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetFragmentBannerWithImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the parent's layout params apply; attachToParent true needs a non-null
    // parent for addView.
    View root = inflater.inflate(R.layout.bottom_sheet_fragment_banner_with_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetFragmentBannerWithImageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The image is looked up first, so a layout meant for the plain banner, which lacks
      // dialogMiniImage, fails here and reports that id even though its other views exist.
      id = R.id.dialogMiniImage;
      AppCompatImageView dialogMiniImage = ViewBindings.findChildViewById(rootView, id);
      if (dialogMiniImage == null) {
        break missingId;
      }

      id = R.id.dialogTitle;
      AppCompatTextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      // Each id is assigned before its lookup so a break leaves id naming the view that failed.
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

      // The root is cast unchecked, so any root other than a LinearLayoutCompat throws
      // ClassCastException.
      return new BottomSheetFragmentBannerWithImageBinding((LinearLayoutCompat) rootView, dialogMiniImage, dialogTitle, dialogContent, dialogButton);
    }
    // The numeric id is resolved to its resource name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
