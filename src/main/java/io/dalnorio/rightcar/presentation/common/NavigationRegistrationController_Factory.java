/*
 * Creates a NavigationRegistrationController from a RegistrationActivity on demand. Each get call
 * asks the stored provider for the activity and passes it to newInstance, which always constructs
 * a new controller, so nothing is shared between calls.
 */
package io.dalnorio.rightcar.presentation.common;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import io.dalnorio.rightcar.presentation.activities.registration.RegistrationActivity;

public final class NavigationRegistrationController_Factory implements Factory<NavigationRegistrationController> {
  /**
   * Held from construction and read only when get is called.
   */
  private final Provider<RegistrationActivity> activityProvider;

  public NavigationRegistrationController_Factory(Provider<RegistrationActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public NavigationRegistrationController get() {
    return newInstance(activityProvider.get());
  }

  public static NavigationRegistrationController_Factory create(
      javax.inject.Provider<RegistrationActivity> activityProvider) {
    // Wraps the standard javax.inject provider as a Dagger provider so this overload shares the
    // constructor.
    return new NavigationRegistrationController_Factory(Providers.asDaggerProvider(activityProvider));
  }

  public static NavigationRegistrationController_Factory create(
      Provider<RegistrationActivity> activityProvider) {
    return new NavigationRegistrationController_Factory(activityProvider);
  }

  /**
   * Constructs the controller directly from the given activity.
   */
  public static NavigationRegistrationController newInstance(RegistrationActivity activity) {
    return new NavigationRegistrationController(activity);
  }
}
