/*
 * Wraps the inflated bottom_sheet_layout_select_kick layout and holds direct references to its
 * required views, so callers can reach buttons, insurance controls, the tariffs list and
 * subscription sections without repeated lookups. Both inflate overloads funnel into bind, which
 * finds every required view by id under the root, builds nested bindings for three included
 * sub-layouts, and passes everything to the private constructor. If any required id is absent,
 * bind stops at the first missing one and throws, so a caller never receives a partly filled
 * binding. All references are final and set once, so the binding stays tied to the one view tree
 * it was built from.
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
import com.google.android.material.switchmaterial.SwitchMaterial;

import io.dalnorio.rightcar.R;
import io.dalnorio.rightcar.presentation.customview.ViewObjectInfoCustom;

public final class BottomSheetLayoutSelectKickBinding implements ViewBinding {
  /**
   * Layout root returned by getRoot; it is the same object as the public root field, since bind
   * passes the one cast view for both.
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
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ConstraintLayout fullContentLayout;

  /**
   * Binding for an included layout, built by calling ButtonGoBackToObjectsListBinding.bind on the
   * view found under this id, so its own child views are reached through this object.
   */
  @NonNull
  public final ButtonGoBackToObjectsListBinding goBackToObjectsListBtn;

  @NonNull
  public final MaterialCardView insuranceCard;

  @NonNull
  public final AppCompatTextView insuranceCheckMore;

  @NonNull
  public final AppCompatTextView insuranceCost;

  @NonNull
  public final AppCompatTextView insuranceLabel;

  @NonNull
  public final SwitchMaterial insuranceSwitch;

  @NonNull
  public final MaterialButton modelInfoButton;

  @NonNull
  public final MaterialCardView modelInfoCard;

  /**
   * Custom view type from the presentation layer; bind only finds and casts it here and leaves any
   * setup to the caller.
   */
  @NonNull
  public final ViewObjectInfoCustom objectInfoSharingView;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Same LinearLayoutCompat as rootView, exposed as a public field because the layout root itself
   * carries the id root.
   */
  @NonNull
  public final LinearLayoutCompat root;

  /**
   * Nested binding for the active-subscription sub-layout; its bind can throw on its own missing
   * children, which aborts this bind as well.
   */
  @NonNull
  public final ObjectSelectedInfoSubscriptionActiveBinding subscriptionActiveLayout;

  @NonNull
  public final ConstraintLayout subscriptionContentLayout;

  /**
   * Nested binding for the subscription-for-purchase sub-layout, built the same way as
   * subscriptionActiveLayout.
   */
  @NonNull
  public final ObjectSelectedInfoSubscriptionForBuyBinding subscriptionForBuyLayout;

  @NonNull
  public final ConstraintLayout subscriptionInfoLayout;

  @NonNull
  public final AppCompatImageView swipe;

  @NonNull
  public final AppCompatTextView tariffsLabel;

  @NonNull
  public final RecyclerView tariffsRV;

  /**
   * Private so that instances come only from bind, after every view has been found; arguments must
   * follow the same order as the fields they fill.
   */
  private BottomSheetLayoutSelectKickBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ConstraintLayout additionalLayout,
      @NonNull MaterialButton btnObjectRegistrationStart,
      @NonNull MaterialButton btnObjectReserveStart, @NonNull ConstraintLayout contentLayout,
      @NonNull ConstraintLayout fullContentLayout,
      @NonNull ButtonGoBackToObjectsListBinding goBackToObjectsListBtn,
      @NonNull MaterialCardView insuranceCard, @NonNull AppCompatTextView insuranceCheckMore,
      @NonNull AppCompatTextView insuranceCost, @NonNull AppCompatTextView insuranceLabel,
      @NonNull SwitchMaterial insuranceSwitch, @NonNull MaterialButton modelInfoButton,
      @NonNull MaterialCardView modelInfoCard,
      @NonNull ViewObjectInfoCustom objectInfoSharingView, @NonNull ProgressBar progressBar,
      @NonNull LinearLayoutCompat root,
      @NonNull ObjectSelectedInfoSubscriptionActiveBinding subscriptionActiveLayout,
      @NonNull ConstraintLayout subscriptionContentLayout,
      @NonNull ObjectSelectedInfoSubscriptionForBuyBinding subscriptionForBuyLayout,
      @NonNull ConstraintLayout subscriptionInfoLayout, @NonNull AppCompatImageView swipe,
      @NonNull AppCompatTextView tariffsLabel, @NonNull RecyclerView tariffsRV) {
    this.rootView = rootView;
    this.additionalLayout = additionalLayout;
    this.btnObjectRegistrationStart = btnObjectRegistrationStart;
    this.btnObjectReserveStart = btnObjectReserveStart;
    this.contentLayout = contentLayout;
    this.fullContentLayout = fullContentLayout;
    this.goBackToObjectsListBtn = goBackToObjectsListBtn;
    this.insuranceCard = insuranceCard;
    this.insuranceCheckMore = insuranceCheckMore;
    this.insuranceCost = insuranceCost;
    this.insuranceLabel = insuranceLabel;
    this.insuranceSwitch = insuranceSwitch;
    this.modelInfoButton = modelInfoButton;
    this.modelInfoCard = modelInfoCard;
    this.objectInfoSharingView = objectInfoSharingView;
    this.progressBar = progressBar;
    this.root = root;
    this.subscriptionActiveLayout = subscriptionActiveLayout;
    this.subscriptionContentLayout = subscriptionContentLayout;
    this.subscriptionForBuyLayout = subscriptionForBuyLayout;
    this.subscriptionInfoLayout = subscriptionInfoLayout;
    this.swipe = swipe;
    this.tariffsLabel = tariffsLabel;
    this.tariffsRV = tariffsRV;
  }

  /**
   * Satisfies ViewBinding by handing back the stored layout root, typed as LinearLayoutCompat
   * rather than plain View.
   */
  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Convenience overload with no parent, so the root gets no layout params from a container and is
   * attached nowhere.
   */
  @NonNull
  public static BottomSheetLayoutSelectKickBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because addView is called on it; with
   * false, parent only supplies layout params during inflation.
   */
  @NonNull
  public static BottomSheetLayoutSelectKickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes LayoutInflater return the layout's own root instead
    // of the parent, which is the view bind expects to cast to LinearLayoutCompat.
    View root = inflater.inflate(R.layout.bottom_sheet_layout_select_kick, parent, false);
    // Attaching is done by hand after inflation so the returned root is still the inflated layout,
    // whichever way the flag is set.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works for any view already holding this layout, such as one inflated elsewhere; throws
   * NullPointerException naming the first missing id, or ClassCastException if rootView is not a
   * LinearLayoutCompat.
   */
  @NonNull
  public static BottomSheetLayoutSelectKickBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so the id of the failed lookup is still readable after a
    // break.
    int id;
    // Each lookup stores its id before searching, then breaks out on null; falling out of the
    // block always means id names the view that was not found.
    missingId: {
      // ViewBindings.findChildViewById searches the root's descendants rather than the root
      // itself; if additionalLayout is absent, id keeps R.id.additionalLayout and the message
      // reads Missing required view with ID: followed by a name in the form
      // package:id/additionalLayout.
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

      id = R.id.contentLayout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.fullContentLayout;
      ConstraintLayout fullContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (fullContentLayout == null) {
        break missingId;
      }

      // Found as a plain View because it is an included layout; the typed nested binding is made
      // right after the null check.
      id = R.id.goBackToObjectsListBtn;
      View goBackToObjectsListBtn = ViewBindings.findChildViewById(rootView, id);
      if (goBackToObjectsListBtn == null) {
        break missingId;
      }
      ButtonGoBackToObjectsListBinding binding_goBackToObjectsListBtn = ButtonGoBackToObjectsListBinding.bind(goBackToObjectsListBtn);

      id = R.id.insuranceCard;
      MaterialCardView insuranceCard = ViewBindings.findChildViewById(rootView, id);
      if (insuranceCard == null) {
        break missingId;
      }

      id = R.id.insuranceCheckMore;
      AppCompatTextView insuranceCheckMore = ViewBindings.findChildViewById(rootView, id);
      if (insuranceCheckMore == null) {
        break missingId;
      }

      id = R.id.insuranceCost;
      AppCompatTextView insuranceCost = ViewBindings.findChildViewById(rootView, id);
      if (insuranceCost == null) {
        break missingId;
      }

      id = R.id.insuranceLabel;
      AppCompatTextView insuranceLabel = ViewBindings.findChildViewById(rootView, id);
      if (insuranceLabel == null) {
        break missingId;
      }

      id = R.id.insuranceSwitch;
      SwitchMaterial insuranceSwitch = ViewBindings.findChildViewById(rootView, id);
      if (insuranceSwitch == null) {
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

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // No lookup is needed here, since the id root belongs to the layout root itself, so the
      // passed view is cast directly.
      LinearLayoutCompat root = (LinearLayoutCompat) rootView;

      id = R.id.subscriptionActiveLayout;
      View subscriptionActiveLayout = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionActiveLayout == null) {
        break missingId;
      }
      ObjectSelectedInfoSubscriptionActiveBinding binding_subscriptionActiveLayout = ObjectSelectedInfoSubscriptionActiveBinding.bind(subscriptionActiveLayout);

      id = R.id.subscriptionContentLayout;
      ConstraintLayout subscriptionContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionContentLayout == null) {
        break missingId;
      }

      id = R.id.subscriptionForBuyLayout;
      View subscriptionForBuyLayout = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionForBuyLayout == null) {
        break missingId;
      }
      ObjectSelectedInfoSubscriptionForBuyBinding binding_subscriptionForBuyLayout = ObjectSelectedInfoSubscriptionForBuyBinding.bind(subscriptionForBuyLayout);

      id = R.id.subscriptionInfoLayout;
      ConstraintLayout subscriptionInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionInfoLayout == null) {
        break missingId;
      }

      id = R.id.swipe;
      AppCompatImageView swipe = ViewBindings.findChildViewById(rootView, id);
      if (swipe == null) {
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

      // Reached only when every lookup above succeeded, so every @NonNull field is filled.
      return new BottomSheetLayoutSelectKickBinding((LinearLayoutCompat) rootView, additionalLayout,
          btnObjectRegistrationStart, btnObjectReserveStart, contentLayout, fullContentLayout,
          binding_goBackToObjectsListBtn, insuranceCard, insuranceCheckMore, insuranceCost,
          insuranceLabel, insuranceSwitch, modelInfoButton, modelInfoCard, objectInfoSharingView,
          progressBar, root, binding_subscriptionActiveLayout, subscriptionContentLayout,
          binding_subscriptionForBuyLayout, subscriptionInfoLayout, swipe, tariffsLabel, tariffsRV);
    }
    // Turns the numeric id left by the failed lookup into its resource name so the message says
    // which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException with the resource name appended, which a caller can catch
    // like any other null failure.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
