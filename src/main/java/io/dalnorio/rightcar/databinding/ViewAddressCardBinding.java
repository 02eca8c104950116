/*
 * Binds the address card's label, value and chevron. There is only a two-argument inflate: it
 * inflates into the given parent and binds that parent, so the parent itself becomes getRoot() and
 * the three views sit under it.
 */
package io.dalnorio.rightcar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.dalnorio.rightcar.R;

/**
 * Holds the views of view_address_card, merged into MaterialCardAddress; getRoot returns that card.
 */
public final class ViewAddressCardBinding implements ViewBinding {
  /**
   * Plain View because bind takes whatever view it is given and does not cast it.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatTextView addressLabel;

  @NonNull
  public final AppCompatTextView addressValue;

  @NonNull
  public final AppCompatImageView chevronImg;

  private ViewAddressCardBinding(@NonNull View rootView, @NonNull AppCompatTextView addressLabel, @NonNull AppCompatTextView addressValue, @NonNull AppCompatImageView chevronImg) {
    this.rootView = rootView;
    this.addressLabel = addressLabel;
    this.addressValue = addressValue;
    this.chevronImg = chevronImg;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAddressCardBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is not enforced at runtime, so a null parent is rejected here, before inflation,
    // with a message naming the argument.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root this inflate overload attaches the inflated views to parent; bind then
    // searches parent for them.
    inflater.inflate(R.layout.view_address_card, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewAddressCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.addressLabel;
      AppCompatTextView addressLabel = ViewBindings.findChildViewById(rootView, id);
      if (addressLabel == null) {
        break missingId;
      }

      id = R.id.addressValue;
      AppCompatTextView addressValue = ViewBindings.findChildViewById(rootView, id);
      if (addressValue == null) {
        break missingId;
      }

      id = R.id.chevronImg;
      AppCompatImageView chevronImg = ViewBindings.findChildViewById(rootView, id);
      if (chevronImg == null) {
        break missingId;
      }

      // rootView is stored unchanged, so bind on any view that already holds these ids works
      // without inflating.
      return new ViewAddressCardBinding(rootView, addressLabel, addressValue, chevronImg);
    }
    // id holds the lookup that failed; its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
