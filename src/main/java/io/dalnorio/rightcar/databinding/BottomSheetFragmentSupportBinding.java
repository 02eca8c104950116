/*
 * Binds the support sheet layout, exposing its close button and two action buttons as fields.
 * Inflation goes through inflate, which always ends in bind, so the same null checks apply
 * whichever entry point a caller uses. bind looks up the close button first, then the primary
 * button, then the email button, and returns a binding only when all three exist.
 */
package io.dalnorio.rightcar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;

import io.dalnorio.rightcar.R;

/**
 * Binding for bottom_sheet_fragment_support: the support actions and close.
 */
public final class BottomSheetFragmentSupportBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageButton dialogClose;

  @NonNull
  public final MaterialButton primaryButton;

  @NonNull
  public final MaterialButton sendEmailButton;

  /**
   * Stores references to views that stay in the view tree under rootView; nothing is created here.
   */
  private BottomSheetFragmentSupportBinding(@NonNull LinearLayoutCompat rootView, @NonNull AppCompatImageButton dialogClose, @NonNull MaterialButton primaryButton, @NonNull MaterialButton sendEmailButton) {
    this.rootView = rootView;
    this.dialogClose = dialogClose;
    this.primaryButton = primaryButton;
    this.sendEmailButton = sendEmailButton;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): the root is left detached and has no parent-derived
   * layout params.
   */
  @NonNull
  public static BottomSheetFragmentSupportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetFragmentSupportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottom_sheet_fragment_support, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetFragmentSupportBinding bind(@NonNull View rootView) {
    int id;
    // If dialogClose is absent, id stays at R.id.dialogClose and neither button is searched. The
    // exception then reports that id.
    missingId: {
      id = R.id.dialogClose;
      AppCompatImageButton dialogClose = ViewBindings.findChildViewById(rootView, id);
      if (dialogClose == null) {
        break missingId;
      }

      id = R.id.primaryButton;
      MaterialButton primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = R.id.sendEmailButton;
      MaterialButton sendEmailButton = ViewBindings.findChildViewById(rootView, id);
      if (sendEmailButton == null) {
        break missingId;
      }

      return new BottomSheetFragmentSupportBinding((LinearLayoutCompat) rootView, dialogClose, primaryButton, sendEmailButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
