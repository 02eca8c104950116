/*
 * Binds the booking screen layout, whose root is a DrawerLayout, to typed fields for its two frame
 * containers, the navigation view, the menu list and the nested menu header binding. inflate
 * builds the view tree and hands it to bind, which looks up each required child by id. bind
 * returns the finished binding, or throws once the first required child is absent, so no partly
 * filled binding ever exists.
 */
package io.dalnorio.rightcar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.navigation.NavigationView;

import io.dalnorio.rightcar.R;

public final class ActivityMainBookingBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final FrameLayout bottomContainer;

  @NonNull
  public final FrameLayout container;

  /**
   * This field refers to the root view itself, so it and getRoot return the same object.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  /**
   * Typed as the header's own binding, which bind builds from the view with id menuHeaderLayout
   * rather than storing that view directly.
   */
  @NonNull
  public final NavHeaderMainBinding menuHeaderLayout;

  @NonNull
  public final RecyclerView menuRecyclerView;

  @NonNull
  public final NavigationView navView;

  private ActivityMainBookingBinding(@NonNull DrawerLayout rootView,
      @NonNull FrameLayout bottomContainer, @NonNull FrameLayout container,
      @NonNull DrawerLayout drawerLayout, @NonNull NavHeaderMainBinding menuHeaderLayout,
      @NonNull RecyclerView menuRecyclerView, @NonNull NavigationView navView) {
    this.rootView = rootView;
    this.bottomContainer = bottomContainer;
    this.container = container;
    this.drawerLayout = drawerLayout;
    this.menuHeaderLayout = menuHeaderLayout;
    this.menuRecyclerView = menuRecyclerView;
    this.navView = navView;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBookingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBookingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes the call return the layout's own root rather than
    // the parent, and bind needs that root; parent still supplies the layout parameters.
    View root = inflater.inflate(R.layout.activity_main_booking, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBookingBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // For example, if bottom_container is found but container is not, id still holds
    // R.id.container when the break runs, so the exception names container and nothing after it is
    // checked.
    missingId: {
      id = R.id.bottom_container;
      // findChildViewById is generic, so a view that has this id but is not a FrameLayout fails
      // the assignment with ClassCastException, not with the missing-view error.
      FrameLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomContainer == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // The root itself is the drawer, so no lookup is done here; a root of any other type fails
      // this cast with ClassCastException.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.menuHeaderLayout;
      View menuHeaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (menuHeaderLayout == null) {
        break missingId;
      }
      // Any exception thrown inside NavHeaderMainBinding.bind propagates out of this method
      // unchanged.
      NavHeaderMainBinding binding_menuHeaderLayout = NavHeaderMainBinding.bind(menuHeaderLayout);

      id = R.id.menuRecyclerView;
      RecyclerView menuRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (menuRecyclerView == null) {
        break missingId;
      }

      id = R.id.nav_view;
      NavigationView navView = ViewBindings.findChildViewById(rootView, id);
      if (navView == null) {
        break missingId;
      }

      return new ActivityMainBookingBinding((DrawerLayout) rootView, bottomContainer, container,
          drawerLayout, binding_menuHeaderLayout, menuRecyclerView, navView);
    }
    // getResourceName converts the numeric id left by the break into a readable resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
