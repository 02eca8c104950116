/*
 * Supplies BonusesListViewModelFactory instances as a Dagger Factory whose only input is a
 * RestGateway. Each get call reads the gateway provider and passes the result to newInstance,
 * which calls the constructor. So every call builds a new view model factory unless a scope
 * elsewhere caches it.
 */
package io.dalnorio.rightcar.presentation.fragments.history.bonuses.list;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import io.dalnorio.rightcar.data.repositories.remote.rest.RestGateway;

public final class BonusesListViewModelFactory_Factory implements Factory<BonusesListViewModelFactory> {
  /**
   * Read on every get call; the gateway's sharing depends on its binding.
   */
  private final Provider<RestGateway> gatewayProvider;

  public BonusesListViewModelFactory_Factory(Provider<RestGateway> gatewayProvider) {
    this.gatewayProvider = gatewayProvider;
  }

  @Override
  public BonusesListViewModelFactory get() {
    // Resolves the gateway at call time rather than at construction, so building this factory does
    // not create a RestGateway.
    return newInstance(gatewayProvider.get());
  }

  public static BonusesListViewModelFactory_Factory create(
      javax.inject.Provider<RestGateway> gatewayProvider) {
    // Adapts a javax.inject provider; apart from that it matches the overload below.
    return new BonusesListViewModelFactory_Factory(Providers.asDaggerProvider(gatewayProvider));
  }

  public static BonusesListViewModelFactory_Factory create(Provider<RestGateway> gatewayProvider) {
    return new BonusesListViewModelFactory_Factory(gatewayProvider);
  }

  public static BonusesListViewModelFactory newInstance(RestGateway gateway) {
    // Usable without any provider, for example when the caller already holds a RestGateway.
    return new BonusesListViewModelFactory(gateway);
  }
}
