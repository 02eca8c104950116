/*
 * Gives typed access to the views of the fragment_booking_search layout, whose root is a
 * ConstraintLayout. The inflate overloads create the view tree and pass it to bind; bind looks up
 * fifteen children by id in a fixed order, stops at the first one it cannot find and throws with
 * that view's resource name, and otherwise hands them all to the private constructor. Every field
 * is final, so one binding stays tied to the tree it was built from and must be recreated whenever
 * the layout is inflated again.
 */
package io.dalnorio.rightcar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.slider.RangeSlider;

import io.dalnorio.rightcar.R;
import io.dalnorio.rightcar.presentation.customview.BlankResultView;
import io.dalnorio.rightcar.presentation.customview.ToolbarView;

public final class FragmentBookingSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This field and blankResultObjects share one view type and are told apart only by their ids, so
   * swapping the ids in the layout would swap the fields without any error.
   */
  @NonNull
  public final BlankResultView blankResultIntervals;

  @NonNull
  public final BlankResultView blankResultObjects;

  @NonNull
  public final AppCompatTextView bookingIntervalsLabel;

  /**
   * Both lists are typed only as RecyclerView; this binding sets no adapter or layout manager on
   * either of them.
   */
  @NonNull
  public final RecyclerView bookingIntervalsRV;

  @NonNull
  public final RecyclerView bookingObjectsRV;

  /**
   * The layout view with this id must be a RangeSlider or a subclass of it, otherwise bind fails
   * when assigning it.
   */
  @NonNull
  public final RangeSlider bookingSearchSlider;

  @NonNull
  public final AppCompatTextView bookingSearchSliderLabel;

  @NonNull
  public final AppCompatTextView dateLabel;

  @NonNull
  public final MaterialButton dateReset;

  @NonNull
  public final MaterialButton dateValue;

  @NonNull
  public final MaterialCardView goToMapBtn;

  @NonNull
  public final AppCompatTextView objectsCount;

  @NonNull
  public final MaterialButton searchAction;

  @NonNull
  public final MaterialCardView searchMaterialCard;

  @NonNull
  public final ToolbarView toolbarView;

  /**
   * Private so that every instance comes from bind, which has already checked all fifteen children
   * for null.
   */
  private FragmentBookingSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull BlankResultView blankResultIntervals, @NonNull BlankResultView blankResultObjects,
      @NonNull AppCompatTextView bookingIntervalsLabel, @NonNull RecyclerView bookingIntervalsRV,
      @NonNull RecyclerView bookingObjectsRV, @NonNull RangeSlider bookingSearchSlider,
      @NonNull AppCompatTextView bookingSearchSliderLabel, @NonNull AppCompatTextView dateLabel,
      @NonNull MaterialButton dateReset, @NonNull MaterialButton dateValue,
      @NonNull MaterialCardView goToMapBtn, @NonNull AppCompatTextView objectsCount,
      @NonNull MaterialButton searchAction, @NonNull MaterialCardView searchMaterialCard,
      @NonNull ToolbarView toolbarView) {
    this.rootView = rootView;
    this.blankResultIntervals = blankResultIntervals;
    this.blankResultObjects = blankResultObjects;
    this.bookingIntervalsLabel = bookingIntervalsLabel;
    this.bookingIntervalsRV = bookingIntervalsRV;
    this.bookingObjectsRV = bookingObjectsRV;
    this.bookingSearchSlider = bookingSearchSlider;
    this.bookingSearchSliderLabel = bookingSearchSliderLabel;
    this.dateLabel = dateLabel;
    this.dateReset = dateReset;
    this.dateValue = dateValue;
    this.goToMapBtn = goToMapBtn;
    this.objectsCount = objectsCount;
    this.searchAction = searchAction;
    this.searchMaterialCard = searchMaterialCard;
    this.toolbarView = toolbarView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBookingSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached; the
    // caller must add it to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBookingSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater derive layout params for the root
    // from parent while leaving the attach step to the check below.
    View root = inflater.inflate(R.layout.fragment_booking_search, parent, false);
    // Attaching here instead of through the inflater keeps root as the inflated view, because
    // inflate with attachToRoot true would return the parent; attachToParent true needs a non-null
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBookingSearchBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step stores the id before its lookup, so a break leaves id holding the first view not
    // found in this order; for example, if only searchAction is absent, every earlier lookup
    // succeeds and the exception names searchAction.
    missingId: {
      id = R.id.blankResultIntervals;
      BlankResultView blankResultIntervals = ViewBindings.findChildViewById(rootView, id);
      if (blankResultIntervals == null) {
        break missingId;
      }

      id = R.id.blankResultObjects;
      BlankResultView blankResultObjects = ViewBindings.findChildViewById(rootView, id);
      if (blankResultObjects == null) {
        break missingId;
      }

      id = R.id.bookingIntervalsLabel;
      AppCompatTextView bookingIntervalsLabel = ViewBindings.findChildViewById(rootView, id);
      if (bookingIntervalsLabel == null) {
        break missingId;
      }

      id = R.id.bookingIntervalsRV;
      RecyclerView bookingIntervalsRV = ViewBindings.findChildViewById(rootView, id);
      if (bookingIntervalsRV == null) {
        break missingId;
      }

      id = R.id.bookingObjectsRV;
      RecyclerView bookingObjectsRV = ViewBindings.findChildViewById(rootView, id);
      if (bookingObjectsRV == null) {
        break missingId;
      }

      id = R.id.bookingSearchSlider;
      // findChildViewById returns its result as the assigned type unchecked, so a view with this
      // id but another class fails here with ClassCastException rather than with the missing-view
      // error.
      RangeSlider bookingSearchSlider = ViewBindings.findChildViewById(rootView, id);
      if (bookingSearchSlider == null) {
        break missingId;
      }

      id = R.id.bookingSearchSliderLabel;
      AppCompatTextView bookingSearchSliderLabel = ViewBindings.findChildViewById(rootView, id);
      if (bookingSearchSliderLabel == null) {
        break missingId;
      }

      id = R.id.dateLabel;
      AppCompatTextView dateLabel = ViewBindings.findChildViewById(rootView, id);
      if (dateLabel == null) {
        break missingId;
      }

      id = R.id.dateReset;
      MaterialButton dateReset = ViewBindings.findChildViewById(rootView, id);
      if (dateReset == null) {
        break missingId;
      }

      id = R.id.dateValue;
      MaterialButton dateValue = ViewBindings.findChildViewById(rootView, id);
      if (dateValue == null) {
        break missingId;
      }

      id = R.id.goToMapBtn;
      MaterialCardView goToMapBtn = ViewBindings.findChildViewById(rootView, id);
      if (goToMapBtn == null) {
        break missingId;
      }

      id = R.id.objectsCount;
      AppCompatTextView objectsCount = ViewBindings.findChildViewById(rootView, id);
      if (objectsCount == null) {
        break missingId;
      }

      id = R.id.searchAction;
      MaterialButton searchAction = ViewBindings.findChildViewById(rootView, id);
      if (searchAction == null) {
        break missingId;
      }

      id = R.id.searchMaterialCard;
      MaterialCardView searchMaterialCard = ViewBindings.findChildViewById(rootView, id);
      if (searchMaterialCard == null) {
        break missingId;
      }

      id = R.id.toolbarView;
      // Last lookup; reaching the return below means all fifteen views were found.
      ToolbarView toolbarView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarView == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ConstraintLayout; any other root type fails
      // with ClassCastException even after every lookup succeeded.
      return new FragmentBookingSearchBinding((ConstraintLayout) rootView, blankResultIntervals,
          blankResultObjects, bookingIntervalsLabel, bookingIntervalsRV, bookingObjectsRV,
          bookingSearchSlider, bookingSearchSliderLabel, dateLabel, dateReset, dateValue,
          goToMapBtn, objectsCount, searchAction, searchMaterialCard, toolbarView);
    }
    // getResourceName turns the numeric id into its full resource name, so the message identifies
    // the view rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
