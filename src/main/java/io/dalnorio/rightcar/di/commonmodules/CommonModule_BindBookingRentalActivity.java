/*
 * Declares a Dagger module that registers a subcomponent for injecting BookingRentalActivity with
 * the bindings of BookingRentalModule.
 */
package io.dalnorio.rightcar.di.commonmodules;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import io.dalnorio.rightcar.di.modules.BookingRentalModule;
import io.dalnorio.rightcar.presentation.activities.booking.rental.BookingRentalActivity;

@dagger.Module(
    subcomponents = CommonModule_BindBookingRentalActivity.BookingRentalActivitySubcomponent.class
)
public abstract class CommonModule_BindBookingRentalActivity {
  /**
   * Private so the module class is never instantiated.
   */
  private CommonModule_BindBookingRentalActivity() {}

  /**
   * Puts the subcomponent's Factory into the multibound map of AndroidInjector factories under the
   * key BookingRentalActivity.class; injecting that activity looks up its factory by this key.
   */
  @Binds
  @IntoMap
  @ClassKey(BookingRentalActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      BookingRentalActivitySubcomponent.Factory builder);

  @Subcomponent(
      modules = BookingRentalModule.class
  )
  public interface BookingRentalActivitySubcomponent extends AndroidInjector<BookingRentalActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<BookingRentalActivity> {}
  }
}
