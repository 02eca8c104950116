/*
 * Gives typed access to the views of the fragment_booking_main layout. Both inflate overloads
 * funnel into bind, which can also take an already inflated root directly. bind resolves thirteen
 * children by id and builds the object through the private constructor only when none is missing;
 * otherwise it throws, naming the first absent id. Each field is final and refers into the single
 * tree given to bind.
 */
package io.dalnorio.rightcar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import io.dalnorio.rightcar.R;
import io.dalnorio.rightcar.presentation.customview.BlankResultView;
import io.dalnorio.rightcar.presentation.customview.MiniGalleryViewNew;
import io.dalnorio.rightcar.presentation.customview.ToolbarBookingMainView;

/**
 * Holds the root privately and thirteen child views publicly; the toolbar here is typed
 * ToolbarBookingMainView although its id name matches the toolbarView that
 * FragmentBookingCreateBinding types as ToolbarView.
 */
public final class FragmentBookingMainBinding implements ViewBinding {
  @androidx.annotation.NonNull
  private final androidx.appcompat.widget.LinearLayoutCompat rootView;

  @androidx.annotation.NonNull
  public final BlankResultView blankResultBookings;

  @androidx.annotation.NonNull
  public final MaterialCardView bookingsLayoutCard;

  @androidx.annotation.NonNull
  public final MaterialButton bookingsViewAll;

  @androidx.annotation.NonNull
  public final MiniGalleryViewNew miniGalleryLayout;

  @androidx.annotation.NonNull
  public final AppCompatTextView myBookingsLabel;

  @androidx.annotation.NonNull
  public final RecyclerView myBookingsRV;

  @androidx.annotation.NonNull
  public final MaterialButton regionBtn;

  @androidx.annotation.NonNull
  public final AppCompatTextView regionLabel;

  @androidx.annotation.NonNull
  public final MaterialButton searchBtn;

  @androidx.annotation.NonNull
  public final AppCompatTextView searchLabel;

  @androidx.annotation.NonNull
  public final MaterialCardView searchLayoutCard;

  @androidx.annotation.NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @androidx.annotation.NonNull
  public final ToolbarBookingMainView toolbarView;

  /**
   * Reachable only from bind, which has already ensured that no argument is null; the constructor
   * just copies them.
   */
  private FragmentBookingMainBinding(
      @androidx.annotation.NonNull androidx.appcompat.widget.LinearLayoutCompat rootView,
      @androidx.annotation.NonNull BlankResultView blankResultBookings,
      @androidx.annotation.NonNull MaterialCardView bookingsLayoutCard,
      @androidx.annotation.NonNull MaterialButton bookingsViewAll,
      @androidx.annotation.NonNull MiniGalleryViewNew miniGalleryLayout,
      @androidx.annotation.NonNull AppCompatTextView myBookingsLabel,
      @androidx.annotation.NonNull RecyclerView myBookingsRV,
      @androidx.annotation.NonNull MaterialButton regionBtn,
      @androidx.annotation.NonNull AppCompatTextView regionLabel,
      @androidx.annotation.NonNull MaterialButton searchBtn,
      @androidx.annotation.NonNull AppCompatTextView searchLabel,
      @androidx.annotation.NonNull MaterialCardView searchLayoutCard,
      @androidx.annotation.NonNull SwipeRefreshLayout swipeRefresh,
      @androidx.annotation.NonNull ToolbarBookingMainView toolbarView) {
    this.rootView = rootView;
    this.blankResultBookings = blankResultBookings;
    this.bookingsLayoutCard = bookingsLayoutCard;
    this.bookingsViewAll = bookingsViewAll;
    this.miniGalleryLayout = miniGalleryLayout;
    this.myBookingsLabel = myBookingsLabel;
    this.myBookingsRV = myBookingsRV;
    this.regionBtn = regionBtn;
    this.regionLabel = regionLabel;
    this.searchBtn = searchBtn;
    this.searchLabel = searchLabel;
    this.searchLayoutCard = searchLayoutCard;
    this.swipeRefresh = swipeRefresh;
    this.toolbarView = toolbarView;
  }

