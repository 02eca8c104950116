/*
 * Produces a BookingUseCase from the general repository, the preferences helper and the profile
 * repository. The get method resolves all three providers and passes the results to newInstance,
 * which calls the constructor. The create methods only store or wrap providers, so no dependency
 * is resolved before get runs, and newInstance can also be called directly with ready-made
 * instances.
 */
package io.dalnorio.rightcar.presentation.activities.booking.main;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import io.dalnorio.rightcar.data.repositories.ProfileRepository;
import io.dalnorio.rightcar.data.repositories.Repository;
import io.dalnorio.rightcar.data.repositories.local.prefs.PreferencesHelper;

public final class BookingUseCase_Factory implements Factory<BookingUseCase> {
  private final Provider<Repository> repositoryProvider;

  private final Provider<PreferencesHelper> preferencesHelperProvider;

  private final Provider<ProfileRepository> profileRepositoryProvider;

  public BookingUseCase_Factory(
      Provider<Repository> repositoryProvider,
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<ProfileRepository> profileRepositoryProvider) {
    this.repositoryProvider = repositoryProvider;
    this.preferencesHelperProvider = preferencesHelperProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
  }

  @Override
  public BookingUseCase get() {
    // Resolves the three providers in turn and builds a new use case each time; the order
    // repository, preferences helper, profile repository matches the constructor's parameter
    // order.
    return newInstance(
        repositoryProvider.get(),
        preferencesHelperProvider.get(),
        profileRepositoryProvider.get());
  }

  public static BookingUseCase_Factory create(
      Provider<Repository> repositoryProvider,
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<ProfileRepository> profileRepositoryProvider) {
    return new BookingUseCase_Factory(
        repositoryProvider, preferencesHelperProvider, profileRepositoryProvider);
  }

  /**
   * Wraps javax.inject providers with Providers.asDaggerProvider, so get behaves the same as with
   * the overload above.
   */
  public static BookingUseCase_Factory create(
      javax.inject.Provider<Repository> repositoryProvider,
      javax.inject.Provider<PreferencesHelper> preferencesHelperProvider,
      javax.inject.Provider<ProfileRepository> profileRepositoryProvider) {
    return new BookingUseCase_Factory(
        Providers.asDaggerProvider(repositoryProvider),
        Providers.asDaggerProvider(preferencesHelperProvider),
        Providers.asDaggerProvider(profileRepositoryProvider));
  }

  public static BookingUseCase newInstance(
      Repository repository,
      PreferencesHelper preferencesHelper,
      ProfileRepository profileRepository) {
    // Uses new on every call, so two calls never return the same use case.
    return new BookingUseCase(repository, preferencesHelper, profileRepository);
  }
}
