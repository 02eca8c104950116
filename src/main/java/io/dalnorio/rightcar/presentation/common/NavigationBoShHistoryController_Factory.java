/*
 * Creates a new NavigationBoShHistoryController for each get call. The BoShHistoryActivity comes
 * from the stored provider at the moment of the call, not when the factory is built. Construction
 * itself goes through the static newInstance method, which other code can also call directly.
 */
package io.dalnorio.rightcar.presentation.common;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import io.dalnorio.rightcar.presentation.activities.history.bosh_history.BoShHistoryActivity;

public final class NavigationBoShHistoryController_Factory implements Factory<NavigationBoShHistoryController> {
  private final Provider<BoShHistoryActivity> activityProvider;

  public NavigationBoShHistoryController_Factory(Provider<BoShHistoryActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public NavigationBoShHistoryController get() {
    return newInstance(activityProvider.get());
  }

  public static NavigationBoShHistoryController_Factory create(
      javax.inject.Provider<BoShHistoryActivity> activityProvider) {
    // Wraps the javax.inject provider so the stored field always holds a Dagger provider.
    return new NavigationBoShHistoryController_Factory(Providers.asDaggerProvider(activityProvider));
  }

  public static NavigationBoShHistoryController_Factory create(
      Provider<BoShHistoryActivity> activityProvider) {
    return new NavigationBoShHistoryController_Factory(activityProvider);
  }

  /**
   * Passes the given activity straight to the controller constructor; no provider is involved.
   */
  public static NavigationBoShHistoryController newInstance(BoShHistoryActivity activity) {
    return new NavigationBoShHistoryController(activity);
  }
}
