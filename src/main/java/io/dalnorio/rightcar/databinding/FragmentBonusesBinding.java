/*
 * Gives typed access to the bonuses screen: the toolbar, the balance card with its value text, and
 * the card for the history. Callers obtain it through inflate, which builds fragment_bonuses and
 * delegates to bind, or through bind on an existing root. bind resolves the four views in order
 * and builds the binding only when all are present; otherwise it throws with the first missing id.
 * Both cards share the MaterialCardView type, so they are told apart only by their ids.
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

import com.google.android.material.card.MaterialCardView;

import io.dalnorio.rightcar.R;
import io.dalnorio.rightcar.presentation.customview.ToolbarView;

/**
 * Binding for fragment_bonuses: the bonus balance card and the entry to the bonus history.
 */
public final class FragmentBonusesBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Differs from bonusesCardLayout only by id. Both are MaterialCardView, so mixing them up in the
   * constructor call would still compile.
   */
  @NonNull
  public final MaterialCardView bonusHistoryCard;

  @NonNull
  public final MaterialCardView bonusesCardLayout;

  @NonNull
  public final AppCompatTextView bonusesValue;

  @NonNull
  public final ToolbarView toolbarView;

  private FragmentBonusesBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull MaterialCardView bonusHistoryCard, @NonNull MaterialCardView bonusesCardLayout,
      @NonNull AppCompatTextView bonusesValue, @NonNull ToolbarView toolbarView) {
    this.rootView = rootView;
    this.bonusHistoryCard = bonusHistoryCard;
    this.bonusesCardLayout = bonusesCardLayout;
    this.bonusesValue = bonusesValue;
    this.toolbarView = toolbarView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBonusesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false and adds the view afterwards if attachToParent is true; in
   * that case parent must not be null.
   */
  @NonNull
  public static FragmentBonusesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_bonuses, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBonusesBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run history card, balance card, value text, then toolbar. A layout lacking only the
    // toolbar passes three checks and reports R.id.toolbarView.
    missingId: {
      id = R.id.bonusHistoryCard;
      MaterialCardView bonusHistoryCard = ViewBindings.findChildViewById(rootView, id);
      if (bonusHistoryCard == null) {
        break missingId;
      }

      id = R.id.bonusesCardLayout;
      MaterialCardView bonusesCardLayout = ViewBindings.findChildViewById(rootView, id);
      if (bonusesCardLayout == null) {
        break missingId;
      }

      id = R.id.bonusesValue;
      AppCompatTextView bonusesValue = ViewBindings.findChildViewById(rootView, id);
      if (bonusesValue == null) {
        break missingId;
      }

      id = R.id.toolbarView;
      ToolbarView toolbarView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarView == null) {
        break missingId;
      }

      return new FragmentBonusesBinding((LinearLayoutCompat) rootView, bonusHistoryCard,
          bonusesCardLayout, bonusesValue, toolbarView);
    }
    // getResourceName gives the full name of the id that failed, and that name ends the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
