/*
 * Resolves the toolbar and the help list of the FAQ layout into one immutable holder. bind looks
 * up both children, toolbar first, throws with the first missing id's name, and otherwise builds
 * the instance; inflate creates the tree and delegates to bind.
 */
package io.dalnorio.rightcar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import io.dalnorio.rightcar.presentation.customview.ToolbarView;

import io.dalnorio.rightcar.R;

/**
 * Holds the views of fragment_faq: the toolbar and the list of questions.
 */
public final class FragmentFaqBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Field name is the camel-case form of the layout id rv_help used in bind.
   */
  @NonNull
  public final RecyclerView rvHelp;

  @NonNull
  public final ToolbarView toolbarView;

  /**
   * Private; bind is its only caller, so both views are already non-null.
   */
  private FragmentFaqBinding(@NonNull LinearLayoutCompat rootView, @NonNull RecyclerView rvHelp, @NonNull ToolbarView toolbarView) {
    this.rootView = rootView;
    this.rvHelp = rvHelp;
    this.toolbarView = toolbarView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFaqBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFaqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout root; attaching is done below with addView,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_faq, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFaqBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup so a break leaves the missing one in it.
    missingId: {
      id = R.id.toolbarView;
      ToolbarView toolbarView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarView == null) {
        break missingId;
      }

      id = R.id.rv_help;
      RecyclerView rvHelp = ViewBindings.findChildViewById(rootView, id);
      if (rvHelp == null) {
        break missingId;
      }

      // The cast requires a LinearLayoutCompat root, or ClassCastException is thrown.
      return new FragmentFaqBinding((LinearLayoutCompat) rootView, rvHelp, toolbarView);
    }
    // Example: if only rv_help is absent, the message carries R.id.rv_help's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
