/*
 * Creates BookingRepositoryImpl objects from three providers: user preferences, the REST gateway
 * and the Room database. The factory holds only providers, never resolved values. Each get() call
 * pulls a value from every provider in that fixed order and passes the three to newInstance.
 * newInstance can also be called directly when the dependencies are already at hand.
 */
package io.dalnorio.rightcar.data.repositories;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import io.dalnorio.rightcar.data.repositories.local.db.AppRoomDatabase;
import io.dalnorio.rightcar.data.repositories.local.prefs.UserPreferences;
import io.dalnorio.rightcar.data.repositories.remote.rest.RestGateway;

public final class BookingRepositoryImpl_Factory implements Factory<BookingRepositoryImpl> {
  private final Provider<UserPreferences> userPreferencesProvider;

  private final Provider<RestGateway> restGatewayProvider;

  private final Provider<AppRoomDatabase> appRoomDatabaseProvider;

  /**
   * No null checks are made here; a null provider fails with a NullPointerException only when
   * get() later calls it.
   */
  public BookingRepositoryImpl_Factory(Provider<UserPreferences> userPreferencesProvider,
      Provider<RestGateway> restGatewayProvider,
      Provider<AppRoomDatabase> appRoomDatabaseProvider) {
    this.userPreferencesProvider = userPreferencesProvider;
    this.restGatewayProvider = restGatewayProvider;
    this.appRoomDatabaseProvider = appRoomDatabaseProvider;
  }

  @Override
  public BookingRepositoryImpl get() {
    return newInstance(userPreferencesProvider.get(), restGatewayProvider.get(), appRoomDatabaseProvider.get());
  }

  public static BookingRepositoryImpl_Factory create(
      javax.inject.Provider<UserPreferences> userPreferencesProvider,
      javax.inject.Provider<RestGateway> restGatewayProvider,
      javax.inject.Provider<AppRoomDatabase> appRoomDatabaseProvider) {
    // Wraps each of the three standard providers into Dagger's Provider type, in parameter order,
    // and delegates to the constructor.
    return new BookingRepositoryImpl_Factory(Providers.asDaggerProvider(userPreferencesProvider), Providers.asDaggerProvider(restGatewayProvider), Providers.asDaggerProvider(appRoomDatabaseProvider));
  }

  public static BookingRepositoryImpl_Factory create(
      Provider<UserPreferences> userPreferencesProvider, Provider<RestGateway> restGatewayProvider,
      Provider<AppRoomDatabase> appRoomDatabaseProvider) {
    return new BookingRepositoryImpl_Factory(userPreferencesProvider, restGatewayProvider, appRoomDatabaseProvider);
  }

  public static BookingRepositoryImpl newInstance(UserPreferences userPreferences,
      RestGateway restGateway, AppRoomDatabase appRoomDatabase) {
    return new BookingRepositoryImpl(userPreferences, restGateway, appRoomDatabase);
  }
}
