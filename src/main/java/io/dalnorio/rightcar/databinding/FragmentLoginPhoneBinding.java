/*
 * Wraps an inflated fragment_login_phone layout and exposes its phone input, code request button
 * and documents text as typed fields. Callers either use one of the two inflate methods or hand an
 * existing view to bind. Both routes end in bind, which looks up each required child by id. It
 * builds the binding only when all three are found and otherwise throws with the missing id's
 * resource name.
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
 * Holds the views of fragment_login_phone: the phone field, the get-code button and the documents link.
 */
public final class FragmentLoginPhoneBinding implements ViewBinding {
  /**
   * Layout root returned by getRoot; bind casts the given view to LinearLayoutCompat, so any other
   * root type fails there.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final MaterialButton btnGetSms;

  @NonNull
  public final AppCompatEditText etNumber;

  @NonNull
  public final AppCompatTextView tvAcceptanceWithDocs;

  private FragmentLoginPhoneBinding(@NonNull LinearLayoutCompat rootView, @NonNull MaterialButton btnGetSms, @NonNull AppCompatEditText etNumber, @NonNull AppCompatTextView tvAcceptanceWithDocs) {
    this.rootView = rootView;
    this.btnGetSms = btnGetSms;
    this.etNumber = etNumber;
    this.tvAcceptanceWithDocs = tvAcceptanceWithDocs;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets parent supply layout params. Attaching is done
    // separately below and needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_login_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginPhoneBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the throw while id still holds the
    // id that was not found; for example, a missing etNumber leaves id set to R.id.etNumber.
    missingId: {
      id = R.id.btnGetSms;
      MaterialButton btnGetSms = ViewBindings.findChildViewById(rootView, id);
      if (btnGetSms == null) {
        break missingId;
      }

      id = R.id.etNumber;
      AppCompatEditText etNumber = ViewBindings.findChildViewById(rootView, id);
      if (etNumber == null) {
        break missingId;
      }

      id = R.id.tvAcceptanceWithDocs;
      AppCompatTextView tvAcceptanceWithDocs = ViewBindings.findChildViewById(rootView, id);
      if (tvAcceptanceWithDocs == null) {
        break missingId;
      }

      return new FragmentLoginPhoneBinding((LinearLayoutCompat) rootView, btnGetSms, etNumber, tvAcceptanceWithDocs);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
