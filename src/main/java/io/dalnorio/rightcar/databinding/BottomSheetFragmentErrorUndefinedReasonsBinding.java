/*
 * Binds the undefined-reasons error sheet, pairing a text view for the reasons with one button.
 * Both inflate overloads produce the root and pass it to bind. bind fetches the text view before
 * the button and builds the instance only when both exist.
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
 * Binding for bottom_sheet_fragment_error_undefined_reasons: the reasons text and the close action.
 */
public final class BottomSheetFragmentErrorUndefinedReasonsBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Public and final, so callers read and write its text directly while the reference itself never
   * changes after bind.
   */
  @NonNull
  public final AppCompatTextView bottomDialogReasons;

  @NonNull
  public final MaterialButton bottomDialogAction;

  private BottomSheetFragmentErrorUndefinedReasonsBinding(@NonNull LinearLayoutCompat rootView, @NonNull AppCompatTextView bottomDialogReasons, @NonNull MaterialButton bottomDialogAction) {
    this.rootView = rootView;
    this.bottomDialogReasons = bottomDialogReasons;
    this.bottomDialogAction = bottomDialogAction;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetFragmentErrorUndefinedReasonsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetFragmentErrorUndefinedReasonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false passed here is fixed, and any attaching happens in the next step. That way bind
    // always receives the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.bottom_sheet_fragment_error_undefined_reasons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetFragmentErrorUndefinedReasonsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The reasons text is checked first. If it is missing, the button lookup never runs and id
      // still holds R.id.bottomDialogReasons for the message.
      id = R.id.bottomDialogReasons;
      AppCompatTextView bottomDialogReasons = ViewBindings.findChildViewById(rootView, id);
      if (bottomDialogReasons == null) {
        break missingId;
      }

      id = R.id.bottomDialogAction;
      MaterialButton bottomDialogAction = ViewBindings.findChildViewById(rootView, id);
      if (bottomDialogAction == null) {
        break missingId;
      }

      return new BottomSheetFragmentErrorUndefinedReasonsBinding((LinearLayoutCompat) rootView, bottomDialogReasons, bottomDialogAction);
    }
    // Reached only by a break, so id is always one that the lookups above failed to find.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
