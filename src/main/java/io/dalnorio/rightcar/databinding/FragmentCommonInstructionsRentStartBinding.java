/*
 * Gives typed access to the five child views of the fragment_common_instructions_rent_start
 * layout, whose root is a FrameLayout: a ViewPager2, a WormDotsIndicator from the dots-indicator
 * library, a button, a text view and a LinearLayoutCompat. The inflate overloads create the view
 * tree and pass it to bind, which looks up each child by id and throws with the resource name of
 * the first one it cannot find. The binding only stores references; connecting the indicator to
 * the pager is left to its callers.
 */
package io.dalnorio.rightcar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;
import com.tbuonomo.viewpagerdotsindicator.WormDotsIndicator;

import io.dalnorio.rightcar.R;

public final class FragmentCommonInstructionsRentStartBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayoutCompat bottomButtonsContainer;

  @NonNull
  public final AppCompatTextView doNotShowAnyMoreAction;

  @NonNull
  public final MaterialButton nextStepButton;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final WormDotsIndicator wormDotsIndicator;

  /**
   * Private so that every instance comes from bind, which has already checked all five children
   * for null.
   */
  private FragmentCommonInstructionsRentStartBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayoutCompat bottomButtonsContainer,
      @NonNull AppCompatTextView doNotShowAnyMoreAction, @NonNull MaterialButton nextStepButton,
      @NonNull ViewPager2 viewPager, @NonNull WormDotsIndicator wormDotsIndicator) {
    this.rootView = rootView;
    this.bottomButtonsContainer = bottomButtonsContainer;
    this.doNotShowAnyMoreAction = doNotShowAnyMoreAction;
    this.nextStepButton = nextStepButton;
    this.viewPager = viewPager;
    this.wormDotsIndicator = wormDotsIndicator;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCommonInstructionsRentStartBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached; the
    // caller must add it to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCommonInstructionsRentStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater derive layout params for the root
    // from parent while the check below decides attaching; attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_common_instructions_rent_start, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCommonInstructionsRentStartBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step stores the id before its lookup, so a break leaves id holding the first view not
    // found; if only viewPager is absent, the exception names viewPager.
    missingId: {
      id = R.id.bottomButtonsContainer;
      LinearLayoutCompat bottomButtonsContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomButtonsContainer == null) {
        break missingId;
      }

      id = R.id.doNotShowAnyMoreAction;
      AppCompatTextView doNotShowAnyMoreAction = ViewBindings.findChildViewById(rootView, id);
      if (doNotShowAnyMoreAction == null) {
        break missingId;
      }

      id = R.id.nextStepButton;
      MaterialButton nextStepButton = ViewBindings.findChildViewById(rootView, id);
      if (nextStepButton == null) {
        break missingId;
      }

      id = R.id.viewPager;
      // findChildViewById returns its result as the assigned type unchecked, so a view with this
      // id but another class fails with ClassCastException.
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.wormDotsIndicator;
      WormDotsIndicator wormDotsIndicator = ViewBindings.findChildViewById(rootView, id);
      if (wormDotsIndicator == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a FrameLayout, otherwise ClassCastException is
      // thrown after all lookups succeeded.
      return new FragmentCommonInstructionsRentStartBinding((FrameLayout) rootView,
          bottomButtonsContainer, doNotShowAnyMoreAction, nextStepButton, viewPager,
          wormDotsIndicator);
    }
    // getResourceName turns the numeric id into its full resource name so the message names the
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
