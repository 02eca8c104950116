/*
 * Produces a NavigationPushNotificationController around a PushNotificationsActivity each time get
 * runs. The activity is read from the stored provider at call time rather than when the factory is
 * built, and newInstance constructs a separate controller per call. Either create overload gives
 * an equivalent factory, differing only in the provider type accepted.
 */
package io.dalnorio.rightcar.presentation.common;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import io.dalnorio.rightcar.presentation.activities.history.push_notifications.PushNotificationsActivity;

public final class NavigationPushNotificationController_Factory implements Factory<NavigationPushNotificationController> {
  /**
   * Source of the activity, queried lazily inside get.
   */
  private final Provider<PushNotificationsActivity> activityProvider;

  public NavigationPushNotificationController_Factory(
      Provider<PushNotificationsActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public NavigationPushNotificationController get() {
    return newInstance(activityProvider.get());
  }

  public static NavigationPushNotificationController_Factory create(
      javax.inject.Provider<PushNotificationsActivity> activityProvider) {
    // Converts a javax.inject provider into a Dagger provider before storing it.
    return new NavigationPushNotificationController_Factory(Providers.asDaggerProvider(activityProvider));
  }

  public static NavigationPushNotificationController_Factory create(
      Provider<PushNotificationsActivity> activityProvider) {
    return new NavigationPushNotificationController_Factory(activityProvider);
  }

  /**
   * Builds the controller from an activity the caller already holds, skipping the provider.
   */
  public static NavigationPushNotificationController newInstance(
      PushNotificationsActivity activity) {
    return new NavigationPushNotificationController(activity);
  }
}
