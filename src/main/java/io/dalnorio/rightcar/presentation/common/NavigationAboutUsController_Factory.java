/*
 * Produces NavigationAboutUsController objects tied to an AboutUsActivity. get fetches the
 * activity from the stored provider and hands it to newInstance, which constructs a new controller
 * on every call, so two get calls return two distinct controllers.
 */
package io.dalnorio.rightcar.presentation.common;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import io.dalnorio.rightcar.presentation.activities.about_service.about_us.AboutUsActivity;

public final class NavigationAboutUsController_Factory implements Factory<NavigationAboutUsController> {
  private final Provider<AboutUsActivity> activityProvider;

  public NavigationAboutUsController_Factory(Provider<AboutUsActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public NavigationAboutUsController get() {
    return newInstance(activityProvider.get());
  }

  public static NavigationAboutUsController_Factory create(
      javax.inject.Provider<AboutUsActivity> activityProvider) {
    // Adapts a javax.inject provider into a Dagger provider so both overloads end in the same
    // constructor.
    return new NavigationAboutUsController_Factory(Providers.asDaggerProvider(activityProvider));
  }

  public static NavigationAboutUsController_Factory create(
      Provider<AboutUsActivity> activityProvider) {
    return new NavigationAboutUsController_Factory(activityProvider);
  }

  /**
   * Builds a controller from an activity already in hand, without a provider.
   */
  public static NavigationAboutUsController newInstance(AboutUsActivity activity) {
    return new NavigationAboutUsController(activity);
  }
}
