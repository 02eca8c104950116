/*
 * Wraps the item_cluster_objects_list layout in a typed holder whose only child reference is the
 * custom object info view. Both inflate overloads inflate the layout and pass the root to bind.
 * bind finds the child, casts the root to FrameLayout and builds the holder, or throws naming the
 * absent view.
 */
package io.dalnorio.rightcar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.dalnorio.rightcar.presentation.customview.ViewObjectInfoCustom;

import io.dalnorio.rightcar.R;

/**
 * Binding for item_cluster_objects_list, one object card in a list of objects.
 */
public final class ItemClusterObjectsListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ViewObjectInfoCustom objectInfoSharingView;

  private ItemClusterObjectsListBinding(@NonNull FrameLayout rootView,
      @NonNull ViewObjectInfoCustom objectInfoSharingView) {
    this.rootView = rootView;
    this.objectInfoSharingView = objectInfoSharingView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemClusterObjectsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemClusterObjectsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching, when asked for, happens through
    // addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_cluster_objects_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemClusterObjectsListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.objectInfoSharingView;
      // The search covers the root's descendants, not the root itself, so the ID must sit on a
      // child view.
      ViewObjectInfoCustom objectInfoSharingView = ViewBindings.findChildViewById(rootView, id);
      if (objectInfoSharingView == null) {
        break missingId;
      }

      // A root that is not a FrameLayout fails here with a ClassCastException rather than the
      // missing-view exception.
      return new ItemClusterObjectsListBinding((FrameLayout) rootView, objectInfoSharingView);
    }
    // Reached only through the break; getResourceName gives the ID in package:type/entry form for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
