/*
 * Fills two fields of an existing SubscriptionActivity from two stored providers. The constructor
 * keeps the providers, and each injectMembers call asks both of them again and writes the results
 * into the activity. The dispatching Android injector is set first through the base activity's
 * injector, then the navigation controller is set. Both create overloads lead to the same
 * constructor, whichever provider type the caller holds.
 */
package io.dalnorio.rightcar.presentation.activities.subscription;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

import io.dalnorio.rightcar.presentation.common.NavigationSubscriptionController;

public final class SubscriptionActivity_MembersInjector implements MembersInjector<SubscriptionActivity> {
  /**
   * Source of the dispatching injector that goes to the base activity part, not to a field
   * declared here.
   */
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<NavigationSubscriptionController> navigationControllerProvider;

  public SubscriptionActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<NavigationSubscriptionController> navigationControllerProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.navigationControllerProvider = navigationControllerProvider;
  }

  /**
   * Uses Dagger providers exactly as given, with no wrapping.
   */
  public static MembersInjector<SubscriptionActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<NavigationSubscriptionController> navigationControllerProvider) {
    return new SubscriptionActivity_MembersInjector(androidInjectorProvider, navigationControllerProvider);
  }

  /**
   * Accepts standard javax.inject providers and wraps each one as a Dagger provider, so injection
   * behaves the same from either entry point.
   */
  public static MembersInjector<SubscriptionActivity> create(
      javax.inject.Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      javax.inject.Provider<NavigationSubscriptionController> navigationControllerProvider) {
    return new SubscriptionActivity_MembersInjector(Providers.asDaggerProvider(androidInjectorProvider), Providers.asDaggerProvider(navigationControllerProvider));
  }

  @Override
  public void injectMembers(SubscriptionActivity instance) {
    // Base activity fields are filled before this activity's own field, so the subclass value is
    // written last.
    dagger.android.support.DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectNavigationController(instance, navigationControllerProvider.get());
  }

  /**
   * Assigns the field directly, so the field must be visible from this package; a null argument is
   * stored unchanged.
   */
  public static void injectNavigationController(SubscriptionActivity instance,
      NavigationSubscriptionController navigationController) {
    instance.navigationController = navigationController;
  }
}
