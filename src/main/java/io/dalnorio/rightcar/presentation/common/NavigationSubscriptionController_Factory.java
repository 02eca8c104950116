/*
 * Creates NavigationSubscriptionController objects on request, each built around the
 * SubscriptionActivity the provider returns at the moment get is called. The provider is stored at
 * construction and never replaced, so one factory always draws from the same source.
 */
package io.dalnorio.rightcar.presentation.common;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import io.dalnorio.rightcar.presentation.activities.subscription.SubscriptionActivity;

@SuppressWarnings("nullness")
public final class NavigationSubscriptionController_Factory implements Factory<NavigationSubscriptionController> {
  private final Provider<SubscriptionActivity> activityProvider;

  public NavigationSubscriptionController_Factory(Provider<SubscriptionActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  /**
   * Resolves the activity on every call, so each call yields a new controller instance.
   */
  @Override
  public NavigationSubscriptionController get() {
    return newInstance(activityProvider.get());
  }

  /**
   * Lets a javax.inject provider be used by converting it with Providers.asDaggerProvider.
   */
  public static NavigationSubscriptionController_Factory create(
      javax.inject.Provider<SubscriptionActivity> activityProvider) {
    return new NavigationSubscriptionController_Factory(Providers.asDaggerProvider(activityProvider));
  }

  public static NavigationSubscriptionController_Factory create(
      Provider<SubscriptionActivity> activityProvider) {
    return new NavigationSubscriptionController_Factory(activityProvider);
  }

  public static NavigationSubscriptionController newInstance(SubscriptionActivity activity) {
    return new NavigationSubscriptionController(activity);
  }
}
