/*
 * Binds the bottom sheet layout that shows a title, a description, a mini gallery and an address
 * card, giving callers typed fields instead of id lookups. inflate creates the view tree and
 * always finishes in bind, which finds the seven required children in a fixed order. The instance
 * is built only when all seven exist, so every field is non-null. If one is missing, bind throws a
 * NullPointerException carrying the resource name of the first missing id.
 */
package io.dalnorio.rightcar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.dalnorio.rightcar.R;
import io.dalnorio.rightcar.presentation.customview.MaterialCardAddress;
import io.dalnorio.rightcar.presentation.customview.MiniGalleryView;

public final class BottomSheetFragmentTitDesPhoRouInfoBinding implements ViewBinding {
  /**
   * Root of the tree, returned by getRoot; bind casts the given view to LinearLayoutCompat, so the
   * layout's top element must be of that class.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final MaterialCardAddress addressCardView;

  @NonNull
  public final ConstraintLayout descriptionBlock;

  @NonNull
  public final AppCompatImageButton dialogClose;

  @NonNull
  public final AppCompatTextView dialogDescription;

  @NonNull
  public final AppCompatTextView dialogTitle;

  @NonNull
  public final MiniGalleryView miniGalleryLayout;

  @NonNull
  public final AppCompatImageView swipe;

  /**
   * Only bind calls this, and only with views it has already checked for null.
   */
  private BottomSheetFragmentTitDesPhoRouInfoBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull MaterialCardAddress addressCardView, @NonNull ConstraintLayout descriptionBlock,
      @NonNull AppCompatImageButton dialogClose, @NonNull AppCompatTextView dialogDescription,
      @NonNull AppCompatTextView dialogTitle, @NonNull MiniGalleryView miniGalleryLayout,
      @NonNull AppCompatImageView swipe) {
    this.rootView = rootView;
    this.addressCardView = addressCardView;
    this.descriptionBlock = descriptionBlock;
    this.dialogClose = dialogClose;
    this.dialogDescription = dialogDescription;
    this.dialogTitle = dialogTitle;
    this.miniGalleryLayout = miniGalleryLayout;
    this.swipe = swipe;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetFragmentTitDesPhoRouInfoBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetFragmentTitDesPhoRouInfoBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater; parent only supplies layout params here. Passing
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.bottom_sheet_fragment_tit_des_pho_rou_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetFragmentTitDesPhoRouInfoBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path with id still set
    // to the view that was not found. The lookup result is typed by the variable it is assigned
    // to, so a view whose class does not match, for example a plain card where MaterialCardAddress
    // is expected, fails with a ClassCastException rather than this error path. Order matters only
    // for which missing id is reported first.
    missingId: {
      id = R.id.addressCardView;
      MaterialCardAddress addressCardView = ViewBindings.findChildViewById(rootView, id);
      if (addressCardView == null) {
        break missingId;
      }

      id = R.id.descriptionBlock;
      ConstraintLayout descriptionBlock = ViewBindings.findChildViewById(rootView, id);
      if (descriptionBlock == null) {
        break missingId;
      }

      id = R.id.dialogClose;
      AppCompatImageButton dialogClose = ViewBindings.findChildViewById(rootView, id);
      if (dialogClose == null) {
        break missingId;
      }

      id = R.id.dialogDescription;
      AppCompatTextView dialogDescription = ViewBindings.findChildViewById(rootView, id);
      if (dialogDescription == null) {
        break missingId;
      }

      id = R.id.dialogTitle;
      AppCompatTextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      id = R.id.miniGalleryLayout;
      MiniGalleryView miniGalleryLayout = ViewBindings.findChildViewById(rootView, id);
      if (miniGalleryLayout == null) {
        break missingId;
      }

      id = R.id.swipe;
      AppCompatImageView swipe = ViewBindings.findChildViewById(rootView, id);
      if (swipe == null) {
        break missingId;
      }

      return new BottomSheetFragmentTitDesPhoRouInfoBinding((LinearLayoutCompat) rootView,
          addressCardView, descriptionBlock, dialogClose, dialogDescription, dialogTitle,
          miniGalleryLayout, swipe);
    }
    // Only a break reaches here; the id left by the last lookup is converted to its resource name
    // so the message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
