/*
 * Gives typed access to the toolbar and the image pager of the full-screen gallery layout. bind
 * finds both children, toolbar first, and throws with the first missing id's name, otherwise
 * building the immutable holder; inflate creates the tree, attaches it only on request and
 * delegates to bind.
 */
package io.dalnorio.rightcar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import io.dalnorio.rightcar.presentation.customview.ToolbarView;

import io.dalnorio.rightcar.R;

/**
 * Holds the views of fragment_full_screen_gallery: the toolbar and the image pages.
 */
public final class FragmentFullScreenGalleryBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ToolbarView toolbarView;

  /**
   * The pager is only referenced here; the binding sets no adapter or page on it.
   */
  @NonNull
  public final ViewPager2 viewPager2;

  /**
   * Private, so bind alone creates instances, with both views already checked against null.
   */
  private FragmentFullScreenGalleryBinding(@NonNull LinearLayoutCompat rootView, @NonNull ToolbarView toolbarView, @NonNull ViewPager2 viewPager2) {
    this.rootView = rootView;
    this.toolbarView = toolbarView;
    this.viewPager2 = viewPager2;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFullScreenGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFullScreenGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout root; when attachToParent is true it is added
    // below, and parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_full_screen_gallery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFullScreenGalleryBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves the missing view's id in it.
    missingId: {
      id = R.id.toolbarView;
      ToolbarView toolbarView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarView == null) {
        break missingId;
      }

      id = R.id.viewPager2;
      ViewPager2 viewPager2 = ViewBindings.findChildViewById(rootView, id);
      if (viewPager2 == null) {
        break missingId;
      }

      // The cast requires a LinearLayoutCompat root; another root type throws ClassCastException
      // here.
      return new FragmentFullScreenGalleryBinding((LinearLayoutCompat) rootView, toolbarView, viewPager2);
    }
    // Example: if the toolbar is found but viewPager2 is not, the message names R.id.viewPager2 by
    // its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
