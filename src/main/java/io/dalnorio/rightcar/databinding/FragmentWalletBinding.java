/*
 * Binds the wallet screen: a toolbar, a swipe-to-refresh container, a balance title, a list of
 * packets and two cards. inflate inflates the layout without attaching, attaches on request and
 * calls bind. bind finds each child by ID in a fixed order, throws a NullPointerException naming
 * the first one absent, and otherwise builds the binding through the private constructor with the
 * root cast to LinearLayoutCompat.
 */
package io.dalnorio.rightcar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.card.MaterialCardView;
import io.dalnorio.rightcar.presentation.customview.ToolbarView;

import io.dalnorio.rightcar.R;

/**
 * Holds the views of fragment_wallet: the balances, the packets for sale and the bank cards entry.
 */
public final class FragmentWalletBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final ToolbarView toolbarView;

  @NonNull
  public final AppCompatTextView walletBalanceTitle;

  @NonNull
  public final RecyclerView walletPacketsRv;

  /**
   * Both cards are MaterialCardViews, so swapping them in the constructor call would compile and
   * silently exchange the fields.
   */
  @NonNull
  public final MaterialCardView walletPaymentsCard;

  @NonNull
  public final MaterialCardView walletRefundMaterialCard;

  /**
   * The assignment order inside does not matter, since every final field must be set before the
   * constructor returns.
   */
  private FragmentWalletBinding(@NonNull LinearLayoutCompat rootView, @NonNull SwipeRefreshLayout swipeRefresh, @NonNull ToolbarView toolbarView, @NonNull AppCompatTextView walletBalanceTitle, @NonNull RecyclerView walletPacketsRv, @NonNull MaterialCardView walletPaymentsCard, @NonNull MaterialCardView walletRefundMaterialCard) {
    this.walletRefundMaterialCard = walletRefundMaterialCard;
    this.rootView = rootView;
    this.swipeRefresh = swipeRefresh;
    this.toolbarView = toolbarView;
    this.walletBalanceTitle = walletBalanceTitle;
    this.walletPacketsRv = walletPacketsRv;
    this.walletPaymentsCard = walletPaymentsCard;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWalletBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, the parent only shapes layout params; adding it is done below, so attachToParent
    // true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_wallet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWalletBinding bind(@NonNull View rootView) {
    int id;
    // Lookups start with the toolbar, not in field order, so with several views absent the
    // toolbar's ID is reported first.
    missingId: {
      id = R.id.toolbarView;
      ToolbarView toolbarView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarView == null) {
        break missingId;
      }

      id = R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.walletBalanceTitle;
      AppCompatTextView walletBalanceTitle = ViewBindings.findChildViewById(rootView, id);
      if (walletBalanceTitle == null) {
        break missingId;
      }

      id = R.id.walletPacketsRv;
      RecyclerView walletPacketsRv = ViewBindings.findChildViewById(rootView, id);
      if (walletPacketsRv == null) {
        break missingId;
      }

      id = R.id.walletPaymentsCard;
      MaterialCardView walletPaymentsCard = ViewBindings.findChildViewById(rootView, id);
      if (walletPaymentsCard == null) {
        break missingId;
      }

      // Checked last, so it is reported only when every earlier view was found.
      id = R.id.walletRefundMaterialCard;
      MaterialCardView walletRefundMaterialCard = ViewBindings.findChildViewById(rootView, id);
      if (walletRefundMaterialCard == null) {
        break missingId;
      }

      // The constructor takes swipeRefresh before toolbarView, the reverse of the lookup order;
      // their types differ, so a mix-up there would not compile.
      return new FragmentWalletBinding((LinearLayoutCompat) rootView, swipeRefresh, toolbarView, walletBalanceTitle, walletPacketsRv, walletPaymentsCard, walletRefundMaterialCard);
    }
    // For example, an absent refund card gives a message ending in ":id/walletRefundMaterialCard".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
