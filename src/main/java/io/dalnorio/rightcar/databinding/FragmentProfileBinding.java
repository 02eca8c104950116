/*
 * Wraps fragment_profile, giving typed access to its toolbar, user name text, phone and e-mail
 * cards, registration list and account management button. inflate inflates the layout detached,
 * optionally adds it to parent, and hands the root to bind; bind may also be called directly on an
 * already inflated view. bind resolves the six children in layout order and only then calls the
 * private constructor, whose parameters follow a different, alphabetical order. A null lookup
 * stops construction and throws with the resource name of the missing id.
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
import io.dalnorio.rightcar.presentation.customview.MaterialCardSecondary;
import io.dalnorio.rightcar.presentation.customview.ToolbarView;

import io.dalnorio.rightcar.R;

/**
 * Holds the views of fragment_profile: name, phone and e-mail cards, registration levels and the account management entry.
 */
public final class FragmentProfileBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final MaterialCardSecondary emailCard;

  @NonNull
  public final MaterialButton manageAccount;

  @NonNull
  public final MaterialCardSecondary phoneCard;

  @NonNull
  public final AppCompatTextView profileUserName;

  /**
   * Exposed exactly as found; bind sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView registrationRecycler;

  @NonNull
  public final ToolbarView toolbarView;

  private FragmentProfileBinding(@NonNull LinearLayoutCompat rootView, @NonNull MaterialCardSecondary emailCard, @NonNull MaterialButton manageAccount, @NonNull MaterialCardSecondary phoneCard, @NonNull AppCompatTextView profileUserName, @NonNull RecyclerView registrationRecycler, @NonNull ToolbarView toolbarView) {
    this.rootView = rootView;
    this.emailCard = emailCard;
    this.manageAccount = manageAccount;
    this.phoneCard = phoneCard;
    this.profileUserName = profileUserName;
    this.registrationRecycler = registrationRecycler;
    this.toolbarView = toolbarView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. When attachToParent is true the view is added afterwards
    // with addView, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so a break leaves id pointing at the child that was not found.
    missingId: {
      id = R.id.toolbarView;
      ToolbarView toolbarView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarView == null) {
        break missingId;
      }

      id = R.id.profileUserName;
      AppCompatTextView profileUserName = ViewBindings.findChildViewById(rootView, id);
      if (profileUserName == null) {
        break missingId;
      }

      id = R.id.phoneCard;
      MaterialCardSecondary phoneCard = ViewBindings.findChildViewById(rootView, id);
      if (phoneCard == null) {
        break missingId;
      }

      id = R.id.emailCard;
      MaterialCardSecondary emailCard = ViewBindings.findChildViewById(rootView, id);
      if (emailCard == null) {
        break missingId;
      }

      id = R.id.registrationRecycler;
      RecyclerView registrationRecycler = ViewBindings.findChildViewById(rootView, id);
      if (registrationRecycler == null) {
        break missingId;
      }

      id = R.id.manageAccount;
      MaterialButton manageAccount = ViewBindings.findChildViewById(rootView, id);
      if (manageAccount == null) {
        break missingId;
      }

      // Arguments are passed in constructor order, not lookup order. phoneCard and emailCard share
      // a type, so swapping them would still compile but make each field refer to the other card.
      return new FragmentProfileBinding((LinearLayoutCompat) rootView, emailCard, manageAccount, phoneCard, profileUserName, registrationRecycler, toolbarView);
    }
    // For example, with no emailCard in the layout, the phoneCard check passes, the emailCard
    // check breaks out, and the message names id/emailCard.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
