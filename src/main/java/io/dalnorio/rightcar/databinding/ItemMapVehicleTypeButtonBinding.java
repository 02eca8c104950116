/*
 * Binds item_map_vehicle_type_button to a holder of its card root and the single image view inside
 * it. Both inflate overloads inflate the layout and pass the root to bind. bind finds the image
 * among the root's descendants and returns the holder, or throws naming the ID when the image is
 * absent.
 */
package io.dalnorio.rightcar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import io.dalnorio.rightcar.R;

/**
 * Binding for item_map_vehicle_type_button. The layout root must be a MaterialCardView, because
 * bind casts it to one.
 */
public final class ItemMapVehicleTypeButtonBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final AppCompatImageView image;

  private ItemMapVehicleTypeButtonBinding(@NonNull MaterialCardView rootView,
      @NonNull AppCompatImageView image) {
    this.rootView = rootView;
    this.image = image;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMapVehicleTypeButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the card is created unattached and without layout params from its
    // layout_ attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMapVehicleTypeButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params; attaching is done by addView below and requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_map_vehicle_type_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMapVehicleTypeButtonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The image must be a descendant of the card, since the lookup does not check the root
      // itself.
      id = R.id.image;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      return new ItemMapVehicleTypeButtonBinding((MaterialCardView) rootView, image);
    }
    // Only one lookup exists, so the message always names the image ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
