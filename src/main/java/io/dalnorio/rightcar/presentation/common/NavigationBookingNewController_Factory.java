/*
 * Builds a NavigationBookingNewController around a BookingActivity on demand. The activity is
 * taken from the stored provider each time get runs, then newInstance wraps it in a new
 * controller. Both create overloads yield the same factory, differing only in the provider type
 * they accept.
 */
package io.dalnorio.rightcar.presentation.common;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import io.dalnorio.rightcar.presentation.activities.booking.main.BookingActivity;

public final class NavigationBookingNewController_Factory implements Factory<NavigationBookingNewController> {
  private final Provider<BookingActivity> activityProvider;

  public NavigationBookingNewController_Factory(Provider<BookingActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public NavigationBookingNewController get() {
    return newInstance(activityProvider.get());
  }

  public static NavigationBookingNewController_Factory create(
      javax.inject.Provider<BookingActivity> activityProvider) {
    // Wraps the standard provider in a Dagger provider so the constructor receives one type.
    return new NavigationBookingNewController_Factory(Providers.asDaggerProvider(activityProvider));
  }

  public static NavigationBookingNewController_Factory create(
      Provider<BookingActivity> activityProvider) {
    return new NavigationBookingNewController_Factory(activityProvider);
  }

  /**
   * Constructs the controller directly from the activity argument.
   */
  public static NavigationBookingNewController newInstance(BookingActivity activity) {
    return new NavigationBookingNewController(activity);
  }
}
