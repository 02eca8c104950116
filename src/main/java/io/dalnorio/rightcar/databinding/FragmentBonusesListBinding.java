/*
 * Wraps an inflated bonus-history screen so callers reach its views through typed fields instead
 * of repeated lookups. Either inflate overload builds the view tree and hands its root to bind,
 * which resolves each required child once, binds the included toolbar through its own binding
 * class and passes everything to the private constructor. All fields are final, so an instance
 * stays tied to the one tree it was built from, and a new tree needs a new inflate or bind call.
 */
package io.dalnorio.rightcar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import io.dalnorio.rightcar.R;
import io.dalnorio.rightcar.presentation.customview.BlankResultView;

/**
 * Binding for fragment_bonuses_list: the paged bonus history with its empty, progress and retry states.
 */
public final class FragmentBonusesListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BlankResultView blankResultView;

  @NonNull
  public final RecyclerView historyList;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final MaterialButton retryButton;

  /**
   * ConstraintLayout Group: changing its visibility applies to every view it references, so the
   * retry parts can be shown or hidden with one call.
   */
  @NonNull
  public final Group retryFlow;

  @NonNull
  public final AppCompatTextView retryMessage;

  @NonNull
  public final AppCompatTextView retryMessageTitle;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  /**
   * Binding of an included layout rather than a single view; its own fields reach the toolbar's
   * children.
   */
  @NonNull
  public final ToolbarWithAppbarLayoutBinding toolbarMain;

  /**
   * Private, so bind is the only way to create an instance, and every argument has already passed
   * bind's null checks.
   */
  private FragmentBonusesListBinding(@NonNull ConstraintLayout rootView,
      @NonNull BlankResultView blankResultView, @NonNull RecyclerView historyList,
      @NonNull ProgressBar progressBar, @NonNull MaterialButton retryButton,
      @NonNull Group retryFlow, @NonNull AppCompatTextView retryMessage,
      @NonNull AppCompatTextView retryMessageTitle, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull ToolbarWithAppbarLayoutBinding toolbarMain) {
    this.rootView = rootView;
    this.blankResultView = blankResultView;
    this.historyList = historyList;
    this.progressBar = progressBar;
    this.retryButton = retryButton;
    this.retryFlow = retryFlow;
    this.retryMessage = retryMessage;
    this.retryMessageTitle = retryMessageTitle;
    this.swipeRefresh = swipeRefresh;
    this.toolbarMain = toolbarMain;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBonusesListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and stays detached
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBonusesListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed on purpose so the call returns the layout's own root rather than parent.
    // With true it would return parent, and bind would then search parent's children and try to
    // cast parent to ConstraintLayout.
    View root = inflater.inflate(R.layout.fragment_bonuses_list, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBonusesListBinding bind(@NonNull View rootView) {
    int id;
    // Labelled block: each step stores its id before the lookup, so a break leaves id holding the
    // first view not found. Reaching the return skips the throw below.
    missingId: {
      id = R.id.blankResultView;
      // A view found under this id but of another type fails at this assignment with a
      // ClassCastException, because the generic result is cast here rather than checked.
      BlankResultView blankResultView = ViewBindings.findChildViewById(rootView, id);
      if (blankResultView == null) {
        break missingId;
      }

      id = R.id.historyList;
      RecyclerView historyList = ViewBindings.findChildViewById(rootView, id);
      if (historyList == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.retryButton;
      MaterialButton retryButton = ViewBindings.findChildViewById(rootView, id);
      if (retryButton == null) {
        break missingId;
      }

      id = R.id.retryFlow;
      Group retryFlow = ViewBindings.findChildViewById(rootView, id);
      if (retryFlow == null) {
        break missingId;
      }

      id = R.id.retryMessage;
      AppCompatTextView retryMessage = ViewBindings.findChildViewById(rootView, id);
      if (retryMessage == null) {
        break missingId;
      }

      id = R.id.retryMessageTitle;
      AppCompatTextView retryMessageTitle = ViewBindings.findChildViewById(rootView, id);
      if (retryMessageTitle == null) {
        break missingId;
      }

      id = R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.toolbarMain;
      // Looked up as a plain View because the id marks an included layout; its children are
      // resolved by ToolbarWithAppbarLayoutBinding.bind on the next line.
      View toolbarMain = ViewBindings.findChildViewById(rootView, id);
      if (toolbarMain == null) {
        break missingId;
      }
      ToolbarWithAppbarLayoutBinding binding_toolbarMain = ToolbarWithAppbarLayoutBinding.bind(toolbarMain);

      // Assumes the layout root is a ConstraintLayout; any other root type passed to bind throws
      // ClassCastException here, after all children were found.
      return new FragmentBonusesListBinding((ConstraintLayout) rootView, blankResultView,
          historyList, progressBar, retryButton, retryFlow, retryMessage, retryMessageTitle,
          swipeRefresh, binding_toolbarMain);
    }
    // Example: blankResultView is found, historyList is not, so id still holds R.id.historyList
    // and getResourceName yields its full package:type/entry name. Views are checked in the order
    // above, so if several are missing only the first is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
