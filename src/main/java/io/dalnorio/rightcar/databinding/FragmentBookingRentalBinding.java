/*
 * Gives typed access to the views of the fragment_booking_rental layout. Most fields are views
 * found by id beneath the root, but firstCommand, secondCommand and helpersCard are nested
 * bindings: bind finds each subtree as a plain View and passes it to the nested class's own bind.
 * The inflate overloads end in bind, and bind calls the private constructor only after all
 * twenty-two lookups have succeeded, so no field is ever null. On the first missing id it throws
 * instead, naming that id.
 */
package io.dalnorio.rightcar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import io.dalnorio.rightcar.R;
import io.dalnorio.rightcar.presentation.customview.CustomPhotosAddingView;
import io.dalnorio.rightcar.presentation.customview.MaterialCardAboutBooking;
import io.dalnorio.rightcar.presentation.customview.MaterialCardAddress;
import io.dalnorio.rightcar.presentation.customview.MiniGalleryViewNew;
import io.dalnorio.rightcar.presentation.customview.ToolbarView;
import io.dalnorio.rightcar.presentation.customview.ViewBookingInvoiceCard;
import io.dalnorio.rightcar.presentation.customview.ViewUserCommentCard;

/**
 * The root is private behind getRoot; the twenty-two public final fields mix direct views with
 * three nested binding objects.
 */
public final class FragmentBookingRentalBinding implements ViewBinding {
  @androidx.annotation.NonNull
  private final androidx.appcompat.widget.LinearLayoutCompat rootView;

  @androidx.annotation.NonNull
  public final MaterialCardAboutBooking aboutBookingCard;

  @androidx.annotation.NonNull
  public final MaterialButton actionFinish;

  @androidx.annotation.NonNull
  public final MaterialButton actionNext;

  @androidx.annotation.NonNull
  public final MaterialCardAddress addressCardView;

  @androidx.annotation.NonNull
  public final MaterialCardView commandsCard;

  @androidx.annotation.NonNull
  public final MaterialCardView customPhotosAddingCard;

  /**
   * Holds a binding object rather than a view; its own fields reach the views inside the
   * firstCommand subtree.
   */
  @androidx.annotation.NonNull
  public final ItemCommandMiniInfoBookingBinding firstCommand;

  /**
   * Also a nested binding, built from the subtree found under helpersCard.
   */
  @androidx.annotation.NonNull
  public final RentalAdditionalBlockHelpersBookingRentalBinding helpersCard;

  @androidx.annotation.NonNull
  public final MiniGalleryViewNew miniGalleryLayout;

  @androidx.annotation.NonNull
  public final NestedScrollView nestedScroll;

  @androidx.annotation.NonNull
  public final CustomPhotosAddingView photosAddingView;

  @androidx.annotation.NonNull
  public final MaterialCardView rentalRatedHelperCard;

  @androidx.annotation.NonNull
  public final AppCompatTextView rentalRatedHelperDescription;

  @androidx.annotation.NonNull
  public final AppCompatTextView rentalRatedHelperLabel;

  @androidx.annotation.NonNull
  public final Space rentalRatedSpace;

  /**
   * Same binding class as firstCommand but built from the subtree found under a different id.
   */
  @androidx.annotation.NonNull
  public final ItemCommandMiniInfoBookingBinding secondCommand;

  @androidx.annotation.NonNull
  public final MaterialCardView timerCardView;

  @androidx.annotation.NonNull
  public final AppCompatTextView timerLabel;

  @androidx.annotation.NonNull
  public final AppCompatTextView timerValue;

  @androidx.annotation.NonNull
  public final ToolbarView toolbarView;

  @androidx.annotation.NonNull
  public final ViewBookingInvoiceCard viewBookingInvoiceCard;

  @androidx.annotation.NonNull
  public final ViewUserCommentCard viewUserCommentCard;

