/*
 * Builds a NavigationSharingRentalHistoryController for Dagger by taking a
 * SharingRentalHistoryActivity from the held provider and passing it to the controller's
 * constructor. Each get call asks the provider again, so whether the same activity comes back
 * depends on how that provider is bound.
 */
package io.dalnorio.rightcar.presentation.common;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import io.dalnorio.rightcar.presentation.activities.history.sharing_history_details.SharingRentalHistoryActivity;

@SuppressWarnings("nullness")
public final class NavigationSharingRentalHistoryController_Factory implements Factory<NavigationSharingRentalHistoryController> {
  private final Provider<SharingRentalHistoryActivity> activityProvider;

  /**
   * Keeps the provider itself rather than an activity, so nothing is resolved until get runs.
   */
  public NavigationSharingRentalHistoryController_Factory(
      Provider<SharingRentalHistoryActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public NavigationSharingRentalHistoryController get() {
    return newInstance(activityProvider.get());
  }

  /**
   * Adapts a javax.inject provider to Dagger's own Provider type through
   * Providers.asDaggerProvider, so callers holding either kind of provider can build the factory.
   */
  public static NavigationSharingRentalHistoryController_Factory create(
      javax.inject.Provider<SharingRentalHistoryActivity> activityProvider) {
    return new NavigationSharingRentalHistoryController_Factory(Providers.asDaggerProvider(activityProvider));
  }

  public static NavigationSharingRentalHistoryController_Factory create(
      Provider<SharingRentalHistoryActivity> activityProvider) {
    return new NavigationSharingRentalHistoryController_Factory(activityProvider);
  }

  public static NavigationSharingRentalHistoryController newInstance(
      SharingRentalHistoryActivity activity) {
    return new NavigationSharingRentalHistoryController(activity);
  }
}
