/*
 * Gives typed access to the about-service screen: a toolbar, version and powered-by texts, and
 * three sections. Each section, for contacts, social links and documents, is made of a container
 * layout and a RecyclerView. The inflate methods create fragment_about_service and pass its root
 * to bind. bind resolves nine views in a fixed order and builds the binding only when all are
 * present. Each section's container and its list are separate fields.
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
import io.dalnorio.rightcar.presentation.customview.ToolbarView;

import io.dalnorio.rightcar.R;

/**
 * Holds the views of fragment_about_service: version, powered-by line and the contacts, social and documents blocks.
 */
public final class FragmentAboutServiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayoutCompat contactLayout;

  @NonNull
  public final RecyclerView contactsRV;

  @NonNull
  public final LinearLayoutCompat documentsLayout;

  @NonNull
  public final RecyclerView documentsRV;

  @NonNull
  public final AppCompatTextView poweredBy;

  @NonNull
  public final LinearLayoutCompat socialLayout;

  @NonNull
  public final RecyclerView socialRV;

  @NonNull
  public final ToolbarView toolbarView;

  @NonNull
  public final AppCompatTextView versionApp;

  /**
   * Parameters follow the fields' alphabetical order, not the order in which bind looks the views
   * up, so bind must pass each local to its matching slot.
   */
  private FragmentAboutServiceBinding(@NonNull LinearLayoutCompat rootView, @NonNull LinearLayoutCompat contactLayout, @NonNull RecyclerView contactsRV, @NonNull LinearLayoutCompat documentsLayout, @NonNull RecyclerView documentsRV, @NonNull AppCompatTextView poweredBy, @NonNull LinearLayoutCompat socialLayout, @NonNull RecyclerView socialRV, @NonNull ToolbarView toolbarView, @NonNull AppCompatTextView versionApp) {
    this.rootView = rootView;
    this.contactLayout = contactLayout;
    this.contactsRV = contactsRV;
    this.documentsLayout = documentsLayout;
    this.documentsRV = documentsRV;
    this.poweredBy = poweredBy;
    this.socialLayout = socialLayout;
    this.socialRV = socialRV;
    this.toolbarView = toolbarView;
    this.versionApp = versionApp;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAboutServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is used only to give the root layout params. The root is attached by addView when
   * attachToParent is true, which needs a non-null parent.
   */
  @NonNull
  public static FragmentAboutServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_about_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAboutServiceBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run toolbar, version and powered-by, then each section's layout followed by its
    // list. Example: if both contactsRV and documentsLayout are missing, the search stops at
    // contactsRV, so the message names it and documentsLayout is never checked.
    missingId: {
      id = R.id.toolbarView;
      ToolbarView toolbarView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarView == null) {
        break missingId;
      }

      id = R.id.versionApp;
      AppCompatTextView versionApp = ViewBindings.findChildViewById(rootView, id);
      if (versionApp == null) {
        break missingId;
      }

      id = R.id.poweredBy;
      AppCompatTextView poweredBy = ViewBindings.findChildViewById(rootView, id);
      if (poweredBy == null) {
        break missingId;
      }

      id = R.id.contactLayout;
      LinearLayoutCompat contactLayout = ViewBindings.findChildViewById(rootView, id);
      if (contactLayout == null) {
        break missingId;
      }

      id = R.id.contactsRV;
      RecyclerView contactsRV = ViewBindings.findChildViewById(rootView, id);
      if (contactsRV == null) {
        break missingId;
      }

      id = R.id.socialLayout;
      LinearLayoutCompat socialLayout = ViewBindings.findChildViewById(rootView, id);
      if (socialLayout == null) {
        break missingId;
      }

      id = R.id.socialRV;
      RecyclerView socialRV = ViewBindings.findChildViewById(rootView, id);
      if (socialRV == null) {
        break missingId;
      }

      id = R.id.documentsLayout;
      LinearLayoutCompat documentsLayout = ViewBindings.findChildViewById(rootView, id);
      if (documentsLayout == null) {
        break missingId;
      }

      id = R.id.documentsRV;
      RecyclerView documentsRV = ViewBindings.findChildViewById(rootView, id);
      if (documentsRV == null) {
        break missingId;
      }

      // Arguments are reordered here from lookup order to the constructor's order. Swapping two of
      // the same type, such as two of the RecyclerViews, would still compile but bind the wrong
      // views.
      return new FragmentAboutServiceBinding((LinearLayoutCompat) rootView, contactLayout, contactsRV, documentsLayout, documentsRV, poweredBy, socialLayout, socialRV, toolbarView, versionApp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
