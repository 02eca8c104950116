/*
 * Builds AdditionalInfoLoadingRepositoryImpl objects for Dagger from a single GatewayNew provider.
 * One create overload wraps the provider it is given and the other stores it unchanged. Each get()
 * asks the provider for a GatewayNew and hands it to newInstance, which calls the constructor.
 */
package io.dalnorio.rightcar.data.repositories;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import io.dalnorio.rightcar.data.repositories.remote.GatewayNew;

public final class AdditionalInfoLoadingRepositoryImpl_Factory implements Factory<AdditionalInfoLoadingRepositoryImpl> {
  private final Provider<GatewayNew> gatewayNewProvider;

  public AdditionalInfoLoadingRepositoryImpl_Factory(Provider<GatewayNew> gatewayNewProvider) {
    this.gatewayNewProvider = gatewayNewProvider;
  }

  @Override
  public AdditionalInfoLoadingRepositoryImpl get() {
    // The provider is queried on every call, not when the factory is built, so whether the gateway
    // is shared depends on the provider passed to create.
    return newInstance(gatewayNewProvider.get());
  }

  public static AdditionalInfoLoadingRepositoryImpl_Factory create(
      javax.inject.Provider<GatewayNew> gatewayNewProvider) {
    return new AdditionalInfoLoadingRepositoryImpl_Factory(Providers.asDaggerProvider(gatewayNewProvider));
  }

  public static AdditionalInfoLoadingRepositoryImpl_Factory create(
      Provider<GatewayNew> gatewayNewProvider) {
    return new AdditionalInfoLoadingRepositoryImpl_Factory(gatewayNewProvider);
  }

  public static AdditionalInfoLoadingRepositoryImpl newInstance(GatewayNew gatewayNew) {
    return new AdditionalInfoLoadingRepositoryImpl(gatewayNew);
  }
}
