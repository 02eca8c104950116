/*
 * Binds one entry of the functions list: a name text view and an icon under a ConstraintLayout
 * root. inflate inflates the layout without attaching, attaches only when asked, then hands the
 * root to bind. bind looks up the name, then the icon, and throws a NullPointerException naming
 * the first absent ID; otherwise it builds the binding through the private constructor.
 */
package io.dalnorio.rightcar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import io.dalnorio.rightcar.R;

/**
 * Binding for item_additional_functions: a rented object's command (icon and name).
 */
public final class ItemAdditionalFunctionsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView additionalFunctionalItemName;

  @NonNull
  public final AppCompatImageView additionalFunctionalItemImage;

  private ItemAdditionalFunctionsBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView additionalFunctionalItemName, @NonNull AppCompatImageView additionalFunctionalItemImage) {
    this.rootView = rootView;
    this.additionalFunctionalItemName = additionalFunctionalItemName;
    this.additionalFunctionalItemImage = additionalFunctionalItemImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdditionalFunctionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdditionalFunctionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params; adding it happens below, so attachToParent true with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.item_additional_functions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdditionalFunctionsBinding bind(@NonNull View rootView) {
    int id;
    // The name is looked up first, so when both views are absent, additionalFunctionalItemName is
    // the ID reported.
    missingId: {
      id = R.id.additionalFunctionalItemName;
      AppCompatTextView additionalFunctionalItemName = ViewBindings.findChildViewById(rootView, id);
      if (additionalFunctionalItemName == null) {
        break missingId;
      }

      id = R.id.additionalFunctionalItemImage;
      AppCompatImageView additionalFunctionalItemImage = ViewBindings.findChildViewById(rootView, id);
      if (additionalFunctionalItemImage == null) {
        break missingId;
      }

      // The two arguments differ in type, so the order is checked by the compiler; the cast throws
      // ClassCastException if the root is not a ConstraintLayout.
      return new ItemAdditionalFunctionsBinding((ConstraintLayout) rootView, additionalFunctionalItemName, additionalFunctionalItemImage);
    }
    // For example, an absent icon gives a message ending in ":id/additionalFunctionalItemImage".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
