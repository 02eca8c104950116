/*
 * Binds item_tariff_mini_info_detail_view and exposes its two text views, labelText and valueText.
 * inflate produces the tree from the layout and hands the root to bind, optionally adding it to a
 * parent first. bind looks up both children in a fixed order, and the first one absent aborts the
 * binding with a NullPointerException carrying its resource name.
 */
package io.dalnorio.rightcar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.dalnorio.rightcar.R;

/**
 * Binding of item_tariff_mini_info_detail_view, one price row of a tariff card: label and value.
 */
public final class ItemTariffMiniInfoDetailViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView labelText;

  @NonNull
  public final AppCompatTextView valueText;

  private ItemTariffMiniInfoDetailViewBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView labelText,
      @NonNull AppCompatTextView valueText) {
    this.rootView = rootView;
    this.labelText = labelText;
    this.valueText = valueText;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTariffMiniInfoDetailViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTariffMiniInfoDetailViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent for layout params only. Attaching is done separately so it can
    // be skipped, and when attachToParent is true the parent must not be null.
    View root = inflater.inflate(R.layout.item_tariff_mini_info_detail_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTariffMiniInfoDetailViewBinding bind(@NonNull View rootView) {
    int id;
    // Example: if labelText is found but valueText is not, id was reassigned to R.id.valueText
    // before the failed lookup, so the message names valueText, not labelText.
    missingId: {
      id = R.id.labelText;
      AppCompatTextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = R.id.valueText;
      AppCompatTextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      // Both children are known to be non-null here, which matches the @NonNull fields. The cast
      // requires a LinearLayoutCompat root.
      return new ItemTariffMiniInfoDetailViewBinding((LinearLayoutCompat) rootView, labelText, valueText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
