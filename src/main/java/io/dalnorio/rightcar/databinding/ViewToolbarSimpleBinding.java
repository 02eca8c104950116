/*
 * Binds a toolbar layout made of two image buttons, a progress bar and two text views, inflated
 * into a container supplied by the caller. inflate adds the layout's content to parent and passes
 * parent to bind, so the container becomes the root that getRoot returns. bind finds the five
 * children by ID in a fixed order. It returns a binding only when every lookup succeeds, and
 * otherwise throws a NullPointerException naming the first ID not found.
 */
package io.dalnorio.rightcar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.dalnorio.rightcar.R;

public final class ViewToolbarSimpleBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatImageButton toolbarBackArrowLeft;

  @NonNull
  public final AppCompatImageButton toolbarInfoBtn;

  @NonNull
  public final ProgressBar toolbarLoaderRight;

  @NonNull
  public final AppCompatTextView toolbarTitle;

  @NonNull
  public final AppCompatTextView toolbarTitleCenter;

  private ViewToolbarSimpleBinding(@NonNull View rootView,
      @NonNull AppCompatImageButton toolbarBackArrowLeft,
      @NonNull AppCompatImageButton toolbarInfoBtn, @NonNull ProgressBar toolbarLoaderRight,
      @NonNull AppCompatTextView toolbarTitle, @NonNull AppCompatTextView toolbarTitleCenter) {
    this.rootView = rootView;
    this.toolbarBackArrowLeft = toolbarBackArrowLeft;
    this.toolbarInfoBtn = toolbarInfoBtn;
    this.toolbarLoaderRight = toolbarLoaderRight;
    this.toolbarTitle = toolbarTitle;
    this.toolbarTitleCenter = toolbarTitleCenter;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewToolbarSimpleBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected here with the message "parent", since the annotation alone does
    // not block it at runtime.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the content to parent, which is why bind is given parent
    // rather than a separate inflated view.
    inflater.inflate(R.layout.view_toolbar_simple, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewToolbarSimpleBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the error can name the first missing view.
    int id;
    // Each failed lookup breaks to the error path with id set to that view's ID; for example, a
    // missing toolbarInfoBtn stops the search before toolbarLoaderRight is tried.
    missingId: {
      id = R.id.toolbarBackArrowLeft;
      AppCompatImageButton toolbarBackArrowLeft = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBackArrowLeft == null) {
        break missingId;
      }

      id = R.id.toolbarInfoBtn;
      AppCompatImageButton toolbarInfoBtn = ViewBindings.findChildViewById(rootView, id);
      if (toolbarInfoBtn == null) {
        break missingId;
      }

      id = R.id.toolbarLoaderRight;
      // The result type is taken from this assignment, so a view of another class under this ID
      // makes the line throw ClassCastException.
      ProgressBar toolbarLoaderRight = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLoaderRight == null) {
        break missingId;
      }

      id = R.id.toolbarTitle;
      AppCompatTextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.toolbarTitleCenter;
      AppCompatTextView toolbarTitleCenter = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitleCenter == null) {
        break missingId;
      }

      // Only reached when all five views exist, so every @NonNull field of the new binding holds a
      // real view.
      return new ViewToolbarSimpleBinding(rootView, toolbarBackArrowLeft, toolbarInfoBtn,
          toolbarLoaderRight, toolbarTitle, toolbarTitleCenter);
    }
    // getResourceName gives the full resource name of the failing ID, so the message names the
    // view instead of showing a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
