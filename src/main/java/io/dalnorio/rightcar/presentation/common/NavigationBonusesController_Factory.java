/*
 * Supplies NavigationBonusesController instances. Each get reads a BonusesActivity from the
 * provider kept since construction and builds a new controller around it via newInstance. No
 * controller is cached between calls.
 */
package io.dalnorio.rightcar.presentation.common;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import io.dalnorio.rightcar.presentation.activities.payments.bonuses.BonusesActivity;

public final class NavigationBonusesController_Factory implements Factory<NavigationBonusesController> {
  /**
   * Read lazily: it is asked for an activity only inside get, never in the constructor.
   */
  private final Provider<BonusesActivity> activityProvider;

  public NavigationBonusesController_Factory(Provider<BonusesActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public NavigationBonusesController get() {
    return newInstance(activityProvider.get());
  }

  public static NavigationBonusesController_Factory create(
      javax.inject.Provider<BonusesActivity> activityProvider) {
    // Converts a javax.inject provider into a Dagger provider before storing it.
    return new NavigationBonusesController_Factory(Providers.asDaggerProvider(activityProvider));
  }

  public static NavigationBonusesController_Factory create(
      Provider<BonusesActivity> activityProvider) {
    return new NavigationBonusesController_Factory(activityProvider);
  }

  /**
   * Static route to the controller for callers that already hold the activity.
   */
  public static NavigationBonusesController newInstance(BonusesActivity activity) {
    return new NavigationBonusesController(activity);
  }
}
