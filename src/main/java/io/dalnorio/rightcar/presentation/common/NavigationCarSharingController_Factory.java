/*
 * Creates NavigationCarSharingController objects from a MainCarSharingActivity. get asks the
 * stored provider for the activity and passes it to newInstance, which always builds a new
 * controller. Nothing is cached, so each get call yields a separate instance.
 */
package io.dalnorio.rightcar.presentation.common;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import io.dalnorio.rightcar.presentation.activities.main_carsharing.MainCarSharingActivity;

public final class NavigationCarSharingController_Factory implements Factory<NavigationCarSharingController> {
  /**
   * Holds the source of the activity for every later get call.
   */
  private final Provider<MainCarSharingActivity> activityProvider;

  public NavigationCarSharingController_Factory(Provider<MainCarSharingActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public NavigationCarSharingController get() {
    return newInstance(activityProvider.get());
  }

  public static NavigationCarSharingController_Factory create(
      javax.inject.Provider<MainCarSharingActivity> activityProvider) {
    // Wraps the javax.inject provider before storage so get works the same for both overloads.
    return new NavigationCarSharingController_Factory(Providers.asDaggerProvider(activityProvider));
  }

  public static NavigationCarSharingController_Factory create(
      Provider<MainCarSharingActivity> activityProvider) {
    return new NavigationCarSharingController_Factory(activityProvider);
  }

  /**
   * Constructs the controller directly, without any provider lookup.
   */
  public static NavigationCarSharingController newInstance(MainCarSharingActivity activity) {
    return new NavigationCarSharingController(activity);
  }
}
