/*
 * Injects a TariffsActivity after it has been created, using two stored providers. The first one
 * feeds the dispatching Android injector into the base activity's injector. The second one feeds a
 * NavigationTariffsController into the activity's own field. Each injectMembers call fetches fresh
 * values from both providers, in that fixed order.
 */
package io.dalnorio.rightcar.presentation.activities.tariffs;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

import io.dalnorio.rightcar.presentation.common.NavigationTariffsController;

public final class TariffsActivity_MembersInjector implements MembersInjector<TariffsActivity> {
  /**
   * Provider read on every injectMembers call for the base activity's injector field.
   */
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<NavigationTariffsController> navigationControllerProvider;

  public TariffsActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<NavigationTariffsController> navigationControllerProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.navigationControllerProvider = navigationControllerProvider;
  }

  public static MembersInjector<TariffsActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<NavigationTariffsController> navigationControllerProvider) {
    return new TariffsActivity_MembersInjector(androidInjectorProvider, navigationControllerProvider);
  }

  /**
   * Wraps each javax.inject provider as a Dagger provider so that both overloads produce the same
   * injector type.
   */
  public static MembersInjector<TariffsActivity> create(
      javax.inject.Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      javax.inject.Provider<NavigationTariffsController> navigationControllerProvider) {
    return new TariffsActivity_MembersInjector(Providers.asDaggerProvider(androidInjectorProvider), Providers.asDaggerProvider(navigationControllerProvider));
  }

  @Override
  public void injectMembers(TariffsActivity instance) {
    // The base activity part is injected before the subclass field.
    dagger.android.support.DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectNavigationController(instance, navigationControllerProvider.get());
  }

  /**
   * Also usable on its own to set or replace the controller without a provider; the argument,
   * including null, is written as is.
   */
  public static void injectNavigationController(TariffsActivity instance,
      NavigationTariffsController navigationController) {
    instance.navigationController = navigationController;
  }
}
