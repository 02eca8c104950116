/*
 * Supplies RentalsListViewModelFactory instances built around a RestGateway taken from the stored
 * provider. Since construction needs no caller input, it implements Factory, which lets it serve
 * directly as the provider RentalsListFragment_MembersInjector expects.
 */
package io.dalnorio.rightcar.presentation.fragments.history.rentals.list;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import io.dalnorio.rightcar.data.repositories.remote.rest.RestGateway;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RentalsListViewModelFactory_Factory implements Factory<RentalsListViewModelFactory> {
  private final Provider<RestGateway> gatewayProvider;

  public RentalsListViewModelFactory_Factory(Provider<RestGateway> gatewayProvider) {
    this.gatewayProvider = gatewayProvider;
  }

  @Override
  public RentalsListViewModelFactory get() {
    // A new factory is built on every get(), and the gateway provider is queried each time as
    // well.
    return newInstance(gatewayProvider.get());
  }

  public static RentalsListViewModelFactory_Factory create(
      javax.inject.Provider<RestGateway> gatewayProvider) {
    return new RentalsListViewModelFactory_Factory(Providers.asDaggerProvider(gatewayProvider));
  }

  public static RentalsListViewModelFactory_Factory create(Provider<RestGateway> gatewayProvider) {
    return new RentalsListViewModelFactory_Factory(gatewayProvider);
  }

  // Static, so a caller already holding a gateway can build the factory without going through a
  // provider.
  public static RentalsListViewModelFactory newInstance(RestGateway gateway) {
    return new RentalsListViewModelFactory(gateway);
  }
}
