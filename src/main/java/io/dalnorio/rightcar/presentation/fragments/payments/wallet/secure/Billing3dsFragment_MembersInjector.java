/*
 * Injects a Billing3dsFragment with the Android injector held by its support DaggerFragment base
 * and with a Billing3dsViewModelFactory. The injector is built once through create and can then be
 * reused for any number of fragments. Each injectMembers call reads one value from each provider
 * at that moment. Both fields are assigned directly, so they must be visible from this package.
 */
package io.dalnorio.rightcar.presentation.fragments.payments.wallet.secure;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class Billing3dsFragment_MembersInjector implements MembersInjector<Billing3dsFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<Billing3dsViewModelFactory> viewModelFactoryProvider;

  public Billing3dsFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<Billing3dsViewModelFactory> viewModelFactoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<Billing3dsFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<Billing3dsViewModelFactory> viewModelFactoryProvider) {
    return new Billing3dsFragment_MembersInjector(androidInjectorProvider, viewModelFactoryProvider);
  }

  /**
   * Accepts javax.inject providers and adapts them with Providers.asDaggerProvider; otherwise it
   * is the same as the overload above.
   */
  public static MembersInjector<Billing3dsFragment> create(
      javax.inject.Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      javax.inject.Provider<Billing3dsViewModelFactory> viewModelFactoryProvider) {
    return new Billing3dsFragment_MembersInjector(
        Providers.asDaggerProvider(androidInjectorProvider),
        Providers.asDaggerProvider(viewModelFactoryProvider));
  }

  @Override
  public void injectMembers(Billing3dsFragment instance) {
    // Sets the base-class field first, then this fragment's own factory field.
    dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(Billing3dsFragment instance, Billing3dsViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
