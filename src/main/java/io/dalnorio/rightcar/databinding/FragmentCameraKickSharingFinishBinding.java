/*
 * Gives typed access to the views of the fragment_camera_kick_sharing_finish layout: a CameraView,
 * a CameraViewPortAnother, image buttons, two material buttons, an image view, a text view and
 * nested ConstraintLayouts. The inflate overloads create the view tree and pass it to bind, which
 * looks up each child by id in a fixed order and throws with the resource name of the first one it
 * cannot find. The root field is not looked up but is the root view itself, so root and getRoot
 * return the same object. The binding only holds references; it starts no camera and wires no
 * listeners.
 */
package io.dalnorio.rightcar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.otaliastudios.cameraview.CameraView;

import io.dalnorio.rightcar.R;
import io.dalnorio.rightcar.presentation.customview.CameraViewPortAnother;

public final class FragmentCameraKickSharingFinishBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, which narrows the ViewBinding return type to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bottomLayout;

  /**
   * Holds the library CameraView as found; nothing in this binding opens the camera or ties it to
   * a lifecycle.
   */
  @NonNull
  public final CameraView camera;

  @NonNull
  public final CameraViewPortAnother cameraViewPort;

  @NonNull
  public final AppCompatImageButton closeBtn;

  @NonNull
  public final AppCompatImageView pictureResultIV;

  @NonNull
  public final MaterialButton retakePhotoBtn;

  /**
   * Same object as rootView: bind takes it by casting the root itself, not by a child lookup, so
   * it can never be reported missing.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final MaterialButton sendPhotoBtn;

  @NonNull
  public final AppCompatImageButton takePicture;

  @NonNull
  public final AppCompatTextView textDescriptionTop;

  @NonNull
  public final ConstraintLayout topLayout;

  @NonNull
  public final AppCompatImageButton torchChangeMode;

  /**
   * Private so that every instance comes from bind, which has already checked every looked-up view
   * for null.
   */
  private FragmentCameraKickSharingFinishBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomLayout, @NonNull CameraView camera,
      @NonNull CameraViewPortAnother cameraViewPort, @NonNull AppCompatImageButton closeBtn,
      @NonNull AppCompatImageView pictureResultIV, @NonNull MaterialButton retakePhotoBtn,
      @NonNull ConstraintLayout root, @NonNull MaterialButton sendPhotoBtn,
      @NonNull AppCompatImageButton takePicture, @NonNull AppCompatTextView textDescriptionTop,
      @NonNull ConstraintLayout topLayout, @NonNull AppCompatImageButton torchChangeMode) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.camera = camera;
    this.cameraViewPort = cameraViewPort;
    this.closeBtn = closeBtn;
    this.pictureResultIV = pictureResultIV;
    this.retakePhotoBtn = retakePhotoBtn;
    this.root = root;
    this.sendPhotoBtn = sendPhotoBtn;
    this.takePicture = takePicture;
    this.textDescriptionTop = textDescriptionTop;
    this.topLayout = topLayout;
    this.torchChangeMode = torchChangeMode;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCameraKickSharingFinishBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached; the
    // caller must add it to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCameraKickSharingFinishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater derive layout params for the root
    // from parent while leaving attaching to the check below; attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_camera_kick_sharing_finish, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCameraKickSharingFinishBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step stores the id before its lookup, so a break leaves id holding the first view not
    // found; for example, if camera is absent, bottomLayout was found and the exception names
    // camera.
    missingId: {
      id = R.id.bottomLayout;
      ConstraintLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.camera;
      // findChildViewById returns its result as the assigned type unchecked, so a view with this
      // id that is not a CameraView fails with ClassCastException rather than the missing-view
      // error.
      CameraView camera = ViewBindings.findChildViewById(rootView, id);
      if (camera == null) {
        break missingId;
      }

      id = R.id.cameraViewPort;
      CameraViewPortAnother cameraViewPort = ViewBindings.findChildViewById(rootView, id);
      if (cameraViewPort == null) {
        break missingId;
      }

      id = R.id.closeBtn;
      AppCompatImageButton closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.pictureResultIV;
      AppCompatImageView pictureResultIV = ViewBindings.findChildViewById(rootView, id);
      if (pictureResultIV == null) {
        break missingId;
      }

      id = R.id.retakePhotoBtn;
      MaterialButton retakePhotoBtn = ViewBindings.findChildViewById(rootView, id);
      if (retakePhotoBtn == null) {
        break missingId;
      }

      // No lookup and no id change here, and nothing before the next assignment can break out; a
      // root that is not a ConstraintLayout fails on this cast with ClassCastException.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.sendPhotoBtn;
      MaterialButton sendPhotoBtn = ViewBindings.findChildViewById(rootView, id);
      if (sendPhotoBtn == null) {
        break missingId;
      }

      id = R.id.takePicture;
      AppCompatImageButton takePicture = ViewBindings.findChildViewById(rootView, id);
      if (takePicture == null) {
        break missingId;
      }

      id = R.id.textDescriptionTop;
      AppCompatTextView textDescriptionTop = ViewBindings.findChildViewById(rootView, id);
      if (textDescriptionTop == null) {
        break missingId;
      }

      id = R.id.topLayout;
      ConstraintLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.torchChangeMode;
      AppCompatImageButton torchChangeMode = ViewBindings.findChildViewById(rootView, id);
      if (torchChangeMode == null) {
        break missingId;
      }

      // rootView is cast a second time here, so the constructor receives the same object both as
      // rootView and as root.
      return new FragmentCameraKickSharingFinishBinding((ConstraintLayout) rootView, bottomLayout,
          camera, cameraViewPort, closeBtn, pictureResultIV, retakePhotoBtn, root, sendPhotoBtn,
          takePicture, textDescriptionTop, topLayout, torchChangeMode);
    }
    // getResourceName turns the numeric id into its full resource name, so the message names the
    // view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
