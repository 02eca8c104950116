/*
 * Binds bottom_sheet_fragment_agreements: the list of agreements, the consent checkbox and the
 * action button under a LinearLayoutCompat root. Both inflate overloads end in bind, which finds
 * the three views in order and either builds the binding or throws, naming the first missing id.
 * This binding only holds the views and links nothing between the checkbox state and the button.
 */
package io.dalnorio.rightcar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;

import io.dalnorio.rightcar.R;

/**
 * Binding for bottom_sheet_fragment_agreements: the agreement items, the consent checkbox and the action.
 */
public final class BottomSheetFragmentAgreementsBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final RecyclerView rvAgreements;

  @NonNull
  public final MaterialCheckBox checkboxAgreements;

  @NonNull
  public final MaterialButton bottomDialogAction;

  private BottomSheetFragmentAgreementsBinding(@NonNull LinearLayoutCompat rootView, @NonNull RecyclerView rvAgreements, @NonNull MaterialCheckBox checkboxAgreements, @NonNull MaterialButton bottomDialogAction) {
    this.rootView = rootView;
    this.rvAgreements = rvAgreements;
    this.checkboxAgreements = checkboxAgreements;
    this.bottomDialogAction = bottomDialogAction;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetFragmentAgreementsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetFragmentAgreementsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the parent's layout params apply; when attachToParent is true, parent
    // must be non-null or addView throws.
    View root = inflater.inflate(R.layout.bottom_sheet_fragment_agreements, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetFragmentAgreementsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The layout ids rv_agreements and checkbox_agreements are snake_case, while the fields
      // carry camelCase forms of them; lookups always use the R.id names.
      id = R.id.rv_agreements;
      RecyclerView rvAgreements = ViewBindings.findChildViewById(rootView, id);
      if (rvAgreements == null) {
        break missingId;
      }

      // Lookups stop at the first miss, so with the checkbox and the button both absent only
      // checkbox_agreements is reported.
      id = R.id.checkbox_agreements;
      MaterialCheckBox checkboxAgreements = ViewBindings.findChildViewById(rootView, id);
      if (checkboxAgreements == null) {
        break missingId;
      }

      id = R.id.bottomDialogAction;
      MaterialButton bottomDialogAction = ViewBindings.findChildViewById(rootView, id);
      if (bottomDialogAction == null) {
        break missingId;
      }

      // Unchecked cast: a root of another type throws ClassCastException here.
      return new BottomSheetFragmentAgreementsBinding((LinearLayoutCompat) rootView, rvAgreements, checkboxAgreements, bottomDialogAction);
    }
    // The failed id is turned into its resource name so the exception names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
