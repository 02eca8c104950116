/*
 * Assembles a RegionsUseCase from four dependencies: a GatewayNew, a Repository, a
 * PreferencesHelper and UserPreferences. Each dependency has its own provider held in a field. On
 * every call, get asks all four providers for a value and passes them to newInstance, which calls
 * the RegionsUseCase constructor with them in the same order. The static create overloads accept
 * either javax.inject or Dagger providers, wrapping the former. newInstance is available to
 * callers that already hold the four objects.
 */
package io.dalnorio.rightcar.presentation.viewmodels.regions;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import io.dalnorio.rightcar.data.repositories.Repository;
import io.dalnorio.rightcar.data.repositories.local.prefs.PreferencesHelper;
import io.dalnorio.rightcar.data.repositories.local.prefs.UserPreferences;
import io.dalnorio.rightcar.data.repositories.remote.GatewayNew;

@SuppressWarnings("unchecked")
public final class RegionsUseCase_Factory implements Factory<RegionsUseCase> {
  private final Provider<GatewayNew> gatewayNewProvider;

  private final Provider<Repository> repositoryProvider;

  private final Provider<PreferencesHelper> preferencesHelperProvider;

  private final Provider<UserPreferences> userPreferencesProvider;

  public RegionsUseCase_Factory(Provider<GatewayNew> gatewayNewProvider,
      Provider<Repository> repositoryProvider,
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<UserPreferences> userPreferencesProvider) {
    this.gatewayNewProvider = gatewayNewProvider;
    this.repositoryProvider = repositoryProvider;
    this.preferencesHelperProvider = preferencesHelperProvider;
    this.userPreferencesProvider = userPreferencesProvider;
  }

  @Override
  public RegionsUseCase get() {
    // The providers are called left to right, gateway first and user preferences last, so any work
    // a provider does on get happens in that order. The argument order must match the
    // RegionsUseCase constructor.
    return newInstance(gatewayNewProvider.get(), repositoryProvider.get(), preferencesHelperProvider.get(), userPreferencesProvider.get());
  }

  public static RegionsUseCase_Factory create(
      javax.inject.Provider<GatewayNew> gatewayNewProvider,
      javax.inject.Provider<Repository> repositoryProvider,
      javax.inject.Provider<PreferencesHelper> preferencesHelperProvider,
      javax.inject.Provider<UserPreferences> userPreferencesProvider) {
    // Each of the four javax.inject providers is wrapped separately, in the same order as the
    // constructor parameters.
    return new RegionsUseCase_Factory(Providers.asDaggerProvider(gatewayNewProvider), Providers.asDaggerProvider(repositoryProvider), Providers.asDaggerProvider(preferencesHelperProvider), Providers.asDaggerProvider(userPreferencesProvider));
  }

  public static RegionsUseCase_Factory create(
      Provider<GatewayNew> gatewayNewProvider, Provider<Repository> repositoryProvider,
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<UserPreferences> userPreferencesProvider) {
    return new RegionsUseCase_Factory(gatewayNewProvider, repositoryProvider, preferencesHelperProvider, userPreferencesProvider);
  }

  public static RegionsUseCase newInstance(
      GatewayNew gatewayNew, Repository repository, PreferencesHelper preferencesHelper,
      UserPreferences userPreferences) {
    return new RegionsUseCase(gatewayNew, repository, preferencesHelper, userPreferences);
  }
}
