/*
 * Wraps the inflated QR input sheet layout so callers reach its close button, code field and
 * action button as typed fields instead of repeated id lookups. A caller either uses one of the
 * two inflate methods, which both end in bind, or passes an existing root view to bind directly.
 * bind looks the three views up in order and builds the binding only when all of them are found.
 * Otherwise it throws, naming the first missing id, and returns no binding.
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
import com.google.android.material.textfield.TextInputEditText;

import io.dalnorio.rightcar.R;

/**
 * Binding for bottom_sheet_fragment_qr_input: the code field, send action and close.
 */
public final class BottomSheetFragmentQrInputBinding implements ViewBinding {
  /**
   * Root of the layout. It must be a LinearLayoutCompat, since bind casts the view it receives to
   * this type.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageButton bottomDialogClose;

  @NonNull
  public final TextInputEditText codeInput;

  @NonNull
  public final MaterialButton bottomDialogAction;

  private BottomSheetFragmentQrInputBinding(@NonNull LinearLayoutCompat rootView, @NonNull AppCompatImageButton bottomDialogClose, @NonNull TextInputEditText codeInput, @NonNull MaterialButton bottomDialogAction) {
    this.rootView = rootView;
    this.bottomDialogClose = bottomDialogClose;
    this.codeInput = codeInput;
    this.bottomDialogAction = bottomDialogAction;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is not attached and gets no layout params from a
   * container.
   */
  @NonNull
  public static BottomSheetFragmentQrInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * inflate is always called with attachToRoot false, so parent only supplies layout params.
   * Attaching happens afterwards through addView, which is why attachToParent true needs a
   * non-null parent.
   */
  @NonNull
  public static BottomSheetFragmentQrInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottom_sheet_fragment_qr_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetFragmentQrInputBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block to the shared throw below. Because id
    // keeps the last id tried, the message names the first missing view.
    missingId: {
      id = R.id.bottomDialogClose;
      AppCompatImageButton bottomDialogClose = ViewBindings.findChildViewById(rootView, id);
      if (bottomDialogClose == null) {
        break missingId;
      }

      id = R.id.codeInput;
      TextInputEditText codeInput = ViewBindings.findChildViewById(rootView, id);
      if (codeInput == null) {
        break missingId;
      }

      id = R.id.bottomDialogAction;
      MaterialButton bottomDialogAction = ViewBindings.findChildViewById(rootView, id);
      if (bottomDialogAction == null) {
        break missingId;
      }

      return new BottomSheetFragmentQrInputBinding((LinearLayoutCompat) rootView, bottomDialogClose, codeInput, bottomDialogAction);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
