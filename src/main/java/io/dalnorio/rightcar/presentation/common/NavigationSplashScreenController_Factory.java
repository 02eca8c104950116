/*
 * Supplies NavigationSplashScreenController instances to Dagger: get asks the stored provider for
 * a SplashScreenActivity and hands it to newInstance, which calls the controller's constructor.
 */
package io.dalnorio.rightcar.presentation.common;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import io.dalnorio.rightcar.presentation.activities.splash.SplashScreenActivity;

@SuppressWarnings("nullness")
public final class NavigationSplashScreenController_Factory implements Factory<NavigationSplashScreenController> {
  private final Provider<SplashScreenActivity> activityProvider;

  public NavigationSplashScreenController_Factory(Provider<SplashScreenActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public NavigationSplashScreenController get() {
    return newInstance(activityProvider.get());
  }

  /**
   * Wraps a javax.inject provider with Providers.asDaggerProvider; the overload below takes
   * Dagger's Provider unchanged.
   */
  public static NavigationSplashScreenController_Factory create(
      javax.inject.Provider<SplashScreenActivity> activityProvider) {
    return new NavigationSplashScreenController_Factory(Providers.asDaggerProvider(activityProvider));
  }

  public static NavigationSplashScreenController_Factory create(
      Provider<SplashScreenActivity> activityProvider) {
    return new NavigationSplashScreenController_Factory(activityProvider);
  }

  /**
   * Being static, it lets code that already holds an activity build the controller without going
   * through a provider.
   */
  public static NavigationSplashScreenController newInstance(SplashScreenActivity activity) {
    return new NavigationSplashScreenController(activity);
  }
}
