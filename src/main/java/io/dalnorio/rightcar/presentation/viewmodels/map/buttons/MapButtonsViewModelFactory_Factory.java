/*
 * Creates MapButtonsViewModelFactory objects that need both an injected MapButtonsSettingsUseCase
 * and an ObjectRentFlowType known only at call time. Unlike the other factories here, it does not
 * implement Factory, so it cannot serve as a plain no-argument provider. Callers must invoke get
 * with the flow type.
 */
package io.dalnorio.rightcar.presentation.viewmodels.map.buttons;

import dagger.internal.Provider;
import dagger.internal.Providers;

import io.dalnorio.rightcar.domain.models.inner.vehicles.ObjectRentFlowType;
import io.dalnorio.rightcar.presentation.usecases.MapButtonsSettingsUseCase;

@SuppressWarnings("unchecked")
public final class MapButtonsViewModelFactory_Factory {
  private final Provider<MapButtonsSettingsUseCase> mapButtonsSettingsUseCaseProvider;

  public MapButtonsViewModelFactory_Factory(
      Provider<MapButtonsSettingsUseCase> mapButtonsSettingsUseCaseProvider) {
    this.mapButtonsSettingsUseCaseProvider = mapButtonsSettingsUseCaseProvider;
  }

  public MapButtonsViewModelFactory get(ObjectRentFlowType rentFlowType) {
    // The flow type is passed through unchanged, and the use case is fetched from the provider on
    // every call. Each call therefore yields a new factory for that flow type.
    return newInstance(rentFlowType, mapButtonsSettingsUseCaseProvider.get());
  }

  public static MapButtonsViewModelFactory_Factory create(
      javax.inject.Provider<MapButtonsSettingsUseCase> mapButtonsSettingsUseCaseProvider) {
    return new MapButtonsViewModelFactory_Factory(Providers.asDaggerProvider(mapButtonsSettingsUseCaseProvider));
  }

  public static MapButtonsViewModelFactory_Factory create(
      Provider<MapButtonsSettingsUseCase> mapButtonsSettingsUseCaseProvider) {
    return new MapButtonsViewModelFactory_Factory(mapButtonsSettingsUseCaseProvider);
  }

  public static MapButtonsViewModelFactory newInstance(ObjectRentFlowType rentFlowType,
      MapButtonsSettingsUseCase mapButtonsSettingsUseCase) {
    return new MapButtonsViewModelFactory(rentFlowType, mapButtonsSettingsUseCase);
  }
}
