/*
 * Binds the tariff card of a rent: a RecyclerView for the detail rows, an info icon and a label.
 * bind resolves the three children in the order tariffDetailsRV, tariffInfoIcon, tariffLabel and
 * stops at the first absent one with a NullPointerException naming it. The RecyclerView is only
 * located here; this class sets no adapter or layout manager on it.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.dalnorio.rightcar.R;

/**
 * Binding of rental_tariff_mini_info_with_rv_details, the tariff card of a rent: the tariff name, its detail rows and the info icon.
 */
public final class RentalTariffMiniInfoWithRvDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * The view with this id must be a RecyclerView or subclass; otherwise assigning the result of
   * findChildViewById in bind throws ClassCastException.
   */
  @NonNull
  public final RecyclerView tariffDetailsRV;

  @NonNull
  public final AppCompatImageView tariffInfoIcon;

  @NonNull
  public final AppCompatTextView tariffLabel;

  private RentalTariffMiniInfoWithRvDetailsBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull RecyclerView tariffDetailsRV,
      @NonNull AppCompatImageView tariffInfoIcon,
      @NonNull AppCompatTextView tariffLabel) {
    this.rootView = rootView;
    this.tariffDetailsRV = tariffDetailsRV;
    this.tariffInfoIcon = tariffInfoIcon;
    this.tariffLabel = tariffLabel;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static RentalTariffMiniInfoWithRvDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching; the caller must add getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RentalTariffMiniInfoWithRvDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is this layout's root even when parent is given;
    // parent only supplies layout params.
    View root = inflater.inflate(R.layout.rental_tariff_mini_info_with_rv_details, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RentalTariffMiniInfoWithRvDetailsBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: any failed lookup breaks out to the error path with id left at the view that
    // was not found.
    missingId: {
      id = R.id.tariffDetailsRV;
      RecyclerView tariffDetailsRV = ViewBindings.findChildViewById(rootView, id);
      if (tariffDetailsRV == null) {
        break missingId;
      }

      id = R.id.tariffInfoIcon;
      AppCompatImageView tariffInfoIcon = ViewBindings.findChildViewById(rootView, id);
      if (tariffInfoIcon == null) {
        break missingId;
      }

      id = R.id.tariffLabel;
      AppCompatTextView tariffLabel = ViewBindings.findChildViewById(rootView, id);
      if (tariffLabel == null) {
        break missingId;
      }

      // The cast requires the bound root to be a LinearLayoutCompat.
      return new RentalTariffMiniInfoWithRvDetailsBinding((LinearLayoutCompat) rootView, tariffDetailsRV, tariffInfoIcon, tariffLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
