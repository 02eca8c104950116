/*
 * Wraps the inflated invoices screen so callers reach its list and toolbar as typed fields instead
 * of repeated lookups. Both inflate overloads end in bind, which resolves each required child by
 * ID and builds the instance through the private constructor. getRoot returns the
 * LinearLayoutCompat root for a fragment to attach or return as its view.
 */
package io.dalnorio.rightcar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.dalnorio.rightcar.R;
import io.dalnorio.rightcar.presentation.customview.ToolbarView;

/**
 * Binding for fragment_rental_invoices_list: the invoices of a finished rental.
 */
public final class FragmentRentalInvoicesListBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final RecyclerView invoicesRV;

  @NonNull
  public final ToolbarView toolbarView;

  private FragmentRentalInvoicesListBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull RecyclerView invoicesRV, @NonNull ToolbarView toolbarView) {
    this.rootView = rootView;
    this.invoicesRV = invoicesRV;
    this.toolbarView = toolbarView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRentalInvoicesListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRentalInvoicesListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, even when a parent is given, so the parent only supplies
    // layout params; attaching happens just below, so a true attachToParent with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.fragment_rental_invoices_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRentalInvoicesListBinding bind(@NonNull View rootView) {
    int id;
    // The id variable always holds the ID last tried, so breaking out early lets the error below
    // name the child that was absent.
    missingId: {
      id = R.id.invoicesRV;
      RecyclerView invoicesRV = ViewBindings.findChildViewById(rootView, id);
      if (invoicesRV == null) {
        break missingId;
      }

      id = R.id.toolbarView;
      ToolbarView toolbarView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayoutCompat.
      return new FragmentRentalInvoicesListBinding((LinearLayoutCompat) rootView, invoicesRV,
          toolbarView);
    }
    // For example, an absent list gives a message ending in ":id/invoicesRV".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
