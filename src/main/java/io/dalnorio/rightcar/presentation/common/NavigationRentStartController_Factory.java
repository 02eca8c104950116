/*
 * Supplies a fresh NavigationRentStartController for every get call, built around the
 * RentStartActivity the stored provider returns at that moment. newInstance contains the
 * construction step, so callers with an activity can bypass the provider.
 */
package io.dalnorio.rightcar.presentation.common;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import io.dalnorio.rightcar.presentation.activities.rent_start.RentStartActivity;

public final class NavigationRentStartController_Factory implements Factory<NavigationRentStartController> {
  /**
   * Provider consulted once per get call for the activity.
   */
  private final Provider<RentStartActivity> activityProvider;

  public NavigationRentStartController_Factory(Provider<RentStartActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public NavigationRentStartController get() {
    return newInstance(activityProvider.get());
  }

  public static NavigationRentStartController_Factory create(
      javax.inject.Provider<RentStartActivity> activityProvider) {
    // Adapts a javax.inject provider so both create overloads end in the same constructor.
    return new NavigationRentStartController_Factory(Providers.asDaggerProvider(activityProvider));
  }

  public static NavigationRentStartController_Factory create(
      Provider<RentStartActivity> activityProvider) {
    return new NavigationRentStartController_Factory(activityProvider);
  }

  /**
   * One-step construction from the activity argument.
   */
  public static NavigationRentStartController newInstance(RentStartActivity activity) {
    return new NavigationRentStartController(activity);
  }
}
