/*
 * Binds the tariff constructor screen: two lists of variants (time and mileage), four text views
 * for descriptions and the full amount, a reserve button and an included toolbar layout. inflate
 * inflates without attaching, attaches only on request and then calls bind. bind resolves the
 * children in a fixed order, breaking out at the first absent one so the error names it; the
 * toolbar view is passed on to ToolbarWithAppbarLayoutBinding.bind and kept as that nested
 * binding. The instance is built only when every lookup has succeeded.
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
 * Binding of fragment_tariff_constructor: the toolbar, the time and mileage variants, the prices and the reserve button.
 */
public final class FragmentTariffConstructorBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Both lists are RecyclerViews, so swapping them in the constructor call would still compile;
   * keep this one bound to the constructorMileageRV ID.
   */
  @NonNull
  public final RecyclerView constructorMileageRV;

  @NonNull
  public final RecyclerView constructorTimesRV;

  @NonNull
  public final MaterialButton reserveBtn;

  /**
   * Four same-typed text views follow; as with the lists, only the argument order at the
   * constructor call keeps each one matched to its ID.
   */
  @NonNull
  public final AppCompatTextView tariffConstructorSomeDescriptionText;

  @NonNull
  public final AppCompatTextView tariffFreeReserveDescription;

  @NonNull
  public final AppCompatTextView tariffFullAmount;

  @NonNull
  public final AppCompatTextView tariffOverrunDescription;

  /**
   * The included toolbar layout as its own binding, built in bind from the view with the
   * toolbarMain ID.
   */
  @NonNull
  public final ToolbarWithAppbarLayoutBinding toolbarMain;

  private FragmentTariffConstructorBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull RecyclerView constructorMileageRV,
      @NonNull RecyclerView constructorTimesRV,
      @NonNull MaterialButton reserveBtn,
      @NonNull AppCompatTextView tariffConstructorSomeDescriptionText,
      @NonNull AppCompatTextView tariffFreeReserveDescription,
      @NonNull AppCompatTextView tariffFullAmount,
      @NonNull AppCompatTextView tariffOverrunDescription,
      @NonNull ToolbarWithAppbarLayoutBinding toolbarMain) {
    this.rootView = rootView;
    this.constructorMileageRV = constructorMileageRV;
    this.constructorTimesRV = constructorTimesRV;
    this.reserveBtn = reserveBtn;
    this.tariffConstructorSomeDescriptionText = tariffConstructorSomeDescriptionText;
    this.tariffFreeReserveDescription = tariffFreeReserveDescription;
    this.tariffFullAmount = tariffFullAmount;
    this.tariffOverrunDescription = tariffOverrunDescription;
    this.toolbarMain = toolbarMain;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTariffConstructorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTariffConstructorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the parent for layout params only; attaching is done below, so
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_tariff_constructor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTariffConstructorBinding bind(@NonNull View rootView) {
    int id;
    // The id variable is reassigned before each lookup, so after a break it names the first absent
    // view and the later ones are not tried.
    missingId: {
      id = R.id.constructorMileageRV;
      RecyclerView constructorMileageRV = ViewBindings.findChildViewById(rootView, id);
      if (constructorMileageRV == null) {
        break missingId;
      }

      id = R.id.constructorTimesRV;
      RecyclerView constructorTimesRV = ViewBindings.findChildViewById(rootView, id);
      if (constructorTimesRV == null) {
        break missingId;
      }

      id = R.id.reserveBtn;
      MaterialButton reserveBtn = ViewBindings.findChildViewById(rootView, id);
      if (reserveBtn == null) {
        break missingId;
      }

      id = R.id.tariffConstructorSomeDescriptionText;
      AppCompatTextView tariffConstructorSomeDescriptionText = ViewBindings.findChildViewById(rootView, id);
      if (tariffConstructorSomeDescriptionText == null) {
        break missingId;
      }

      id = R.id.tariffFreeReserveDescription;
      AppCompatTextView tariffFreeReserveDescription = ViewBindings.findChildViewById(rootView, id);
      if (tariffFreeReserveDescription == null) {
        break missingId;
      }

      id = R.id.tariffFullAmount;
      AppCompatTextView tariffFullAmount = ViewBindings.findChildViewById(rootView, id);
      if (tariffFullAmount == null) {
        break missingId;
      }

      id = R.id.tariffOverrunDescription;
      AppCompatTextView tariffOverrunDescription = ViewBindings.findChildViewById(rootView, id);
      if (tariffOverrunDescription == null) {
        break missingId;
      }

      id = R.id.toolbarMain;
      // Looked up as a plain View because the ID belongs to the included layout's root; its inner
      // views are typed by the nested bind.
      View toolbarMain = ViewBindings.findChildViewById(rootView, id);
      if (toolbarMain == null) {
        break missingId;
      }
      // Lookups inside the included layout happen in ToolbarWithAppbarLayoutBinding.bind, so an
      // error about its inner views does not come from the checks here.
      ToolbarWithAppbarLayoutBinding binding_toolbarMain = ToolbarWithAppbarLayoutBinding.bind(toolbarMain);

      // The arguments must follow the constructor's order, as several share a type; the cast
      // throws ClassCastException if the root is not a LinearLayoutCompat.
      return new FragmentTariffConstructorBinding((LinearLayoutCompat) rootView, constructorMileageRV, constructorTimesRV, reserveBtn, tariffConstructorSomeDescriptionText, tariffFreeReserveDescription, tariffFullAmount, tariffOverrunDescription, binding_toolbarMain);
    }
    // For example, an absent reserve button gives a message ending in ":id/reserveBtn".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
