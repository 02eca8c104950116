/*
 * Wraps fragment_qr_scanner_scooter, exposing the frame that holds the QR scanning area and the
 * button for entering the code by hand. inflate inflates detached, optionally attaches to parent,
 * then calls bind. bind resolves both children by id and throws naming the first one not found.
 */
package io.dalnorio.rightcar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import io.dalnorio.rightcar.R;

/**
 * Binding of fragment_qr_scanner_scooter, the QR finder: the scanner area and the button for typing the code.
 */
public final class FragmentQrScannerScooterBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Plain FrameLayout container with id qr_code; bind only checks that it exists and puts nothing
   * into it.
   */
  @NonNull
  public final FrameLayout qrCode;

  @NonNull
  public final MaterialButton qrInput;

  private FragmentQrScannerScooterBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull FrameLayout qrCode,
      @NonNull MaterialButton qrInput) {
    this.rootView = rootView;
    this.qrCode = qrCode;
    this.qrInput = qrInput;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQrScannerScooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQrScannerScooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_qr_scanner_scooter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQrScannerScooterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The layout ids here are snake_case (qr_code, qr_input) while the fields are camelCase, so
      // renaming an id in XML changes the R.id constant used here.
      id = R.id.qr_code;
      FrameLayout qrCode = ViewBindings.findChildViewById(rootView, id);
      if (qrCode == null) {
        break missingId;
      }

      id = R.id.qr_input;
      MaterialButton qrInput = ViewBindings.findChildViewById(rootView, id);
      if (qrInput == null) {
        break missingId;
      }

      return new FragmentQrScannerScooterBinding((LinearLayoutCompat) rootView, qrCode, qrInput);
    }
    // If qr_input is absent, id still equals R.id.qr_input after the break, so the message names
    // qr_input.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
