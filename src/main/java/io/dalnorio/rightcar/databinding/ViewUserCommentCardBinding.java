/*
 * Inflates view_user_comment_card's children straight into a caller-supplied parent and binds its
 * one text view, so the binding's root is that parent rather than a view of its own.
 */
package io.dalnorio.rightcar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.dalnorio.rightcar.R;

/**
 * Holds the label of view_user_comment_card, merged into ViewUserCommentCard; getRoot returns that card.
 */
public final class ViewUserCommentCardBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatTextView commentActionText;

  private ViewUserCommentCardBinding(@NonNull View rootView, @NonNull AppCompatTextView commentActionText) {
    this.rootView = rootView;
    this.commentActionText = commentActionText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewUserCommentCardBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Inflating a layout whose root is merge requires a parent to attach to. This turns a null
    // parent into an error naming "parent" before inflation starts.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root, the two-argument inflate always attaches, which is what a merge layout
    // requires.
    inflater.inflate(R.layout.view_user_comment_card, parent);
    // The merged children now live directly in the parent, so the parent is the view searched and
    // returned by getRoot.
    return bind(parent);
  }

  @NonNull
  public static ViewUserCommentCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.commentActionText;
      AppCompatTextView commentActionText = ViewBindings.findChildViewById(rootView, id);
      if (commentActionText == null) {
        break missingId;
      }

      return new ViewUserCommentCardBinding(rootView, commentActionText);
    }
    // Same failure path as the other bindings: the message carries the full resource name, such as
    // io.dalnorio.rightcar:id/commentActionText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
