/*
 * Gives typed access to the camera preview, the close button, the gesture image and the shutter
 * button of the simple camera layout. bind finds the four children in a fixed order and throws
 * with the first missing id's name; inflate only creates the tree and optionally attaches it
 * before delegating to bind.
 */
package io.dalnorio.rightcar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.otaliastudios.cameraview.CameraView;

import io.dalnorio.rightcar.R;

/**
 * Binding for fragment_camera_simple, the plain photo camera screen.
 */
public final class FragmentCameraSimpleBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * CameraView from the otaliastudios library; the binding holds it but never opens, closes or
   * configures it.
   */
  @NonNull
  public final CameraView camera;

  @NonNull
  public final AppCompatImageButton closeBtn;

  @NonNull
  public final AppCompatImageView gestureImage;

  @NonNull
  public final AppCompatImageButton takePicture;

  /**
   * Private, so instances come only from bind, with every argument already checked against null.
   */
  private FragmentCameraSimpleBinding(@NonNull FrameLayout rootView, @NonNull CameraView camera, @NonNull AppCompatImageButton closeBtn, @NonNull AppCompatImageView gestureImage, @NonNull AppCompatImageButton takePicture) {
    this.rootView = rootView;
    this.camera = camera;
    this.closeBtn = closeBtn;
    this.gestureImage = gestureImage;
    this.takePicture = takePicture;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCameraSimpleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCameraSimpleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root even when a parent is given; the
    // parent then only supplies layout params until addView attaches the root, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_camera_simple, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCameraSimpleBinding bind(@NonNull View rootView) {
    int id;
    // Labelled block: id is set before each lookup, so breaking out leaves it at the first view
    // not found, and a complete match returns before the throw.
    missingId: {
      id = R.id.camera;
      CameraView camera = ViewBindings.findChildViewById(rootView, id);
      if (camera == null) {
        break missingId;
      }

      id = R.id.closeBtn;
      AppCompatImageButton closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.gestureImage;
      AppCompatImageView gestureImage = ViewBindings.findChildViewById(rootView, id);
      if (gestureImage == null) {
        break missingId;
      }

      id = R.id.takePicture;
      AppCompatImageButton takePicture = ViewBindings.findChildViewById(rootView, id);
      if (takePicture == null) {
        break missingId;
      }

      // The cast assumes a FrameLayout root; binding a view of another type throws
      // ClassCastException here.
      return new FragmentCameraSimpleBinding((FrameLayout) rootView, camera, closeBtn, gestureImage, takePicture);
    }
    // Example: if camera and closeBtn are found but gestureImage is not, the message carries
    // R.id.gestureImage's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
