/*
 * Holds the close button, the count text and the RecyclerView of the cluster sheet as final
 * fields. One call to inflate or bind either yields all three or throws, naming the first id not
 * found; ids are checked in the order dialogClose, objectsCount, clusterObjectsRv.
 */
package io.dalnorio.rightcar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.dalnorio.rightcar.R;

/**
 * Binding for bottom_sheet_fragment_cluster_objects: the count and the list of the objects of one map cluster.
 */
public final class BottomSheetFragmentClusterObjectsBinding implements ViewBinding {
  /**
   * The layout root. The cast in bind requires it to be a LinearLayoutCompat.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageButton dialogClose;

  @NonNull
  public final AppCompatTextView objectsCount;

  /**
   * This class sets no adapter on the list; the code using the binding has to attach one before
   * any items appear.
   */
  @NonNull
  public final RecyclerView clusterObjectsRv;

  private BottomSheetFragmentClusterObjectsBinding(@NonNull LinearLayoutCompat rootView, @NonNull AppCompatImageButton dialogClose, @NonNull AppCompatTextView objectsCount, @NonNull RecyclerView clusterObjectsRv) {
    this.rootView = rootView;
    this.dialogClose = dialogClose;
    this.objectsCount = objectsCount;
    this.clusterObjectsRv = clusterObjectsRv;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetFragmentClusterObjectsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the returned root is not placed in any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetFragmentClusterObjectsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeps attachToRoot false so the inflated view, not the parent, is returned, while parent
    // still supplies layout params.
    View root = inflater.inflate(R.layout.bottom_sheet_fragment_cluster_objects, parent, false);
    // addView is called on parent here, so parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetFragmentClusterObjectsBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so a break leaves it naming the first view not found.
    missingId: {
      id = R.id.dialogClose;
      AppCompatImageButton dialogClose = ViewBindings.findChildViewById(rootView, id);
      if (dialogClose == null) {
        break missingId;
      }

      id = R.id.objectsCount;
      AppCompatTextView objectsCount = ViewBindings.findChildViewById(rootView, id);
      if (objectsCount == null) {
        break missingId;
      }

      id = R.id.clusterObjectsRv;
      RecyclerView clusterObjectsRv = ViewBindings.findChildViewById(rootView, id);
      if (clusterObjectsRv == null) {
        break missingId;
      }

      // All three lookups succeeded; the cast requires the root passed to bind to be a
      // LinearLayoutCompat.
      return new BottomSheetFragmentClusterObjectsBinding((LinearLayoutCompat) rootView, dialogClose, objectsCount, clusterObjectsRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
