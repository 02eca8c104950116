/*
 * Supplies BookingRentalRepositoryImpl instances to Dagger from two providers, one for
 * UserPreferences and one for RestGateway. The create overloads differ only in the provider type
 * they accept. On each call, get() resolves both dependencies and passes them to newInstance.
 */
package io.dalnorio.rightcar.data.repositories;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import io.dalnorio.rightcar.data.repositories.local.prefs.UserPreferences;
import io.dalnorio.rightcar.data.repositories.remote.rest.RestGateway;

public final class BookingRentalRepositoryImpl_Factory implements Factory<BookingRentalRepositoryImpl> {
  private final Provider<UserPreferences> userPreferencesProvider;

  private final Provider<RestGateway> restGatewayProvider;

  public BookingRentalRepositoryImpl_Factory(Provider<UserPreferences> userPreferencesProvider,
      Provider<RestGateway> restGatewayProvider) {
    this.userPreferencesProvider = userPreferencesProvider;
    this.restGatewayProvider = restGatewayProvider;
  }

  @Override
  public BookingRentalRepositoryImpl get() {
    // User preferences are fetched before the REST gateway; this order matches newInstance and the
    // repository constructor, which both take the pair by position.
    return newInstance(userPreferencesProvider.get(), restGatewayProvider.get());
  }

  public static BookingRentalRepositoryImpl_Factory create(
      javax.inject.Provider<UserPreferences> userPreferencesProvider,
      javax.inject.Provider<RestGateway> restGatewayProvider) {
    // Each javax.inject.Provider is adapted through Providers.asDaggerProvider so the stored
    // fields have the same Dagger Provider type that the other overload receives directly.
    return new BookingRentalRepositoryImpl_Factory(Providers.asDaggerProvider(userPreferencesProvider), Providers.asDaggerProvider(restGatewayProvider));
  }

  public static BookingRentalRepositoryImpl_Factory create(
      Provider<UserPreferences> userPreferencesProvider, Provider<RestGateway> restGatewayProvider) {
    return new BookingRentalRepositoryImpl_Factory(userPreferencesProvider, restGatewayProvider);
  }

  public static BookingRentalRepositoryImpl newInstance(UserPreferences userPreferences,
      RestGateway restGateway) {
    return new BookingRentalRepositoryImpl(userPreferences, restGateway);
  }
}
