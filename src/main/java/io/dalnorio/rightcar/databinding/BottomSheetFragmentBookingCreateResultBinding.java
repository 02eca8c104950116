/*
 * Turns the inflated create-result sheet layout into one object that holds typed references to
 * eight of its child views, so the code that fills the sheet reads fields instead of looking views
 * up. Both inflate overloads end in bind. bind looks up every required child by id and calls the
 * private constructor only once all of them are found; otherwise it throws, and no binding is
 * produced. The references are final and never change after construction.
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
import io.dalnorio.rightcar.presentation.customview.ViewObjectInfoCustom;

/**
 * Binding for bottom_sheet_fragment_booking_create_result: the created booking and the next steps.
 */
public final class BottomSheetFragmentBookingCreateResultBinding implements ViewBinding {
  /**
   * The layout root, returned by getRoot. bind casts whatever view it is given to
   * LinearLayoutCompat, so the layout's top element must be of that type or binding fails with a
   * ClassCastException.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Each public view field is set once, by the constructor. Each is non-null, because bind refuses
   * to build the binding when any lookup returns null.
   */
  @NonNull
  public final ViewObjectInfoCustom objectInfoSharingView;

  @NonNull
  public final AppCompatTextView numberValue;

  @NonNull
  public final AppCompatTextView timeDateStartValue;

  @NonNull
  public final AppCompatTextView timeDateEndValue;

  @NonNull
  public final AppCompatTextView amountValue;

  @NonNull
  public final MaterialButton helperMyBookings;

  @NonNull
  public final MaterialButton helperSupport;

  @NonNull
  public final MaterialButton bottomDialogBtnMain;

  /**
   * The constructor is private, so inflate or bind is the only route to an instance, and both pass
   * in views already checked for null.
   */
  private BottomSheetFragmentBookingCreateResultBinding(@NonNull LinearLayoutCompat rootView, @NonNull ViewObjectInfoCustom objectInfoSharingView, @NonNull AppCompatTextView numberValue, @NonNull AppCompatTextView timeDateStartValue, @NonNull AppCompatTextView timeDateEndValue, @NonNull AppCompatTextView amountValue, @NonNull MaterialButton helperMyBookings, @NonNull MaterialButton helperSupport, @NonNull MaterialButton bottomDialogBtnMain) {
    this.rootView = rootView;
    this.objectInfoSharingView = objectInfoSharingView;
    this.numberValue = numberValue;
    this.timeDateStartValue = timeDateStartValue;
    this.timeDateEndValue = timeDateEndValue;
    this.amountValue = amountValue;
    this.helperMyBookings = helperMyBookings;
    this.helperSupport = helperSupport;
    this.bottomDialogBtnMain = bottomDialogBtnMain;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetFragmentBookingCreateResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the returned root is detached and the caller must add
    // it to a view hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetFragmentBookingCreateResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attaching: with true, LayoutInflater returns the parent
    // instead of the inflated view, and bind would then search and cast the wrong view. Passing
    // parent still lets it supply layout params for the root.
    View root = inflater.inflate(R.layout.bottom_sheet_fragment_booking_create_result, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetFragmentBookingCreateResultBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before its lookup, so after a break the variable holds the id of the
    // first missing view in lookup order.
    missingId: {
      id = R.id.objectInfoSharingView;
      ViewObjectInfoCustom objectInfoSharingView = ViewBindings.findChildViewById(rootView, id);
      if (objectInfoSharingView == null) {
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

      id = R.id.amountValue;
      AppCompatTextView amountValue = ViewBindings.findChildViewById(rootView, id);
      if (amountValue == null) {
        break missingId;
      }

      id = R.id.helperMyBookings;
      MaterialButton helperMyBookings = ViewBindings.findChildViewById(rootView, id);
      if (helperMyBookings == null) {
        break missingId;
      }

      id = R.id.helperSupport;
      MaterialButton helperSupport = ViewBindings.findChildViewById(rootView, id);
      if (helperSupport == null) {
        break missingId;
      }

      id = R.id.bottomDialogBtnMain;
      MaterialButton bottomDialogBtnMain = ViewBindings.findChildViewById(rootView, id);
      if (bottomDialogBtnMain == null) {
        break missingId;
      }

      return new BottomSheetFragmentBookingCreateResultBinding((LinearLayoutCompat) rootView, objectInfoSharingView, numberValue, timeDateStartValue, timeDateEndValue, amountValue, helperMyBookings, helperSupport, bottomDialogBtnMain);
    }
    // getResourceName turns the numeric id into its resource name, so the exception message names
    // the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
