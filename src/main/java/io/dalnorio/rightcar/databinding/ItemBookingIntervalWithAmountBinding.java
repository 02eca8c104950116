/*
 * Binds one booking interval entry: its name, an amount and a currency, all text views. inflate
 * inflates the layout, adds it to the parent only on request and calls bind. bind resolves the
 * three children in a fixed order, stops at the first absent one and throws a NullPointerException
 * naming it, or else builds the binding through the private constructor.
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

import com.google.android.material.card.MaterialCardView;

import io.dalnorio.rightcar.R;

/**
 * Binding for item_booking_interval_with_amount: the interval name above its amount and currency.
 * The layout root must be a MaterialCardView, because bind casts it to one.
 */
public final class ItemBookingIntervalWithAmountBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final AppCompatTextView intervalAmountCurrency;

  @NonNull
  public final AppCompatTextView intervalAmountValue;

  @NonNull
  public final AppCompatTextView intervalName;

  /**
   * All three text parameters share one type, so the compiler cannot catch a swapped argument;
   * currency, amount and name must stay in this order at the call in bind.
   */
  private ItemBookingIntervalWithAmountBinding(@NonNull MaterialCardView rootView,
      @NonNull AppCompatTextView intervalAmountCurrency,
      @NonNull AppCompatTextView intervalAmountValue, @NonNull AppCompatTextView intervalName) {
    this.rootView = rootView;
    this.intervalAmountCurrency = intervalAmountCurrency;
    this.intervalAmountValue = intervalAmountValue;
    this.intervalName = intervalName;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBookingIntervalWithAmountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBookingIntervalWithAmountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, the parent only gives layout params; adding happens below, so attachToParent
    // true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_booking_interval_with_amount, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBookingIntervalWithAmountBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go currency, amount, name, and id keeps the ID being tried, so a break reports the
    // first of these that is absent.
    missingId: {
      id = R.id.intervalAmountCurrency;
      AppCompatTextView intervalAmountCurrency = ViewBindings.findChildViewById(rootView, id);
      if (intervalAmountCurrency == null) {
        break missingId;
      }

      id = R.id.intervalAmountValue;
      AppCompatTextView intervalAmountValue = ViewBindings.findChildViewById(rootView, id);
      if (intervalAmountValue == null) {
        break missingId;
      }

      id = R.id.intervalName;
      AppCompatTextView intervalName = ViewBindings.findChildViewById(rootView, id);
      if (intervalName == null) {
        break missingId;
      }

      // The arguments follow the constructor order exactly; a swap would compile and put text in
      // the wrong view.
      return new ItemBookingIntervalWithAmountBinding((MaterialCardView) rootView,
          intervalAmountCurrency, intervalAmountValue, intervalName);
    }
    // For example, with no view carrying the amount ID, the message ends in
    // ":id/intervalAmountValue".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
