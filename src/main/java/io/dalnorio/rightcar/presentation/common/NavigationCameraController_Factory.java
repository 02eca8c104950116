/*
 * Supplies a new NavigationCameraController per get call, built around the CameraDaggerActivity
 * returned by the stored provider at that moment. newInstance performs the construction and can
 * also be called without going through a provider.
 */
package io.dalnorio.rightcar.presentation.common;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import io.dalnorio.rightcar.presentation.activities.camera.CameraDaggerActivity;

public final class NavigationCameraController_Factory implements Factory<NavigationCameraController> {
  /**
   * Asked for the activity only when get runs, not when the factory is created.
   */
  private final Provider<CameraDaggerActivity> activityProvider;

  public NavigationCameraController_Factory(Provider<CameraDaggerActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public NavigationCameraController get() {
    return newInstance(activityProvider.get());
  }

  public static NavigationCameraController_Factory create(
      javax.inject.Provider<CameraDaggerActivity> activityProvider) {
    // Wraps a standard javax.inject provider as a Dagger provider.
    return new NavigationCameraController_Factory(Providers.asDaggerProvider(activityProvider));
  }

  public static NavigationCameraController_Factory create(
      Provider<CameraDaggerActivity> activityProvider) {
    return new NavigationCameraController_Factory(activityProvider);
  }

  /**
   * Direct construction from an activity the caller already has.
   */
  public static NavigationCameraController newInstance(CameraDaggerActivity activity) {
    return new NavigationCameraController(activity);
  }
}
