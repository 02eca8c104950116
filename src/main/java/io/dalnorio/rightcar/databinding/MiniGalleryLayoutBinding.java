/*
 * Wraps the inflated mini gallery card so callers reach its full-screen image, its ViewPager2 and
 * its WormDotsIndicator through typed final fields instead of repeated id lookups. Both inflate
 * overloads end in bind, which checks every required child and either builds the holder or throws.
 * The root card is reachable twice, through getRoot and through the root field, and both refer to
 * the same view object.
 */
package io.dalnorio.rightcar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.card.MaterialCardView;
import com.tbuonomo.viewpagerdotsindicator.WormDotsIndicator;

import io.dalnorio.rightcar.R;

public final class MiniGalleryLayoutBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final AppCompatImageView imageFullScreen;

  /**
   * Holds the same object as rootView, because bind casts the inflated root itself into this field
   * instead of looking up a child.
   */
  @NonNull
  public final MaterialCardView root;

  @NonNull
  public final ViewPager2 viewPager2;

  @NonNull
  public final WormDotsIndicator wormDotsIndicator;

  private MiniGalleryLayoutBinding(@NonNull MaterialCardView rootView,
      @NonNull AppCompatImageView imageFullScreen,
      @NonNull MaterialCardView root, @NonNull ViewPager2 viewPager2,
      @NonNull WormDotsIndicator wormDotsIndicator) {
    this.rootView = rootView;
    this.imageFullScreen = imageFullScreen;
    this.root = root;
    this.viewPager2 = viewPager2;
    this.wormDotsIndicator = wormDotsIndicator;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the card gets no layout params from a container and is not attached to
   * anything.
   */
  @NonNull
  public static MiniGalleryLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MiniGalleryLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only so it can build matching layout params. Attaching
    // happens in the next step, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.mini_gallery_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MiniGalleryLayoutBinding bind(@NonNull View rootView) {
    // id always holds the id of the lookup in progress, so after a break it names the first child
    // that was not found.
    int id;
    missingId: {
      id = R.id.imageFullScreen;
      AppCompatImageView imageFullScreen = ViewBindings.findChildViewById(rootView, id);
      if (imageFullScreen == null) {
        break missingId;
      }

      // This cast sits between lookups. A root that is not a MaterialCardView throws
      // ClassCastException here only if imageFullScreen was found; otherwise the missing-id error
      // is thrown first.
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

      return new MiniGalleryLayoutBinding((MaterialCardView) rootView, imageFullScreen, root,
          viewPager2, wormDotsIndicator);
    }
    // getResourceName turns the numeric id into its readable package:type/entry form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
