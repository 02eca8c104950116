/*
 * Builds CommandViewModelFactory objects by combining two caller-supplied values, the command
 * sharing data and the booking data, with two gateways drawn from providers. get combines them and
 * forwards all four to newInstance, which calls the constructor. The Impl adapter in this package
 * exposes get through the CommandViewModelFactory.Factory interface. The create overloads convert
 * javax.inject providers into Dagger ones.
 */
package io.dalnorio.rightcar.presentation.fragments.bottom_dialogs.commands;

import dagger.internal.Provider;
import dagger.internal.Providers;

import io.dalnorio.rightcar.data.repositories.remote.GatewayNew;
import io.dalnorio.rightcar.data.repositories.remote.rest.RestGateway;
import io.dalnorio.rightcar.domain.models.inner.navigation.CommandBookingData;
import io.dalnorio.rightcar.domain.models.inner.navigation.CommandSharingData;

public final class CommandViewModelFactory_Factory {
  private final Provider<GatewayNew> gatewayNewProvider;

  private final Provider<RestGateway> restGatewayProvider;

  public CommandViewModelFactory_Factory(Provider<GatewayNew> gatewayNewProvider,
      Provider<RestGateway> restGatewayProvider) {
    this.gatewayNewProvider = gatewayNewProvider;
    this.restGatewayProvider = restGatewayProvider;
  }

  public CommandViewModelFactory get(CommandSharingData commandSharingData,
      CommandBookingData commandBookingData) {
    // The gateways are fetched from their providers again on every get, after the two caller
    // arguments, so each new factory receives whatever the bindings supply at that moment.
    return newInstance(commandSharingData, commandBookingData, gatewayNewProvider.get(), restGatewayProvider.get());
  }

  public static CommandViewModelFactory_Factory create(
      javax.inject.Provider<GatewayNew> gatewayNewProvider,
      javax.inject.Provider<RestGateway> restGatewayProvider) {
    return new CommandViewModelFactory_Factory(Providers.asDaggerProvider(gatewayNewProvider), Providers.asDaggerProvider(restGatewayProvider));
  }

  public static CommandViewModelFactory_Factory create(Provider<GatewayNew> gatewayNewProvider,
      Provider<RestGateway> restGatewayProvider) {
    return new CommandViewModelFactory_Factory(gatewayNewProvider, restGatewayProvider);
  }

  /**
   * The parameter order (sharing, booking, GatewayNew, RestGateway) must match
   * CommandViewModelFactory's constructor exactly.
   */
  public static CommandViewModelFactory newInstance(CommandSharingData commandSharingData,
      CommandBookingData commandBookingData, GatewayNew gatewayNew, RestGateway restGateway) {
    return new CommandViewModelFactory(commandSharingData, commandBookingData, gatewayNew, restGateway);
  }
}
