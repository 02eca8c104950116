/*
 * Binds the office info sheet, whose only tracked child is an included layout found by id and
 * wrapped in its own binding. bind locates that view, hands it to OfficeDataMapItemNewBinding.bind
 * and stores the result. The included layout's views are therefore reached through layout_2.
 */
package io.dalnorio.rightcar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.dalnorio.rightcar.R;

/**
 * Binding for bottom_sheet_fragment_office_info: the office_data_map_item_new include, kept under
 * the field name layout_2 that the office sheet reads.
 */
public final class BottomSheetFragmentOfficeInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final OfficeDataMapItemNewBinding layout_2;

  private BottomSheetFragmentOfficeInfoBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull OfficeDataMapItemNewBinding layout_2) {
    this.rootView = rootView;
    this.layout_2 = layout_2;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetFragmentOfficeInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetFragmentOfficeInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottom_sheet_fragment_office_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetFragmentOfficeInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.layout_2;
      // Fetched as a plain View because the include is bound by its own class; only its presence
      // is checked here.
      View layout_2 = ViewBindings.findChildViewById(rootView, id);
      if (layout_2 == null) {
        break missingId;
      }
      // Any exception from the nested bind passes through unchanged instead of taking the
      // missingId path below.
      OfficeDataMapItemNewBinding binding_layout_2 = OfficeDataMapItemNewBinding.bind(layout_2);

      // Only rootView is cast here, not the include; the include's root type is handled by the
      // nested binding.
      return new BottomSheetFragmentOfficeInfoBinding((LinearLayoutCompat) rootView, binding_layout_2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
