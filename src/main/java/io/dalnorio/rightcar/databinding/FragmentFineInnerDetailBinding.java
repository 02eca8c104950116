/*
 * Collects the date, amount and debt text views and the toolbar of the inner fine detail layout
 * into final fields. bind resolves the four children in a fixed order and throws with the first
 * missing id's name; the inflate overloads create the tree and delegate to bind. The binding only
 * holds the views and never sets their text.
 */
package io.dalnorio.rightcar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.dalnorio.rightcar.R;
import io.dalnorio.rightcar.presentation.customview.ToolbarView;

/**
 * Binding for fragment_fine_inner_detail: the date, amount and debt label of one of the service's own fines.
 */
public final class FragmentFineInnerDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Text view for the fine's date; the binding never writes to it.
   */
  @NonNull
  public final AppCompatTextView fineDateValue;

  @NonNull
  public final AppCompatTextView invoiceAmount;

  @NonNull
  public final AppCompatTextView invoiceDebt;

  @NonNull
  public final ToolbarView toolbarView;

  /**
   * Private, so only bind creates instances, after checking every argument against null.
   */
  private FragmentFineInnerDetailBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView fineDateValue, @NonNull AppCompatTextView invoiceAmount,
      @NonNull AppCompatTextView invoiceDebt, @NonNull ToolbarView toolbarView) {
    this.rootView = rootView;
    this.fineDateValue = fineDateValue;
    this.invoiceAmount = invoiceAmount;
    this.invoiceDebt = invoiceDebt;
    this.toolbarView = toolbarView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFineInnerDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFineInnerDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the call return the layout root itself; with attachToParent true the
    // root is added afterwards, and parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_fine_inner_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFineInnerDetailBinding bind(@NonNull View rootView) {
    int id;
    // id is set just before each lookup, so after a break it names the first view not found.
    missingId: {
      // The three text views are all AppCompatTextView; a view under one of these ids with another
      // type fails at its assignment with ClassCastException.
      id = R.id.fineDateValue;
      AppCompatTextView fineDateValue = ViewBindings.findChildViewById(rootView, id);
      if (fineDateValue == null) {
        break missingId;
      }

      id = R.id.invoiceAmount;
      AppCompatTextView invoiceAmount = ViewBindings.findChildViewById(rootView, id);
      if (invoiceAmount == null) {
        break missingId;
      }

      id = R.id.invoiceDebt;
      AppCompatTextView invoiceDebt = ViewBindings.findChildViewById(rootView, id);
      if (invoiceDebt == null) {
        break missingId;
      }

      id = R.id.toolbarView;
      ToolbarView toolbarView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarView == null) {
        break missingId;
      }

      // The three text views share one type, so their positions in this call must match the
      // constructor's parameter order, since a swap would still compile.
      return new FragmentFineInnerDetailBinding((LinearLayoutCompat) rootView, fineDateValue,
          invoiceAmount, invoiceDebt, toolbarView);
    }
    // Example: fineDateValue and invoiceAmount found but invoiceDebt missing gives a message
    // naming R.id.invoiceDebt.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
