/*
 * Builds NavigationPaymentsController instances around a PaymentsActivity. get takes the activity
 * from the provider stored at construction and passes it to newInstance, so each call returns a
 * separate controller and none is kept between calls.
 */
package io.dalnorio.rightcar.presentation.common;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import io.dalnorio.rightcar.presentation.activities.payments.PaymentsActivity;

public final class NavigationPaymentsController_Factory implements Factory<NavigationPaymentsController> {
  /**
   * Asked for the activity only inside get.
   */
  private final Provider<PaymentsActivity> activityProvider;

  public NavigationPaymentsController_Factory(Provider<PaymentsActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public NavigationPaymentsController get() {
    return newInstance(activityProvider.get());
  }

  public static NavigationPaymentsController_Factory create(
      javax.inject.Provider<PaymentsActivity> activityProvider) {
    // Adapts a standard javax.inject provider to the Dagger provider type used by the constructor.
    return new NavigationPaymentsController_Factory(Providers.asDaggerProvider(activityProvider));
  }

  public static NavigationPaymentsController_Factory create(
      Provider<PaymentsActivity> activityProvider) {
    return new NavigationPaymentsController_Factory(activityProvider);
  }

  /**
   * Constructs the controller from an activity already available.
   */
  public static NavigationPaymentsController newInstance(PaymentsActivity activity) {
    return new NavigationPaymentsController(activity);
  }
}
