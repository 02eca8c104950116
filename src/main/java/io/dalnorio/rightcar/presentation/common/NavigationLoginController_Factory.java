/*
 * Creates a fresh NavigationLoginController for each get call, using the LoginActivity that the
 * stored provider returns at that moment. Construction is kept in newInstance, which can be called
 * directly.
 */
package io.dalnorio.rightcar.presentation.common;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import io.dalnorio.rightcar.presentation.activities.login.LoginActivity;

public final class NavigationLoginController_Factory implements Factory<NavigationLoginController> {
  /**
   * Consulted lazily for the activity on every get call.
   */
  private final Provider<LoginActivity> activityProvider;

  public NavigationLoginController_Factory(Provider<LoginActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public NavigationLoginController get() {
    return newInstance(activityProvider.get());
  }

  public static NavigationLoginController_Factory create(
      javax.inject.Provider<LoginActivity> activityProvider) {
    // Wraps a javax.inject provider so the field always holds a Dagger provider.
    return new NavigationLoginController_Factory(Providers.asDaggerProvider(activityProvider));
  }

  public static NavigationLoginController_Factory create(
      Provider<LoginActivity> activityProvider) {
    return new NavigationLoginController_Factory(activityProvider);
  }

  /**
   * One-step construction from an activity the caller supplies.
   */
  public static NavigationLoginController newInstance(LoginActivity activity) {
    return new NavigationLoginController(activity);
  }
}
