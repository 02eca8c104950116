/*
 * Binds object_selected_info_subscription_for_buy, whose layout has no id-bound children, so the
 * binding only carries the root. inflate builds the tree, optionally attaches it, and passes it to
 * bind, which just checks and casts the root.
 */
package io.dalnorio.rightcar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import io.dalnorio.rightcar.R;

/**
 * Binding for object_selected_info_subscription_for_buy: the root card only.
 */
public final class ObjectSelectedInfoSubscriptionForBuyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ObjectSelectedInfoSubscriptionForBuyBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ObjectSelectedInfoSubscriptionForBuyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ObjectSelectedInfoSubscriptionForBuyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params, and attaching happens below only when attachToParent is
    // true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.object_selected_info_subscription_for_buy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ObjectSelectedInfoSubscriptionForBuyBinding bind(@NonNull View rootView) {
    // There are no children to look up, so the only runtime check is that a root was given at all,
    // despite the @NonNull annotation.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a ConstraintLayout fails this cast with ClassCastException.
    return new ObjectSelectedInfoSubscriptionForBuyBinding((ConstraintLayout) rootView);
  }
}
