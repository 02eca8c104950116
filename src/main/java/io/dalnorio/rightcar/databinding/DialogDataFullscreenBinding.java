/*
 * Binds the dialog_data_fullscreen layout, a FrameLayout holding a button, title and content text
 * views and a background image. The inflate overloads inflate the layout without attaching it,
 * optionally add it to a parent, then hand it to bind, which looks up each of the four child ids
 * in turn and throws at the first one that is missing, naming its resource.
 */
package io.dalnorio.rightcar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import io.dalnorio.rightcar.R;

public final class DialogDataFullscreenBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton dialogButton;

  @NonNull
  public final AppCompatTextView dialogContent;

  @NonNull
  public final AppCompatTextView dialogTitle;

  @NonNull
  public final AppCompatImageView imageFullScreenBackground;

  /**
   * Refers to the same FrameLayout as rootView, because bind casts the passed view once and gives
   * it to both parameters.
   */
  @NonNull
  public final FrameLayout root;

  private DialogDataFullscreenBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialButton dialogButton, @NonNull AppCompatTextView dialogContent,
      @NonNull AppCompatTextView dialogTitle,
      @NonNull AppCompatImageView imageFullScreenBackground, @NonNull FrameLayout root) {
    this.rootView = rootView;
    this.dialogButton = dialogButton;
    this.dialogContent = dialogContent;
    this.dialogTitle = dialogTitle;
    this.imageFullScreenBackground = imageFullScreenBackground;
    this.root = root;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDataFullscreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDataFullscreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, LayoutInflater returns the inflated FrameLayout rather than the
    // parent, so bind receives the right root.
    View root = inflater.inflate(R.layout.dialog_data_fullscreen, parent, false);
    // A true flag with a null parent would fail on addView, so callers that attach must supply a
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the order dialogButton, dialogContent, dialogTitle, imageFullScreenBackground;
   * if both the title and the image are absent, only dialogTitle is reported, because it is
   * checked first.
   */
  @NonNull
  public static DialogDataFullscreenBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.dialogButton;
      MaterialButton dialogButton = ViewBindings.findChildViewById(rootView, id);
      if (dialogButton == null) {
        break missingId;
      }

      id = R.id.dialogContent;
      AppCompatTextView dialogContent = ViewBindings.findChildViewById(rootView, id);
      if (dialogContent == null) {
        break missingId;
      }

      id = R.id.dialogTitle;
      AppCompatTextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      id = R.id.imageFullScreenBackground;
      AppCompatImageView imageFullScreenBackground = ViewBindings.findChildViewById(rootView, id);
      if (imageFullScreenBackground == null) {
        break missingId;
      }

      // The root id sits on the layout root itself, so the passed view is cast instead of being
      // searched for; a view that is not a FrameLayout fails here with ClassCastException.
      FrameLayout root = (FrameLayout) rootView;

      return new DialogDataFullscreenBinding((FrameLayout) rootView, dialogButton, dialogContent,
          dialogTitle, imageFullScreenBackground, root);
    }
    // The id still holds the value from the failed lookup, which getResourceName turns into a
    // readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
