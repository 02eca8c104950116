/*
 * Gives typed access to the views of the fragment_booking_create layout. The inflate methods
 * inflate that layout and end in bind, while bind alone serves a root that is already inflated.
 * bind looks up every required child by id and calls the private constructor only once all are
 * found, so an instance never holds a null field. The fields are final, so each binding stays tied
 * to the one view tree it was built from.
 */
package io.dalnorio.rightcar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import io.dalnorio.rightcar.R;
import io.dalnorio.rightcar.presentation.customview.BlankResultView;
import io.dalnorio.rightcar.presentation.customview.MaterialCardAddress;
import io.dalnorio.rightcar.presentation.customview.MaterialCardSecondary;
import io.dalnorio.rightcar.presentation.customview.MiniGalleryViewNew;
import io.dalnorio.rightcar.presentation.customview.ToolbarView;

/**
 * Keeps the root private behind getRoot and the eleven children as public final fields.
 */
public final class FragmentBookingCreateBinding implements ViewBinding {
  @androidx.annotation.NonNull
  private final androidx.appcompat.widget.LinearLayoutCompat rootView;

  @androidx.annotation.NonNull
  public final MaterialCardAddress addressCardView;

  @androidx.annotation.NonNull
  public final BlankResultView blankResultSlots;

  @androidx.annotation.NonNull
  public final MaterialCardSecondary changeDateCardView;

  @androidx.annotation.NonNull
  public final MaterialButton mainAction;

  @androidx.annotation.NonNull
  public final MiniGalleryViewNew miniGalleryLayout;

  @androidx.annotation.NonNull
  public final MaterialCardView otherCard;

  @androidx.annotation.NonNull
  public final AppCompatTextView selectIntervalLabel;

  @androidx.annotation.NonNull
  public final RecyclerView selectIntervalRV;

  @androidx.annotation.NonNull
  public final AppCompatTextView selectSlotLabel;

  @androidx.annotation.NonNull
  public final RecyclerView selectSlotRV;

  @androidx.annotation.NonNull
  public final ToolbarView toolbarView;

  /**
   * Private so that bind is the only caller; it stores the arguments unchecked because bind has
   * already rejected every null.
   */
  private FragmentBookingCreateBinding(
      @androidx.annotation.NonNull androidx.appcompat.widget.LinearLayoutCompat rootView,
      @androidx.annotation.NonNull MaterialCardAddress addressCardView,
      @androidx.annotation.NonNull BlankResultView blankResultSlots,
      @androidx.annotation.NonNull MaterialCardSecondary changeDateCardView,
      @androidx.annotation.NonNull MaterialButton mainAction,
      @androidx.annotation.NonNull MiniGalleryViewNew miniGalleryLayout,
      @androidx.annotation.NonNull MaterialCardView otherCard,
      @androidx.annotation.NonNull AppCompatTextView selectIntervalLabel,
      @androidx.annotation.NonNull RecyclerView selectIntervalRV,
      @androidx.annotation.NonNull AppCompatTextView selectSlotLabel,
      @androidx.annotation.NonNull RecyclerView selectSlotRV,
      @androidx.annotation.NonNull ToolbarView toolbarView) {
    this.rootView = rootView;
    this.addressCardView = addressCardView;
    this.blankResultSlots = blankResultSlots;
    this.changeDateCardView = changeDateCardView;
    this.mainAction = mainAction;
    this.miniGalleryLayout = miniGalleryLayout;
    this.otherCard = otherCard;
    this.selectIntervalLabel = selectIntervalLabel;
    this.selectIntervalRV = selectIntervalRV;
    this.selectSlotLabel = selectSlotLabel;
    this.selectSlotRV = selectSlotRV;
    this.toolbarView = toolbarView;
  }

  /**
   * Returns the top of the inflated tree, the same object bind cast to LinearLayoutCompat.
   */
  @androidx.annotation.NonNull
  @Override
  public androidx.appcompat.widget.LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): the root gets no layout params from a container and is
   * attached nowhere.
   */
  @androidx.annotation.NonNull
  public static FragmentBookingCreateBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false even when attaching, because with true the inflater returns
   * the parent rather than the layout root that bind needs; the root is added by hand afterwards.
   * parent must be non-null whenever attachToParent is true, as addView is called on it. A parent
   * passed with false still lets the inflater build the root's layout params.
   */
  @androidx.annotation.NonNull
  public static FragmentBookingCreateBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_booking_create, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static FragmentBookingCreateBinding bind(@androidx.annotation.NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's resource id.
    int id;
    // Ids are checked in alphabetical order of name, which fixes what gets reported when several
    // are absent: with both otherCard and toolbarView missing, the break comes at otherCard and
    // only that name reaches the message.
    missingId: {
      id = R.id.addressCardView;
      // findChildViewById searches below rootView; a view found under this id but of another class
      // throws ClassCastException on this typed assignment instead of reaching the null check.
      MaterialCardAddress addressCardView = ViewBindings.findChildViewById(rootView, id);
      if (addressCardView == null) {
        break missingId;
      }

      id = R.id.blankResultSlots;
      BlankResultView blankResultSlots = ViewBindings.findChildViewById(rootView, id);
      if (blankResultSlots == null) {
        break missingId;
      }

      id = R.id.changeDateCardView;
      MaterialCardSecondary changeDateCardView = ViewBindings.findChildViewById(rootView, id);
      if (changeDateCardView == null) {
        break missingId;
      }

      id = R.id.mainAction;
      MaterialButton mainAction = ViewBindings.findChildViewById(rootView, id);
      if (mainAction == null) {
        break missingId;
      }

      id = R.id.miniGalleryLayout;
      MiniGalleryViewNew miniGalleryLayout = ViewBindings.findChildViewById(rootView, id);
      if (miniGalleryLayout == null) {
        break missingId;
      }

      id = R.id.otherCard;
      MaterialCardView otherCard = ViewBindings.findChildViewById(rootView, id);
      if (otherCard == null) {
        break missingId;
      }

      id = R.id.selectIntervalLabel;
      AppCompatTextView selectIntervalLabel = ViewBindings.findChildViewById(rootView, id);
      if (selectIntervalLabel == null) {
        break missingId;
      }

      id = R.id.selectIntervalRV;
      RecyclerView selectIntervalRV = ViewBindings.findChildViewById(rootView, id);
      if (selectIntervalRV == null) {
        break missingId;
      }

      id = R.id.selectSlotLabel;
      AppCompatTextView selectSlotLabel = ViewBindings.findChildViewById(rootView, id);
      if (selectSlotLabel == null) {
        break missingId;
      }

      id = R.id.selectSlotRV;
      RecyclerView selectSlotRV = ViewBindings.findChildViewById(rootView, id);
      if (selectSlotRV == null) {
        break missingId;
      }

      id = R.id.toolbarView;
      ToolbarView toolbarView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarView == null) {
        break missingId;
      }

      // Runs only after all eleven lookups succeed; a layout whose top element is not a
      // LinearLayoutCompat fails here with ClassCastException.
      return new FragmentBookingCreateBinding((LinearLayoutCompat) rootView, addressCardView,
          blankResultSlots, changeDateCardView, mainAction, miniGalleryLayout, otherCard,
          selectIntervalLabel, selectIntervalRV, selectSlotLabel, selectSlotRV, toolbarView);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here means a caller never receives a binding with a missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
