/*
 * Binds the fragment_bank_cards screen, a LinearLayoutCompat holding a swipe-to-refresh container,
 * a toolbar and two alternative card sub-layouts, one for when no cards exist and one for when
 * some do. bind finds each required id under the root; three of them are included layouts, so the
 * found view is wrapped in its own nested binding, whose bind can fail on that sub-layout's
 * children. Any missing id stops the process at the first gap with a NullPointerException naming
 * that id.
 */
package io.dalnorio.rightcar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.dalnorio.rightcar.R;

public final class FragmentBankCardsBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Empty-state sub-layout; the binding always holds both this and layoutFull, and nothing here
   * chooses which one is shown.
   */
  @NonNull
  public final BankCardsEmptyBinding layoutEmpty;

  /**
   * Sub-layout for when cards exist, bound through BankCardsFullBinding.bind on the included view.
   */
  @NonNull
  public final BankCardsFullBinding layoutFull;

  /**
   * Typed directly as SwipeRefreshLayout, so callers can attach refresh listeners without casting.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  /**
   * Toolbar include wrapped in its own binding, so its child views are reached as toolbarMain
   * fields.
   */
  @NonNull
  public final ToolbarWithAppbarLayoutBinding toolbarMain;

  private FragmentBankCardsBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull BankCardsEmptyBinding layoutEmpty, @NonNull BankCardsFullBinding layoutFull,
      @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull ToolbarWithAppbarLayoutBinding toolbarMain) {
    this.rootView = rootView;
    this.layoutEmpty = layoutEmpty;
    this.layoutFull = layoutFull;
    this.swipeRefresh = swipeRefresh;
    this.toolbarMain = toolbarMain;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBankCardsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBankCardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the screen's own LinearLayoutCompat root, which
    // bind then casts.
    View root = inflater.inflate(R.layout.fragment_bank_cards, parent, false);
    // A true flag needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBankCardsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checks run layoutEmpty, layoutFull, swipeRefresh, toolbarMain; if layoutFull and
      // toolbarMain are both absent, the exception names only layoutFull, the first one checked.
      id = R.id.layoutEmpty;
      View layoutEmpty = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmpty == null) {
        break missingId;
      }
      // The nested bind is called only after the null check, so it always receives a real view;
      // its own missing children throw from inside it.
      BankCardsEmptyBinding binding_layoutEmpty = BankCardsEmptyBinding.bind(layoutEmpty);

      id = R.id.layoutFull;
      View layoutFull = ViewBindings.findChildViewById(rootView, id);
      if (layoutFull == null) {
        break missingId;
      }
      BankCardsFullBinding binding_layoutFull = BankCardsFullBinding.bind(layoutFull);

      id = R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.toolbarMain;
      View toolbarMain = ViewBindings.findChildViewById(rootView, id);
      if (toolbarMain == null) {
        break missingId;
      }
      // Same two-step pattern as the sub-layouts: find the included root as a plain View, then
      // wrap it in its typed binding.
      ToolbarWithAppbarLayoutBinding binding_toolbarMain = ToolbarWithAppbarLayoutBinding.bind(toolbarMain);

      return new FragmentBankCardsBinding((LinearLayoutCompat) rootView, binding_layoutEmpty,
          binding_layoutFull, swipeRefresh, binding_toolbarMain);
    }
    // id is left holding the failed lookup's value, which is resolved to a resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
