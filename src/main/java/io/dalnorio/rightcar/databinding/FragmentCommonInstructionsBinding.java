/*
 * Holds the instruction pager, its dot indicator and the next-step button of the common
 * instructions layout. bind finds the three children in layout order and throws with the first
 * missing id's name, else builds the immutable holder; the inflate overloads only create the tree
 * and delegate to bind. The binding does not connect the indicator to the pager, so any such
 * wiring happens outside it.
 */
package io.dalnorio.rightcar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.button.MaterialButton;
import com.tbuonomo.viewpagerdotsindicator.WormDotsIndicator;

import io.dalnorio.rightcar.R;

/**
 * Holds the views of fragment_common_instructions: the pages, their dots and the next-step button.
 */
public final class FragmentCommonInstructionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final MaterialButton nextStepButton;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Dot indicator from the tbuonomo library; only the reference is stored here.
   */
  @NonNull
  public final WormDotsIndicator wormDotsIndicator;

  /**
   * Takes the button first although bind finds it last; the types all differ, so a mix-up in the
   * call below would not compile.
   */
  private FragmentCommonInstructionsBinding(@NonNull LinearLayoutCompat rootView, @NonNull MaterialButton nextStepButton, @NonNull ViewPager2 viewPager, @NonNull WormDotsIndicator wormDotsIndicator) {
    this.rootView = rootView;
    this.nextStepButton = nextStepButton;
    this.viewPager = viewPager;
    this.wormDotsIndicator = wormDotsIndicator;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCommonInstructionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCommonInstructionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always false so the returned view is the layout root; when attachToParent is true the root
    // is added to parent explicitly, which must then be non-null.
    View root = inflater.inflate(R.layout.fragment_common_instructions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCommonInstructionsBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so on a break it holds the first view that was not found.
    missingId: {
      // Pager is checked first, then the indicator, then the button; this order decides which id
      // is reported when several are missing.
      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.wormDotsIndicator;
      WormDotsIndicator wormDotsIndicator = ViewBindings.findChildViewById(rootView, id);
      if (wormDotsIndicator == null) {
        break missingId;
      }

      id = R.id.nextStepButton;
      MaterialButton nextStepButton = ViewBindings.findChildViewById(rootView, id);
      if (nextStepButton == null) {
        break missingId;
      }

      // Requires a LinearLayoutCompat root; a root of another type throws ClassCastException here.
      return new FragmentCommonInstructionsBinding((LinearLayoutCompat) rootView, nextStepButton, viewPager, wormDotsIndicator);
    }
    // Example: with the pager present and the indicator missing, the message names
    // R.id.wormDotsIndicator.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
