/*
 * Wraps the active-subscription layout: name, label and duration text views plus two prolongation
 * buttons. inflate creates the tree and hands it to bind, which finds each child by id, in the
 * order name, label, duration, cancel, activate, and throws at the first absent one. The binding
 * keeps only these references and never changes them.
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
 * Holds the views of subscription_my: an active subscription, its name, validity and the prolongation
 * buttons.
 */
public final class SubscriptionMyBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView subscriptionDurationValue;

  @NonNull
  public final AppCompatTextView subscriptionLabel;

  @NonNull
  public final MaterialButton subscriptionProlongationActivateButton;

  @NonNull
  public final MaterialButton subscriptionProlongationCancelButton;

  @NonNull
  public final AppCompatTextView subscriptionNameValue;

  /**
   * Parameter order is duration, label, name, activate, cancel, unlike both field order and lookup
   * order; three text views and two buttons share types, so a slip at the call in bind would
   * compile and, e.g., wire the cancel field to the activate button.
   */
  private SubscriptionMyBinding(@NonNull LinearLayoutCompat rootView, @NonNull AppCompatTextView subscriptionDurationValue, @NonNull AppCompatTextView subscriptionLabel, @NonNull AppCompatTextView subscriptionNameValue, @NonNull MaterialButton subscriptionProlongationActivateButton, @NonNull MaterialButton subscriptionProlongationCancelButton) {
    // Assignment order here has no effect; each final field must be assigned exactly once.
    this.subscriptionNameValue = subscriptionNameValue;
    this.rootView = rootView;
    this.subscriptionDurationValue = subscriptionDurationValue;
    this.subscriptionLabel = subscriptionLabel;
    this.subscriptionProlongationActivateButton = subscriptionProlongationActivateButton;
    this.subscriptionProlongationCancelButton = subscriptionProlongationCancelButton;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static SubscriptionMyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching; the caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubscriptionMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the result is this layout's root, not parent.
    View root = inflater.inflate(R.layout.subscription_my, parent, false);
    // A null parent with attachToParent true throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubscriptionMyBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup so a break out of this block leaves the failed id for
    // the message.
    missingId: {
      id = R.id.subscriptionNameValue;
      AppCompatTextView subscriptionNameValue = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionNameValue == null) {
        break missingId;
      }

      id = R.id.subscriptionLabel;
      AppCompatTextView subscriptionLabel = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionLabel == null) {
        break missingId;
      }

      id = R.id.subscriptionDurationValue;
      AppCompatTextView subscriptionDurationValue = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionDurationValue == null) {
        break missingId;
      }

      // The cancel button is looked up before the activate button, so if both are absent only the
      // cancel id is reported.
      id = R.id.subscriptionProlongationCancelButton;
      MaterialButton subscriptionProlongationCancelButton = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionProlongationCancelButton == null) {
        break missingId;
      }

      id = R.id.subscriptionProlongationActivateButton;
      MaterialButton subscriptionProlongationActivateButton = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionProlongationActivateButton == null) {
        break missingId;
      }

      // The cast requires the root given to bind to be a LinearLayoutCompat.
      return new SubscriptionMyBinding((LinearLayoutCompat) rootView, subscriptionDurationValue, subscriptionLabel, subscriptionNameValue, subscriptionProlongationActivateButton, subscriptionProlongationCancelButton);
    }
    // getResourceName turns the stored id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
