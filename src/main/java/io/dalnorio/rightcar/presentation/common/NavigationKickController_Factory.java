/*
 * Supplies NavigationKickController objects built from a MainKickActivity. Each get call pulls the
 * activity from the stored provider and passes it through newInstance, which returns a new
 * controller every time.
 */
package io.dalnorio.rightcar.presentation.common;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import io.dalnorio.rightcar.presentation.activities.main_kick.MainKickActivity;

public final class NavigationKickController_Factory implements Factory<NavigationKickController> {
  /**
   * Source of the activity, asked only when get runs.
   */
  private final Provider<MainKickActivity> activityProvider;

  public NavigationKickController_Factory(Provider<MainKickActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public NavigationKickController get() {
    return newInstance(activityProvider.get());
  }

  public static NavigationKickController_Factory create(
      javax.inject.Provider<MainKickActivity> activityProvider) {
    // Converts the javax.inject provider to a Dagger provider so one constructor serves both
    // overloads.
    return new NavigationKickController_Factory(Providers.asDaggerProvider(activityProvider));
  }

  public static NavigationKickController_Factory create(
      Provider<MainKickActivity> activityProvider) {
    return new NavigationKickController_Factory(activityProvider);
  }

  /**
   * Builds the controller from the given activity without a provider.
   */
  public static NavigationKickController newInstance(MainKickActivity activity) {
    return new NavigationKickController(activity);
  }
}
