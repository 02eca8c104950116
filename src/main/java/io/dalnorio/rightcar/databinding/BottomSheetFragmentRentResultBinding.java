/*
 * Gives typed access to the views of the rent result sheet: seven text views for the totals,
 * duration and payment split, plus one action button. The two inflate methods create the layout
 * and hand its root to bind, and bind can also take a root inflated elsewhere. bind searches the
 * eight views in a fixed order and constructs the binding only if every one is present, so a built
 * instance never carries a null field. If any lookup fails, no further views are searched and a
 * NullPointerException names the missing id.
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
 * Binding for bottom_sheet_fragment_rent_result: the amounts of a finished rent and the close action.
 */
public final class BottomSheetFragmentRentResultBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the return type to LinearLayoutCompat.
   * bind's cast fails with ClassCastException if the root is another view type.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView totalAmountValue;

  @NonNull
  public final AppCompatTextView rentalTotalDurationValue;

  @NonNull
  public final AppCompatTextView paidAmountValue;

  @NonNull
  public final AppCompatTextView debtorValue;

  @NonNull
  public final AppCompatTextView paidByCardValue;

  @NonNull
  public final AppCompatTextView paidByBonusesValue;

  @NonNull
  public final AppCompatTextView paidByAccountValue;

  @NonNull
  public final MaterialButton bottomDialogAction;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private BottomSheetFragmentRentResultBinding(@NonNull LinearLayoutCompat rootView, @NonNull AppCompatTextView totalAmountValue, @NonNull AppCompatTextView rentalTotalDurationValue, @NonNull AppCompatTextView paidAmountValue, @NonNull AppCompatTextView debtorValue, @NonNull AppCompatTextView paidByCardValue, @NonNull AppCompatTextView paidByBonusesValue, @NonNull AppCompatTextView paidByAccountValue, @NonNull MaterialButton bottomDialogAction) {
    this.rootView = rootView;
    this.totalAmountValue = totalAmountValue;
    this.rentalTotalDurationValue = rentalTotalDurationValue;
    this.paidAmountValue = paidAmountValue;
    this.debtorValue = debtorValue;
    this.paidByCardValue = paidByCardValue;
    this.paidByBonusesValue = paidByBonusesValue;
    this.paidByAccountValue = paidByAccountValue;
    this.bottomDialogAction = bottomDialogAction;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetFragmentRentResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated with attachToRoot false even when attachToParent is true, so the parent
   * only lends layout params. The view is then added with addView, which needs parent to be
   * non-null.
   */
  @NonNull
  public static BottomSheetFragmentRentResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottom_sheet_fragment_rent_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetFragmentRentResultBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block to the throw below. Example: if debtorValue is
    // missing, id still holds R.id.debtorValue when the break happens. The four later views are
    // never searched, and the message carries that id's resource name.
    missingId: {
      id = R.id.totalAmountValue;
      AppCompatTextView totalAmountValue = ViewBindings.findChildViewById(rootView, id);
      if (totalAmountValue == null) {
        break missingId;
      }

      id = R.id.rentalTotalDurationValue;
      AppCompatTextView rentalTotalDurationValue = ViewBindings.findChildViewById(rootView, id);
      if (rentalTotalDurationValue == null) {
        break missingId;
      }

      id = R.id.paidAmountValue;
      AppCompatTextView paidAmountValue = ViewBindings.findChildViewById(rootView, id);
      if (paidAmountValue == null) {
        break missingId;
      }

      id = R.id.debtorValue;
      AppCompatTextView debtorValue = ViewBindings.findChildViewById(rootView, id);
      if (debtorValue == null) {
        break missingId;
      }

      id = R.id.paidByCardValue;
      AppCompatTextView paidByCardValue = ViewBindings.findChildViewById(rootView, id);
      if (paidByCardValue == null) {
        break missingId;
      }

      id = R.id.paidByBonusesValue;
      AppCompatTextView paidByBonusesValue = ViewBindings.findChildViewById(rootView, id);
      if (paidByBonusesValue == null) {
        break missingId;
      }

      id = R.id.paidByAccountValue;
      AppCompatTextView paidByAccountValue = ViewBindings.findChildViewById(rootView, id);
      if (paidByAccountValue == null) {
        break missingId;
      }

      id = R.id.bottomDialogAction;
      MaterialButton bottomDialogAction = ViewBindings.findChildViewById(rootView, id);
      if (bottomDialogAction == null) {
        break missingId;
      }

      return new BottomSheetFragmentRentResultBinding((LinearLayoutCompat) rootView, totalAmountValue, rentalTotalDurationValue, paidAmountValue, debtorValue, paidByCardValue, paidByBonusesValue, paidByAccountValue, bottomDialogAction);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package-qualified name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
