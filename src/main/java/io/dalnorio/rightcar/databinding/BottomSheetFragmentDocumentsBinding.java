/*
 * Exposes the close button and the RecyclerView of the documents sheet as final fields. inflate
 * creates the layout and passes its root to bind. bind checks dialogClose and then documentsRV,
 * and either constructs the binding or throws naming the first id not found.
 */
package io.dalnorio.rightcar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.dalnorio.rightcar.R;

/**
 * Binding for bottom_sheet_fragment_documents: the list of the service documents.
 */
public final class BottomSheetFragmentDocumentsBinding implements ViewBinding {
  /**
   * The layout root. The cast in bind means the layout's top element must be a LinearLayoutCompat.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageButton dialogClose;

  /**
   * No adapter is set on it here, so the list shows nothing until the code using the binding
   * supplies one.
   */
  @NonNull
  public final RecyclerView documentsRV;

  private BottomSheetFragmentDocumentsBinding(@NonNull LinearLayoutCompat rootView, @NonNull AppCompatImageButton dialogClose, @NonNull RecyclerView documentsRV) {
    this.rootView = rootView;
    this.dialogClose = dialogClose;
    this.documentsRV = documentsRV;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetFragmentDocumentsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's XML layout params are not applied and the view is returned
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetFragmentDocumentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the sheet root, not parent; it is added by
    // hand below.
    View root = inflater.inflate(R.layout.bottom_sheet_fragment_documents, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetFragmentDocumentsBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves the id of the missing view for the message
    // below.
    missingId: {
      id = R.id.dialogClose;
      AppCompatImageButton dialogClose = ViewBindings.findChildViewById(rootView, id);
      if (dialogClose == null) {
        break missingId;
      }

      id = R.id.documentsRV;
      RecyclerView documentsRV = ViewBindings.findChildViewById(rootView, id);
      if (documentsRV == null) {
        break missingId;
      }

      return new BottomSheetFragmentDocumentsBinding((LinearLayoutCompat) rootView, dialogClose, documentsRV);
    }
    // Only reached after a break; the resource name identifies the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
