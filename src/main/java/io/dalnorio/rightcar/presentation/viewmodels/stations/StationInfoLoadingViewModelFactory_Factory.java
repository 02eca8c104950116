/*
 * Supplies StationInfoLoadingViewModelFactory instances to Dagger. get() resolves an
 * AdditionalInfoLoadingRepository through the stored provider and hands it to newInstance, which
 * runs the constructor. The static create overloads accept either the javax.inject or the Dagger
 * provider type.
 */
package io.dalnorio.rightcar.presentation.viewmodels.stations;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import io.dalnorio.rightcar.data.repositories.AdditionalInfoLoadingRepository;

public final class StationInfoLoadingViewModelFactory_Factory implements Factory<StationInfoLoadingViewModelFactory> {
  private final Provider<AdditionalInfoLoadingRepository> additionalInfoLoadingRepositoryProvider;

  public StationInfoLoadingViewModelFactory_Factory(
      Provider<AdditionalInfoLoadingRepository> additionalInfoLoadingRepositoryProvider) {
    this.additionalInfoLoadingRepositoryProvider = additionalInfoLoadingRepositoryProvider;
  }

  @Override
  public StationInfoLoadingViewModelFactory get() {
    // Each call constructs a new StationInfoLoadingViewModelFactory and nothing is cached here, so
    // any single-instance behaviour must come from a scope around this factory.
    return newInstance(additionalInfoLoadingRepositoryProvider.get());
  }

  public static StationInfoLoadingViewModelFactory_Factory create(
      javax.inject.Provider<AdditionalInfoLoadingRepository> additionalInfoLoadingRepositoryProvider) {
    return new StationInfoLoadingViewModelFactory_Factory(Providers.<AdditionalInfoLoadingRepository>asDaggerProvider(additionalInfoLoadingRepositoryProvider));
  }

  public static StationInfoLoadingViewModelFactory_Factory create(
      Provider<AdditionalInfoLoadingRepository> additionalInfoLoadingRepositoryProvider) {
    // A Dagger provider needs no adapting and is stored as given.
    return new StationInfoLoadingViewModelFactory_Factory(additionalInfoLoadingRepositoryProvider);
  }

  public static StationInfoLoadingViewModelFactory newInstance(
      AdditionalInfoLoadingRepository additionalInfoLoadingRepository) {
    // Public and static, so callers holding a ready repository can build the object without any
    // provider.
    return new StationInfoLoadingViewModelFactory(additionalInfoLoadingRepository);
  }
}
