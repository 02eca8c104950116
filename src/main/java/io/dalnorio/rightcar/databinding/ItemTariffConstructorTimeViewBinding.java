/*
 * Wraps the inflated item_tariff_constructor_time_view card and exposes its labelText view.
 * inflate creates the tree, optionally attaches it, and calls bind. bind finds labelText among the
 * root's descendants and builds the binding. If labelText is not there, it throws with the
 * resource name instead of returning a binding with a null field.
 */
package io.dalnorio.rightcar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import io.dalnorio.rightcar.R;

/**
 * Binding of item_tariff_constructor_time_view, one time or mileage variant of the tariff constructor.
 */
public final class ItemTariffConstructorTimeViewBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final AppCompatTextView labelText;

  private ItemTariffConstructorTimeViewBinding(@NonNull MaterialCardView rootView,
      @NonNull AppCompatTextView labelText) {
    this.rootView = rootView;
    this.labelText = labelText;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTariffConstructorTimeViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTariffConstructorTimeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater apply the parent's layout params. The
    // addView below attaches only when requested, and a null parent then throws.
    View root = inflater.inflate(R.layout.item_tariff_constructor_time_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTariffConstructorTimeViewBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block serves as an early exit. break skips the return, falls to the error path
    // and leaves id naming labelText.
    missingId: {
      id = R.id.labelText;
      AppCompatTextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      // The root must be a MaterialCardView or this cast fails.
      return new ItemTariffConstructorTimeViewBinding((MaterialCardView) rootView, labelText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
