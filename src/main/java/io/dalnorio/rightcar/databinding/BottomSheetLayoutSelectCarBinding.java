/*
 * Binds the bottom sheet layout for choosing a car, giving typed access to its action buttons,
 * model info card, object info view, progress bar, route-by-address card and tariff list. inflate
 * builds the view tree and always ends in bind. bind looks up seventeen required children by id in
 * declaration order. It adds the root itself as an eighteenth field without a lookup, then builds
 * the instance with all nineteen references. If any lookup returns null, bind stops at that point
 * and throws a NullPointerException naming the missing id. Later views are not looked up, and no
 * partial binding is returned. Every field is final, so the instance stays tied to one view tree.
 */
package io.dalnorio.rightcar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import io.dalnorio.rightcar.R;
import io.dalnorio.rightcar.presentation.customview.ViewObjectInfoCustom;

public final class BottomSheetLayoutSelectCarBinding implements ViewBinding {
  /**
   * Private root returned by getRoot; the public root field below holds the same object.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ConstraintLayout additionalLayout;

  @NonNull
  public final MaterialButton btnObjectRegistrationStart;

  @NonNull
  public final MaterialButton btnObjectReserveStart;

  @NonNull
  public final MaterialButton btnObjectTariffConstructorStart;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final MaterialButton modelInfoButton;

  @NonNull
  public final MaterialCardView modelInfoCard;

  @NonNull
  public final ViewObjectInfoCustom objectInfoSharingView;

  /**
   * The layout id for this view is progress_bar, not progressBar, so the id used in bind does not
   * match this field name.
   */
  @NonNull
  public final ProgressBar progressBar;

  /**
   * Same instance as rootView; bind assigns it by casting, not by a lookup.
   */
  @NonNull
  public final LinearLayoutCompat root;

  @NonNull
  public final MaterialCardView routeByAddressCard;

  @NonNull
  public final AppCompatTextView routeByAddressCardAddress;

  @NonNull
  public final AppCompatImageView routeByAddressCardChevronImage;

  @NonNull
  public final ConstraintLayout routeByAddressCardInnerRoot;

  @NonNull
  public final AppCompatTextView routeByAddressCardLabel;

  @NonNull
  public final AppCompatImageView swipeIcon;

  @NonNull
  public final AppCompatTextView tariffsLabel;

  @NonNull
  public final RecyclerView tariffsRV;

