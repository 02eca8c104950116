/*
 * Provides RegionsViewModelFactory instances to Dagger, each built around a RegionsUseCase fetched
 * from the stored provider on every get. RegionsUseCase lives in this same package, so no import
 * is needed for it.
 */
package io.dalnorio.rightcar.presentation.viewmodels.regions;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

@SuppressWarnings("unchecked")
public final class RegionsViewModelFactory_Factory implements Factory<RegionsViewModelFactory> {
  private final Provider<RegionsUseCase> useCaseProvider;

  public RegionsViewModelFactory_Factory(Provider<RegionsUseCase> useCaseProvider) {
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public RegionsViewModelFactory get() {
    // Because the use case is fetched per call, two get calls may share one RegionsUseCase or
    // receive separate ones, depending on how its provider is scoped.
    return newInstance(useCaseProvider.get());
  }

  public static RegionsViewModelFactory_Factory create(
      javax.inject.Provider<RegionsUseCase> useCaseProvider) {
    return new RegionsViewModelFactory_Factory(Providers.asDaggerProvider(useCaseProvider));
  }

  public static RegionsViewModelFactory_Factory create(Provider<RegionsUseCase> useCaseProvider) {
    return new RegionsViewModelFactory_Factory(useCaseProvider);
  }

  public static RegionsViewModelFactory newInstance(RegionsUseCase useCase) {
    return new RegionsViewModelFactory(useCase);
  }
}
