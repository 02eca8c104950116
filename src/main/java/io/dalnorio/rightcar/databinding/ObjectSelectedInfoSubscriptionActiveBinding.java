/*
 * Binds object_selected_info_subscription_active and exposes its subscriptionAmount text view
 * under a ConstraintLayout root. The inflate overloads create the tree and call bind, which needs
 * that one child and throws with its resource name when absent. Callers set the amount text
 * through the field and show or hide the block through getRoot.
 */
package io.dalnorio.rightcar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import io.dalnorio.rightcar.R;

/**
 * Binding for object_selected_info_subscription_active: the start price under an active subscription.
 */
public final class ObjectSelectedInfoSubscriptionActiveBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView subscriptionAmount;

  private ObjectSelectedInfoSubscriptionActiveBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView subscriptionAmount) {
    this.rootView = rootView;
    this.subscriptionAmount = subscriptionAmount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ObjectSelectedInfoSubscriptionActiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ObjectSelectedInfoSubscriptionActiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent to the inflater with attach false sets layout params without attaching.
    // The addView below attaches only on request and dereferences parent.
    View root = inflater.inflate(R.layout.object_selected_info_subscription_active, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ObjectSelectedInfoSubscriptionActiveBinding bind(@NonNull View rootView) {
    int id;
    // With a single required child, the error path always reports subscriptionAmount.
    missingId: {
      id = R.id.subscriptionAmount;
      AppCompatTextView subscriptionAmount = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionAmount == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout. Any other type throws
      // ClassCastException before a binding exists.
      return new ObjectSelectedInfoSubscriptionActiveBinding((ConstraintLayout) rootView, subscriptionAmount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
