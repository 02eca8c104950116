/*
 * Produces a new ChangeEmailUseCase on each get call, passing it the GatewayNew that the provider
 * returns at that time. newInstance holds the single constructor call, so code that already has a
 * gateway can build the use case directly. The create overloads accept either Dagger or
 * javax.inject providers and wrap the latter.
 */
package io.dalnorio.rightcar.presentation.fragments.profile.change_email;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import io.dalnorio.rightcar.data.repositories.remote.GatewayNew;

public final class ChangeEmailUseCase_Factory implements Factory<ChangeEmailUseCase> {
  private final Provider<GatewayNew> gatewayNewProvider;

  public ChangeEmailUseCase_Factory(Provider<GatewayNew> gatewayNewProvider) {
    this.gatewayNewProvider = gatewayNewProvider;
  }

  @Override
  public ChangeEmailUseCase get() {
    return newInstance(gatewayNewProvider.get());
  }

  public static ChangeEmailUseCase_Factory create(
      javax.inject.Provider<GatewayNew> gatewayNewProvider) {
    return new ChangeEmailUseCase_Factory(Providers.asDaggerProvider(gatewayNewProvider));
  }

  public static ChangeEmailUseCase_Factory create(Provider<GatewayNew> gatewayNewProvider) {
    return new ChangeEmailUseCase_Factory(gatewayNewProvider);
  }

  public static ChangeEmailUseCase newInstance(GatewayNew gatewayNew) {
    return new ChangeEmailUseCase(gatewayNew);
  }
}
