/*
 * Wraps the finish-confirm sheet layout in an object that exposes its two buttons as final,
 * non-null fields. inflate builds the view tree and hands the root to bind. bind finds both
 * buttons by id, in order, and then either constructs the binding or throws.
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

/**
 * Binding for bottom_sheet_fragment_booking_finish_confirm: the confirm and close actions.
 */
public final class BottomSheetFragmentBookingFinishConfirmBinding implements ViewBinding {
  /**
   * The layout root. bind casts the view it receives to LinearLayoutCompat, so any other root type
   * fails with a ClassCastException.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final MaterialButton bottomDialogAction;

  @NonNull
  public final MaterialButton bottomDialogActionClose;

  /**
   * Reached only from bind, after both lookups have succeeded.
   */
  private BottomSheetFragmentBookingFinishConfirmBinding(@NonNull LinearLayoutCompat rootView, @NonNull MaterialButton bottomDialogAction, @NonNull MaterialButton bottomDialogActionClose) {
    this.rootView = rootView;
    this.bottomDialogAction = bottomDialogAction;
    this.bottomDialogActionClose = bottomDialogActionClose;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetFragmentBookingFinishConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the XML layout params of the root are not applied, and the view comes back
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetFragmentBookingFinishConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the inflated view, not parent, is returned, while parent
    // still supplies layout params. Adding the view by hand afterwards keeps bind working on the
    // right view.
    View root = inflater.inflate(R.layout.bottom_sheet_fragment_booking_finish_confirm, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetFragmentBookingFinishConfirmBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the throw below, with id still
    // holding the missing view's id.
    missingId: {
      id = R.id.bottomDialogAction;
      MaterialButton bottomDialogAction = ViewBindings.findChildViewById(rootView, id);
      if (bottomDialogAction == null) {
        break missingId;
      }

      id = R.id.bottomDialogActionClose;
      MaterialButton bottomDialogActionClose = ViewBindings.findChildViewById(rootView, id);
      if (bottomDialogActionClose == null) {
        break missingId;
      }

      return new BottomSheetFragmentBookingFinishConfirmBinding((LinearLayoutCompat) rootView, bottomDialogAction, bottomDialogActionClose);
    }
    // Only reached after a break. The numeric id is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
