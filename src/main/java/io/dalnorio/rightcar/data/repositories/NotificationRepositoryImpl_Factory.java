/*
 * Produces NotificationRepositoryImpl instances from a REST gateway provider and a Room database
 * provider. get() resolves the gateway first, then the database, and hands both to newInstance,
 * which simply calls the repository constructor.
 */
package io.dalnorio.rightcar.data.repositories;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import io.dalnorio.rightcar.data.repositories.local.db.AppRoomDatabase;
import io.dalnorio.rightcar.data.repositories.remote.rest.RestGateway;

public final class NotificationRepositoryImpl_Factory implements Factory<NotificationRepositoryImpl> {
  private final Provider<RestGateway> gatewayProvider;

  private final Provider<AppRoomDatabase> appRoomDatabaseProvider;

  public NotificationRepositoryImpl_Factory(Provider<RestGateway> gatewayProvider,
      Provider<AppRoomDatabase> appRoomDatabaseProvider) {
    this.gatewayProvider = gatewayProvider;
    this.appRoomDatabaseProvider = appRoomDatabaseProvider;
  }

  @Override
  public NotificationRepositoryImpl get() {
    // Both providers are consulted on every get(), so this factory keeps no instance of its own;
    // any reuse comes from the providers supplied to create.
    return newInstance(gatewayProvider.get(), appRoomDatabaseProvider.get());
  }

  public static NotificationRepositoryImpl_Factory create(
      javax.inject.Provider<RestGateway> gatewayProvider,
      javax.inject.Provider<AppRoomDatabase> appRoomDatabaseProvider) {
    return new NotificationRepositoryImpl_Factory(Providers.asDaggerProvider(gatewayProvider), Providers.asDaggerProvider(appRoomDatabaseProvider));
  }

  public static NotificationRepositoryImpl_Factory create(Provider<RestGateway> gatewayProvider,
      Provider<AppRoomDatabase> appRoomDatabaseProvider) {
    return new NotificationRepositoryImpl_Factory(gatewayProvider, appRoomDatabaseProvider);
  }

  public static NotificationRepositoryImpl newInstance(RestGateway gateway,
      AppRoomDatabase appRoomDatabase) {
    return new NotificationRepositoryImpl(gateway, appRoomDatabase);
  }
}
