/*
 * Binds item_invoice_load_state_footer_view, giving typed access to its two error texts, progress
 * bar and retry button under a LinearLayoutCompat root. Both inflate overloads build the tree and
 * delegate to bind. bind fetches the four children in a fixed order, and the first absent one ends
 * the lookup with an exception naming it. The holder itself holds only view references and no load
 * state.
 */
package io.dalnorio.rightcar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import io.dalnorio.rightcar.R;

/**
 * Binding for item_invoice_load_state_footer_view, the load state row of a paged list: error texts,
 * a progress bar and a retry button.
 */
public final class ItemInvoiceLoadStateFooterViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView errorMessage;

  @NonNull
  public final AppCompatTextView errorTitle;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final MaterialButton retryButton;

  private ItemInvoiceLoadStateFooterViewBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView errorMessage, @NonNull AppCompatTextView errorTitle,
      @NonNull ProgressBar progressBar, @NonNull MaterialButton retryButton) {
    this.rootView = rootView;
    this.errorMessage = errorMessage;
    this.errorTitle = errorTitle;
    this.progressBar = progressBar;
    this.retryButton = retryButton;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInvoiceLoadStateFooterViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated without a parent, the footer root gets no layout params from its layout_ attributes
    // until attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInvoiceLoadStateFooterViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false yields layout params sized for that parent while returning the
    // footer root; attaching then relies on addView and a non-null parent.
    View root = inflater.inflate(R.layout.item_invoice_load_state_footer_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInvoiceLoadStateFooterViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookup order is errorMessage, errorTitle, progressBar, retryButton; e.g. if only
      // progressBar and retryButton are missing, the message names progressBar.
      id = R.id.errorMessage;
      AppCompatTextView errorMessage = ViewBindings.findChildViewById(rootView, id);
      if (errorMessage == null) {
        break missingId;
      }

      id = R.id.errorTitle;
      AppCompatTextView errorTitle = ViewBindings.findChildViewById(rootView, id);
      if (errorTitle == null) {
        break missingId;
      }

      // Each lookup reassigns id first, so the exception after the block reports the lookup that
      // actually failed.
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.retryButton;
      MaterialButton retryButton = ViewBindings.findChildViewById(rootView, id);
      if (retryButton == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed; a root that is not a LinearLayoutCompat throws
      // ClassCastException here.
      return new ItemInvoiceLoadStateFooterViewBinding((LinearLayoutCompat) rootView, errorMessage,
          errorTitle, progressBar, retryButton);
    }
    // Single exit for every failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
