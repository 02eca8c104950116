/*
 * Exposes the views of the full tariff sheet: a title, a RecyclerView for the price rows and a
 * benefits text. Callers get a binding from inflate or bind. inflate builds the layout and
 * delegates to bind, which resolves the three children by id and throws if any is missing. The
 * binding sets nothing on these views, including the list's adapter.
 */
package io.dalnorio.rightcar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.dalnorio.rightcar.R;

/**
 * Binding of bottom_sheet_fragment_tariff_full_info, the full tariff sheet: name, price rows and benefits.
 */
public final class BottomSheetFragmentTariffFullInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView tariffBenefitsText;

  /**
   * The binding does not configure this list; whoever holds the binding has to attach its adapter.
   */
  @NonNull
  public final RecyclerView tariffDetailsRV;

  @NonNull
  public final AppCompatTextView tariffTitle;

  private BottomSheetFragmentTariffFullInfoBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView tariffBenefitsText,
      @NonNull RecyclerView tariffDetailsRV,
      @NonNull AppCompatTextView tariffTitle) {
    this.rootView = rootView;
    this.tariffBenefitsText = tariffBenefitsText;
    this.tariffDetailsRV = tariffDetailsRV;
    this.tariffTitle = tariffTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetFragmentTariffFullInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent lets the inflater use it for the root's layout params without attaching.
   * Attaching is a separate addView step, driven by attachToParent.
   */
  @NonNull
  public static BottomSheetFragmentTariffFullInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottom_sheet_fragment_tariff_full_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetFragmentTariffFullInfoBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run benefits text, then list, then title. If both the list and the title are
    // missing, the message names tariffDetailsRV because it is checked first.
    missingId: {
      id = R.id.tariffBenefitsText;
      AppCompatTextView tariffBenefitsText = ViewBindings.findChildViewById(rootView, id);
      if (tariffBenefitsText == null) {
        break missingId;
      }

      id = R.id.tariffDetailsRV;
      RecyclerView tariffDetailsRV = ViewBindings.findChildViewById(rootView, id);
      if (tariffDetailsRV == null) {
        break missingId;
      }

      id = R.id.tariffTitle;
      AppCompatTextView tariffTitle = ViewBindings.findChildViewById(rootView, id);
      if (tariffTitle == null) {
        break missingId;
      }

      return new BottomSheetFragmentTariffFullInfoBinding((LinearLayoutCompat) rootView, tariffBenefitsText, tariffDetailsRV, tariffTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
