/*
 * Inflates fragment_insurance_pre_reserve or wraps an existing root, resolves eight required child
 * views by id, and exposes them as public final fields next to the private root. Five of them are
 * AppCompatTextViews told apart only by id; the others are a SwitchCompat, a MaterialButton and a
 * ToolbarView. Every path to an instance goes inflate, then bind, then the private constructor,
 * and bind throws on the first child it cannot find.
 */
package io.dalnorio.rightcar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import io.dalnorio.rightcar.presentation.customview.ToolbarView;

import io.dalnorio.rightcar.R;

/**
 * Holds the views of fragment_insurance_pre_reserve: an offered insurance, its switch and the apply button.
 */
public final class FragmentInsurancePreReserveBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final MaterialButton insuranceAction;

  @NonNull
  public final AppCompatTextView insuranceCommonDescription;

  /**
   * Only its id separates this field from its four sibling AppCompatTextViews. A layout with two
   * of those ids swapped would still bind, with the fields pointing at the swapped views.
   */
  @NonNull
  public final AppCompatTextView insuranceCost;

  @NonNull
  public final AppCompatTextView insuranceDocumentLink;

  @NonNull
  public final AppCompatTextView insuranceLabel;

  @NonNull
  public final AppCompatTextView insurancePoliceLink;

  /**
   * The binding stores only this reference; the switch's checked state is read from and written to
   * the view itself.
   */
  @NonNull
  public final SwitchCompat insuranceSwitch;

  @NonNull
  public final ToolbarView toolbarView;

  /**
   * Parameters are in alphabetical order of field name, not bind's lookup order, so bind reorders
   * its locals in the constructor call.
   */
  private FragmentInsurancePreReserveBinding(@NonNull LinearLayoutCompat rootView, @NonNull MaterialButton insuranceAction, @NonNull AppCompatTextView insuranceCommonDescription, @NonNull AppCompatTextView insuranceCost, @NonNull AppCompatTextView insuranceDocumentLink, @NonNull AppCompatTextView insuranceLabel, @NonNull AppCompatTextView insurancePoliceLink, @NonNull SwitchCompat insuranceSwitch, @NonNull ToolbarView toolbarView) {
    this.rootView = rootView;
    this.insuranceAction = insuranceAction;
    this.insuranceCommonDescription = insuranceCommonDescription;
    this.insuranceCost = insuranceCost;
    this.insuranceDocumentLink = insuranceDocumentLink;
    this.insuranceLabel = insuranceLabel;
    this.insurancePoliceLink = insurancePoliceLink;
    this.insuranceSwitch = insuranceSwitch;
    this.toolbarView = toolbarView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInsurancePreReserveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInsurancePreReserveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does no attaching itself; addView below does it and requires a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_insurance_pre_reserve, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInsurancePreReserveBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go toolbarView, insuranceLabel, insuranceCommonDescription, insuranceCost,
    // insuranceDocumentLink, insurancePoliceLink, insuranceSwitch, insuranceAction. The exception
    // names the earliest missing one in that sequence, e.g. insuranceSwitch if both it and
    // insuranceAction are absent.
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

      id = R.id.insuranceSwitch;
      SwitchCompat insuranceSwitch = ViewBindings.findChildViewById(rootView, id);
      if (insuranceSwitch == null) {
        break missingId;
      }

      id = R.id.insuranceAction;
      MaterialButton insuranceAction = ViewBindings.findChildViewById(rootView, id);
      if (insuranceAction == null) {
        break missingId;
      }

      return new FragmentInsurancePreReserveBinding((LinearLayoutCompat) rootView, insuranceAction, insuranceCommonDescription, insuranceCost, insuranceDocumentLink, insuranceLabel, insurancePoliceLink, insuranceSwitch, toolbarView);
    }
    // Reached only after a break, so id always holds the failing lookup when its resource name is
    // taken here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
