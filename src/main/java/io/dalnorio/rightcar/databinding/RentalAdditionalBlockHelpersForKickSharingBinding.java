/*
 * Binds rental_additional_block_helpers_for_kick_sharing and exposes four HelperButtonView
 * children: documents, instructions, insurance and support. inflate builds the tree under a
 * ConstraintLayout root and passes it to bind, optionally adding it to a parent. bind requires all
 * four helpers, so a binding always holds non-null references to each. Showing or hiding
 * individual helpers is left to the caller, since nothing here changes visibility.
 */
package io.dalnorio.rightcar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import io.dalnorio.rightcar.R;
import io.dalnorio.rightcar.presentation.customview.helper.HelperButtonView;

/**
 * Binding for rental_additional_block_helpers_for_kick_sharing: the kick-sharing rental helpers (fewer than four shown).
 */
public final class RentalAdditionalBlockHelpersForKickSharingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HelperButtonView helperDocuments;

  @NonNull
  public final HelperButtonView helperInstructions;

  @NonNull
  public final HelperButtonView helperInsurance;

  @NonNull
  public final HelperButtonView helperSupport;

  private RentalAdditionalBlockHelpersForKickSharingBinding(@NonNull ConstraintLayout rootView, @NonNull HelperButtonView helperDocuments, @NonNull HelperButtonView helperInstructions, @NonNull HelperButtonView helperInsurance, @NonNull HelperButtonView helperSupport) {
    this.rootView = rootView;
    this.helperDocuments = helperDocuments;
    this.helperInstructions = helperInstructions;
    this.helperInsurance = helperInsurance;
    this.helperSupport = helperSupport;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RentalAdditionalBlockHelpersForKickSharingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RentalAdditionalBlockHelpersForKickSharingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but not attaching gives the root matching layout params. The
    // addView below attaches only on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.rental_additional_block_helpers_for_kick_sharing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RentalAdditionalBlockHelpersForKickSharingBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go documents, instructions, insurance, support, and the first null ends the search.
    // For example, a layout without helperInsurance passes the first two lookups, then breaks with
    // id equal to R.id.helperInsurance, and helperSupport is never checked.
    missingId: {
      id = R.id.helperDocuments;
      HelperButtonView helperDocuments = ViewBindings.findChildViewById(rootView, id);
      if (helperDocuments == null) {
        break missingId;
      }

      id = R.id.helperInstructions;
      HelperButtonView helperInstructions = ViewBindings.findChildViewById(rootView, id);
      if (helperInstructions == null) {
        break missingId;
      }

      id = R.id.helperInsurance;
      HelperButtonView helperInsurance = ViewBindings.findChildViewById(rootView, id);
      if (helperInsurance == null) {
        break missingId;
      }

      id = R.id.helperSupport;
      HelperButtonView helperSupport = ViewBindings.findChildViewById(rootView, id);
      if (helperSupport == null) {
        break missingId;
      }

      // All four helpers share one type, so the argument order must match the constructor's
      // parameter order. A swap compiles but binds the wrong view to a field.
      return new RentalAdditionalBlockHelpersForKickSharingBinding((ConstraintLayout) rootView, helperDocuments, helperInstructions, helperInsurance, helperSupport);
    }
    // Runs only after a break. The resource name in the message identifies the helper whose lookup
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
