/*
 * Binds the booking history card layout to typed references for its six named child views, with a
 * card view as the root. Both inflate overloads build the view tree and pass its root to bind.
 * bind looks up each child by ID in a fixed order, then either returns a new binding or throws
 * with the name of the first ID it could not find. Every field is set once in the private
 * constructor and cannot change afterwards.
 */
package io.dalnorio.rightcar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import io.dalnorio.rightcar.R;

public final class ViewHistoryBookingItemCardBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, which declares the card type as its return type so
   * callers need no cast.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final AppCompatTextView modelName;

  @NonNull
  public final AppCompatImageView objectInfoImage;

  @NonNull
  public final MaterialCardView startDateCard;

  @NonNull
  public final AppCompatTextView startDateValue;

  @NonNull
  public final MaterialCardView timeStartEndCard;

  @NonNull
  public final AppCompatTextView timeStartEndValue;

  private ViewHistoryBookingItemCardBinding(@NonNull MaterialCardView rootView,
      @NonNull AppCompatTextView modelName, @NonNull AppCompatImageView objectInfoImage,
      @NonNull MaterialCardView startDateCard, @NonNull AppCompatTextView startDateValue,
      @NonNull MaterialCardView timeStartEndCard, @NonNull AppCompatTextView timeStartEndValue) {
    this.rootView = rootView;
    this.modelName = modelName;
    this.objectInfoImage = objectInfoImage;
    this.startDateCard = startDateCard;
    this.startDateValue = startDateValue;
    this.timeStartEndCard = timeStartEndCard;
    this.timeStartEndValue = timeStartEndValue;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHistoryBookingItemCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root has no container layout params and is not attached; the
    // caller must add it to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHistoryBookingItemCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the parent supply layout params for the root
    // while attachment is left to the caller. When attachToParent is true, parent must be non-null
    // because addView is then called on it.
    View root = inflater.inflate(R.layout.view_history_booking_item_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHistoryBookingItemCardBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the error can name the first missing view.
    int id;
    // Breaking out of this labeled block skips the return and drops to the error path, with id
    // still holding the ID that failed.
    missingId: {
      id = R.id.modelName;
      AppCompatTextView modelName = ViewBindings.findChildViewById(rootView, id);
      if (modelName == null) {
        break missingId;
      }

      id = R.id.objectInfoImage;
      AppCompatImageView objectInfoImage = ViewBindings.findChildViewById(rootView, id);
      if (objectInfoImage == null) {
        break missingId;
      }

      id = R.id.startDateCard;
      MaterialCardView startDateCard = ViewBindings.findChildViewById(rootView, id);
      if (startDateCard == null) {
        break missingId;
      }

      id = R.id.startDateValue;
      AppCompatTextView startDateValue = ViewBindings.findChildViewById(rootView, id);
      if (startDateValue == null) {
        break missingId;
      }

      id = R.id.timeStartEndCard;
      MaterialCardView timeStartEndCard = ViewBindings.findChildViewById(rootView, id);
      if (timeStartEndCard == null) {
        break missingId;
      }

      id = R.id.timeStartEndValue;
      AppCompatTextView timeStartEndValue = ViewBindings.findChildViewById(rootView, id);
      if (timeStartEndValue == null) {
        break missingId;
      }

      // The root itself must be a MaterialCardView, or this cast throws ClassCastException.
      return new ViewHistoryBookingItemCardBinding((MaterialCardView) rootView, modelName,
          objectInfoImage, startDateCard, startDateValue, timeStartEndCard, timeStartEndValue);
    }
    // For example, if modelName and objectInfoImage are found but startDateCard is not, id is
    // R.id.startDateCard and the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
