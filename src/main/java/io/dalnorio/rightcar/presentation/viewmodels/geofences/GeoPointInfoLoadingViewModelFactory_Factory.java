/*
 * Supplies GeoPointInfoLoadingViewModelFactory instances to Dagger, each built around an
 * AdditionalInfoLoadingRepository taken from the stored provider. This factory can be built from
 * either a javax.inject provider or a Dagger provider, and both create overloads end in the same
 * constructor. After that, get hands the repository to newInstance.
 */
package io.dalnorio.rightcar.presentation.viewmodels.geofences;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import io.dalnorio.rightcar.data.repositories.AdditionalInfoLoadingRepository;

@SuppressWarnings("unchecked")
public final class GeoPointInfoLoadingViewModelFactory_Factory implements Factory<GeoPointInfoLoadingViewModelFactory> {
  private final Provider<AdditionalInfoLoadingRepository> additionalInfoLoadingRepositoryProvider;

  public GeoPointInfoLoadingViewModelFactory_Factory(
      Provider<AdditionalInfoLoadingRepository> additionalInfoLoadingRepositoryProvider) {
    this.additionalInfoLoadingRepositoryProvider = additionalInfoLoadingRepositoryProvider;
  }

  @Override
  public GeoPointInfoLoadingViewModelFactory get() {
    return newInstance(additionalInfoLoadingRepositoryProvider.get());
  }

  public static GeoPointInfoLoadingViewModelFactory_Factory create(
      javax.inject.Provider<AdditionalInfoLoadingRepository> additionalInfoLoadingRepositoryProvider) {
    // A javax.inject provider is first wrapped by Providers.asDaggerProvider, so the field always
    // holds the Dagger provider type.
    return new GeoPointInfoLoadingViewModelFactory_Factory(Providers.asDaggerProvider(additionalInfoLoadingRepositoryProvider));
  }

  public static GeoPointInfoLoadingViewModelFactory_Factory create(
      Provider<AdditionalInfoLoadingRepository> additionalInfoLoadingRepositoryProvider) {
    return new GeoPointInfoLoadingViewModelFactory_Factory(additionalInfoLoadingRepositoryProvider);
  }

  public static GeoPointInfoLoadingViewModelFactory newInstance(
      AdditionalInfoLoadingRepository additionalInfoLoadingRepository) {
    // newInstance never touches the provider, so a caller that already holds a repository can
    // build the factory directly.
    return new GeoPointInfoLoadingViewModelFactory(additionalInfoLoadingRepository);
  }
}
