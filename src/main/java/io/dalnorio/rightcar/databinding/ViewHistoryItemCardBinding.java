/*
 * Wraps one history row layout and finds its eight child views a single time, so callers reach
 * them through final fields instead of repeated lookups. Both inflate overloads end in bind, which
 * resolves every id in a fixed order. It either builds the binding from all eight views or throws
 * naming the first id it could not find. The one-argument inflate leaves the row detached, so the
 * caller must attach it.
 */
package io.dalnorio.rightcar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import io.dalnorio.rightcar.R;

/**
 * Binding for view_history_item_card, one row of a history list: an icon, two lines of label and
 * value, a description and a chevron. The layout root must be a MaterialCardView, because bind
 * casts it to one.
 */
public final class ViewHistoryItemCardBinding implements ViewBinding {
  /**
   * Private, and exposed only through getRoot, which is typed as the card so callers can set card
   * properties without a cast.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final AppCompatImageView chevronImg;

  @NonNull
  public final AppCompatTextView description;

  @NonNull
  public final AppCompatImageView iconDrawable;

  @NonNull
  public final AppCompatTextView label;

  @NonNull
  public final AppCompatTextView labelDebtRed;

  @NonNull
  public final AppCompatTextView labelSecondary;

  @NonNull
  public final AppCompatTextView value;

  @NonNull
  public final AppCompatTextView valueSecondary;

  private ViewHistoryItemCardBinding(@NonNull MaterialCardView rootView,
      @NonNull AppCompatImageView chevronImg, @NonNull AppCompatTextView description,
      @NonNull AppCompatImageView iconDrawable, @NonNull AppCompatTextView label,
      @NonNull AppCompatTextView labelDebtRed, @NonNull AppCompatTextView labelSecondary,
      @NonNull AppCompatTextView value, @NonNull AppCompatTextView valueSecondary) {
    this.rootView = rootView;
    this.chevronImg = chevronImg;
    this.description = description;
    this.iconDrawable = iconDrawable;
    this.label = label;
    this.labelDebtRed = labelDebtRed;
    this.labelSecondary = labelSecondary;
    this.value = value;
    this.valueSecondary = valueSecondary;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHistoryItemCardBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a parent, so any layout_width
    // and layout_height on the card root are not applied until the view is added to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHistoryItemCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the card itself, whereas attaching here would
    // return the parent. bind needs the card, and adding it separately afterwards keeps the layout
    // params the parent generated.
    View root = inflater.inflate(R.layout.view_history_item_card, parent, false);
    // When attachToParent is true, parent must be non-null, because it is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHistoryItemCardBinding bind(@NonNull View rootView) {
    // Assigned before every lookup, so after a break it still holds the id whose view was missing.
    // The labelled block replaces eight nested ifs.
    int id;
    missingId: {
      id = R.id.chevronImg;
      AppCompatImageView chevronImg = ViewBindings.findChildViewById(rootView, id);
      if (chevronImg == null) {
        break missingId;
      }

      id = R.id.description;
      AppCompatTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.iconDrawable;
      AppCompatImageView iconDrawable = ViewBindings.findChildViewById(rootView, id);
      if (iconDrawable == null) {
        break missingId;
      }

      id = R.id.label;
      AppCompatTextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.labelDebtRed;
      AppCompatTextView labelDebtRed = ViewBindings.findChildViewById(rootView, id);
      if (labelDebtRed == null) {
        break missingId;
      }

      id = R.id.labelSecondary;
      AppCompatTextView labelSecondary = ViewBindings.findChildViewById(rootView, id);
      if (labelSecondary == null) {
        break missingId;
      }

      id = R.id.value;
      AppCompatTextView value = ViewBindings.findChildViewById(rootView, id);
      if (value == null) {
        break missingId;
      }

      id = R.id.valueSecondary;
      AppCompatTextView valueSecondary = ViewBindings.findChildViewById(rootView, id);
      if (valueSecondary == null) {
        break missingId;
      }

      // The cast is the last step, so a layout that has every id but a different root type fails
      // here rather than in the lookups.
      return new ViewHistoryItemCardBinding((MaterialCardView) rootView, chevronImg, description,
          iconDrawable, label, labelDebtRed, labelSecondary, value, valueSecondary);
    }
    // getResourceName gives the full package:type/entry form. For example, a missing label view
    // produces "Missing required view with ID: io.dalnorio.rightcar:id/label".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
