/*
 * Sets the two injectable fields of a WalletFragment: the Android injector it inherits from the
 * support DaggerFragment base and its WalletViewModelFactory. A caller gets an instance through
 * one of the create overloads and then calls injectMembers once for each fragment, before the
 * fragment uses either field. Each injectMembers call asks both providers for a value, so whether
 * fragments share a factory depends on the provider passed in.
 */
package io.dalnorio.rightcar.presentation.fragments.payments.wallet;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class WalletFragment_MembersInjector implements MembersInjector<WalletFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<WalletViewModelFactory> mViewModelFactoryProvider;

  public WalletFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<WalletViewModelFactory> mViewModelFactoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.mViewModelFactoryProvider = mViewModelFactoryProvider;
  }

  public static MembersInjector<WalletFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<WalletViewModelFactory> mViewModelFactoryProvider) {
    return new WalletFragment_MembersInjector(androidInjectorProvider, mViewModelFactoryProvider);
  }

  /**
   * Wraps javax.inject providers as Dagger providers, then builds the same injector as the other
   * overload.
   */
  public static MembersInjector<WalletFragment> create(
      javax.inject.Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      javax.inject.Provider<WalletViewModelFactory> mViewModelFactoryProvider) {
    return new WalletFragment_MembersInjector(
        Providers.asDaggerProvider(androidInjectorProvider),
        Providers.asDaggerProvider(mViewModelFactoryProvider));
  }

  @Override
  public void injectMembers(WalletFragment instance) {
    dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(instance,
        androidInjectorProvider.get());
    injectMViewModelFactory(instance, mViewModelFactoryProvider.get());
  }

  /**
   * Static so the factory field can be set directly from a ready value, without going through a
   * provider.
   */
  public static void injectMViewModelFactory(WalletFragment instance,
      WalletViewModelFactory mViewModelFactory) {
    instance.mViewModelFactory = mViewModelFactory;
  }
}
