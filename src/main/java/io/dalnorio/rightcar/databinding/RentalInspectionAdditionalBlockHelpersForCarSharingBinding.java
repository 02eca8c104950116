/*
 * Gives typed access to the documents and support helper buttons of the inspection block. Either
 * inflate overload leads to bind, which finds both children by id and builds the binding, or
 * throws naming the absent one. getRoot hands back the LinearLayoutCompat root for the caller to
 * place on a screen.
 */
package io.dalnorio.rightcar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.dalnorio.rightcar.R;
import io.dalnorio.rightcar.presentation.customview.helper.HelperButtonView;

/**
 * Binding of rental_inspection_additional_block_helpers_for_car_sharing, the support and documents helpers of the car inspection.
 */
public final class RentalInspectionAdditionalBlockHelpersForCarSharingBinding implements ViewBinding {
  /**
   * bind casts the root to LinearLayoutCompat, so the layout's top element must be that class or a
   * subclass.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final HelperButtonView helperDocuments;

  @NonNull
  public final HelperButtonView helperSupport;

  private RentalInspectionAdditionalBlockHelpersForCarSharingBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull HelperButtonView helperDocuments,
      @NonNull HelperButtonView helperSupport) {
    this.rootView = rootView;
    this.helperDocuments = helperDocuments;
    this.helperSupport = helperSupport;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static RentalInspectionAdditionalBlockHelpersForCarSharingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so nothing is attached and the root's layout_ attributes get no
    // container to apply to; the caller adds getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RentalInspectionAdditionalBlockHelpersForCarSharingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the block's root, not parent; attaching, when asked
    // for, is done by addView next.
    View root = inflater.inflate(R.layout.rental_inspection_additional_block_helpers_for_car_sharing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RentalInspectionAdditionalBlockHelpersForCarSharingBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run helperDocuments then helperSupport; if both are absent only helperDocuments is
    // named, since the first failure leaves the block.
    missingId: {
      id = R.id.helperDocuments;
      HelperButtonView helperDocuments = ViewBindings.findChildViewById(rootView, id);
      if (helperDocuments == null) {
        break missingId;
      }

      id = R.id.helperSupport;
      HelperButtonView helperSupport = ViewBindings.findChildViewById(rootView, id);
      if (helperSupport == null) {
        break missingId;
      }

      return new RentalInspectionAdditionalBlockHelpersForCarSharingBinding((LinearLayoutCompat) rootView, helperDocuments, helperSupport);
    }
    // id still holds the failed lookup's id here, which becomes the resource name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
