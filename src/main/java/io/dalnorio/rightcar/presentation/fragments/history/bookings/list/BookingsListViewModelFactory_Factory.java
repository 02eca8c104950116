/*
 * Builds BookingsListViewModelFactory objects from a SavedStateRegistryOwner passed at call time
 * plus a RestGateway taken from a stored provider. It does not implement Dagger's Factory, because
 * get needs that runtime argument. BookingsListViewModelFactory_Factory_Impl wraps it to expose
 * the nested Factory interface.
 */
package io.dalnorio.rightcar.presentation.fragments.history.bookings.list;

import androidx.savedstate.SavedStateRegistryOwner;

import dagger.internal.Provider;
import dagger.internal.Providers;

import io.dalnorio.rightcar.data.repositories.remote.rest.RestGateway;

public final class BookingsListViewModelFactory_Factory {
  /**
   * Looked up on each get call, so the gateway is resolved only when a factory is actually
   * requested.
   */
  private final Provider<RestGateway> gatewayProvider;

  public BookingsListViewModelFactory_Factory(Provider<RestGateway> gatewayProvider) {
    this.gatewayProvider = gatewayProvider;
  }

  public BookingsListViewModelFactory get(SavedStateRegistryOwner owner) {
    // The owner comes from the caller unchanged; only the gateway comes from the provider.
    return newInstance(owner, gatewayProvider.get());
  }

  public static BookingsListViewModelFactory_Factory create(
      javax.inject.Provider<RestGateway> gatewayProvider) {
    return new BookingsListViewModelFactory_Factory(Providers.asDaggerProvider(gatewayProvider));
  }

  public static BookingsListViewModelFactory_Factory create(
      Provider<RestGateway> gatewayProvider) {
    return new BookingsListViewModelFactory_Factory(gatewayProvider);
  }

  public static BookingsListViewModelFactory newInstance(SavedStateRegistryOwner owner,
      RestGateway gateway) {
    // Arguments reach the constructor in owner, gateway order.
    return new BookingsListViewModelFactory(owner, gateway);
  }
}
