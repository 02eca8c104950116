/*
 * Binds activity_bosh_history by finding its toolbar, selector list and container under a
 * LinearLayoutCompat root and keeping them in final fields. Both inflate overloads end in bind,
 * which also serves a view tree inflated elsewhere. bind either returns a binding with every field
 * set or throws, so callers never see a null view.
 */
package io.dalnorio.rightcar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.dalnorio.rightcar.R;
import io.dalnorio.rightcar.presentation.customview.ToolbarView;

/**
 * Binding for activity_bosh_history: the toolbar, the bookings/rentals selector and the list container.
 */
public final class ActivityBoshHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final RecyclerView loadTypeRV;

  @NonNull
  public final ToolbarView toolbarView;

  private ActivityBoshHistoryBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull FrameLayout container, @NonNull RecyclerView loadTypeRV,
      @NonNull ToolbarView toolbarView) {
    this.rootView = rootView;
    this.container = container;
    this.loadTypeRV = loadTypeRV;
    this.toolbarView = toolbarView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBoshHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBoshHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the parent's layout params apply; addView then attaches only on
    // request, and a null parent with attachToParent true throws there.
    View root = inflater.inflate(R.layout.activity_bosh_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBoshHistoryBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id first, so after a break id names the view that was missing.
    // Lookups run in order and stop at the first miss: with both container and loadTypeRV absent,
    // only container is reported.
    missingId: {
      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.loadTypeRV;
      RecyclerView loadTypeRV = ViewBindings.findChildViewById(rootView, id);
      if (loadTypeRV == null) {
        break missingId;
      }

      id = R.id.toolbarView;
      ToolbarView toolbarView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarView == null) {
        break missingId;
      }

      // The root is cast unchecked, so a layout whose root is not a LinearLayoutCompat throws
      // ClassCastException here.
      return new ActivityBoshHistoryBinding((LinearLayoutCompat) rootView, container, loadTypeRV,
          toolbarView);
    }
    // getResourceName turns the int id into its readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
