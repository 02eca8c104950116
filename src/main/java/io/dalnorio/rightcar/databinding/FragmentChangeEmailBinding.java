/*
 * Resolves the toolbar, the e-mail input and the send button of the change-email layout and keeps
 * them with the root in final fields. bind looks them up in layout order, toolbar first, and
 * throws with the first missing id's name; inflate creates the tree, attaches it only on request
 * and hands the root to bind.
 */
package io.dalnorio.rightcar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import io.dalnorio.rightcar.presentation.customview.ToolbarView;

import io.dalnorio.rightcar.R;

/**
 * Holds the views of fragment_change_email: the toolbar, the e-mail field and the send button.
 */
public final class FragmentChangeEmailBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatEditText inputTextView;

  @NonNull
  public final MaterialButton sendEmailButton;

  @NonNull
  public final ToolbarView toolbarView;

  /**
   * Parameters are in a different order from the lookups in bind; because the three types differ,
   * a mismatched call at the end of bind fails to compile rather than storing a view in the wrong
   * field.
   */
  private FragmentChangeEmailBinding(@NonNull LinearLayoutCompat rootView, @NonNull AppCompatEditText inputTextView, @NonNull MaterialButton sendEmailButton, @NonNull ToolbarView toolbarView) {
    this.rootView = rootView;
    this.inputTextView = inputTextView;
    this.sendEmailButton = sendEmailButton;
    this.toolbarView = toolbarView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChangeEmailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChangeEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view equal to the layout root; attaching by hand afterwards
    // requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_change_email, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChangeEmailBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup, so a break leaves it naming the first missing view.
    missingId: {
      // Checked first, so if the toolbar and another view are both absent, only toolbarView is
      // named in the message.
      id = R.id.toolbarView;
      ToolbarView toolbarView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarView == null) {
        break missingId;
      }

      id = R.id.inputTextView;
      AppCompatEditText inputTextView = ViewBindings.findChildViewById(rootView, id);
      if (inputTextView == null) {
        break missingId;
      }

      id = R.id.sendEmailButton;
      MaterialButton sendEmailButton = ViewBindings.findChildViewById(rootView, id);
      if (sendEmailButton == null) {
        break missingId;
      }

      // The cast requires a LinearLayoutCompat root; any other root type throws ClassCastException
      // here.
      return new FragmentChangeEmailBinding((LinearLayoutCompat) rootView, inputTextView, sendEmailButton, toolbarView);
    }
    // Example: a missing sendEmailButton leaves id at R.id.sendEmailButton, and getResourceName
    // turns it into the full name shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
