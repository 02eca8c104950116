/*
 * Inflates fragment_insurance_rental_current or wraps an existing root, finds six required child
 * views by id, and keeps them as public final fields beside the private root. It resolves the same
 * toolbar and five text view ids, in the same order, as FragmentInsurancePreReserveBinding, but
 * has no switch or action button. inflate always ends in bind, which throws on the first missing
 * child and is the only shown caller of the private constructor.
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
import io.dalnorio.rightcar.presentation.customview.ToolbarView;

import io.dalnorio.rightcar.R;

/**
 * Holds the views of fragment_insurance_rental_current: an insurance of a rental with its cost and document links.
 */
public final class FragmentInsuranceRentalCurrentBinding implements ViewBinding {
  /**
   * getRoot returns this field; bind casts the root to LinearLayoutCompat before storing it.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView insuranceCommonDescription;

  @NonNull
  public final AppCompatTextView insuranceCost;

  @NonNull
  public final AppCompatTextView insuranceDocumentLink;

  @NonNull
  public final AppCompatTextView insuranceLabel;

  @NonNull
  public final AppCompatTextView insurancePoliceLink;

  @NonNull
  public final ToolbarView toolbarView;

  /**
   * Parameters are in alphabetical order, unlike bind's lookup order, so bind passes its locals to
   * match.
   */
  private FragmentInsuranceRentalCurrentBinding(@NonNull LinearLayoutCompat rootView, @NonNull AppCompatTextView insuranceCommonDescription, @NonNull AppCompatTextView insuranceCost, @NonNull AppCompatTextView insuranceDocumentLink, @NonNull AppCompatTextView insuranceLabel, @NonNull AppCompatTextView insurancePoliceLink, @NonNull ToolbarView toolbarView) {
    this.rootView = rootView;
    this.insuranceCommonDescription = insuranceCommonDescription;
    this.insuranceCost = insuranceCost;
    this.insuranceDocumentLink = insuranceDocumentLink;
    this.insuranceLabel = insuranceLabel;
    this.insurancePoliceLink = insurancePoliceLink;
    this.toolbarView = toolbarView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInsuranceRentalCurrentBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the returned root has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInsuranceRentalCurrentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because the inflater is told not to attach, the addView call below does the attaching, and
    // it needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_insurance_rental_current, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInsuranceRentalCurrentBinding bind(@NonNull View rootView) {
    int id;
    // The block exits on the first null lookup. If insuranceCost is absent, insuranceDocumentLink
    // and insurancePoliceLink are never searched and id stays on insuranceCost.
    missingId: {
      id = R.id.toolbarView;
      ToolbarView toolbarView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarView == null) {
        break missingId;
      }

      id = R.id.insuranceLabel;
      AppCompatTextView insuranceLabel = ViewBindings.findChildViewById(rootView, id);
      if (insuranceLabel == null) {
        break missingId;
      }

      id = R.id.insuranceCommonDescription;
      AppCompatTextView insuranceCommonDescription = ViewBindings.findChildViewById(rootView, id);
      if (insuranceCommonDescription == null) {
        break missingId;
      }

      id = R.id.insuranceCost;
      AppCompatTextView insuranceCost = ViewBindings.findChildViewById(rootView, id);
      if (insuranceCost == null) {
        break missingId;
      }

      id = R.id.insuranceDocumentLink;
      AppCompatTextView insuranceDocumentLink = ViewBindings.findChildViewById(rootView, id);
      if (insuranceDocumentLink == null) {
        break missingId;
      }

      id = R.id.insurancePoliceLink;
      AppCompatTextView insurancePoliceLink = ViewBindings.findChildViewById(rootView, id);
      if (insurancePoliceLink == null) {
        break missingId;
      }

      // Throws ClassCastException for a root of any other type, even after all six lookups
      // succeeded.
      return new FragmentInsuranceRentalCurrentBinding((LinearLayoutCompat) rootView, insuranceCommonDescription, insuranceCost, insuranceDocumentLink, insuranceLabel, insurancePoliceLink, toolbarView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