  /**
   * Private, so bind is the only caller; it copies arguments without checks because bind already
   * refused any null.
   */
  private FragmentBookingRentalBinding(
      @androidx.annotation.NonNull androidx.appcompat.widget.LinearLayoutCompat rootView,
      @androidx.annotation.NonNull MaterialCardAboutBooking aboutBookingCard,
      @androidx.annotation.NonNull MaterialButton actionFinish,
      @androidx.annotation.NonNull MaterialButton actionNext,
      @androidx.annotation.NonNull MaterialCardAddress addressCardView,
      @androidx.annotation.NonNull MaterialCardView commandsCard,
      @androidx.annotation.NonNull MaterialCardView customPhotosAddingCard,
      @androidx.annotation.NonNull ItemCommandMiniInfoBookingBinding firstCommand,
      @androidx.annotation.NonNull RentalAdditionalBlockHelpersBookingRentalBinding helpersCard,
      @androidx.annotation.NonNull MiniGalleryViewNew miniGalleryLayout,
      @androidx.annotation.NonNull NestedScrollView nestedScroll,
      @androidx.annotation.NonNull CustomPhotosAddingView photosAddingView,
      @androidx.annotation.NonNull MaterialCardView rentalRatedHelperCard,
      @androidx.annotation.NonNull AppCompatTextView rentalRatedHelperDescription,
      @androidx.annotation.NonNull AppCompatTextView rentalRatedHelperLabel,
      @androidx.annotation.NonNull Space rentalRatedSpace,
      @androidx.annotation.NonNull ItemCommandMiniInfoBookingBinding secondCommand,
      @androidx.annotation.NonNull MaterialCardView timerCardView,
      @androidx.annotation.NonNull AppCompatTextView timerLabel,
      @androidx.annotation.NonNull AppCompatTextView timerValue,
      @androidx.annotation.NonNull ToolbarView toolbarView,
      @androidx.annotation.NonNull ViewBookingInvoiceCard viewBookingInvoiceCard,
      @androidx.annotation.NonNull ViewUserCommentCard viewUserCommentCard) {
    this.rootView = rootView;
    this.aboutBookingCard = aboutBookingCard;
    this.actionFinish = actionFinish;
    this.actionNext = actionNext;
    this.addressCardView = addressCardView;
    this.commandsCard = commandsCard;
    this.customPhotosAddingCard = customPhotosAddingCard;
    this.firstCommand = firstCommand;
    this.helpersCard = helpersCard;
    this.miniGalleryLayout = miniGalleryLayout;
    this.nestedScroll = nestedScroll;
    this.photosAddingView = photosAddingView;
    this.rentalRatedHelperCard = rentalRatedHelperCard;
    this.rentalRatedHelperDescription = rentalRatedHelperDescription;
    this.rentalRatedHelperLabel = rentalRatedHelperLabel;
    this.rentalRatedSpace = rentalRatedSpace;
    this.secondCommand = secondCommand;
    this.timerCardView = timerCardView;
    this.timerLabel = timerLabel;
    this.timerValue = timerValue;
    this.toolbarView = toolbarView;
    this.viewBookingInvoiceCard = viewBookingInvoiceCard;
    this.viewUserCommentCard = viewUserCommentCard;
  }

