/*
 * Inflates fragment_how_to_use or wraps an existing root, finds three required child views by id,
 * and holds them with the root. Both inflate overloads lead into bind, which throws on the first
 * child it cannot find.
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
import com.google.android.material.button.MaterialButton;
import io.dalnorio.rightcar.presentation.customview.ToolbarView;

import io.dalnorio.rightcar.R;

/**
 * Holds the views of fragment_how_to_use: the toolbar, the guide text and the button that leaves it.
 */
public final class FragmentHowToUseBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView guideContent;

  @NonNull
  public final MaterialButton skipButton;

  @NonNull
  public final ToolbarView toolbarView;

  /**
   * Parameter order (guideContent, skipButton, toolbarView) differs from bind's lookup order, so
   * bind reorders its locals in the call to fit this signature.
   */
  private FragmentHowToUseBinding(@NonNull LinearLayoutCompat rootView, @NonNull AppCompatTextView guideContent, @NonNull MaterialButton skipButton, @NonNull ToolbarView toolbarView) {
    this.rootView = rootView;
    this.guideContent = guideContent;
    this.skipButton = skipButton;
    this.toolbarView = toolbarView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHowToUseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHowToUseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so only the addView below attaches the view, and parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_how_to_use, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHowToUseBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the view being searched. A layout lacking skipButton passes the toolbarView and
    // guideContent lookups, then breaks with id set to skipButton's id.
    missingId: {
      id = R.id.toolbarView;
      ToolbarView toolbarView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarView == null) {
        break missingId;
      }

      id = R.id.guideContent;
      AppCompatTextView guideContent = ViewBindings.findChildViewById(rootView, id);
      if (guideContent == null) {
        break missingId;
      }

      id = R.id.skipButton;
      MaterialButton skipButton = ViewBindings.findChildViewById(rootView, id);
      if (skipButton == null) {
        break missingId;
      }

      // Fails with ClassCastException when rootView is not a LinearLayoutCompat.
      return new FragmentHowToUseBinding((LinearLayoutCompat) rootView, guideContent, skipButton, toolbarView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
