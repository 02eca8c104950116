/*
 * Gives typed access to the views of the fragment_booking_rental_stop_photos layout, whose root is
 * a LinearLayoutCompat. Callers either inflate the layout through one of the two inflate
 * overloads, which both end in bind, or pass an already inflated view to bind directly. bind looks
 * up each required child by id, wraps the included helpers block in its own nested binding, and
 * stops at the first id it cannot find. The private constructor only stores what bind found, and
 * every field is final, so an instance stays tied to one view tree.
 */
package io.dalnorio.rightcar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import io.dalnorio.rightcar.R;
import io.dalnorio.rightcar.presentation.customview.CustomPhotosAddingView;
import io.dalnorio.rightcar.presentation.customview.ToolbarView;
import io.dalnorio.rightcar.presentation.customview.ViewUserCommentCard;

public final class FragmentBookingRentalStopPhotosBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final MaterialButton action;

  @NonNull
  public final ConstraintLayout buttonsLayout;

  @NonNull
  public final MaterialCardView customPhotosAddingCard;

  /**
   * Holds a nested binding rather than a plain view, so the children of the included block are
   * reached as fields of that binding.
   */
  @NonNull
  public final RentalAdditionalBlockHelpersBookingRentalStopBinding helpersCard;

  @NonNull
  public final CustomPhotosAddingView photosAddingView;

  @NonNull
  public final MaterialCardView timerCardView;

  @NonNull
  public final AppCompatTextView timerLabel;

  @NonNull
  public final AppCompatTextView timerValue;

  @NonNull
  public final ToolbarView toolbarView;

  @NonNull
  public final ViewUserCommentCard viewUserCommentCard;

  /**
   * Private so that every instance comes from bind, which has already checked each argument for
   * null.
   */
  private FragmentBookingRentalStopPhotosBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull MaterialButton action, @NonNull ConstraintLayout buttonsLayout,
      @NonNull MaterialCardView customPhotosAddingCard,
      @NonNull RentalAdditionalBlockHelpersBookingRentalStopBinding helpersCard,
      @NonNull CustomPhotosAddingView photosAddingView, @NonNull MaterialCardView timerCardView,
      @NonNull AppCompatTextView timerLabel, @NonNull AppCompatTextView timerValue,
      @NonNull ToolbarView toolbarView, @NonNull ViewUserCommentCard viewUserCommentCard) {
    this.rootView = rootView;
    this.action = action;
    this.buttonsLayout = buttonsLayout;
    this.customPhotosAddingCard = customPhotosAddingCard;
    this.helpersCard = helpersCard;
    this.photosAddingView = photosAddingView;
    this.timerCardView = timerCardView;
    this.timerLabel = timerLabel;
    this.timerValue = timerValue;
    this.toolbarView = toolbarView;
    this.viewUserCommentCard = viewUserCommentCard;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBookingRentalStopPhotosBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached, so the
    // caller must add it to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBookingRentalStopPhotosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for the root
    // from parent but leaves attaching to the check below; attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_booking_rental_stop_photos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBookingRentalStopPhotosBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step stores the id before its lookup, so a break leaves id holding the first view not
    // found in this order; if action exists but buttonsLayout does not, the exception names
    // buttonsLayout.
    missingId: {
      id = R.id.action;
      // findChildViewById hands back its result as the assigned type unchecked, so a view with
      // this id but another class fails with ClassCastException rather than the missing-view
      // error.
      MaterialButton action = ViewBindings.findChildViewById(rootView, id);
      if (action == null) {
        break missingId;
      }

      id = R.id.buttonsLayout;
      ConstraintLayout buttonsLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonsLayout == null) {
        break missingId;
      }

      id = R.id.customPhotosAddingCard;
      MaterialCardView customPhotosAddingCard = ViewBindings.findChildViewById(rootView, id);
      if (customPhotosAddingCard == null) {
        break missingId;
      }

      id = R.id.helpersCard;
      View helpersCard = ViewBindings.findChildViewById(rootView, id);
      if (helpersCard == null) {
        break missingId;
      }
      // The include is null-checked first because the nested bind needs a real root; that bind can
      // still throw if its own children are absent.
      RentalAdditionalBlockHelpersBookingRentalStopBinding binding_helpersCard = RentalAdditionalBlockHelpersBookingRentalStopBinding.bind(helpersCard);

      id = R.id.photosAddingView;
      CustomPhotosAddingView photosAddingView = ViewBindings.findChildViewById(rootView, id);
      if (photosAddingView == null) {
        break missingId;
      }

      id = R.id.timerCardView;
      MaterialCardView timerCardView = ViewBindings.findChildViewById(rootView, id);
      if (timerCardView == null) {
        break missingId;
      }

      id = R.id.timerLabel;
      AppCompatTextView timerLabel = ViewBindings.findChildViewById(rootView, id);
      if (timerLabel == null) {
        break missingId;
      }

      id = R.id.timerValue;
      AppCompatTextView timerValue = ViewBindings.findChildViewById(rootView, id);
      if (timerValue == null) {
        break missingId;
      }

      id = R.id.toolbarView;
      ToolbarView toolbarView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarView == null) {
        break missingId;
      }

      id = R.id.viewUserCommentCard;
      ViewUserCommentCard viewUserCommentCard = ViewBindings.findChildViewById(rootView, id);
      if (viewUserCommentCard == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a LinearLayoutCompat; any other root type fails
      // with ClassCastException even after every lookup succeeded.
      return new FragmentBookingRentalStopPhotosBinding((LinearLayoutCompat) rootView, action,
          buttonsLayout, customPhotosAddingCard, binding_helpersCard, photosAddingView,
          timerCardView, timerLabel, timerValue, toolbarView, viewUserCommentCard);
    }
    // getResourceName turns the numeric id into its full resource name, so the message names the
    // view instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
