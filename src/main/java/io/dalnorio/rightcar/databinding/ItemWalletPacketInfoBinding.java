/*
 * Binds item_wallet_packet_info and exposes three text views: packetLabel, packetAmount and
 * packetCost. inflate builds the tree from the layout, optionally attaches it, and delegates to
 * bind. bind requires all three children and stops at the first one it cannot find, reporting it
 * by resource name. The binding only holds the view references, and the layout owns the views.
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

/**
 * Holds the views of item_wallet_packet_info: a packet's name, the amount it credits and its cost.
 */
public final class ItemWalletPacketInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView packetAmount;

  @NonNull
  public final AppCompatTextView packetCost;

  @NonNull
  public final AppCompatTextView packetLabel;

  private ItemWalletPacketInfoBinding(@NonNull LinearLayoutCompat rootView, @NonNull AppCompatTextView packetAmount, @NonNull AppCompatTextView packetCost, @NonNull AppCompatTextView packetLabel) {
    this.rootView = rootView;
    this.packetAmount = packetAmount;
    this.packetCost = packetCost;
    this.packetLabel = packetLabel;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWalletPacketInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWalletPacketInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching produces layout params for that parent.
    // attachToParent then decides whether addView runs, and a null parent with attachToParent true
    // would throw.
    View root = inflater.inflate(R.layout.item_wallet_packet_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWalletPacketInfoBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run label, amount, cost. For example, a tree with packetLabel but no packetAmount
    // exits with id equal to R.id.packetAmount, and packetCost is never searched.
    missingId: {
      id = R.id.packetLabel;
      AppCompatTextView packetLabel = ViewBindings.findChildViewById(rootView, id);
      if (packetLabel == null) {
        break missingId;
      }

      id = R.id.packetAmount;
      AppCompatTextView packetAmount = ViewBindings.findChildViewById(rootView, id);
      if (packetAmount == null) {
        break missingId;
      }

      id = R.id.packetCost;
      AppCompatTextView packetCost = ViewBindings.findChildViewById(rootView, id);
      if (packetCost == null) {
        break missingId;
      }

      // The constructor takes amount, cost, label, which differs from the lookup order. Reordering
      // one side without the other would swap views between fields of the same type without any
      // compile error.
      return new ItemWalletPacketInfoBinding((LinearLayoutCompat) rootView, packetAmount, packetCost, packetLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
