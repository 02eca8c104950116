/*
 * Binds the two sides of the booking/sharing switcher: a FrameLayout and a text view for each. The
 * only inflate puts the views into the given parent and binds that parent, so getRoot() returns
 * it. bind checks bookingBtn, bookingText, sharingBtn, sharingText in that order and throws at the
 * first absent one.
 */
package io.dalnorio.rightcar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.dalnorio.rightcar.R;

/**
 * Holds the two sides of view_bosh_switcher_layout, merged into ViewBoShSwitcher; getRoot returns the switcher.
 */
public final class ViewBoshSwitcherLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * Must be a FrameLayout or subclass; a view of another class with this id makes bind throw
   * ClassCastException.
   */
  @NonNull
  public final FrameLayout bookingBtn;

  @NonNull
  public final AppCompatTextView bookingText;

  @NonNull
  public final FrameLayout sharingBtn;

  @NonNull
  public final AppCompatTextView sharingText;

  private ViewBoshSwitcherLayoutBinding(@NonNull View rootView, @NonNull FrameLayout bookingBtn, @NonNull AppCompatTextView bookingText, @NonNull FrameLayout sharingBtn, @NonNull AppCompatTextView sharingText) {
    this.rootView = rootView;
    this.bookingBtn = bookingBtn;
    this.bookingText = bookingText;
    this.sharingBtn = sharingBtn;
    this.sharingText = sharingText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBoshSwitcherLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent before inflating, since @NonNull is not checked at runtime.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Inflating with a non-null root attaches the switcher's views to parent, and bind then
    // searches parent for them.
    inflater.inflate(R.layout.view_bosh_switcher_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewBoshSwitcherLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: a failed lookup breaks out with id left at the view that was not found.
    missingId: {
      id = R.id.bookingBtn;
      FrameLayout bookingBtn = ViewBindings.findChildViewById(rootView, id);
      if (bookingBtn == null) {
        break missingId;
      }

      id = R.id.bookingText;
      AppCompatTextView bookingText = ViewBindings.findChildViewById(rootView, id);
      if (bookingText == null) {
        break missingId;
      }

      id = R.id.sharingBtn;
      FrameLayout sharingBtn = ViewBindings.findChildViewById(rootView, id);
      if (sharingBtn == null) {
        break missingId;
      }

      id = R.id.sharingText;
      AppCompatTextView sharingText = ViewBindings.findChildViewById(rootView, id);
      if (sharingText == null) {
        break missingId;
      }

      // rootView is stored uncast, so the root may be any view that holds the four ids.
      return new ViewBoshSwitcherLayoutBinding(rootView, bookingBtn, bookingText, sharingBtn, sharingText);
    }
    // getResourceName turns the stored id into a readable name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
