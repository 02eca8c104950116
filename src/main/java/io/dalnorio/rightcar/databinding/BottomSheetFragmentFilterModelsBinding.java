/*
 * Binds the model filter sheet: a close image button, a list and an apply button, all found under
 * the root before any instance exists. inflate hands the root to bind, which checks the three
 * views in order and throws naming the first absent one. This class sets no adapter or listener;
 * it only holds the references.
 */
package io.dalnorio.rightcar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;

import io.dalnorio.rightcar.R;

/**
 * Binding for bottom_sheet_fragment_filter_models: the models list and the apply action.
 */
public final class BottomSheetFragmentFilterModelsBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageButton dialogClose;

  /**
   * RecyclerView for the model entries. bind finds it but sets no adapter or layout manager, so
   * the caller must set both before any items show.
   */
  @NonNull
  public final RecyclerView filterModelsRV;

  @NonNull
  public final MaterialButton actionApply;

  private BottomSheetFragmentFilterModelsBinding(@NonNull LinearLayoutCompat rootView, @NonNull AppCompatImageButton dialogClose, @NonNull RecyclerView filterModelsRV, @NonNull MaterialButton actionApply) {
    this.rootView = rootView;
    this.dialogClose = dialogClose;
    this.filterModelsRV = filterModelsRV;
    this.actionApply = actionApply;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetFragmentFilterModelsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetFragmentFilterModelsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the returned root is the sheet's own view. attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.bottom_sheet_fragment_filter_models, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetFragmentFilterModelsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checks run in the order dialogClose, filterModelsRV, actionApply. If the list is missing,
      // the break leaves id at R.id.filterModelsRV and actionApply is never looked up.
      id = R.id.dialogClose;
      AppCompatImageButton dialogClose = ViewBindings.findChildViewById(rootView, id);
      if (dialogClose == null) {
        break missingId;
      }

      id = R.id.filterModelsRV;
      RecyclerView filterModelsRV = ViewBindings.findChildViewById(rootView, id);
      if (filterModelsRV == null) {
        break missingId;
      }

      id = R.id.actionApply;
      MaterialButton actionApply = ViewBindings.findChildViewById(rootView, id);
      if (actionApply == null) {
        break missingId;
      }

      return new BottomSheetFragmentFilterModelsBinding((LinearLayoutCompat) rootView, dialogClose, filterModelsRV, actionApply);
    }
    // The resource name gives the readable package:id/entry form of the failing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
