/*
 * Wraps fragment_profile_management and exposes its toolbar and the logout and delete buttons. The
 * inflate overloads inflate the layout without attaching, add it to parent on request, and
 * delegate to bind. bind finds the toolbar, logout and delete in that order. It builds the binding
 * only when all are present and otherwise throws with the missing id's name.
 */
package io.dalnorio.rightcar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import io.dalnorio.rightcar.presentation.customview.ToolbarView;

import io.dalnorio.rightcar.R;

/**
 * Holds the views of fragment_profile_management: the toolbar, logout and profile deletion.
 */
public final class FragmentProfileManagementBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Found by id R.id.delete; it and logout are both MaterialButton, so only the id keeps them
   * apart.
   */
  @NonNull
  public final MaterialButton delete;

  @NonNull
  public final MaterialButton logout;

  @NonNull
  public final ToolbarView toolbarView;

  private FragmentProfileManagementBinding(@NonNull LinearLayoutCompat rootView, @NonNull MaterialButton delete, @NonNull MaterialButton logout, @NonNull ToolbarView toolbarView) {
    this.rootView = rootView;
    this.delete = delete;
    this.logout = logout;
    this.toolbarView = toolbarView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileManagementBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater has no container from which to build the root's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileManagementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_profile_management, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileManagementBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.toolbarView;
      ToolbarView toolbarView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarView == null) {
        break missingId;
      }

      id = R.id.logout;
      MaterialButton logout = ViewBindings.findChildViewById(rootView, id);
      if (logout == null) {
        break missingId;
      }

      id = R.id.delete;
      MaterialButton delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      // delete is passed before logout to match the constructor; both are MaterialButton, so a
      // swap would compile and wire each field to the other button.
      return new FragmentProfileManagementBinding((LinearLayoutCompat) rootView, delete, logout, toolbarView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
