/*
 * Creates KickSharingPreRentFinishUseCase objects, each wrapping a GatewayNew taken from the
 * stored Provider at the moment get() runs. Both create overloads end in the same constructor; the
 * javax.inject variant wraps its provider first.
 */
package io.dalnorio.rightcar.presentation.fragments.bottom_dialogs.pre_rent_finish;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import io.dalnorio.rightcar.data.repositories.remote.GatewayNew;

public final class KickSharingPreRentFinishUseCase_Factory implements Factory<KickSharingPreRentFinishUseCase> {
  private final Provider<GatewayNew> gatewayNewProvider;

  public KickSharingPreRentFinishUseCase_Factory(Provider<GatewayNew> gatewayNewProvider) {
    this.gatewayNewProvider = gatewayNewProvider;
  }

  @Override
  public KickSharingPreRentFinishUseCase get() {
    return newInstance(gatewayNewProvider.get());
  }

  public static KickSharingPreRentFinishUseCase_Factory create(
      javax.inject.Provider<GatewayNew> gatewayNewProvider) {
    return new KickSharingPreRentFinishUseCase_Factory(Providers.asDaggerProvider(gatewayNewProvider));
  }

  public static KickSharingPreRentFinishUseCase_Factory create(
      Provider<GatewayNew> gatewayNewProvider) {
    return new KickSharingPreRentFinishUseCase_Factory(gatewayNewProvider);
  }

  /**
   * Static entry for callers that already hold a gateway; no check is made here, so a null gateway
   * goes straight to the use case constructor.
   */
  public static KickSharingPreRentFinishUseCase newInstance(GatewayNew gateway) {
    return new KickSharingPreRentFinishUseCase(gateway);
  }
}
