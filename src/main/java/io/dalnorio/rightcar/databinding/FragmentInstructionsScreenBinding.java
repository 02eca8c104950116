/*
 * Inflates fragment_instructions_screen or wraps an existing root, finds a RecyclerView and an
 * included toolbar by id, and keeps the toolbar as a nested ToolbarWithAppbarLayoutBinding. bind
 * is the only shown path to the private constructor and throws if either child is absent.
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

import io.dalnorio.rightcar.R;

/**
 * Holds the views of fragment_instructions_screen: the toolbar and the list of steps of one page.
 */
public final class FragmentInstructionsScreenBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * A nested binding whose root is the view found under the toolbar id; that view's children are
   * reached through its fields.
   */
  @NonNull
  public final ToolbarWithAppbarLayoutBinding toolbar;

  private FragmentInstructionsScreenBinding(@NonNull LinearLayoutCompat rootView, @NonNull RecyclerView recyclerView, @NonNull ToolbarWithAppbarLayoutBinding toolbar) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInstructionsScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and false, the result is detached and has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInstructionsScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_instructions_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInstructionsScreenBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The toolbar is looked up and its nested bind runs before recyclerView is searched. A
      // layout missing recyclerView therefore still performs the nested bind, then throws naming
      // recyclerView.
      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarWithAppbarLayoutBinding binding_toolbar = ToolbarWithAppbarLayoutBinding.bind(toolbar);

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new FragmentInstructionsScreenBinding((LinearLayoutCompat) rootView, recyclerView, binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
