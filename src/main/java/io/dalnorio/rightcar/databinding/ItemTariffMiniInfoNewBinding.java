/*
 * Binds item_tariff_mini_info_new and exposes the tariffName and valueOfTariffCost text views
 * under its card root. The inflate overloads build the views and call bind. bind resolves each
 * child by id and either returns a complete binding or throws with the name of the missing view.
 * Callers fill the texts through the fields and use getRoot to place or style the card.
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
 * Binding of item_tariff_mini_info_new, one tariff card of the selected-object sheet: name and trip price.
 */
public final class ItemTariffMiniInfoNewBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final AppCompatTextView tariffName;

  @NonNull
  public final AppCompatTextView valueOfTariffCost;

  private ItemTariffMiniInfoNewBinding(@NonNull MaterialCardView rootView,
      @NonNull AppCompatTextView tariffName,
      @NonNull AppCompatTextView valueOfTariffCost) {
    this.rootView = rootView;
    this.tariffName = tariffName;
    this.valueOfTariffCost = valueOfTariffCost;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTariffMiniInfoNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTariffMiniInfoNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params during inflation. The explicit addView below
    // attaches only when requested, and it needs a non-null parent then.
    View root = inflater.inflate(R.layout.item_tariff_mini_info_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTariffMiniInfoNewBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order is tariffName then valueOfTariffCost. A tree lacking both reports
    // tariffName, because the block exits at the first null.
    missingId: {
      id = R.id.tariffName;
      AppCompatTextView tariffName = ViewBindings.findChildViewById(rootView, id);
      if (tariffName == null) {
        break missingId;
      }

      id = R.id.valueOfTariffCost;
      AppCompatTextView valueOfTariffCost = ViewBindings.findChildViewById(rootView, id);
      if (valueOfTariffCost == null) {
        break missingId;
      }

      // A root that is not a MaterialCardView makes this cast throw ClassCastException.
      return new ItemTariffMiniInfoNewBinding((MaterialCardView) rootView, tariffName, valueOfTariffCost);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
