/*
 * Supplies a new NavigationProfileController on every get call, built from the ProfileActivity
 * returned by the stored provider at that time. newInstance does the construction and is also
 * reachable without a provider.
 */
package io.dalnorio.rightcar.presentation.common;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import io.dalnorio.rightcar.presentation.activities.profile.ProfileActivity;

public final class NavigationProfileController_Factory implements Factory<NavigationProfileController> {
  /**
   * Provider read once per get call to fetch the activity.
   */
  private final Provider<ProfileActivity> activityProvider;

  public NavigationProfileController_Factory(Provider<ProfileActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public NavigationProfileController get() {
    return newInstance(activityProvider.get());
  }

  public static NavigationProfileController_Factory create(
      javax.inject.Provider<ProfileActivity> activityProvider) {
    // Wraps the javax.inject provider so both overloads reach the same constructor.
    return new NavigationProfileController_Factory(Providers.asDaggerProvider(activityProvider));
  }

  public static NavigationProfileController_Factory create(
      Provider<ProfileActivity> activityProvider) {
    return new NavigationProfileController_Factory(activityProvider);
  }

  /**
   * Direct construction from the activity argument.
   */
  public static NavigationProfileController newInstance(ProfileActivity activity) {
    return new NavigationProfileController(activity);
  }
}
