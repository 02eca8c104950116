/*
 * Produces NavigationTariffsController objects for Dagger, taking the TariffsActivity from a
 * provider fixed at construction and passing it to the controller's constructor through
 * newInstance.
 */
package io.dalnorio.rightcar.presentation.common;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import io.dalnorio.rightcar.presentation.activities.tariffs.TariffsActivity;

@SuppressWarnings("nullness")
public final class NavigationTariffsController_Factory implements Factory<NavigationTariffsController> {
  private final Provider<TariffsActivity> activityProvider;

  public NavigationTariffsController_Factory(Provider<TariffsActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  /**
   * Every call fetches the activity anew and constructs a fresh controller; no instance is cached
   * here.
   */
  @Override
  public NavigationTariffsController get() {
    return newInstance(activityProvider.get());
  }

  public static NavigationTariffsController_Factory create(
      javax.inject.Provider<TariffsActivity> activityProvider) {
    return new NavigationTariffsController_Factory(Providers.asDaggerProvider(activityProvider));
  }

  /**
   * Takes Dagger's Provider directly, with no conversion, unlike the javax.inject overload above.
   */
  public static NavigationTariffsController_Factory create(
      Provider<TariffsActivity> activityProvider) {
    return new NavigationTariffsController_Factory(activityProvider);
  }

  public static NavigationTariffsController newInstance(TariffsActivity activity) {
    return new NavigationTariffsController(activity);
  }
}