  /**
   * Returns the root as a LinearLayoutCompat; every child field lives inside this tree.
   */
  @androidx.annotation.NonNull
  @Override
  public androidx.appcompat.widget.LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent and no attaching, so the inflated root carries no container layout
   * params.
   */
  @androidx.annotation.NonNull
  public static FragmentBookingMainBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes false to the inflater in all cases so it returns the layout root rather than parent,
   * then attaches with addView if asked. Calling with attachToParent true and a null parent fails
   * on that addView call. bind runs after attaching, so when a view is missing the root has
   * already been added to parent by the time the exception is thrown.
   */
  @androidx.annotation.NonNull
  public static FragmentBookingMainBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_booking_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static FragmentBookingMainBinding bind(@androidx.annotation.NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's resource id.
    int id;
    // Lookups follow alphabetical order of id name; if regionBtn and searchBtn were both absent,
    // the break happens at regionBtn, so only regionBtn is named in the message.
    missingId: {
      id = R.id.blankResultBookings;
      // The null check catches a view that is not found; a found view of the wrong class throws
      // ClassCastException at this assignment instead, since the library method's generic result
      // is cast to the declared type here.
      BlankResultView blankResultBookings = ViewBindings.findChildViewById(rootView, id);
      if (blankResultBookings == null) {
        break missingId;
      }

      id = R.id.bookingsLayoutCard;
      MaterialCardView bookingsLayoutCard = ViewBindings.findChildViewById(rootView, id);
      if (bookingsLayoutCard == null) {
        break missingId;
      }

      id = R.id.bookingsViewAll;
      MaterialButton bookingsViewAll = ViewBindings.findChildViewById(rootView, id);
      if (bookingsViewAll == null) {
        break missingId;
      }

      id = R.id.miniGalleryLayout;
      MiniGalleryViewNew miniGalleryLayout = ViewBindings.findChildViewById(rootView, id);
      if (miniGalleryLayout == null) {
        break missingId;
      }

      id = R.id.myBookingsLabel;
      AppCompatTextView myBookingsLabel = ViewBindings.findChildViewById(rootView, id);
      if (myBookingsLabel == null) {
        break missingId;
      }

      id = R.id.myBookingsRV;
      RecyclerView myBookingsRV = ViewBindings.findChildViewById(rootView, id);
      if (myBookingsRV == null) {
        break missingId;
      }

      id = R.id.regionBtn;
      MaterialButton regionBtn = ViewBindings.findChildViewById(rootView, id);
      if (regionBtn == null) {
        break missingId;
      }

      id = R.id.regionLabel;
      AppCompatTextView regionLabel = ViewBindings.findChildViewById(rootView, id);
      if (regionLabel == null) {
        break missingId;
      }

      id = R.id.searchBtn;
      MaterialButton searchBtn = ViewBindings.findChildViewById(rootView, id);
      if (searchBtn == null) {
        break missingId;
      }

      id = R.id.searchLabel;
      AppCompatTextView searchLabel = ViewBindings.findChildViewById(rootView, id);
      if (searchLabel == null) {
        break missingId;
      }

      id = R.id.searchLayoutCard;
      MaterialCardView searchLayoutCard = ViewBindings.findChildViewById(rootView, id);
      if (searchLayoutCard == null) {
        break missingId;
      }

      id = R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.toolbarView;
      // The declared type must match the element in the layout; a toolbar under this id that is
      // not a ToolbarBookingMainView fails with ClassCastException, not with the missing-view
      // error.
      ToolbarBookingMainView toolbarView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarView == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayoutCompat, else
      // ClassCastException once every lookup has passed.
      return new FragmentBookingMainBinding((LinearLayoutCompat) rootView, blankResultBookings,
          bookingsLayoutCard, bookingsViewAll, miniGalleryLayout, myBookingsLabel, myBookingsRV,
          regionBtn, regionLabel, searchBtn, searchLabel, searchLayoutCard, swipeRefresh,
          toolbarView);
    }
    // Only a break lands here, with id still set to the failed lookup; getResourceName gives its
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception leaves the caller with no binding at all rather than one with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
