/*
 * Gives typed access to five views of the command-sender sheet: three text views and the left and
 * right buttons. inflate builds the layout and passes its root to bind. bind looks up each view by
 * id and builds the binding only if every lookup succeeds; otherwise it throws a
 * NullPointerException naming the first missing id. The fields are final and set once.
 */
package io.dalnorio.rightcar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;

import io.dalnorio.rightcar.R;

/**
 * Binding for bottom_sheet_fragment_command_sender: the command texts, the lock code and the cancel and send buttons.
 */
public final class BottomSheetFragmentCommandSenderBinding implements ViewBinding {
  /**
   * The layout root, returned by getRoot. bind casts to LinearLayoutCompat, so the layout's top
   * element must be of that type.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView bottomDialogTitle;

  @NonNull
  public final AppCompatTextView bottomDialogContent;

  /**
   * Like the other fields, it is looked up by id in bind and guaranteed non-null once the binding
   * exists.
   */
  @NonNull
  public final AppCompatTextView bottomDialogContentForLock;

  @NonNull
  public final MaterialButton bottomDialogButtonLeft;

  @NonNull
  public final MaterialButton bottomDialogButtonRight;

  /**
   * Private; instances come only from bind, after every view is found.
   */
  private BottomSheetFragmentCommandSenderBinding(@NonNull LinearLayoutCompat rootView, @NonNull AppCompatTextView bottomDialogTitle, @NonNull AppCompatTextView bottomDialogContent, @NonNull AppCompatTextView bottomDialogContentForLock, @NonNull MaterialButton bottomDialogButtonLeft, @NonNull MaterialButton bottomDialogButtonRight) {
    this.rootView = rootView;
    this.bottomDialogTitle = bottomDialogTitle;
    this.bottomDialogContent = bottomDialogContent;
    this.bottomDialogContentForLock = bottomDialogContentForLock;
    this.bottomDialogButtonLeft = bottomDialogButtonLeft;
    this.bottomDialogButtonRight = bottomDialogButtonRight;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetFragmentCommandSenderBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's XML layout params are not applied, and the view is returned
    // without being attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetFragmentCommandSenderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, because with true the inflater returns parent,
    // and bind would then look in and cast the wrong view.
    View root = inflater.inflate(R.layout.bottom_sheet_fragment_command_sender, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetFragmentCommandSenderBinding bind(@NonNull View rootView) {
    int id;
    // Here the ids are snake_case while the fields are camelCase: bind maps bottom_dialog_title to
    // bottomDialogTitle, and likewise for the rest. A renamed id must therefore change in bind as
    // well.
    missingId: {
      id = R.id.bottom_dialog_title;
      AppCompatTextView bottomDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (bottomDialogTitle == null) {
        break missingId;
      }

      id = R.id.bottom_dialog_content;
      AppCompatTextView bottomDialogContent = ViewBindings.findChildViewById(rootView, id);
      if (bottomDialogContent == null) {
        break missingId;
      }

      id = R.id.bottom_dialog_content_for_lock;
      AppCompatTextView bottomDialogContentForLock = ViewBindings.findChildViewById(rootView, id);
      if (bottomDialogContentForLock == null) {
        break missingId;
      }

      id = R.id.bottom_dialog_button_left;
      MaterialButton bottomDialogButtonLeft = ViewBindings.findChildViewById(rootView, id);
      if (bottomDialogButtonLeft == null) {
        break missingId;
      }

      id = R.id.bottom_dialog_button_right;
      MaterialButton bottomDialogButtonRight = ViewBindings.findChildViewById(rootView, id);
      if (bottomDialogButtonRight == null) {
        break missingId;
      }

      return new BottomSheetFragmentCommandSenderBinding((LinearLayoutCompat) rootView, bottomDialogTitle, bottomDialogContent, bottomDialogContentForLock, bottomDialogButtonLeft, bottomDialogButtonRight);
    }
    // Reached only through a break. id then holds the first id whose lookup returned null, and its
    // resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
