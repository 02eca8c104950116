/*
 * Makes a fresh NavigationBookingRentalController from a BookingRentalActivity for every get call.
 * The activity provider is stored at construction and consulted only when get runs. newInstance
 * holds the single construction step, which lets callers that already have an activity skip the
 * provider.
 */
package io.dalnorio.rightcar.presentation.common;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import io.dalnorio.rightcar.presentation.activities.booking.rental.BookingRentalActivity;

public final class NavigationBookingRentalController_Factory implements Factory<NavigationBookingRentalController> {
  /**
   * Provider consulted once per get call to obtain the activity.
   */
  private final Provider<BookingRentalActivity> activityProvider;

  public NavigationBookingRentalController_Factory(Provider<BookingRentalActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public NavigationBookingRentalController get() {
    return newInstance(activityProvider.get());
  }

  public static NavigationBookingRentalController_Factory create(
      javax.inject.Provider<BookingRentalActivity> activityProvider) {
    // Adapts a javax.inject provider so this overload shares the constructor with the Dagger one.
    return new NavigationBookingRentalController_Factory(Providers.asDaggerProvider(activityProvider));
  }

  public static NavigationBookingRentalController_Factory create(
      Provider<BookingRentalActivity> activityProvider) {
    return new NavigationBookingRentalController_Factory(activityProvider);
  }

  /**
   * Builds the controller from the given activity in one step.
   */
  public static NavigationBookingRentalController newInstance(BookingRentalActivity activity) {
    return new NavigationBookingRentalController(activity);
  }
}
