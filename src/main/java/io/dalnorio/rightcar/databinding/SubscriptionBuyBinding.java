/*
 * Wraps the subscription-for-sale layout so callers reach its three text views and buy button as
 * fields. inflate creates the view tree and passes it to bind, which looks the children up by id
 * and either builds the binding or throws naming the first one absent. The binding holds no state
 * beyond these view references.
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
 * Holds the views of subscription_buy: a subscription for sale, its name, price, validity and the buy
 * button.
 */
public final class SubscriptionBuyBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final MaterialButton subscriptionBuyButton;

  @NonNull
  public final AppCompatTextView subscriptionCostValue;

  @NonNull
  public final AppCompatTextView subscriptionDurationValue;

  @NonNull
  public final AppCompatTextView subscriptionNameValue;

  /**
   * Parameters come in alphabetical order while bind looks the views up as name, cost, duration,
   * button; three are AppCompatTextView, so the return in bind must match them to parameters by
   * name, not by lookup order, or the wrong text would land in each field.
   */
  private SubscriptionBuyBinding(@NonNull LinearLayoutCompat rootView, @NonNull MaterialButton subscriptionBuyButton,
      @NonNull AppCompatTextView subscriptionCostValue, @NonNull AppCompatTextView subscriptionDurationValue,
      @NonNull AppCompatTextView subscriptionNameValue) {
    this.rootView = rootView;
    this.subscriptionBuyButton = subscriptionBuyButton;
    this.subscriptionCostValue = subscriptionCostValue;
    this.subscriptionDurationValue = subscriptionDurationValue;
    this.subscriptionNameValue = subscriptionNameValue;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static SubscriptionBuyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves attaching to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubscriptionBuyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout's root, not parent; addView below
    // attaches it when asked.
    View root = inflater.inflate(R.layout.subscription_buy, parent, false);
    // When true, parent must not be null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubscriptionBuyBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first absent id; e.g. a layout lacking both subscriptionCostValue and
    // subscriptionBuyButton reports only subscriptionCostValue.
    missingId: {
      id = R.id.subscriptionNameValue;
      AppCompatTextView subscriptionNameValue = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionNameValue == null) {
        break missingId;
      }

      id = R.id.subscriptionCostValue;
      AppCompatTextView subscriptionCostValue = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionCostValue == null) {
        break missingId;
      }

      id = R.id.subscriptionDurationValue;
      AppCompatTextView subscriptionDurationValue = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionDurationValue == null) {
        break missingId;
      }

      id = R.id.subscriptionBuyButton;
      MaterialButton subscriptionBuyButton = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionBuyButton == null) {
        break missingId;
      }

      return new SubscriptionBuyBinding((LinearLayoutCompat) rootView, subscriptionBuyButton, subscriptionCostValue,
          subscriptionDurationValue, subscriptionNameValue);
    }
    // id still holds the failed lookup, and getResourceName turns it into a readable name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
