/*
 * Binds the bank card item layout, a ConstraintLayout root holding two images, a menu image button
 * and two text views. inflate builds the item and calls bind, which finds the five children by id
 * in a fixed order. bind either returns the binding or throws a NullPointerException that names
 * the first child it could not find.
 */
package io.dalnorio.rightcar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.dalnorio.rightcar.R;

public final class BankCardItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivBankCardIcon;

  @NonNull
  public final AppCompatImageView ivBankCardMain;

  /**
   * Typed as an image button, not a plain image view, and bind looks it up with that type.
   */
  @NonNull
  public final AppCompatImageButton ivBankCardMenu;

  @NonNull
  public final AppCompatTextView tvBankCardName;

  @NonNull
  public final AppCompatTextView tvBankCardValidUntil;

  private BankCardItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivBankCardIcon, @NonNull AppCompatImageView ivBankCardMain,
      @NonNull AppCompatImageButton ivBankCardMenu, @NonNull AppCompatTextView tvBankCardName,
      @NonNull AppCompatTextView tvBankCardValidUntil) {
    this.rootView = rootView;
    this.ivBankCardIcon = ivBankCardIcon;
    this.ivBankCardMain = ivBankCardMain;
    this.ivBankCardMenu = ivBankCardMenu;
    this.tvBankCardName = tvBankCardName;
    this.tvBankCardValidUntil = tvBankCardValidUntil;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BankCardItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BankCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the item's own root instead of the parent, which bind then casts; the
    // parent is used only for layout parameters.
    View root = inflater.inflate(R.layout.bank_card_item, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BankCardItemBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // The five lookups run in declaration order, and the first miss ends the block; for instance,
    // if both text views are absent, only tv_bank_card_name is reported.
    missingId: {
      id = R.id.iv_bank_card_icon;
      AppCompatImageView ivBankCardIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivBankCardIcon == null) {
        break missingId;
      }

      id = R.id.iv_bank_card_main;
      AppCompatImageView ivBankCardMain = ViewBindings.findChildViewById(rootView, id);
      if (ivBankCardMain == null) {
        break missingId;
      }

      id = R.id.iv_bank_card_menu;
      // Since the lookup is typed, a child with this id that is not an AppCompatImageButton throws
      // ClassCastException here.
      AppCompatImageButton ivBankCardMenu = ViewBindings.findChildViewById(rootView, id);
      if (ivBankCardMenu == null) {
        break missingId;
      }

      id = R.id.tv_bank_card_name;
      AppCompatTextView tvBankCardName = ViewBindings.findChildViewById(rootView, id);
      if (tvBankCardName == null) {
        break missingId;
      }

      id = R.id.tv_bank_card_valid_until;
      AppCompatTextView tvBankCardValidUntil = ViewBindings.findChildViewById(rootView, id);
      if (tvBankCardValidUntil == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, otherwise this cast throws ClassCastException even
      // though all five children were found.
      return new BankCardItemBinding((ConstraintLayout) rootView, ivBankCardIcon, ivBankCardMain,
          ivBankCardMenu, tvBankCardName, tvBankCardValidUntil);
    }
    // Converts the id left by the break into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
