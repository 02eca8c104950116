/*
 * Binds the debtor error card, whose root card contains an inner card, a description, a value with
 * its units and a pay button. Callers get a holder from inflate or bind and use its final fields
 * to fill in the amount and react to the pay action. bind looks up five children in a fixed order,
 * then casts the root itself, and throws on the first child it cannot find.
 */
package io.dalnorio.rightcar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import io.dalnorio.rightcar.R;

public final class RentStateDebtorErrorCardBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final AppCompatTextView debtorDescription;

  @NonNull
  public final MaterialButton debtorPayAction;

  @NonNull
  public final AppCompatTextView debtorUnits;

  @NonNull
  public final AppCompatTextView debtorValue;

  /**
   * A separate card found among the root's children. It is distinct from rootCard, which is the
   * root itself.
   */
  @NonNull
  public final MaterialCardView innerCardRoot;

  /**
   * Refers to the same MaterialCardView as rootView; both come from casting the bound root.
   */
  @NonNull
  public final MaterialCardView rootCard;

  private RentStateDebtorErrorCardBinding(@NonNull MaterialCardView rootView,
      @NonNull AppCompatTextView debtorDescription, @NonNull MaterialButton debtorPayAction,
      @NonNull AppCompatTextView debtorUnits, @NonNull AppCompatTextView debtorValue,
      @NonNull MaterialCardView innerCardRoot, @NonNull MaterialCardView rootCard) {
    this.rootView = rootView;
    this.debtorDescription = debtorDescription;
    this.debtorPayAction = debtorPayAction;
    this.debtorUnits = debtorUnits;
    this.debtorValue = debtorValue;
    this.innerCardRoot = innerCardRoot;
    this.rootCard = rootCard;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RentStateDebtorErrorCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RentStateDebtorErrorCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params at this step. Attachment is done manually just after,
    // so attachToParent set to true with a null parent is not allowed.
    View root = inflater.inflate(R.layout.rent_state_debtor_error_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RentStateDebtorErrorCardBinding bind(@NonNull View rootView) {
    // Tracks the id being resolved so that the failure message can name it after a break.
    int id;
    missingId: {
      id = R.id.debtorDescription;
      AppCompatTextView debtorDescription = ViewBindings.findChildViewById(rootView, id);
      if (debtorDescription == null) {
        break missingId;
      }

      // The pay button must be a MaterialButton in the layout; any other view type under this id
      // does not match the declared type.
      id = R.id.debtorPayAction;
      MaterialButton debtorPayAction = ViewBindings.findChildViewById(rootView, id);
      if (debtorPayAction == null) {
        break missingId;
      }

      id = R.id.debtorUnits;
      AppCompatTextView debtorUnits = ViewBindings.findChildViewById(rootView, id);
      if (debtorUnits == null) {
        break missingId;
      }

      id = R.id.debtorValue;
      AppCompatTextView debtorValue = ViewBindings.findChildViewById(rootView, id);
      if (debtorValue == null) {
        break missingId;
      }

      id = R.id.innerCardRoot;
      MaterialCardView innerCardRoot = ViewBindings.findChildViewById(rootView, id);
      if (innerCardRoot == null) {
        break missingId;
      }

      // The root is cast only after all five children are found, so missing children are reported
      // before a wrong root type is.
      MaterialCardView rootCard = (MaterialCardView) rootView;

      // rootView and rootCard receive the same object, cast twice.
      return new RentStateDebtorErrorCardBinding((MaterialCardView) rootView, debtorDescription,
          debtorPayAction, debtorUnits, debtorValue, innerCardRoot, rootCard);
    }
    // Only reached from a break; id then holds the first child id that had no view, for example
    // debtorUnits when the description, button and units lookups run and the units lookup comes
    // back empty.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
