/*
 * Binds office_time_of_work_item_new and exposes two text views, hoursOfWorkLabel and timeOfWork,
 * under a LinearLayoutCompat root. inflate creates the views, optionally attaches them to a
 * parent, and calls bind. bind looks up both children and throws a NullPointerException naming the
 * first missing one. Each instance only references views the inflated layout already owns.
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

/**
 * Binding for office_time_of_work_item_new: one day and its opening hours.
 */
public final class OfficeTimeOfWorkItemNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView hoursOfWorkLabel;

  @NonNull
  public final AppCompatTextView timeOfWork;

  private OfficeTimeOfWorkItemNewBinding(@NonNull LinearLayoutCompat rootView, @NonNull AppCompatTextView hoursOfWorkLabel, @NonNull AppCompatTextView timeOfWork) {
    this.rootView = rootView;
    this.hoursOfWorkLabel = hoursOfWorkLabel;
    this.timeOfWork = timeOfWork;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static OfficeTimeOfWorkItemNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OfficeTimeOfWorkItemNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent drives the layout params. addView below runs only when attachToParent is true,
    // and it then requires a non-null parent.
    View root = inflater.inflate(R.layout.office_time_of_work_item_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OfficeTimeOfWorkItemNewBinding bind(@NonNull View rootView) {
    int id;
    // The two ids use different naming styles, hours_of_work_label and timeOfWork, so the field
    // hoursOfWorkLabel comes from the snake-case id while timeOfWork keeps its name. If only
    // timeOfWork is absent, id was already reassigned, so the error names timeOfWork.
    missingId: {
      id = R.id.hours_of_work_label;
      AppCompatTextView hoursOfWorkLabel = ViewBindings.findChildViewById(rootView, id);
      if (hoursOfWorkLabel == null) {
        break missingId;
      }

      id = R.id.timeOfWork;
      AppCompatTextView timeOfWork = ViewBindings.findChildViewById(rootView, id);
      if (timeOfWork == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayoutCompat.
      return new OfficeTimeOfWorkItemNewBinding((LinearLayoutCompat) rootView, hoursOfWorkLabel, timeOfWork);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
