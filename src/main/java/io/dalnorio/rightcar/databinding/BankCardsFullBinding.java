/*
 * Binds bank_cards_full: the card list and the mainAction button under a LinearLayoutCompat root.
 * Its button field has the same name as in BankCardsEmptyBinding, but the two classes are
 * unrelated types, so code handling both layouts reads the button from each separately. bind
 * returns a binding only when both views are present.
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
import com.google.android.material.button.MaterialButton;

import io.dalnorio.rightcar.R;

/**
 * Holds the views of bank_cards_full: the list of cards and the add button.
 */
public final class BankCardsFullBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final RecyclerView bankCardsRv;

  @NonNull
  public final MaterialButton mainAction;

  private BankCardsFullBinding(@NonNull LinearLayoutCompat rootView, @NonNull RecyclerView bankCardsRv, @NonNull MaterialButton mainAction) {
    this.rootView = rootView;
    this.bankCardsRv = bankCardsRv;
    this.mainAction = mainAction;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static BankCardsFullBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BankCardsFullBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the parent's layout params apply; attaching afterwards needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.bank_cards_full, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BankCardsFullBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The list is looked up first, so if both views are missing the error names bankCardsRv, not
      // mainAction.
      id = R.id.bankCardsRv;
      RecyclerView bankCardsRv = ViewBindings.findChildViewById(rootView, id);
      if (bankCardsRv == null) {
        break missingId;
      }

      id = R.id.mainAction;
      MaterialButton mainAction = ViewBindings.findChildViewById(rootView, id);
      if (mainAction == null) {
        break missingId;
      }

      // The cast is unchecked; a root that is not a LinearLayoutCompat throws ClassCastException.
      return new BankCardsFullBinding((LinearLayoutCompat) rootView, bankCardsRv, mainAction);
    }
    // id still holds the failed lookup here, turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
