/*
 * Wraps fragment_rental_detail, exposing a map view, text views for model, date, amount, debt and
 * insurance, a card for the rental's invoices and a toolbar. Callers get an instance from either
 * inflate overload or by passing an inflated view to bind. bind checks the eight children one
 * after another. The first null lookup ends the search and is reported by resource name, and only
 * a complete set reaches the constructor. The binding itself sets no content; callers fill the
 * text views and the map.
 */
package io.dalnorio.rightcar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import io.dalnorio.rightcar.R;
import io.dalnorio.rightcar.presentation.customview.ToolbarView;
import io.dalnorio.rightcar.presentation.widgets.map.MapViewImpl;

/**
 * Binding for fragment_rental_detail: a finished rental's track map, date, object, amount, debt, insurance and invoices entry.
 */
public final class FragmentRentalDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView insuranceLabel;

  @NonNull
  public final AppCompatTextView invoiceAmount;

  @NonNull
  public final AppCompatTextView invoiceCreatedDate;

  @NonNull
  public final AppCompatTextView invoiceDebt;

  /**
   * bind only finds this view by id and calls nothing on it.
   */
  @NonNull
  public final MapViewImpl mapView;

  @NonNull
  public final AppCompatTextView modelName;

  /**
   * Card for the invoices entry; bind attaches no click handling to it.
   */
  @NonNull
  public final MaterialCardView rentalInvoicesMaterialCard;

  @NonNull
  public final ToolbarView toolbarView;

  private FragmentRentalDetailBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView insuranceLabel, @NonNull AppCompatTextView invoiceAmount,
      @NonNull AppCompatTextView invoiceCreatedDate, @NonNull AppCompatTextView invoiceDebt,
      @NonNull MapViewImpl mapView, @NonNull AppCompatTextView modelName,
      @NonNull MaterialCardView rentalInvoicesMaterialCard,
      @NonNull ToolbarView toolbarView) {
    this.rootView = rootView;
    this.insuranceLabel = insuranceLabel;
    this.invoiceAmount = invoiceAmount;
    this.invoiceCreatedDate = invoiceCreatedDate;
    this.invoiceDebt = invoiceDebt;
    this.mapView = mapView;
    this.modelName = modelName;
    this.rentalInvoicesMaterialCard = rentalInvoicesMaterialCard;
    this.toolbarView = toolbarView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRentalDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRentalDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached so that bind gets its root. addView follows only when
    // attachToParent is true and then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_rental_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRentalDetailBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in alphabetical id order, matching the constructor. Any missing view ends the
    // search at once, so later ids are never checked.
    missingId: {
      id = R.id.insuranceLabel;
      AppCompatTextView insuranceLabel = ViewBindings.findChildViewById(rootView, id);
      if (insuranceLabel == null) {
        break missingId;
      }

      id = R.id.invoiceAmount;
      AppCompatTextView invoiceAmount = ViewBindings.findChildViewById(rootView, id);
      if (invoiceAmount == null) {
        break missingId;
      }

      id = R.id.invoiceCreatedDate;
      AppCompatTextView invoiceCreatedDate = ViewBindings.findChildViewById(rootView, id);
      if (invoiceCreatedDate == null) {
        break missingId;
      }

      id = R.id.invoiceDebt;
      AppCompatTextView invoiceDebt = ViewBindings.findChildViewById(rootView, id);
      if (invoiceDebt == null) {
        break missingId;
      }

      id = R.id.mapView;
      MapViewImpl mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.modelName;
      AppCompatTextView modelName = ViewBindings.findChildViewById(rootView, id);
      if (modelName == null) {
        break missingId;
      }

      id = R.id.rentalInvoicesMaterialCard;
      MaterialCardView rentalInvoicesMaterialCard = ViewBindings.findChildViewById(rootView, id);
      if (rentalInvoicesMaterialCard == null) {
        break missingId;
      }

      id = R.id.toolbarView;
      ToolbarView toolbarView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarView == null) {
        break missingId;
      }

      // Five arguments are AppCompatTextView, so reordering them would still compile but bind the
      // wrong text view to a field; keep this list matched to the constructor parameters.
      return new FragmentRentalDetailBinding((LinearLayoutCompat) rootView, insuranceLabel,
          invoiceAmount, invoiceCreatedDate, invoiceDebt, mapView, modelName,
          rentalInvoicesMaterialCard, toolbarView);
    }
    // For example, with invoiceDebt missing, the three earlier lookups succeed, the fourth breaks
    // out, and the message ends with id/invoiceDebt.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
