/*
 * Wraps the web view sheet layout, exposing the close button and the WebView. inflate builds the
 * layout and calls bind, which finds both views under the root and returns the binding only if
 * both exist. The WebView is handed out without any settings or content applied by this code.
 */
package io.dalnorio.rightcar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.dalnorio.rightcar.R;

/**
 * Binding for bottom_sheet_webview: the close button and the web view of the tariff text.
 */
public final class BottomSheetWebviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageButton dialogClose;

  /**
   * Held as a plain reference. The binding neither loads content into it nor destroys it, so its
   * lifecycle stays with the caller.
   */
  @NonNull
  public final WebView webView;

  private BottomSheetWebviewBinding(@NonNull LinearLayoutCompat rootView, @NonNull AppCompatImageButton dialogClose, @NonNull WebView webView) {
    this.rootView = rootView;
    this.dialogClose = dialogClose;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false, so parent, when given, only supplies layout params.
    View root = inflater.inflate(R.layout.bottom_sheet_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetWebviewBinding bind(@NonNull View rootView) {
    int id;
    // The close button is searched first, so a layout missing both views reports R.id.dialogClose.
    missingId: {
      id = R.id.dialogClose;
      AppCompatImageButton dialogClose = ViewBindings.findChildViewById(rootView, id);
      if (dialogClose == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new BottomSheetWebviewBinding((LinearLayoutCompat) rootView, dialogClose, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
