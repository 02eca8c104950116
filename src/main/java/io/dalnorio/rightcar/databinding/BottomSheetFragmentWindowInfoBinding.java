/*
 * Gives typed access to an info sheet's title, text and action button. It uses the same ids as the
 * tariff warning sheet, but on its own layout. Both inflate methods produce a root from
 * bottom_sheet_fragment_window_info and pass it to bind. bind resolves the three children under
 * that root and builds the binding only if none is missing; the first missing one ends the search
 * with an exception.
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
 * Binding for bottom_sheet_fragment_window_info: a title, a text and the close action.
 */
public final class BottomSheetFragmentWindowInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Ids are looked up only under this binding's root, so sharing them with other layouts does not
   * mix up views between sheets.
   */
  @NonNull
  public final AppCompatTextView dialogTitle;

  @NonNull
  public final AppCompatTextView dialogContent;

  @NonNull
  public final MaterialButton dialogAction;

  private BottomSheetFragmentWindowInfoBinding(@NonNull LinearLayoutCompat rootView, @NonNull AppCompatTextView dialogTitle, @NonNull AppCompatTextView dialogContent, @NonNull MaterialButton dialogAction) {
    this.rootView = rootView;
    this.dialogTitle = dialogTitle;
    this.dialogContent = dialogContent;
    this.dialogAction = dialogAction;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetFragmentWindowInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, since the view is added with parent.addView
   * after inflation.
   */
  @NonNull
  public static BottomSheetFragmentWindowInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottom_sheet_fragment_window_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetFragmentWindowInfoBinding bind(@NonNull View rootView) {
    int id;
    // Example: a layout with a title and content but no action button passes the first two checks.
    // It then breaks at the third with id equal to R.id.dialogAction, and the exception names that
    // view.
    missingId: {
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

      id = R.id.dialogAction;
      MaterialButton dialogAction = ViewBindings.findChildViewById(rootView, id);
      if (dialogAction == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayoutCompat; any other root type fails here with
      // ClassCastException.
      return new BottomSheetFragmentWindowInfoBinding((LinearLayoutCompat) rootView, dialogTitle, dialogContent, dialogAction);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
