/*
 * Wraps fragment_rental_invoice_detail, exposing the toolbar and four text views for an invoice's
 * label, creation date, amount and debt. The inflate overloads inflate the layout without
 * attaching, add it to parent when asked, and pass the root to bind. bind resolves each of the
 * five children by id and builds the binding only when none is missing. Otherwise it throws a
 * NullPointerException carrying the missing id's resource name.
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

import io.dalnorio.rightcar.R;
import io.dalnorio.rightcar.presentation.customview.ToolbarView;

/**
 * Binding for fragment_rental_invoice_detail: one invoice of a finished rental, its date, amount and debt.
 */
public final class FragmentRentalInvoiceDetailBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same view passed to bind, cast to LinearLayoutCompat.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView invoiceAmount;

  @NonNull
  public final AppCompatTextView invoiceDateCreated;

  @NonNull
  public final AppCompatTextView invoiceDebt;

  @NonNull
  public final AppCompatTextView invoiceLabel;

  @NonNull
  public final ToolbarView toolbarView;

  private FragmentRentalInvoiceDetailBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView invoiceAmount, @NonNull AppCompatTextView invoiceDateCreated,
      @NonNull AppCompatTextView invoiceDebt, @NonNull AppCompatTextView invoiceLabel,
      @NonNull ToolbarView toolbarView) {
    this.rootView = rootView;
    this.invoiceAmount = invoiceAmount;
    this.invoiceDateCreated = invoiceDateCreated;
    this.invoiceDebt = invoiceDebt;
    this.invoiceLabel = invoiceLabel;
    this.toolbarView = toolbarView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRentalInvoiceDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment, so parent.addView is never
    // reached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRentalInvoiceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_rental_invoice_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRentalInvoiceDetailBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup so that, after a break, it holds the id of the view that
    // was not found.
    missingId: {
      id = R.id.invoiceAmount;
      AppCompatTextView invoiceAmount = ViewBindings.findChildViewById(rootView, id);
      if (invoiceAmount == null) {
        break missingId;
      }

      id = R.id.invoiceDateCreated;
      AppCompatTextView invoiceDateCreated = ViewBindings.findChildViewById(rootView, id);
      if (invoiceDateCreated == null) {
        break missingId;
      }

      id = R.id.invoiceDebt;
      AppCompatTextView invoiceDebt = ViewBindings.findChildViewById(rootView, id);
      if (invoiceDebt == null) {
        break missingId;
      }

      id = R.id.invoiceLabel;
      AppCompatTextView invoiceLabel = ViewBindings.findChildViewById(rootView, id);
      if (invoiceLabel == null) {
        break missingId;
      }

      id = R.id.toolbarView;
      ToolbarView toolbarView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarView == null) {
        break missingId;
      }

      // Four of the arguments share the AppCompatTextView type. The order must follow the
      // constructor, since a swap such as amount for debt compiles and binds the wrong view.
      return new FragmentRentalInvoiceDetailBinding((LinearLayoutCompat) rootView, invoiceAmount,
          invoiceDateCreated, invoiceDebt, invoiceLabel, toolbarView);
    }
    // With invoiceLabel missing, id is R.id.invoiceLabel here, and getResourceName gives its
    // package:id/invoiceLabel name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
