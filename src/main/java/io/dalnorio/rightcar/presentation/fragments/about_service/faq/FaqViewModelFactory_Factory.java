/*
 * Supplies FaqViewModelFactory objects built from a single GatewayNew, which get pulls from the
 * stored provider on every call before passing it to the constructor via newInstance.
 */
package io.dalnorio.rightcar.presentation.fragments.about_service.faq;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import io.dalnorio.rightcar.data.repositories.remote.GatewayNew;

@SuppressWarnings("nullness")
public final class FaqViewModelFactory_Factory implements Factory<FaqViewModelFactory> {
  private final Provider<GatewayNew> gatewayNewProvider;

  public FaqViewModelFactory_Factory(Provider<GatewayNew> gatewayNewProvider) {
    this.gatewayNewProvider = gatewayNewProvider;
  }

  @Override
  public FaqViewModelFactory get() {
    return newInstance(gatewayNewProvider.get());
  }

  /**
   * Accepts a javax.inject provider and adapts it with Providers.asDaggerProvider; the overload
   * below skips the wrap.
   */
  public static FaqViewModelFactory_Factory create(
      javax.inject.Provider<GatewayNew> gatewayNewProvider) {
    return new FaqViewModelFactory_Factory(Providers.asDaggerProvider(gatewayNewProvider));
  }

  public static FaqViewModelFactory_Factory create(Provider<GatewayNew> gatewayNewProvider) {
    return new FaqViewModelFactory_Factory(gatewayNewProvider);
  }

  /**
   * Takes the GatewayNew directly, so no provider is involved.
   */
  public static FaqViewModelFactory newInstance(GatewayNew gatewayNew) {
    return new FaqViewModelFactory(gatewayNew);
  }
}
