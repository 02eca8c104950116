/*
 * Binds the kick-sharing pre-finish sheet, which holds two text views and three buttons. bind
 * resolves all five under the root in a fixed order. It either returns an instance with every
 * field set or throws naming the first view it could not find. The inflate overloads only produce
 * the root and pass it to bind, so a layout change that drops or renames any of these ids surfaces
 * as that exception at binding time.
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
import com.google.android.material.button.MaterialButton;

import io.dalnorio.rightcar.R;

/**
 * Binding for bottom_sheet_fragment_kick_sharing_rent_pre_finish: the description, lock code, lock open command and continue actions.
 */
public final class BottomSheetFragmentKickSharingRentPreFinishBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView bottomDialogContent;

  /**
   * Text view for the lock code. It is a plain AppCompatTextView, so the caller sets its text
   * after binding.
   */
  @NonNull
  public final AppCompatTextView objectMechanicLockCodeText;

  /**
   * First of three buttons, each its own field, so the caller wires each listener separately.
   */
  @NonNull
  public final MaterialButton bottomDialogAction;

  @NonNull
  public final MaterialButton actionNext;

  @NonNull
  public final MaterialButton bottomDialogActionClose;

  private BottomSheetFragmentKickSharingRentPreFinishBinding(@NonNull LinearLayoutCompat rootView, @NonNull AppCompatTextView bottomDialogContent, @NonNull AppCompatTextView objectMechanicLockCodeText, @NonNull MaterialButton bottomDialogAction, @NonNull MaterialButton actionNext, @NonNull MaterialButton bottomDialogActionClose) {
    this.rootView = rootView;
    this.bottomDialogContent = bottomDialogContent;
    this.objectMechanicLockCodeText = objectMechanicLockCodeText;
    this.bottomDialogAction = bottomDialogAction;
    this.actionNext = actionNext;
    this.bottomDialogActionClose = bottomDialogActionClose;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetFragmentKickSharingRentPreFinishBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetFragmentKickSharingRentPreFinishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView after inflation, so the value returned by inflate is always the
    // sheet root. A null parent with attachToParent true throws there.
    View root = inflater.inflate(R.layout.bottom_sheet_fragment_kick_sharing_rent_pre_finish, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetFragmentKickSharingRentPreFinishBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run content, lock code, main action, next, close, and the id left after a break
      // points to the first of these that is missing. Example: if only actionNext is absent, the
      // three earlier lookups succeed and the message names id/actionNext.
      id = R.id.bottomDialogContent;
      AppCompatTextView bottomDialogContent = ViewBindings.findChildViewById(rootView, id);
      if (bottomDialogContent == null) {
        break missingId;
      }

      id = R.id.objectMechanicLockCodeText;
      AppCompatTextView objectMechanicLockCodeText = ViewBindings.findChildViewById(rootView, id);
      if (objectMechanicLockCodeText == null) {
        break missingId;
      }

      id = R.id.bottomDialogAction;
      MaterialButton bottomDialogAction = ViewBindings.findChildViewById(rootView, id);
      if (bottomDialogAction == null) {
        break missingId;
      }

      id = R.id.actionNext;
      MaterialButton actionNext = ViewBindings.findChildViewById(rootView, id);
      if (actionNext == null) {
        break missingId;
      }

      id = R.id.bottomDialogActionClose;
      MaterialButton bottomDialogActionClose = ViewBindings.findChildViewById(rootView, id);
      if (bottomDialogActionClose == null) {
        break missingId;
      }

      // Argument order must match the private constructor's parameters. Both text views share a
      // type, so swapping them would compile but bind the wrong views.
      return new BottomSheetFragmentKickSharingRentPreFinishBinding((LinearLayoutCompat) rootView, bottomDialogContent, objectMechanicLockCodeText, bottomDialogAction, actionNext, bottomDialogActionClose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
