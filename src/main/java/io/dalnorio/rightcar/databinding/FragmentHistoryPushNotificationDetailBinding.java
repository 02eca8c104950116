/*
 * Inflates fragment_history_push_notification_detail or wraps an existing root, finds four
 * required child views by id, and keeps them with the root in a holder whose fields are all final.
 * inflate always delegates to bind, which is the only shown caller of the private constructor and
 * throws if any child is absent.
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

import io.dalnorio.rightcar.R;
import io.dalnorio.rightcar.presentation.customview.ToolbarView;

/**
 * Binding for fragment_history_push_notification_detail: the date, title and message of one push notification.
 */
public final class FragmentHistoryPushNotificationDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Set once by the constructor from bind's lookup; like the other view fields it is never
   * reassigned.
   */
  @NonNull
  public final AppCompatTextView dateLabel;

  @NonNull
  public final AppCompatTextView description;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final ToolbarView toolbarView;

  private FragmentHistoryPushNotificationDetailBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView dateLabel, @NonNull AppCompatTextView description,
      @NonNull AppCompatTextView title, @NonNull ToolbarView toolbarView) {
    this.rootView = rootView;
    this.dateLabel = dateLabel;
    this.description = description;
    this.title = title;
    this.toolbarView = toolbarView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHistoryPushNotificationDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHistoryPushNotificationDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so attachToParent true with a null parent fails at the
    // addView call below.
    View root = inflater.inflate(R.layout.fragment_history_push_notification_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHistoryPushNotificationDetailBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run dateLabel, description, title, then toolbarView, and the first one not found
    // stops the search and is reported. A layout missing only toolbarView therefore still gets
    // three successful lookups before the throw.
    missingId: {
      id = R.id.dateLabel;
      AppCompatTextView dateLabel = ViewBindings.findChildViewById(rootView, id);
      if (dateLabel == null) {
        break missingId;
      }

      id = R.id.description;
      AppCompatTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbarView;
      ToolbarView toolbarView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarView == null) {
        break missingId;
      }

      // Arguments follow the constructor order, which here matches the lookup order. The cast
      // requires a LinearLayoutCompat root.
      return new FragmentHistoryPushNotificationDetailBinding((LinearLayoutCompat) rootView,
          dateLabel, description, title, toolbarView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
