/*
 * Binds the model information sheet: a close image button, a model image, two text views and a
 * parameters list. Every path to an instance ends in bind, which resolves the five views in order
 * and returns only when all are present. Otherwise it throws with the resource name of the first
 * absent id. The class fills in no content; text, image and list data are applied to its public
 * fields afterwards.
 */
package io.dalnorio.rightcar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.dalnorio.rightcar.R;

/**
 * Binding for bottom_sheet_fragment_model_info: the model image, name, description and parameters.
 */
public final class BottomSheetFragmentModelInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageButton dialogClose;

  @NonNull
  public final AppCompatImageView modelImage;

  @NonNull
  public final AppCompatTextView modelName;

  @NonNull
  public final AppCompatTextView modelHelperText;

  /**
   * RecyclerView for the parameters. It needs an adapter and a layout manager from the caller
   * before it lists anything.
   */
  @NonNull
  public final RecyclerView parametersRV;

  private BottomSheetFragmentModelInfoBinding(@NonNull LinearLayoutCompat rootView, @NonNull AppCompatImageButton dialogClose, @NonNull AppCompatImageView modelImage, @NonNull AppCompatTextView modelName, @NonNull AppCompatTextView modelHelperText, @NonNull RecyclerView parametersRV) {
    this.rootView = rootView;
    this.dialogClose = dialogClose;
    this.modelImage = modelImage;
    this.modelName = modelName;
    this.modelHelperText = modelHelperText;
    this.parametersRV = parametersRV;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetFragmentModelInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetFragmentModelInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so root is the sheet view, then added to parent by hand if asked;
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.bottom_sheet_fragment_model_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetFragmentModelInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.dialogClose;
      AppCompatImageButton dialogClose = ViewBindings.findChildViewById(rootView, id);
      if (dialogClose == null) {
        break missingId;
      }

      id = R.id.modelImage;
      AppCompatImageView modelImage = ViewBindings.findChildViewById(rootView, id);
      if (modelImage == null) {
        break missingId;
      }

      id = R.id.modelName;
      AppCompatTextView modelName = ViewBindings.findChildViewById(rootView, id);
      if (modelName == null) {
        break missingId;
      }

      // Helper text is the fourth lookup. Reaching it means close, image and name were found, and
      // a failure here reports id/modelHelperText.
      id = R.id.modelHelperText;
      AppCompatTextView modelHelperText = ViewBindings.findChildViewById(rootView, id);
      if (modelHelperText == null) {
        break missingId;
      }

      id = R.id.parametersRV;
      RecyclerView parametersRV = ViewBindings.findChildViewById(rootView, id);
      if (parametersRV == null) {
        break missingId;
      }

      // modelName and modelHelperText have the same type, so their order in this call is the only
      // thing tying each field to its view.
      return new BottomSheetFragmentModelInfoBinding((LinearLayoutCompat) rootView, dialogClose, modelImage, modelName, modelHelperText, parametersRV);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
