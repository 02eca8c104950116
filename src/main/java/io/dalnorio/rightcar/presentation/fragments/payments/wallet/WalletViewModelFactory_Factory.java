/*
 * Creates WalletViewModelFactory objects around a WalletUseCase taken from a provider, one new
 * factory per get call. Because a Dagger Factory is itself a Provider, a WalletUseCase_Factory can
 * be passed in here, which chains gateway, use case and view model factory.
 */
package io.dalnorio.rightcar.presentation.fragments.payments.wallet;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class WalletViewModelFactory_Factory implements Factory<WalletViewModelFactory> {
  private final Provider<WalletUseCase> mUseCaseProvider;

  public WalletViewModelFactory_Factory(Provider<WalletUseCase> mUseCaseProvider) {
    this.mUseCaseProvider = mUseCaseProvider;
  }

  @Override
  public WalletViewModelFactory get() {
    return newInstance(mUseCaseProvider.get());
  }

  public static WalletViewModelFactory_Factory create(
      javax.inject.Provider<WalletUseCase> mUseCaseProvider) {
    return new WalletViewModelFactory_Factory(Providers.asDaggerProvider(mUseCaseProvider));
  }

  public static WalletViewModelFactory_Factory create(Provider<WalletUseCase> mUseCaseProvider) {
    return new WalletViewModelFactory_Factory(mUseCaseProvider);
  }

  /**
   * Lets callers that already hold a use case build the factory without any provider.
   */
  public static WalletViewModelFactory newInstance(WalletUseCase mUseCase) {
    return new WalletViewModelFactory(mUseCase);
  }
}
