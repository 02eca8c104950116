/*
 * Binds the screen that shows a toolbar above a WebView, exposing both as fields. inflate builds
 * fragment_bank_card_adding and calls bind. bind finds the toolbar first and the web view second,
 * and returns a binding only if both are found. The WebView is handed out without settings or
 * content, so what it loads is decided by the code that holds the binding.
 */
package io.dalnorio.rightcar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import io.dalnorio.rightcar.presentation.customview.ToolbarView;

import io.dalnorio.rightcar.R;

/**
 * Holds the views of fragment_bank_card_adding: the toolbar and the bank's page.
 */
public final class FragmentBankCardAddingBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ToolbarView toolbarView;

  @NonNull
  public final WebView webView;

  private FragmentBankCardAddingBinding(@NonNull LinearLayoutCompat rootView, @NonNull ToolbarView toolbarView, @NonNull WebView webView) {
    this.rootView = rootView;
    this.toolbarView = toolbarView;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Without a parent, the root has no layout params from a container until it is added to one.
   */
  @NonNull
  public static FragmentBankCardAddingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBankCardAddingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_bank_card_adding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBankCardAddingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.toolbarView;
      ToolbarView toolbarView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarView == null) {
        break missingId;
      }

      // Reached only when the toolbar was found. If the web view is missing, id now holds
      // R.id.webView for the message.
      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new FragmentBankCardAddingBinding((LinearLayoutCompat) rootView, toolbarView, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
