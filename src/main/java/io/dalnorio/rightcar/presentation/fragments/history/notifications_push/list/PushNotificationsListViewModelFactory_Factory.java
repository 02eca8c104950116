/*
 * Builds a PushNotificationsListViewModelFactory from a SavedStateRegistryOwner supplied by the
 * caller and a RestGateway drawn from the stored provider. Because get needs that owner at call
 * time, this class offers get(owner) and, unlike RentalsListViewModelFactory_Factory, does not
 * implement Factory.
 */
package io.dalnorio.rightcar.presentation.fragments.history.notifications_push.list;

import androidx.savedstate.SavedStateRegistryOwner;

import dagger.internal.Provider;
import dagger.internal.Providers;

import io.dalnorio.rightcar.data.repositories.remote.rest.RestGateway;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PushNotificationsListViewModelFactory_Factory {
  private final Provider<RestGateway> gatewayProvider;

  public PushNotificationsListViewModelFactory_Factory(Provider<RestGateway> gatewayProvider) {
    this.gatewayProvider = gatewayProvider;
  }

  public PushNotificationsListViewModelFactory get(SavedStateRegistryOwner owner) {
    // Each call asks the provider for a gateway and builds a new factory, so two calls with the
    // same owner yield two distinct objects.
    return newInstance(owner, gatewayProvider.get());
  }

  public static PushNotificationsListViewModelFactory_Factory create(
      javax.inject.Provider<RestGateway> gatewayProvider) {
    return new PushNotificationsListViewModelFactory_Factory(Providers.asDaggerProvider(gatewayProvider));
  }

  public static PushNotificationsListViewModelFactory_Factory create(
      Provider<RestGateway> gatewayProvider) {
    return new PushNotificationsListViewModelFactory_Factory(gatewayProvider);
  }

  public static PushNotificationsListViewModelFactory newInstance(SavedStateRegistryOwner owner,
      RestGateway gateway) {
    return new PushNotificationsListViewModelFactory(owner, gateway);
  }
}
