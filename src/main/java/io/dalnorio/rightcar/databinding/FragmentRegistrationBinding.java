/*
 * Wraps fragment_registration, exposing the toolbar, the allFields container and the
 * send-documents button. inflate inflates the layout detached, optionally attaches it, and passes
 * the root to bind; bind can also wrap a view inflated elsewhere. bind checks the toolbar, the
 * container and the button in that order. It builds the binding only when all three exist and
 * otherwise throws with the missing id's name.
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
 * Holds the views of fragment_registration: the toolbar, the container of the level's fields and the send button.
 */
public final class FragmentRegistrationBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Container found by id; the binding adds no children to it, so whatever it shows comes from the
   * layout or from code that uses this field.
   */
  @NonNull
  public final LinearLayoutCompat allFields;

  @NonNull
  public final MaterialButton registrationSendDocumentsButton;

  @NonNull
  public final ToolbarView toolbarView;

  private FragmentRegistrationBinding(@NonNull LinearLayoutCompat rootView, @NonNull LinearLayoutCompat allFields, @NonNull MaterialButton registrationSendDocumentsButton, @NonNull ToolbarView toolbarView) {
    this.rootView = rootView;
    this.allFields = allFields;
    this.registrationSendDocumentsButton = registrationSendDocumentsButton;
    this.toolbarView = toolbarView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRegistrationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRegistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater returns the layout's own root, which is what bind
    // expects to receive.
    View root = inflater.inflate(R.layout.fragment_registration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRegistrationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.toolbarView;
      ToolbarView toolbarView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarView == null) {
        break missingId;
      }

      id = R.id.allFields;
      LinearLayoutCompat allFields = ViewBindings.findChildViewById(rootView, id);
      if (allFields == null) {
        break missingId;
      }

      id = R.id.registrationSendDocumentsButton;
      MaterialButton registrationSendDocumentsButton = ViewBindings.findChildViewById(rootView, id);
      if (registrationSendDocumentsButton == null) {
        break missingId;
      }

      return new FragmentRegistrationBinding((LinearLayoutCompat) rootView, allFields, registrationSendDocumentsButton, toolbarView);
    }
    // Only reached by a break, so id names the first missing view, for example R.id.allFields when
    // the toolbar exists but the container does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
