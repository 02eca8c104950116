/*
 * Binds item_filter_model_view, giving typed access to the selection checkbox, the image and the
 * name of one model row. Both inflate overloads inflate the layout and pass its root to bind. bind
 * fetches the three children in order: checkbox, image, name. It stops at the first one missing
 * and throws with that ID, so a returned binding always holds all three views.
 */
package io.dalnorio.rightcar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.checkbox.MaterialCheckBox;

import io.dalnorio.rightcar.R;

/**
 * Binding for item_filter_model_view: one model row with its checkbox, image and name.
 */
public final class ItemFilterModelViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final MaterialCheckBox modelSelectCheckbox;

  @NonNull
  public final AppCompatImageView modelImage;

  @NonNull
  public final AppCompatTextView modelName;

  private ItemFilterModelViewBinding(@NonNull LinearLayoutCompat rootView, @NonNull MaterialCheckBox modelSelectCheckbox, @NonNull AppCompatImageView modelImage, @NonNull AppCompatTextView modelName) {
    this.rootView = rootView;
    this.modelSelectCheckbox = modelSelectCheckbox;
    this.modelImage = modelImage;
    this.modelName = modelName;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFilterModelViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent; the root keeps no layout params from its layout_ attributes until
    // it is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFilterModelViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent serves only for layout params; addView below attaches when asked and needs parent
    // to be non-null.
    View root = inflater.inflate(R.layout.item_filter_model_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFilterModelViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Order matters for the error: with modelImage and modelName both missing, the checkbox
      // passes, the image lookup breaks, and the message names modelImage.
      id = R.id.modelSelectCheckbox;
      MaterialCheckBox modelSelectCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (modelSelectCheckbox == null) {
        break missingId;
      }

      id = R.id.modelImage;
      AppCompatImageView modelImage = ViewBindings.findChildViewById(rootView, id);
      if (modelImage == null) {
        break missingId;
      }

      id = R.id.modelName;
      // Lookups search below the root, so none of these IDs may belong to the root view itself.
      AppCompatTextView modelName = ViewBindings.findChildViewById(rootView, id);
      if (modelName == null) {
        break missingId;
      }

      return new ItemFilterModelViewBinding((LinearLayoutCompat) rootView, modelSelectCheckbox, modelImage, modelName);
    }
    // Shared by all three lookups; id still holds whichever ID failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
