/*
 * Wraps fragment_object_rent_stop_photos, exposing its primary button, photo picker, comment card
 * and the included helpers block as typed fields. Both inflate overloads inflate the layout
 * detached, optionally add it to parent, and pass it to bind. bind finds each child by id in a
 * fixed order. The helper block is found as a plain View and then wrapped by its own binding's
 * bind, so callers reach the nested views through helperLayout. If any lookup returns null, bind
 * throws naming that view's id.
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

import io.dalnorio.rightcar.R;
import io.dalnorio.rightcar.presentation.customview.CustomPhotosAddingView;
import io.dalnorio.rightcar.presentation.customview.ViewUserCommentCard;

/**
 * Binding of fragment_object_rent_stop_photos, the car finish screen: photos, comment, helpers and the finish button.
 */
public final class FragmentObjectRentStopPhotosBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final MaterialButton actionPrimaryBtn;

  /**
   * Nested binding for the included helper layout rather than the raw included view; bind builds
   * it from the view with id helperLayout.
   */
  @NonNull
  public final RentalStopAdditionalBlockHelpersForCarSharingBinding helperLayout;

  @NonNull
  public final CustomPhotosAddingView photosAddingView;

  @NonNull
  public final ViewUserCommentCard viewUserCommentCard;

  private FragmentObjectRentStopPhotosBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull MaterialButton actionPrimaryBtn,
      @NonNull RentalStopAdditionalBlockHelpersForCarSharingBinding helperLayout,
      @NonNull CustomPhotosAddingView photosAddingView,
      @NonNull ViewUserCommentCard viewUserCommentCard) {
    this.rootView = rootView;
    this.actionPrimaryBtn = actionPrimaryBtn;
    this.helperLayout = helperLayout;
    this.photosAddingView = photosAddingView;
    this.viewUserCommentCard = viewUserCommentCard;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentObjectRentStopPhotosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentObjectRentStopPhotosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that bind always receives the layout's own root; the parent,
    // if given, only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_object_rent_stop_photos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentObjectRentStopPhotosBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.actionPrimaryBtn;
      MaterialButton actionPrimaryBtn = ViewBindings.findChildViewById(rootView, id);
      if (actionPrimaryBtn == null) {
        break missingId;
      }

      id = R.id.helperLayout;
      // Looked up as a plain View because the nested binding type, not this one, holds fields for
      // the included layout's children.
      View helperLayout = ViewBindings.findChildViewById(rootView, id);
      if (helperLayout == null) {
        break missingId;
      }
      // The nested binding is built here, before photosAddingView and viewUserCommentCard are
      // looked up.
      RentalStopAdditionalBlockHelpersForCarSharingBinding binding_helperLayout = RentalStopAdditionalBlockHelpersForCarSharingBinding.bind(helperLayout);

      id = R.id.photosAddingView;
      CustomPhotosAddingView photosAddingView = ViewBindings.findChildViewById(rootView, id);
      if (photosAddingView == null) {
        break missingId;
      }

      id = R.id.viewUserCommentCard;
      ViewUserCommentCard viewUserCommentCard = ViewBindings.findChildViewById(rootView, id);
      if (viewUserCommentCard == null) {
        break missingId;
      }

      return new FragmentObjectRentStopPhotosBinding((LinearLayoutCompat) rootView, actionPrimaryBtn, binding_helperLayout, photosAddingView, viewUserCommentCard);
    }
    // Reached only through a break, so id is the last id assigned, for example
    // R.id.photosAddingView when that view is absent. getResourceName turns it into a
    // package:id/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
