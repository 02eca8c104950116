/*
 * Turns the item_booking_slot layout into a typed holder for its root card and one text view.
 * Either inflate overload builds the view tree and hands the root to bind. bind looks up the value
 * child and returns a new holder, or throws if the child is absent, so a returned binding never
 * holds null.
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
 * Binding for item_booking_slot. The layout root must be a MaterialCardView, because bind casts
 * it to one.
 */
public final class ItemBookingSlotBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final AppCompatTextView value;

  private ItemBookingSlotBinding(@NonNull MaterialCardView rootView,
      @NonNull AppCompatTextView value) {
    this.rootView = rootView;
    this.value = value;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBookingSlotBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater ignores the root's layout_ attributes, so the view gets default
    // layout params when it is later added.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBookingSlotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build matching layout params, while false keeps the layout
    // root as the returned view; attaching is done by hand, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_booking_slot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBookingSlotBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID being looked up, so after a break the exception names the view that
    // was not found.
    missingId: {
      id = R.id.value;
      AppCompatTextView value = ViewBindings.findChildViewById(rootView, id);
      if (value == null) {
        break missingId;
      }

      return new ItemBookingSlotBinding((MaterialCardView) rootView, value);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
