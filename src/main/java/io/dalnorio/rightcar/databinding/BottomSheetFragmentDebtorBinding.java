/*
 * Binds the debtor sheet layout to an object that holds its description text, its pay button and
 * its close button. inflate builds the layout and calls bind. bind finds the three views in the
 * order debtorDescription, debtorPayAction, bottomDialogActionClose, then either constructs the
 * binding or throws naming the first one missing.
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
 * Binding for bottom_sheet_fragment_debtor: the debt text, the pay action and close.
 */
public final class BottomSheetFragmentDebtorBinding implements ViewBinding {
  /**
   * The layout root. bind casts it to LinearLayoutCompat, so the layout's top element must be one.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView debtorDescription;

  @NonNull
  public final MaterialButton debtorPayAction;

  @NonNull
  public final MaterialButton bottomDialogActionClose;

  /**
   * Only bind calls this, and only once all three lookups have returned non-null views.
   */
  private BottomSheetFragmentDebtorBinding(@NonNull LinearLayoutCompat rootView, @NonNull AppCompatTextView debtorDescription, @NonNull MaterialButton debtorPayAction, @NonNull MaterialButton bottomDialogActionClose) {
    this.rootView = rootView;
    this.debtorDescription = debtorDescription;
    this.debtorPayAction = debtorPayAction;
    this.bottomDialogActionClose = bottomDialogActionClose;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetFragmentDebtorBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root's XML layout params are not applied and the view is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetFragmentDebtorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the inflater return the sheet's own root rather than
    // parent, which is the view bind expects.
    View root = inflater.inflate(R.layout.bottom_sheet_fragment_debtor, parent, false);
    // attachToParent true requires a non-null parent, because addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetFragmentDebtorBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks out of this block with id still set to that view's id.
    missingId: {
      id = R.id.debtorDescription;
      AppCompatTextView debtorDescription = ViewBindings.findChildViewById(rootView, id);
      if (debtorDescription == null) {
        break missingId;
      }

      id = R.id.debtorPayAction;
      MaterialButton debtorPayAction = ViewBindings.findChildViewById(rootView, id);
      if (debtorPayAction == null) {
        break missingId;
      }

      id = R.id.bottomDialogActionClose;
      MaterialButton bottomDialogActionClose = ViewBindings.findChildViewById(rootView, id);
      if (bottomDialogActionClose == null) {
        break missingId;
      }

      return new BottomSheetFragmentDebtorBinding((LinearLayoutCompat) rootView, debtorDescription, debtorPayAction, bottomDialogActionClose);
    }
    // Converts the missing numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
