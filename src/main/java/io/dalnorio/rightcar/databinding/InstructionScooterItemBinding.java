/*
 * Binds one instruction step: a picture and its text under a LinearLayoutCompat root. inflate
 * inflates the layout, adds it to the parent only when asked, then calls bind. bind finds the
 * picture, then the text, throws a NullPointerException naming the first absent ID, and otherwise
 * builds the binding with the root cast.
 */
package io.dalnorio.rightcar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.dalnorio.rightcar.R;

/**
 * Holds the views of instruction_scooter_item: one instruction step, its picture and its text.
 */
public final class InstructionScooterItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView instructionPicture;

  @NonNull
  public final AppCompatTextView instructionText;

  private InstructionScooterItemBinding(@NonNull LinearLayoutCompat rootView, @NonNull AppCompatImageView instructionPicture, @NonNull AppCompatTextView instructionText) {
    this.rootView = rootView;
    this.instructionPicture = instructionPicture;
    this.instructionText = instructionText;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static InstructionScooterItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InstructionScooterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, the parent only supplies layout params; adding is done below, so attachToParent
    // true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.instruction_scooter_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InstructionScooterItemBinding bind(@NonNull View rootView) {
    int id;
    // The picture is checked first, so with both views absent the error names instructionPicture.
    missingId: {
      id = R.id.instructionPicture;
      AppCompatImageView instructionPicture = ViewBindings.findChildViewById(rootView, id);
      if (instructionPicture == null) {
        break missingId;
      }

      id = R.id.instructionText;
      AppCompatTextView instructionText = ViewBindings.findChildViewById(rootView, id);
      if (instructionText == null) {
        break missingId;
      }

      // The two arguments differ in type, so passing them in the wrong order would not compile;
      // the cast fails if the root is not a LinearLayoutCompat.
      return new InstructionScooterItemBinding((LinearLayoutCompat) rootView, instructionPicture, instructionText);
    }
    // For example, an absent text view gives a message ending in ":id/instructionText".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
