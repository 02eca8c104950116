/*
 * Gives typed access to the subscriptions screen: a toolbar, a pull-to-refresh container and the
 * list of subscriptions. inflate inflates the layout, optionally adds it to a parent and passes
 * the root to bind. bind checks each required child by ID, throwing a NullPointerException naming
 * the first one absent, and otherwise builds the binding with the root cast to LinearLayoutCompat.
 */
package io.dalnorio.rightcar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import io.dalnorio.rightcar.presentation.customview.ToolbarView;

import io.dalnorio.rightcar.R;

/**
 * Holds the views of fragment_subscription: the toolbar and the pull-to-refresh list of subscriptions.
 */
public final class FragmentSubscriptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final RecyclerView recyclerViewSubscriptions;

  @NonNull
  public final SwipeRefreshLayout swipeSubscription;

  @NonNull
  public final ToolbarView toolbarView;

  /**
   * Arguments follow field order, which is not the lookup order in bind; the three types differ,
   * so a mixed-up call would not compile.
   */
  private FragmentSubscriptionBinding(@NonNull LinearLayoutCompat rootView, @NonNull RecyclerView recyclerViewSubscriptions, @NonNull SwipeRefreshLayout swipeSubscription, @NonNull ToolbarView toolbarView) {
    this.rootView = rootView;
    this.recyclerViewSubscriptions = recyclerViewSubscriptions;
    this.swipeSubscription = swipeSubscription;
    this.toolbarView = toolbarView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false: the parent only shapes layout params, and adding to it
    // is done below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_subscription, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSubscriptionBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go toolbar, then refresh container, then list; when several views are absent, the
    // toolbar's ID is the one reported.
    missingId: {
      id = R.id.toolbarView;
      ToolbarView toolbarView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarView == null) {
        break missingId;
      }

      id = R.id.swipeSubscription;
      SwipeRefreshLayout swipeSubscription = ViewBindings.findChildViewById(rootView, id);
      if (swipeSubscription == null) {
        break missingId;
      }

      id = R.id.recyclerViewSubscriptions;
      RecyclerView recyclerViewSubscriptions = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewSubscriptions == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayoutCompat.
      return new FragmentSubscriptionBinding((LinearLayoutCompat) rootView, recyclerViewSubscriptions, swipeSubscription, toolbarView);
    }
    // For example, an absent list gives a message ending in ":id/recyclerViewSubscriptions".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
