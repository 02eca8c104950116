/*
 * Binds a layout whose views are inflated directly into a parent supplied by the caller, and that
 * parent becomes the binding's root instead of a new view. inflate adds the layout's content to
 * parent and then runs bind on parent. bind finds the three children by ID, or throws with the
 * name of the first one missing.
 */
package io.dalnorio.rightcar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.dalnorio.rightcar.R;

public final class ViewObjectInfoCustomBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatTextView modelName;

  @NonNull
  public final AppCompatImageView objectImage;

  @NonNull
  public final RecyclerView recyclerView;

  private ViewObjectInfoCustomBinding(@NonNull View rootView, @NonNull AppCompatTextView modelName,
      @NonNull AppCompatImageView objectImage, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.modelName = modelName;
    this.objectImage = objectImage;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewObjectInfoCustomBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The @NonNull annotation is not checked at runtime, so this test makes a null parent fail
    // here with the message "parent" rather than later inside the inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With two arguments the inflater attaches the inflated content to parent, so bind must search
    // parent itself, and getRoot later returns that same container.
    inflater.inflate(R.layout.view_object_info_custom, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewObjectInfoCustomBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the error can name the first missing view.
    int id;
    missingId: {
      id = R.id.modelName;
      AppCompatTextView modelName = ViewBindings.findChildViewById(rootView, id);
      if (modelName == null) {
        break missingId;
      }

      id = R.id.objectImage;
      AppCompatImageView objectImage = ViewBindings.findChildViewById(rootView, id);
      if (objectImage == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // rootView is stored without a cast, since it can be any View that contains all three IDs.
      return new ViewObjectInfoCustomBinding(rootView, modelName, objectImage, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