  /**
   * Private; bind is the only caller, and it passes each view only after its null check has
   * passed. That is why every field can carry NonNull.
   */
  private BottomSheetLayoutSelectCarBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ConstraintLayout additionalLayout,
      @NonNull MaterialButton btnObjectRegistrationStart,
      @NonNull MaterialButton btnObjectReserveStart,
      @NonNull MaterialButton btnObjectTariffConstructorStart,
      @NonNull ConstraintLayout contentLayout, @NonNull MaterialButton modelInfoButton,
      @NonNull MaterialCardView modelInfoCard,
      @NonNull ViewObjectInfoCustom objectInfoSharingView, @NonNull ProgressBar progressBar,
      @NonNull LinearLayoutCompat root, @NonNull MaterialCardView routeByAddressCard,
      @NonNull AppCompatTextView routeByAddressCardAddress,
      @NonNull AppCompatImageView routeByAddressCardChevronImage,
      @NonNull ConstraintLayout routeByAddressCardInnerRoot,
      @NonNull AppCompatTextView routeByAddressCardLabel, @NonNull AppCompatImageView swipeIcon,
      @NonNull AppCompatTextView tariffsLabel, @NonNull RecyclerView tariffsRV) {
    this.rootView = rootView;
    this.additionalLayout = additionalLayout;
    this.btnObjectRegistrationStart = btnObjectRegistrationStart;
    this.btnObjectReserveStart = btnObjectReserveStart;
    this.btnObjectTariffConstructorStart = btnObjectTariffConstructorStart;
    this.contentLayout = contentLayout;
    this.modelInfoButton = modelInfoButton;
    this.modelInfoCard = modelInfoCard;
    this.objectInfoSharingView = objectInfoSharingView;
    this.progressBar = progressBar;
    this.root = root;
    this.routeByAddressCard = routeByAddressCard;
    this.routeByAddressCardAddress = routeByAddressCardAddress;
    this.routeByAddressCardChevronImage = routeByAddressCardChevronImage;
    this.routeByAddressCardInnerRoot = routeByAddressCardInnerRoot;
    this.routeByAddressCardLabel = routeByAddressCardLabel;
    this.swipeIcon = swipeIcon;
    this.tariffsLabel = tariffsLabel;
    this.tariffsRV = tariffsRV;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetLayoutSelectCarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetLayoutSelectCarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always called with attach set to false, and parent only supplies layout
    // params for the root. With attachToParent true, parent must be non-null, because addView is
    // called on it directly.
    View root = inflater.inflate(R.layout.bottom_sheet_layout_select_car, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetLayoutSelectCarBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so a break leaves id pointing at the first view
    // that is absent. The steps follow declaration order. For example, if the first eight lookups
    // succeed and progress_bar is missing, id is R.id.progress_bar on exit. The later card, label
    // and list lookups are then never run. A view found with the wrong class fails at the
    // assignment with a ClassCastException instead.
    missingId: {
      id = R.id.additionalLayout;
      ConstraintLayout additionalLayout = ViewBindings.findChildViewById(rootView, id);
      if (additionalLayout == null) {
        break missingId;
      }

      id = R.id.btnObjectRegistrationStart;
      MaterialButton btnObjectRegistrationStart = ViewBindings.findChildViewById(rootView, id);
      if (btnObjectRegistrationStart == null) {
        break missingId;
      }

      id = R.id.btnObjectReserveStart;
      MaterialButton btnObjectReserveStart = ViewBindings.findChildViewById(rootView, id);
      if (btnObjectReserveStart == null) {
        break missingId;
      }

      id = R.id.btnObjectTariffConstructorStart;
      MaterialButton btnObjectTariffConstructorStart = ViewBindings.findChildViewById(rootView, id);
      if (btnObjectTariffConstructorStart == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.modelInfoButton;
      MaterialButton modelInfoButton = ViewBindings.findChildViewById(rootView, id);
      if (modelInfoButton == null) {
        break missingId;
      }

      id = R.id.modelInfoCard;
      MaterialCardView modelInfoCard = ViewBindings.findChildViewById(rootView, id);
      if (modelInfoCard == null) {
        break missingId;
      }

      id = R.id.objectInfoSharingView;
      ViewObjectInfoCustom objectInfoSharingView = ViewBindings.findChildViewById(rootView, id);
      if (objectInfoSharingView == null) {
        break missingId;
      }

      // The id name differs from the field name; renaming either side means changing this lookup.
      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // Placed in the sequence without a lookup, because the root is the view passed in. A root
      // that is not a LinearLayoutCompat throws a ClassCastException here, before the remaining
      // lookups run.
      LinearLayoutCompat root = (LinearLayoutCompat) rootView;

      id = R.id.routeByAddressCard;
      MaterialCardView routeByAddressCard = ViewBindings.findChildViewById(rootView, id);
      if (routeByAddressCard == null) {
        break missingId;
      }

      id = R.id.routeByAddressCardAddress;
      AppCompatTextView routeByAddressCardAddress = ViewBindings.findChildViewById(rootView, id);
      if (routeByAddressCardAddress == null) {
        break missingId;
      }

      id = R.id.routeByAddressCardChevronImage;
      AppCompatImageView routeByAddressCardChevronImage = ViewBindings.findChildViewById(rootView, id);
      if (routeByAddressCardChevronImage == null) {
        break missingId;
      }

      id = R.id.routeByAddressCardInnerRoot;
      ConstraintLayout routeByAddressCardInnerRoot = ViewBindings.findChildViewById(rootView, id);
      if (routeByAddressCardInnerRoot == null) {
        break missingId;
      }

      id = R.id.routeByAddressCardLabel;
      AppCompatTextView routeByAddressCardLabel = ViewBindings.findChildViewById(rootView, id);
      if (routeByAddressCardLabel == null) {
        break missingId;
      }

      id = R.id.swipeIcon;
      AppCompatImageView swipeIcon = ViewBindings.findChildViewById(rootView, id);
      if (swipeIcon == null) {
        break missingId;
      }

      id = R.id.tariffsLabel;
      AppCompatTextView tariffsLabel = ViewBindings.findChildViewById(rootView, id);
      if (tariffsLabel == null) {
        break missingId;
      }

      id = R.id.tariffsRV;
      RecyclerView tariffsRV = ViewBindings.findChildViewById(rootView, id);
      if (tariffsRV == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeeded. rootView is cast a second time here and
      // refers to the same object as root.
      return new BottomSheetLayoutSelectCarBinding((LinearLayoutCompat) rootView, additionalLayout,
          btnObjectRegistrationStart, btnObjectReserveStart, btnObjectTariffConstructorStart,
          contentLayout, modelInfoButton, modelInfoCard, objectInfoSharingView, progressBar, root,
          routeByAddressCard, routeByAddressCardAddress, routeByAddressCardChevronImage,
          routeByAddressCardInnerRoot, routeByAddressCardLabel, swipeIcon, tariffsLabel, tariffsRV);
    }
    // Only a break reaches this point; the resource name turns the failing id into a readable name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
