/*
 * Assembles ProfileRepositoryImpl from six dependencies: two remote gateways (RestGateway and
 * GatewayNew), two preference stores, the Room database and a RentalFlowsRepository. Each
 * dependency is held as a provider and resolved only inside get(), which fetches all six in
 * constructor order and passes them to newInstance. The two create overloads accept either
 * standard javax.inject providers, which are wrapped, or Dagger providers, which are stored as
 * given.
 */
package io.dalnorio.rightcar.data.repositories;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import io.dalnorio.rightcar.data.repositories.local.db.AppRoomDatabase;
import io.dalnorio.rightcar.data.repositories.local.prefs.PreferencesHelper;
import io.dalnorio.rightcar.data.repositories.local.prefs.UserPreferences;
import io.dalnorio.rightcar.data.repositories.remote.GatewayNew;
import io.dalnorio.rightcar.data.repositories.remote.rest.RestGateway;

public final class ProfileRepositoryImpl_Factory implements Factory<ProfileRepositoryImpl> {
  private final Provider<RestGateway> restGatewayProvider;

  private final Provider<GatewayNew> gatewayNewProvider;

  private final Provider<PreferencesHelper> preferencesHelperProvider;

  private final Provider<UserPreferences> userPreferencesProvider;

  private final Provider<AppRoomDatabase> appRoomDatabaseProvider;

  /**
   * This dependency is another repository rather than a data source; whatever this provider
   * returns is passed unchanged as the last constructor argument.
   */
  private final Provider<RentalFlowsRepository> rentalFlowsRepositoryProvider;

  /**
   * All six fields are final and set once. The constructor does no validation, so a null provider
   * shows up only as a NullPointerException on the first get().
   */
  public ProfileRepositoryImpl_Factory(Provider<RestGateway> restGatewayProvider,
      Provider<GatewayNew> gatewayNewProvider,
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<UserPreferences> userPreferencesProvider,
      Provider<AppRoomDatabase> appRoomDatabaseProvider,
      Provider<RentalFlowsRepository> rentalFlowsRepositoryProvider) {
    this.restGatewayProvider = restGatewayProvider;
    this.gatewayNewProvider = gatewayNewProvider;
    this.preferencesHelperProvider = preferencesHelperProvider;
    this.userPreferencesProvider = userPreferencesProvider;
    this.appRoomDatabaseProvider = appRoomDatabaseProvider;
    this.rentalFlowsRepositoryProvider = rentalFlowsRepositoryProvider;
  }

  @Override
  public ProfileRepositoryImpl get() {
    // Providers are resolved left to right in declared order; if one throws, the ones after it are
    // not called and no repository is built.
    return newInstance(restGatewayProvider.get(), gatewayNewProvider.get(), preferencesHelperProvider.get(), userPreferencesProvider.get(), appRoomDatabaseProvider.get(), rentalFlowsRepositoryProvider.get());
  }

  public static ProfileRepositoryImpl_Factory create(
      javax.inject.Provider<RestGateway> restGatewayProvider,
      javax.inject.Provider<GatewayNew> gatewayNewProvider,
      javax.inject.Provider<PreferencesHelper> preferencesHelperProvider,
      javax.inject.Provider<UserPreferences> userPreferencesProvider,
      javax.inject.Provider<AppRoomDatabase> appRoomDatabaseProvider,
      javax.inject.Provider<RentalFlowsRepository> rentalFlowsRepositoryProvider) {
    // Each standard provider is adapted with Providers.asDaggerProvider, and the six stay in the
    // same positional order as the constructor parameters.
    return new ProfileRepositoryImpl_Factory(Providers.asDaggerProvider(restGatewayProvider), Providers.asDaggerProvider(gatewayNewProvider), Providers.asDaggerProvider(preferencesHelperProvider), Providers.asDaggerProvider(userPreferencesProvider), Providers.asDaggerProvider(appRoomDatabaseProvider), Providers.asDaggerProvider(rentalFlowsRepositoryProvider));
  }

  public static ProfileRepositoryImpl_Factory create(Provider<RestGateway> restGatewayProvider,
      Provider<GatewayNew> gatewayNewProvider,
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<UserPreferences> userPreferencesProvider,
      Provider<AppRoomDatabase> appRoomDatabaseProvider,
      Provider<RentalFlowsRepository> rentalFlowsRepositoryProvider) {
    return new ProfileRepositoryImpl_Factory(restGatewayProvider, gatewayNewProvider, preferencesHelperProvider, userPreferencesProvider, appRoomDatabaseProvider, rentalFlowsRepositoryProvider);
  }

  public static ProfileRepositoryImpl newInstance(RestGateway restGateway, GatewayNew gatewayNew,
      PreferencesHelper preferencesHelper, UserPreferences userPreferences,
      AppRoomDatabase appRoomDatabase, RentalFlowsRepository rentalFlowsRepository) {
    // The argument list is positional: PreferencesHelper and UserPreferences sit third and fourth,
    // and the constructor must accept them in that order.
    return new ProfileRepositoryImpl(restGateway, gatewayNew, preferencesHelper, userPreferences, appRoomDatabase, rentalFlowsRepository);
  }
}
