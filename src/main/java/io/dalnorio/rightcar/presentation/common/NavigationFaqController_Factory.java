/*
 * Produces a new NavigationFaqController on each get call, built from the FaqActivity that the
 * stored provider returns at that time. The static newInstance holds the actual construction.
 */
package io.dalnorio.rightcar.presentation.common;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import io.dalnorio.rightcar.presentation.activities.about_service.faq.FaqActivity;

public final class NavigationFaqController_Factory implements Factory<NavigationFaqController> {
  /**
   * Queried lazily inside get to obtain the activity.
   */
  private final Provider<FaqActivity> activityProvider;

  public NavigationFaqController_Factory(Provider<FaqActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public NavigationFaqController get() {
    return newInstance(activityProvider.get());
  }

  public static NavigationFaqController_Factory create(
      javax.inject.Provider<FaqActivity> activityProvider) {
    // Adapts a javax.inject provider into a Dagger provider so both create methods share the
    // constructor.
    return new NavigationFaqController_Factory(Providers.asDaggerProvider(activityProvider));
  }

  public static NavigationFaqController_Factory create(
      Provider<FaqActivity> activityProvider) {
    return new NavigationFaqController_Factory(activityProvider);
  }

  /**
   * Builds a controller from an activity already in hand.
   */
  public static NavigationFaqController newInstance(FaqActivity activity) {
    return new NavigationFaqController(activity);
  }
}
