/*
 * Binds nav_header_main and exposes the boshSwitcher custom view and the menuHeaderUserName text
 * view. inflate creates the tree and passes the root to bind, optionally adding it to a parent.
 * bind looks up both children in order and throws a NullPointerException naming the first absent
 * one. The ViewBoShSwitcher type is resolved from the layout, so the found view must actually be
 * that class.
 */
package io.dalnorio.rightcar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.dalnorio.rightcar.R;
import io.dalnorio.rightcar.presentation.customview.ViewBoShSwitcher;

/**
 * Binding of nav_header_main, the drawer header of the three main screens: the user's name and
 * the sharing/booking switcher.
 */
public final class NavHeaderMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewBoShSwitcher boshSwitcher;

  @NonNull
  public final TextView menuHeaderUserName;

  private NavHeaderMainBinding(@NonNull LinearLayout rootView,
      @NonNull ViewBoShSwitcher boshSwitcher, @NonNull TextView menuHeaderUserName) {
    this.rootView = rootView;
    this.boshSwitcher = boshSwitcher;
    this.menuHeaderUserName = menuHeaderUserName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavHeaderMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavHeaderMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes the root's layout params, but attaching stays separate, so the header can
    // be inflated detached and added later. With attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.nav_header_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavHeaderMainBinding bind(@NonNull View rootView) {
    int id;
    // boshSwitcher is checked first. If it is missing, menuHeaderUserName is never looked up and
    // the error names boshSwitcher.
    missingId: {
      id = R.id.boshSwitcher;
      ViewBoShSwitcher boshSwitcher = ViewBindings.findChildViewById(rootView, id);
      if (boshSwitcher == null) {
        break missingId;
      }

      id = R.id.menuHeaderUserName;
      TextView menuHeaderUserName = ViewBindings.findChildViewById(rootView, id);
      if (menuHeaderUserName == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new NavHeaderMainBinding((LinearLayout) rootView, boshSwitcher, menuHeaderUserName);
    }
    // This code runs only after a break, so id always refers to the view whose lookup returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
