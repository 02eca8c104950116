/*
 * Binds a layout whose root is itself the button, so the binding holds that one view and searches
 * no children.
 */
package io.dalnorio.rightcar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;
import io.dalnorio.rightcar.R;

/**
 * Binding for button_go_back_to_objects_list: the root button only.
 */
public final class ButtonGoBackToObjectsListBinding implements ViewBinding {
  @NonNull
  private final MaterialButton rootView;

  private ButtonGoBackToObjectsListBinding(@NonNull MaterialButton rootView) {
    this.rootView = rootView;
  }

  /**
   * Returns the button itself, since it is the layout's root.
   */
  @Override
  @NonNull
  public MaterialButton getRoot() {
    return rootView;
  }

  @NonNull
  public static ButtonGoBackToObjectsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ButtonGoBackToObjectsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.button_go_back_to_objects_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Unlike the other bindings, there is no child lookup. bind checks only for a null root, then
   * casts it, which fails with ClassCastException if the root is not a MaterialButton.
   */
  @NonNull
  public static ButtonGoBackToObjectsListBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ButtonGoBackToObjectsListBinding((MaterialButton) rootView);
  }
}
