/*
 * Creates WalletUseCase objects around a GatewayNew taken from a provider. get asks the provider
 * for a gateway on every call and passes it to newInstance, so each call returns a new use case.
 * The two create overloads differ only in whether a javax.inject provider is first wrapped as a
 * Dagger provider.
 */
package io.dalnorio.rightcar.presentation.fragments.payments.wallet;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import io.dalnorio.rightcar.data.repositories.remote.GatewayNew;

public final class WalletUseCase_Factory implements Factory<WalletUseCase> {
  private final Provider<GatewayNew> gatewayNewProvider;

  public WalletUseCase_Factory(Provider<GatewayNew> gatewayNewProvider) {
    this.gatewayNewProvider = gatewayNewProvider;
  }

  @Override
  public WalletUseCase get() {
    return newInstance(gatewayNewProvider.get());
  }

  public static WalletUseCase_Factory create(
      javax.inject.Provider<GatewayNew> gatewayNewProvider) {
    return new WalletUseCase_Factory(Providers.asDaggerProvider(gatewayNewProvider));
  }

  public static WalletUseCase_Factory create(Provider<GatewayNew> gatewayNewProvider) {
    return new WalletUseCase_Factory(gatewayNewProvider);
  }

  public static WalletUseCase newInstance(GatewayNew gatewayNew) {
    return new WalletUseCase(gatewayNew);
  }
}
