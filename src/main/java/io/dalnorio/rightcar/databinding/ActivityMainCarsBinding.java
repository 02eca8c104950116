/*
 * Binds the cars screen layout, rooted at a DrawerLayout, to typed references for the bottom
 * container, the map frame, the navigation view, the menu RecyclerView and the menu header's
 * binding. Callers either inflate the layout, which then calls bind, or pass an existing root
 * straight to bind. Both paths end with every required view found or with a NullPointerException
 * naming the first absent id.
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

public final class ActivityMainCarsBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final FrameLayout bottomContainer;

  /**
   * Points at the root view itself, so getRoot and this field give one and the same DrawerLayout.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final FrameLayout mapFragment;

  /**
   * Holds the header as its own binding, built in bind from the child whose id is
   * menuHeaderLayout.
   */
  @NonNull
  public final NavHeaderMainBinding menuHeaderLayout;

  @NonNull
  public final RecyclerView menuRecyclerView;

  @NonNull
  public final NavigationView navView;

  private ActivityMainCarsBinding(@NonNull DrawerLayout rootView,
      @NonNull FrameLayout bottomContainer, @NonNull DrawerLayout drawerLayout,
      @NonNull FrameLayout mapFragment, @NonNull NavHeaderMainBinding menuHeaderLayout,
      @NonNull RecyclerView menuRecyclerView, @NonNull NavigationView navView) {
    this.rootView = rootView;
    this.bottomContainer = bottomContainer;
    this.drawerLayout = drawerLayout;
    this.mapFragment = mapFragment;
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
  public static ActivityMainCarsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainCarsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps the returned view as the layout's root instead of the parent, which
    // is what bind expects; the parent is still used for layout parameters.
    View root = inflater.inflate(R.layout.activity_main_cars, parent, false);
    // A true attachToParent requires a non-null parent, since addView is invoked on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainCarsBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // The lookup order decides which id gets reported: with both map_fragment and nav_view absent,
    // the break happens at map_fragment, so only that name appears in the message.
    missingId: {
      id = R.id.bottom_container;
      // The typed lookup means a child with this id but of another view class throws
      // ClassCastException here.
      FrameLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomContainer == null) {
        break missingId;
      }

      // The root is itself the drawer, so it is cast rather than searched for; any other root type
      // throws ClassCastException at this cast.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.map_fragment;
      FrameLayout mapFragment = ViewBindings.findChildViewById(rootView, id);
      if (mapFragment == null) {
        break missingId;
      }

      id = R.id.menuHeaderLayout;
      View menuHeaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (menuHeaderLayout == null) {
        break missingId;
      }
      // Failures raised inside NavHeaderMainBinding.bind are not caught here and leave this method
      // as they are.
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

      return new ActivityMainCarsBinding((DrawerLayout) rootView, bottomContainer, drawerLayout,
          mapFragment, binding_menuHeaderLayout, menuRecyclerView, navView);
    }
    // Turns the numeric id recorded before the break into its resource name, so the message shows
    // a readable identifier rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
