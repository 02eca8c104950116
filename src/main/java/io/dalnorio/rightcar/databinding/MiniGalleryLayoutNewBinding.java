/*
 * Gives typed access to the views of the newer mini gallery card: a full-screen image button,
 * three text labels, the pager and its dot indicator. inflate creates the view tree and always
 * hands it to bind, which resolves each child by id in a fixed order and fails on the first one
 * that is absent. The card root is exposed both through getRoot and through the root field; they
 * are one object.
 */
package io.dalnorio.rightcar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.card.MaterialCardView;
import com.tbuonomo.viewpagerdotsindicator.WormDotsIndicator;

import io.dalnorio.rightcar.R;

public final class MiniGalleryLayoutNewBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final AppCompatImageView imageFullScreen;

  @NonNull
  public final AppCompatTextView labelRight1;

  @NonNull
  public final AppCompatTextView labelRight2;

  @NonNull
  public final AppCompatTextView labelWhite;

  /**
   * Same object as rootView, because bind obtains it by casting the root rather than by searching
   * children.
   */
  @NonNull
  public final MaterialCardView root;

  @NonNull
  public final ViewPager2 viewPager2;

  @NonNull
  public final WormDotsIndicator wormDotsIndicator;

  private MiniGalleryLayoutNewBinding(@NonNull MaterialCardView rootView,
      @NonNull AppCompatImageView imageFullScreen, @NonNull AppCompatTextView labelRight1,
      @NonNull AppCompatTextView labelRight2, @NonNull AppCompatTextView labelWhite,
      @NonNull MaterialCardView root, @NonNull ViewPager2 viewPager2,
      @NonNull WormDotsIndicator wormDotsIndicator) {
    this.rootView = rootView;
    this.imageFullScreen = imageFullScreen;
    this.labelRight1 = labelRight1;
    this.labelRight2 = labelRight2;
    this.labelWhite = labelWhite;
    this.root = root;
    this.viewPager2 = viewPager2;
    this.wormDotsIndicator = wormDotsIndicator;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static MiniGalleryLayoutNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MiniGalleryLayoutNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, because the parent is needed here only for layout
    // params; addView below does the attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.mini_gallery_layout_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MiniGalleryLayoutNewBinding bind(@NonNull View rootView) {
    // Updated before every lookup so that the exception reports exactly the child that stopped the
    // binding.
    int id;
    missingId: {
      id = R.id.imageFullScreen;
      AppCompatImageView imageFullScreen = ViewBindings.findChildViewById(rootView, id);
      if (imageFullScreen == null) {
        break missingId;
      }

      // The three labels are checked in the order labelRight1, labelRight2, labelWhite. For
      // example, if labelRight2 and labelWhite are both absent, the message names only
      // labelRight2.
      id = R.id.labelRight1;
      AppCompatTextView labelRight1 = ViewBindings.findChildViewById(rootView, id);
      if (labelRight1 == null) {
        break missingId;
      }

      id = R.id.labelRight2;
      AppCompatTextView labelRight2 = ViewBindings.findChildViewById(rootView, id);
      if (labelRight2 == null) {
        break missingId;
      }

      id = R.id.labelWhite;
      AppCompatTextView labelWhite = ViewBindings.findChildViewById(rootView, id);
      if (labelWhite == null) {
        break missingId;
      }

      // The root type is checked only after all four children above resolve. A wrong root type
      // with a missing label therefore reports the label, not a ClassCastException.
      MaterialCardView root = (MaterialCardView) rootView;

      id = R.id.viewPager2;
      ViewPager2 viewPager2 = ViewBindings.findChildViewById(rootView, id);
      if (viewPager2 == null) {
        break missingId;
      }

      id = R.id.wormDotsIndicator;
      WormDotsIndicator wormDotsIndicator = ViewBindings.findChildViewById(rootView, id);
      if (wormDotsIndicator == null) {
        break missingId;
      }

      return new MiniGalleryLayoutNewBinding((MaterialCardView) rootView, imageFullScreen,
          labelRight1, labelRight2, labelWhite, root, viewPager2, wormDotsIndicator);
    }
    // Reached only through a break, with id still set to the failed lookup; getResourceName
    // renders it as its package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
