/*
 * Builds KickSharingPreRentFinishViewModelFactory from two sources: an ObjectInfo supplied by the
 * caller and a use case fetched from the stored Provider. Unlike the other factories here, it does
 * not implement Factory, since Factory's get() takes no arguments and this get() needs an
 * ObjectInfo.
 */
package io.dalnorio.rightcar.presentation.fragments.bottom_dialogs.pre_rent_finish;

import dagger.internal.Provider;
import dagger.internal.Providers;

import io.dalnorio.rightcar.domain.models.objects.my.ObjectInfo;

public final class KickSharingPreRentFinishViewModelFactory_Factory {
  private final Provider<KickSharingPreRentFinishUseCase> useCaseProvider;

  public KickSharingPreRentFinishViewModelFactory_Factory(
      Provider<KickSharingPreRentFinishUseCase> useCaseProvider) {
    this.useCaseProvider = useCaseProvider;
  }

  /**
   * Pulls a new use case from the provider on each call, so two calls with the same ObjectInfo
   * still make separate lookups.
   */
  public KickSharingPreRentFinishViewModelFactory get(ObjectInfo objectInfo) {
    return newInstance(objectInfo, useCaseProvider.get());
  }

  public static KickSharingPreRentFinishViewModelFactory_Factory create(
      javax.inject.Provider<KickSharingPreRentFinishUseCase> useCaseProvider) {
    return new KickSharingPreRentFinishViewModelFactory_Factory(Providers.asDaggerProvider(useCaseProvider));
  }

  public static KickSharingPreRentFinishViewModelFactory_Factory create(
      Provider<KickSharingPreRentFinishUseCase> useCaseProvider) {
    return new KickSharingPreRentFinishViewModelFactory_Factory(useCaseProvider);
  }

  public static KickSharingPreRentFinishViewModelFactory newInstance(ObjectInfo objectInfo,
      KickSharingPreRentFinishUseCase useCase) {
    return new KickSharingPreRentFinishViewModelFactory(objectInfo, useCase);
  }
}
