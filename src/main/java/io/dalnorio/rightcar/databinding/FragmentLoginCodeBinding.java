/*
 * Inflates fragment_login_code or wraps an existing root, finds five required child views by id
 * (two text views, an edit text and two MaterialButtons), and holds them with the root. Control
 * runs from either inflate overload into bind, which is the only shown caller of the private
 * constructor and throws on the first child not found.
 */
package io.dalnorio.rightcar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;

import io.dalnorio.rightcar.R;

/**
 * Holds the views of fragment_login_code: the phone shown, the code field, the resend countdown and the two resend ways.
 */
public final class FragmentLoginCodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView authCodeDescription;

  @NonNull
  public final MaterialButton authResendCodeVariantAdditional;

  @NonNull
  public final MaterialButton authResendCodeVariantMain;

  /**
   * The binding keeps only the reference; typed text is read from this view and never copied into
   * the binding.
   */
  @NonNull
  public final AppCompatEditText codeInput;

  @NonNull
  public final AppCompatTextView timerForResendCode;

  /**
   * Constructor parameters are alphabetical, so bind's lookup order (description, input, timer,
   * main button, additional button) is reordered in its call.
   */
  private FragmentLoginCodeBinding(@NonNull LinearLayoutCompat rootView, @NonNull AppCompatTextView authCodeDescription, @NonNull MaterialButton authResendCodeVariantAdditional, @NonNull MaterialButton authResendCodeVariantMain, @NonNull AppCompatEditText codeInput, @NonNull AppCompatTextView timerForResendCode) {
    this.rootView = rootView;
    this.authCodeDescription = authCodeDescription;
    this.authResendCodeVariantAdditional = authResendCodeVariantAdditional;
    this.authResendCodeVariantMain = authResendCodeVariantMain;
    this.codeInput = codeInput;
    this.timerForResendCode = timerForResendCode;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false; the addView below does the attaching and needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_login_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginCodeBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each search so the message can name the view that failed. With
    // codeInput and both buttons missing, only codeInput is reported.
    missingId: {
      id = R.id.authCodeDescription;
      AppCompatTextView authCodeDescription = ViewBindings.findChildViewById(rootView, id);
      if (authCodeDescription == null) {
        break missingId;
      }

      id = R.id.codeInput;
      AppCompatEditText codeInput = ViewBindings.findChildViewById(rootView, id);
      if (codeInput == null) {
        break missingId;
      }

      id = R.id.timerForResendCode;
      AppCompatTextView timerForResendCode = ViewBindings.findChildViewById(rootView, id);
      if (timerForResendCode == null) {
        break missingId;
      }

      id = R.id.authResendCodeVariantMain;
      MaterialButton authResendCodeVariantMain = ViewBindings.findChildViewById(rootView, id);
      if (authResendCodeVariantMain == null) {
        break missingId;
      }

      id = R.id.authResendCodeVariantAdditional;
      MaterialButton authResendCodeVariantAdditional = ViewBindings.findChildViewById(rootView, id);
      if (authResendCodeVariantAdditional == null) {
        break missingId;
      }

      // The cast needs a LinearLayoutCompat root; any other type throws ClassCastException.
      return new FragmentLoginCodeBinding((LinearLayoutCompat) rootView, authCodeDescription, authResendCodeVariantAdditional, authResendCodeVariantMain, codeInput, timerForResendCode);
    }
    // Resolves the numeric id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
