/*
 * Supplies RouteInfoLoadingViewModelFactory instances to Dagger, built around an
 * AdditionalInfoLoadingRepository, the same dependency type GeoPointInfoLoadingViewModelFactory
 * uses. The provider is kept in a field. get fetches a repository and passes it to newInstance,
 * which constructs a new factory on each call.
 */
package io.dalnorio.rightcar.presentation.viewmodels.route_info;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import io.dalnorio.rightcar.data.repositories.AdditionalInfoLoadingRepository;

@SuppressWarnings("unchecked")
public final class RouteInfoLoadingViewModelFactory_Factory implements Factory<RouteInfoLoadingViewModelFactory> {
  private final Provider<AdditionalInfoLoadingRepository> additionalInfoLoadingRepositoryProvider;

  public RouteInfoLoadingViewModelFactory_Factory(
      Provider<AdditionalInfoLoadingRepository> additionalInfoLoadingRepositoryProvider) {
    this.additionalInfoLoadingRepositoryProvider = additionalInfoLoadingRepositoryProvider;
  }

  @Override
  public RouteInfoLoadingViewModelFactory get() {
    // Nothing is cached here, so repeated get calls each construct a new factory even if the
    // provider returns the same repository.
    return newInstance(additionalInfoLoadingRepositoryProvider.get());
  }

  public static RouteInfoLoadingViewModelFactory_Factory create(
      javax.inject.Provider<AdditionalInfoLoadingRepository> additionalInfoLoadingRepositoryProvider) {
    return new RouteInfoLoadingViewModelFactory_Factory(Providers.asDaggerProvider(additionalInfoLoadingRepositoryProvider));
  }

  public static RouteInfoLoadingViewModelFactory_Factory create(
      Provider<AdditionalInfoLoadingRepository> additionalInfoLoadingRepositoryProvider) {
    // This overload stores the Dagger provider as given, without wrapping.
    return new RouteInfoLoadingViewModelFactory_Factory(additionalInfoLoadingRepositoryProvider);
  }

  public static RouteInfoLoadingViewModelFactory newInstance(
      AdditionalInfoLoadingRepository additionalInfoLoadingRepository) {
    return new RouteInfoLoadingViewModelFactory(additionalInfoLoadingRepository);
  }
}
