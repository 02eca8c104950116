/*
 * Gives typed access to the single image view of an inflated item_object_info_image_vp tree, so
 * callers never look it up by id themselves. Both inflate overloads create the views and pass the
 * root to bind. bind checks for the required child and builds the instance, and it also works on a
 * tree inflated elsewhere.
 */
package io.dalnorio.rightcar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.dalnorio.rightcar.R;

/**
 * Binding for item_object_info_image_vp, one gallery page with a FrameLayout root filling the
 * pager and the image in it.
 */
public final class ItemObjectInfoImageVpBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView image;

  private ItemObjectInfoImageVpBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView image) {
    this.rootView = rootView;
    this.image = image;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemObjectInfoImageVpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemObjectInfoImageVpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes in with attach set to false, so the root gets layout params built for that
    // parent but is not added yet. Adding happens only when attachToParent is true, and then
    // parent must be non-null because it is dereferenced.
    View root = inflater.inflate(R.layout.item_object_info_image_vp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemObjectInfoImageVpBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so after a break it still holds the id that was not found, and
    // the exception below names that view.
    int id;
    missingId: {
      id = R.id.image;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound root is not a FrameLayout.
      return new ItemObjectInfoImageVpBinding((FrameLayout) rootView, image);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
