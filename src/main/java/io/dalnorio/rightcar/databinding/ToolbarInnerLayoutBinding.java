/*
 * Binds the inner toolbar row: a back-arrow image, an info image and a title text. bind finds the
 * three by id and builds the binding, or throws naming the first one absent. Besides direct use,
 * ToolbarWithAppbarLayoutBinding calls this class's bind on its included view, so failures here
 * also surface from that binding.
 */
package io.dalnorio.rightcar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.dalnorio.rightcar.R;

/**
 * Binding for toolbar_inner_layout: a back arrow, a title and an info button, all hidden until a screen shows them.
 */
public final class ToolbarInnerLayoutBinding implements ViewBinding {
  /**
   * The root must be a LinearLayoutCompat; this holds for the included view bound by
   * ToolbarWithAppbarLayoutBinding too, since it passes through the same cast.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView toolbarBackArrowLeft;

  @NonNull
  public final AppCompatImageView toolbarInfoBtn;

  @NonNull
  public final AppCompatTextView toolbarTitle;

  /**
   * The two AppCompatImageView parameters sit side by side; swapping them would compile and bind
   * the back arrow and info button to each other's fields.
   */
  private ToolbarInnerLayoutBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView toolbarBackArrowLeft, @NonNull AppCompatImageView toolbarInfoBtn,
      @NonNull AppCompatTextView toolbarTitle) {
    this.rootView = rootView;
    this.toolbarBackArrowLeft = toolbarBackArrowLeft;
    this.toolbarInfoBtn = toolbarInfoBtn;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarInnerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent; nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarInnerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the toolbar's root rather than parent.
    View root = inflater.inflate(R.layout.toolbar_inner_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarInnerLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run back arrow, info button, title, and stop at the first absent id, which this
    // labeled block carries to the error path.
    missingId: {
      id = R.id.toolbarBackArrowLeft;
      AppCompatImageView toolbarBackArrowLeft = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBackArrowLeft == null) {
        break missingId;
      }

      id = R.id.toolbarInfoBtn;
      AppCompatImageView toolbarInfoBtn = ViewBindings.findChildViewById(rootView, id);
      if (toolbarInfoBtn == null) {
        break missingId;
      }

      id = R.id.toolbarTitle;
      AppCompatTextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      return new ToolbarInnerLayoutBinding((LinearLayoutCompat) rootView, toolbarBackArrowLeft,
          toolbarInfoBtn, toolbarTitle);
    }
    // Converts the stored id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
