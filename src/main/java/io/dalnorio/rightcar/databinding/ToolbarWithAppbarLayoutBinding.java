/*
 * Binds an app bar holding the included inner toolbar and exposes it as a nested
 * ToolbarInnerLayoutBinding instead of flat views. bind finds the included view by id and hands it
 * to ToolbarInnerLayoutBinding.bind, so a failure can come from either level.
 */
package io.dalnorio.rightcar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import io.dalnorio.rightcar.R;

/**
 * Binding for toolbar_with_appbar_layout, an app bar around the included toolbar_inner_layout.
 */
public final class ToolbarWithAppbarLayoutBinding implements ViewBinding {
  @NonNull
  private final AppBarLayout rootView;

  /**
   * Reach the toolbar's views through this, e.g. toolbarInner.toolbarTitle.
   */
  @NonNull
  public final ToolbarInnerLayoutBinding toolbarInner;

  private ToolbarWithAppbarLayoutBinding(@NonNull AppBarLayout rootView,
      @NonNull ToolbarInnerLayoutBinding toolbarInner) {
    this.rootView = rootView;
    this.toolbarInner = toolbarInner;
  }

  @Override
  @NonNull
  public AppBarLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarWithAppbarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarWithAppbarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.toolbar_with_appbar_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarWithAppbarLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This is the id on the included view itself; the ids inside it are checked by the inner
      // bind.
      id = R.id.toolbar_inner;
      // Kept as a plain View; its type is checked by the cast inside the inner bind.
      View toolbarInner = ViewBindings.findChildViewById(rootView, id);
      if (toolbarInner == null) {
        break missingId;
      }
      // Can throw a NullPointerException naming an inner id such as toolbarTitle, or
      // ClassCastException if the included root is not a LinearLayoutCompat; neither is caught
      // here.
      ToolbarInnerLayoutBinding binding_toolbarInner = ToolbarInnerLayoutBinding.bind(toolbarInner);

      return new ToolbarWithAppbarLayoutBinding((AppBarLayout) rootView, binding_toolbarInner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
