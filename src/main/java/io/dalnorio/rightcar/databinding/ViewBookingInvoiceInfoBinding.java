/*
 * Binds the booking invoice details: a refund divider and text views for the total, the amounts
 * paid by card, bonuses and wallet, and the refund. The only inflate adds the views to the given
 * parent and binds that parent, so getRoot() returns the parent. bind checks eight ids in field
 * order and throws naming the first one absent.
 */
package io.dalnorio.rightcar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.dalnorio.rightcar.R;

/**
 * Holds the views of view_booking_invoice_info, merged into ViewBookingInvoiceCard; getRoot returns that card.
 */
public final class ViewBookingInvoiceInfoBinding implements ViewBinding {
  /**
   * Plain View because the root is whatever parent or view the caller passes; no cast is made.
   */
  @NonNull
  private final View rootView;

  /**
   * Typed as plain View, so a view of any class with this id satisfies bind.
   */
  @NonNull
  public final View dividerForRefund;

  @NonNull
  public final AppCompatTextView paidByBonusesValue;

  @NonNull
  public final AppCompatTextView paidByCardValue;

  @NonNull
  public final AppCompatTextView paidByWalletLabel;

  @NonNull
  public final AppCompatTextView paidByWalletValue;

  @NonNull
  public final AppCompatTextView refundLabel;

  @NonNull
  public final AppCompatTextView refundValue;

  @NonNull
  public final AppCompatTextView totalAmountValue;

  /**
   * Seven of the eight children are AppCompatTextView; a misordered argument here or at the call
   * in bind would compile and show an amount in the wrong field.
   */
  private ViewBookingInvoiceInfoBinding(@NonNull View rootView, @NonNull View dividerForRefund, @NonNull AppCompatTextView paidByBonusesValue, @NonNull AppCompatTextView paidByCardValue, @NonNull AppCompatTextView paidByWalletLabel, @NonNull AppCompatTextView paidByWalletValue, @NonNull AppCompatTextView refundLabel, @NonNull AppCompatTextView refundValue, @NonNull AppCompatTextView totalAmountValue) {
    this.rootView = rootView;
    this.dividerForRefund = dividerForRefund;
    this.paidByBonusesValue = paidByBonusesValue;
    this.paidByCardValue = paidByCardValue;
    this.paidByWalletLabel = paidByWalletLabel;
    this.paidByWalletValue = paidByWalletValue;
    this.refundLabel = refundLabel;
    this.refundValue = refundValue;
    this.totalAmountValue = totalAmountValue;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBookingInvoiceInfoBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected explicitly, since @NonNull does not stop null at runtime.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches the inflated views to parent because parent is non-null; bind then finds them under
    // parent.
    inflater.inflate(R.layout.view_booking_invoice_info, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewBookingInvoiceInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The first of eight lookups; checks stop at the first absent id, so a layout lacking both
      // refundLabel and totalAmountValue reports only refundLabel.
      id = R.id.dividerForRefund;
      View dividerForRefund = ViewBindings.findChildViewById(rootView, id);
      if (dividerForRefund == null) {
        break missingId;
      }

      id = R.id.paidByBonusesValue;
      AppCompatTextView paidByBonusesValue = ViewBindings.findChildViewById(rootView, id);
      if (paidByBonusesValue == null) {
        break missingId;
      }

      id = R.id.paidByCardValue;
      AppCompatTextView paidByCardValue = ViewBindings.findChildViewById(rootView, id);
      if (paidByCardValue == null) {
        break missingId;
      }

      id = R.id.paidByWalletLabel;
      AppCompatTextView paidByWalletLabel = ViewBindings.findChildViewById(rootView, id);
      if (paidByWalletLabel == null) {
        break missingId;
      }

      id = R.id.paidByWalletValue;
      AppCompatTextView paidByWalletValue = ViewBindings.findChildViewById(rootView, id);
      if (paidByWalletValue == null) {
        break missingId;
      }

      id = R.id.refundLabel;
      AppCompatTextView refundLabel = ViewBindings.findChildViewById(rootView, id);
      if (refundLabel == null) {
        break missingId;
      }

      id = R.id.refundValue;
      AppCompatTextView refundValue = ViewBindings.findChildViewById(rootView, id);
      if (refundValue == null) {
        break missingId;
      }

      id = R.id.totalAmountValue;
      AppCompatTextView totalAmountValue = ViewBindings.findChildViewById(rootView, id);
      if (totalAmountValue == null) {
        break missingId;
      }

      // rootView is passed without a cast, so any view holding all eight ids can be bound.
      return new ViewBookingInvoiceInfoBinding(rootView, dividerForRefund, paidByBonusesValue, paidByCardValue, paidByWalletLabel, paidByWalletValue, refundLabel, refundValue, totalAmountValue);
    }
    // Builds the message from the resource name of the id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
