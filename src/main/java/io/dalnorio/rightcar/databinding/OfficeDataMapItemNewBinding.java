/*
 * Binds office_data_map_item_new and exposes seven child views: four text views, a RecyclerView
 * and two MaterialButtons under a LinearLayoutCompat root. inflate builds the tree from the layout
 * and hands the root to bind, adding it to a parent first when asked. bind resolves each child by
 * id in a fixed order, stops at the first one that is absent, and throws with that view's resource
 * name. Field names are camel-case forms of the snake-case ids, for example officeTitle for
 * R.id.office_title.
 */
package io.dalnorio.rightcar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;

import io.dalnorio.rightcar.R;

/**
 * Binding for office_data_map_item_new: an office's title, address, phone, description, hours list and the route and close buttons.
 */
public final class OfficeDataMapItemNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView officeTitle;

  @NonNull
  public final AppCompatTextView officeAddress;

  @NonNull
  public final AppCompatTextView officePhone;

  @NonNull
  public final AppCompatTextView officeContent;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final MaterialButton primaryButton;

  @NonNull
  public final MaterialButton secondaryButton;

  private OfficeDataMapItemNewBinding(@NonNull LinearLayoutCompat rootView, @NonNull AppCompatTextView officeTitle, @NonNull AppCompatTextView officeAddress, @NonNull AppCompatTextView officePhone, @NonNull AppCompatTextView officeContent, @NonNull RecyclerView recyclerView, @NonNull MaterialButton primaryButton, @NonNull MaterialButton secondaryButton) {
    this.rootView = rootView;
    this.officeTitle = officeTitle;
    this.officeAddress = officeAddress;
    this.officePhone = officePhone;
    this.officeContent = officeContent;
    this.recyclerView = recyclerView;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static OfficeDataMapItemNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OfficeDataMapItemNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent so the root's layout params fit it, but attaching stays
    // separate. When attachToParent is true, parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.office_data_map_item_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OfficeDataMapItemNewBinding bind(@NonNull View rootView) {
    int id;
    // Order matters for diagnosis: title, address, phone, content, recycler_view, primary_button,
    // secondary_button. If office_phone and secondary_button are both missing, id is
    // R.id.office_phone at the break, so only office_phone is reported and later ids are never
    // checked.
    missingId: {
      id = R.id.office_title;
      AppCompatTextView officeTitle = ViewBindings.findChildViewById(rootView, id);
      if (officeTitle == null) {
        break missingId;
      }

      id = R.id.office_address;
      AppCompatTextView officeAddress = ViewBindings.findChildViewById(rootView, id);
      if (officeAddress == null) {
        break missingId;
      }

      id = R.id.office_phone;
      AppCompatTextView officePhone = ViewBindings.findChildViewById(rootView, id);
      if (officePhone == null) {
        break missingId;
      }

      id = R.id.office_content;
      AppCompatTextView officeContent = ViewBindings.findChildViewById(rootView, id);
      if (officeContent == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.primary_button;
      MaterialButton primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = R.id.secondary_button;
      MaterialButton secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      // Reaching this return means all seven lookups succeeded. The arguments follow the lookup
      // order, and the cast requires a LinearLayoutCompat root.
      return new OfficeDataMapItemNewBinding((LinearLayoutCompat) rootView, officeTitle, officeAddress, officePhone, officeContent, recyclerView, primaryButton, secondaryButton);
    }
    // The message carries the full resource name, so a missing primary button shows the entry name
    // primary_button rather than the field name primaryButton.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
