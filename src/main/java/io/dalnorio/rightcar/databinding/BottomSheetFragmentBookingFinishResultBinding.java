/*
 * Exposes seven child views of the finish-result sheet as typed final fields. inflate creates the
 * view tree, bind checks the ids from dialogTitle down to bottomDialogBtnMain, and the private
 * constructor stores them. A binding therefore exists only when the layout contains every one of
 * these ids. If one is absent, bind throws a NullPointerException naming the first absent id.
 * Callers read the fields and call getRoot, and nothing is cached or shared between instances.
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
import io.dalnorio.rightcar.presentation.customview.ViewBookingInvoiceCard;

/**
 * Binding for bottom_sheet_fragment_booking_finish_result: the result title, booking data, invoice and the two next steps.
 */
public final class BottomSheetFragmentBookingFinishResultBinding implements ViewBinding {
  /**
   * The layout root. It is stored after a cast in bind, so the layout's top element must be a
   * LinearLayoutCompat.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView dialogTitle;

  @NonNull
  public final AppCompatTextView numberValue;

  @NonNull
  public final AppCompatTextView timeDateStartValue;

  @NonNull
  public final AppCompatTextView timeDateEndValue;

  /**
   * Typed as ViewBookingInvoiceCard, so the view with this id must be of that class. Otherwise the
   * assignment from the generic lookup fails with a ClassCastException.
   */
  @NonNull
  public final ViewBookingInvoiceCard viewBookingInvoiceCard;

  @NonNull
  public final MaterialButton helperMyBookings;

  @NonNull
  public final MaterialButton bottomDialogBtnMain;

  /**
   * Takes views that bind has already found and checked for null; nothing else can call it.
   */
  private BottomSheetFragmentBookingFinishResultBinding(@NonNull LinearLayoutCompat rootView, @NonNull AppCompatTextView dialogTitle, @NonNull AppCompatTextView numberValue, @NonNull AppCompatTextView timeDateStartValue, @NonNull AppCompatTextView timeDateEndValue, @NonNull ViewBookingInvoiceCard viewBookingInvoiceCard, @NonNull MaterialButton helperMyBookings, @NonNull MaterialButton bottomDialogBtnMain) {
    this.rootView = rootView;
    this.dialogTitle = dialogTitle;
    this.numberValue = numberValue;
    this.timeDateStartValue = timeDateStartValue;
    this.timeDateEndValue = timeDateEndValue;
    this.viewBookingInvoiceCard = viewBookingInvoiceCard;
    this.helperMyBookings = helperMyBookings;
    this.bottomDialogBtnMain = bottomDialogBtnMain;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetFragmentBookingFinishResultBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the root's XML layout params are not applied, and the caller must
    // place the returned view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetFragmentBookingFinishResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, because with true the inflater would return parent, and bind would
    // then cast and search the parent instead of the sheet.
    View root = inflater.inflate(R.layout.bottom_sheet_fragment_booking_finish_result, parent, false);
    // Requires a non-null parent whenever attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetFragmentBookingFinishResultBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order. The first null jumps out of the block, skipping the remaining
    // lookups and the constructor.
    missingId: {
      id = R.id.dialogTitle;
      AppCompatTextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      id = R.id.numberValue;
      AppCompatTextView numberValue = ViewBindings.findChildViewById(rootView, id);
      if (numberValue == null) {
        break missingId;
      }

      id = R.id.timeDateStartValue;
      AppCompatTextView timeDateStartValue = ViewBindings.findChildViewById(rootView, id);
      if (timeDateStartValue == null) {
        break missingId;
      }

      id = R.id.timeDateEndValue;
      AppCompatTextView timeDateEndValue = ViewBindings.findChildViewById(rootView, id);
      if (timeDateEndValue == null) {
        break missingId;
      }

      id = R.id.viewBookingInvoiceCard;
      ViewBookingInvoiceCard viewBookingInvoiceCard = ViewBindings.findChildViewById(rootView, id);
      if (viewBookingInvoiceCard == null) {
        break missingId;
      }

      id = R.id.helperMyBookings;
      MaterialButton helperMyBookings = ViewBindings.findChildViewById(rootView, id);
      if (helperMyBookings == null) {
        break missingId;
      }

      id = R.id.bottomDialogBtnMain;
      MaterialButton bottomDialogBtnMain = ViewBindings.findChildViewById(rootView, id);
      if (bottomDialogBtnMain == null) {
        break missingId;
      }

      return new BottomSheetFragmentBookingFinishResultBinding((LinearLayoutCompat) rootView, dialogTitle, numberValue, timeDateStartValue, timeDateEndValue, viewBookingInvoiceCard, helperMyBookings, bottomDialogBtnMain);
    }
    // Reached only after a break, so id is the last id tried, which is the missing one. Its
    // resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
