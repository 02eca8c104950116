/*
 * Supplies RentalFlowsRepositoryImpl objects to Dagger, built from UserPreferences alone. get()
 * resolves the preferences provider on each call and passes the result to newInstance, which calls
 * the constructor directly.
 */
package io.dalnorio.rightcar.data.repositories;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import io.dalnorio.rightcar.data.repositories.local.prefs.UserPreferences;

public final class RentalFlowsRepositoryImpl_Factory implements Factory<RentalFlowsRepositoryImpl> {
  private final Provider<UserPreferences> userPreferencesProvider;

  public RentalFlowsRepositoryImpl_Factory(Provider<UserPreferences> userPreferencesProvider) {
    this.userPreferencesProvider = userPreferencesProvider;
  }

  @Override
  public RentalFlowsRepositoryImpl get() {
    return newInstance(userPreferencesProvider.get());
  }

  public static RentalFlowsRepositoryImpl_Factory create(
      javax.inject.Provider<UserPreferences> userPreferencesProvider) {
    // This overload wraps the javax.inject provider with Providers.asDaggerProvider, while the
    // other overload stores a Dagger provider unchanged, so both end up with the same field type.
    return new RentalFlowsRepositoryImpl_Factory(Providers.asDaggerProvider(userPreferencesProvider));
  }

  public static RentalFlowsRepositoryImpl_Factory create(
      Provider<UserPreferences> userPreferencesProvider) {
    return new RentalFlowsRepositoryImpl_Factory(userPreferencesProvider);
  }

  public static RentalFlowsRepositoryImpl newInstance(UserPreferences userPreferences) {
    return new RentalFlowsRepositoryImpl(userPreferences);
  }
}
