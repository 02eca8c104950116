/*
 * Builds a NavigationFinesController around a FinesActivity whenever get is called. The activity
 * is fetched from the stored provider at call time, and newInstance constructs a distinct
 * controller on every call.
 */
package io.dalnorio.rightcar.presentation.common;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import io.dalnorio.rightcar.presentation.activities.history.fines.FinesActivity;

public final class NavigationFinesController_Factory implements Factory<NavigationFinesController> {
  /**
   * Provider read once per get call, never at construction.
   */
  private final Provider<FinesActivity> activityProvider;

  public NavigationFinesController_Factory(Provider<FinesActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public NavigationFinesController get() {
    return newInstance(activityProvider.get());
  }

  public static NavigationFinesController_Factory create(
      javax.inject.Provider<FinesActivity> activityProvider) {
    // Wraps the standard provider as a Dagger provider before passing it on.
    return new NavigationFinesController_Factory(Providers.asDaggerProvider(activityProvider));
  }

  public static NavigationFinesController_Factory create(Provider<FinesActivity> activityProvider) {
    return new NavigationFinesController_Factory(activityProvider);
  }

  /**
   * Direct construction path for callers holding the activity.
   */
  public static NavigationFinesController newInstance(FinesActivity activity) {
    return new NavigationFinesController(activity);
  }
}
