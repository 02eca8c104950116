/*
 * Binds the splash screen layout, whose root is a SwipeRefreshLayout, to typed fields for a
 * background image, a logo image and a SurfaceView. inflate builds the views and passes the root
 * to bind. bind looks up the three children in order and either returns the binding or throws a
 * NullPointerException naming the first id not found.
 */
package io.dalnorio.rightcar.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.dalnorio.rightcar.R;

public final class ActivitySplashScreenBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final AppCompatImageView mainBackground;

  @NonNull
  public final AppCompatImageView splashScreenLogo;

  @NonNull
  public final SurfaceView splashScreenSurface;

  /**
   * This is the root view itself under a second name, so it and getRoot return the same object.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  private ActivitySplashScreenBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull AppCompatImageView mainBackground, @NonNull AppCompatImageView splashScreenLogo,
      @NonNull SurfaceView splashScreenSurface, @NonNull SwipeRefreshLayout swipeRefresh) {
    this.rootView = rootView;
    this.mainBackground = mainBackground;
    this.splashScreenLogo = splashScreenLogo;
    this.splashScreenSurface = splashScreenSurface;
    this.swipeRefresh = swipeRefresh;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so the call yields the layout's root, not the parent, which bind
    // requires; the parent still provides layout parameters.
    View root = inflater.inflate(R.layout.activity_splash_screen, parent, false);
    // Asking to attach with a null parent fails at addView, so a parent is required whenever
    // attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashScreenBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // If main_background exists but splash_screen_logo does not, the break leaves id at
    // R.id.splash_screen_logo, and splash_screen_surface is never checked.
    missingId: {
      id = R.id.main_background;
      AppCompatImageView mainBackground = ViewBindings.findChildViewById(rootView, id);
      if (mainBackground == null) {
        break missingId;
      }

      id = R.id.splash_screen_logo;
      AppCompatImageView splashScreenLogo = ViewBindings.findChildViewById(rootView, id);
      if (splashScreenLogo == null) {
        break missingId;
      }

      id = R.id.splash_screen_surface;
      // The typed lookup throws ClassCastException if the child with this id is not a SurfaceView.
      SurfaceView splashScreenSurface = ViewBindings.findChildViewById(rootView, id);
      if (splashScreenSurface == null) {
        break missingId;
      }

      // The swipe refresh container is the root, so it is cast rather than searched for; a root of
      // another type throws ClassCastException here.
      SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) rootView;

      return new ActivitySplashScreenBinding((SwipeRefreshLayout) rootView, mainBackground,
          splashScreenLogo, splashScreenSurface, swipeRefresh);
    }
    // Converts the id left by the break into a resource name so the error message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