  /**
   * Returns the LinearLayoutCompat root that contains every field's view, the nested bindings'
   * subtrees included.
   */
  @androidx.annotation.NonNull
  @Override
  public androidx.appcompat.widget.LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Equals inflate(inflater, null, false), so the root is neither given container layout params
   * nor attached.
   */
  @androidx.annotation.NonNull
  public static FragmentBookingRentalBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater always gets false so that it returns the layout root, which bind needs, instead
   * of parent; attaching then happens through addView. A null parent with attachToParent true
   * fails at that call. Because attaching comes first, a later bind failure still leaves the root
   * inside parent.
   */
  @androidx.annotation.NonNull
  public static FragmentBookingRentalBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_booking_rental, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static FragmentBookingRentalBinding bind(@androidx.annotation.NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's resource id.
    int id;
    // Lookups go in alphabetical order of id name, nested ones included; with both nestedScroll
    // and timerValue missing, the break is at nestedScroll and the message names it alone.
    missingId: {
      id = R.id.aboutBookingCard;
      // The null branch covers an absent view only; a view under this id of another class throws
      // ClassCastException at this typed assignment.
      MaterialCardAboutBooking aboutBookingCard = ViewBindings.findChildViewById(rootView, id);
      if (aboutBookingCard == null) {
        break missingId;
      }

      id = R.id.actionFinish;
      MaterialButton actionFinish = ViewBindings.findChildViewById(rootView, id);
      if (actionFinish == null) {
        break missingId;
      }

      id = R.id.actionNext;
      MaterialButton actionNext = ViewBindings.findChildViewById(rootView, id);
      if (actionNext == null) {
        break missingId;
      }

      id = R.id.addressCardView;
      MaterialCardAddress addressCardView = ViewBindings.findChildViewById(rootView, id);
      if (addressCardView == null) {
        break missingId;
      }

      id = R.id.commandsCard;
      MaterialCardView commandsCard = ViewBindings.findChildViewById(rootView, id);
      if (commandsCard == null) {
        break missingId;
      }

      id = R.id.customPhotosAddingCard;
      MaterialCardView customPhotosAddingCard = ViewBindings.findChildViewById(rootView, id);
      if (customPhotosAddingCard == null) {
        break missingId;
      }

      id = R.id.firstCommand;
      // Kept as a plain View because only the nested binding is stored; the null check still runs
      // first, so the nested bind never receives null.
      View firstCommand = ViewBindings.findChildViewById(rootView, id);
      if (firstCommand == null) {
        break missingId;
      }
      // Runs in the middle of the sequence: anything the nested bind throws propagates out before
      // helpersCard and later ids are looked up.
      ItemCommandMiniInfoBookingBinding binding_firstCommand = ItemCommandMiniInfoBookingBinding.bind(firstCommand);

      id = R.id.helpersCard;
      View helpersCard = ViewBindings.findChildViewById(rootView, id);
      if (helpersCard == null) {
        break missingId;
      }
      // The raw helpersCard view is dropped after this; callers see only the nested binding.
      RentalAdditionalBlockHelpersBookingRentalBinding binding_helpersCard = RentalAdditionalBlockHelpersBookingRentalBinding.bind(helpersCard);

      id = R.id.miniGalleryLayout;
      MiniGalleryViewNew miniGalleryLayout = ViewBindings.findChildViewById(rootView, id);
      if (miniGalleryLayout == null) {
        break missingId;
      }

      id = R.id.nestedScroll;
      NestedScrollView nestedScroll = ViewBindings.findChildViewById(rootView, id);
      if (nestedScroll == null) {
        break missingId;
      }

      id = R.id.photosAddingView;
      CustomPhotosAddingView photosAddingView = ViewBindings.findChildViewById(rootView, id);
      if (photosAddingView == null) {
        break missingId;
      }

      id = R.id.rentalRatedHelperCard;
      MaterialCardView rentalRatedHelperCard = ViewBindings.findChildViewById(rootView, id);
      if (rentalRatedHelperCard == null) {
        break missingId;
      }

      id = R.id.rentalRatedHelperDescription;
      AppCompatTextView rentalRatedHelperDescription = ViewBindings.findChildViewById(rootView, id);
      if (rentalRatedHelperDescription == null) {
        break missingId;
      }

      id = R.id.rentalRatedHelperLabel;
      AppCompatTextView rentalRatedHelperLabel = ViewBindings.findChildViewById(rootView, id);
      if (rentalRatedHelperLabel == null) {
        break missingId;
      }

      id = R.id.rentalRatedSpace;
      // Even this Space is required: its absence aborts the whole bind just as a missing card
      // would.
      Space rentalRatedSpace = ViewBindings.findChildViewById(rootView, id);
      if (rentalRatedSpace == null) {
        break missingId;
      }

      id = R.id.secondCommand;
      View secondCommand = ViewBindings.findChildViewById(rootView, id);
      if (secondCommand == null) {
        break missingId;
      }
      // Uses the same nested bind as firstCommand; the two binding objects differ only in the
      // subtree they were given.
      ItemCommandMiniInfoBookingBinding binding_secondCommand = ItemCommandMiniInfoBookingBinding.bind(secondCommand);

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
      // Typed ToolbarView here, while FragmentBookingMainBinding expects ToolbarBookingMainView
      // under the same id name; each binding checks against its own layout.
      ToolbarView toolbarView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarView == null) {
        break missingId;
      }

      id = R.id.viewBookingInvoiceCard;
      ViewBookingInvoiceCard viewBookingInvoiceCard = ViewBindings.findChildViewById(rootView, id);
      if (viewBookingInvoiceCard == null) {
        break missingId;
      }

      id = R.id.viewUserCommentCard;
      ViewUserCommentCard viewUserCommentCard = ViewBindings.findChildViewById(rootView, id);
      if (viewUserCommentCard == null) {
        break missingId;
      }

      // Passes the binding_ locals, not the raw included views, into the three nested-binding
      // slots; the root cast needs a LinearLayoutCompat at the top of the layout and otherwise
      // throws ClassCastException.
      return new FragmentBookingRentalBinding((LinearLayoutCompat) rootView, aboutBookingCard,
          actionFinish, actionNext, addressCardView, commandsCard, customPhotosAddingCard,
          binding_firstCommand, binding_helpersCard, miniGalleryLayout, nestedScroll,
          photosAddingView, rentalRatedHelperCard, rentalRatedHelperDescription,
          rentalRatedHelperLabel, rentalRatedSpace, binding_secondCommand, timerCardView,
          timerLabel, timerValue, toolbarView, viewBookingInvoiceCard, viewUserCommentCard);
    }
    // Reached only through a break; id still holds the failed lookup's value, which
    // getResourceName renders as package:type/entry.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing means no partly filled binding ever reaches the caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
