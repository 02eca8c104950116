/*
 * Gives the comment editor sheet typed fields for its action button, its close button, the text
 * field and its layout container. inflate builds the view tree and hands it to bind. bind looks up
 * the four ids in order and then either stores them through the private constructor or throws
 * naming the first missing one. The text field and its container are separate fields, each found
 * by its own id.
 */
package io.dalnorio.rightcar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import io.dalnorio.rightcar.R;

/**
 * Binding for bottom_sheet_fragment_edit_comment, the comment editor sheet.
 */
public final class BottomSheetFragmentEditCommentBinding implements ViewBinding {
  /**
   * The layout root. bind casts the given view to LinearLayoutCompat, so the layout's top element
   * must be of that type.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final MaterialButton bottomDialogAction;

  @NonNull
  public final AppCompatImageButton bottomDialogClose;

  /**
   * Found by its own id, independently of textAreaTIL, and must be a TextInputEditText for the
   * typed assignment in bind to succeed.
   */
  @NonNull
  public final TextInputEditText textAreaET;

  /**
   * Must be a TextInputLayout in the layout, otherwise the typed assignment in bind fails with a
   * ClassCastException.
   */
  @NonNull
  public final TextInputLayout textAreaTIL;

  /**
   * Private; the only callers are the bind path, after every view has been checked for null.
   */
  private BottomSheetFragmentEditCommentBinding(@NonNull LinearLayoutCompat rootView, @NonNull MaterialButton bottomDialogAction, @NonNull AppCompatImageButton bottomDialogClose, @NonNull TextInputEditText textAreaET, @NonNull TextInputLayout textAreaTIL) {
    this.rootView = rootView;
    this.bottomDialogAction = bottomDialogAction;
    this.bottomDialogClose = bottomDialogClose;
    this.textAreaET = textAreaET;
    this.textAreaTIL = textAreaTIL;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetFragmentEditCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's XML layout params are not applied and the caller attaches
    // the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetFragmentEditCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the inflater returns the sheet root, not parent, which
    // is what bind must receive.
    View root = inflater.inflate(R.layout.bottom_sheet_fragment_edit_comment, parent, false);
    // parent must not be null when attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetFragmentEditCommentBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go action, close, text field, container; the first null exits the block and skips
    // the constructor.
    missingId: {
      id = R.id.bottomDialogAction;
      MaterialButton bottomDialogAction = ViewBindings.findChildViewById(rootView, id);
      if (bottomDialogAction == null) {
        break missingId;
      }

      id = R.id.bottomDialogClose;
      AppCompatImageButton bottomDialogClose = ViewBindings.findChildViewById(rootView, id);
      if (bottomDialogClose == null) {
        break missingId;
      }

      id = R.id.textAreaET;
      TextInputEditText textAreaET = ViewBindings.findChildViewById(rootView, id);
      if (textAreaET == null) {
        break missingId;
      }

      id = R.id.textAreaTIL;
      TextInputLayout textAreaTIL = ViewBindings.findChildViewById(rootView, id);
      if (textAreaTIL == null) {
        break missingId;
      }

      return new BottomSheetFragmentEditCommentBinding((LinearLayoutCompat) rootView, bottomDialogAction, bottomDialogClose, textAreaET, textAreaTIL);
    }
    // Reached only via a break; id names the first view whose lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
