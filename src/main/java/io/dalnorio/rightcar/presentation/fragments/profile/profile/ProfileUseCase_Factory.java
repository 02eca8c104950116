/*
 * Builds ProfileUseCase objects from two dependencies, a Repository and a ProfileRepository, each
 * supplied by its own provider. get reads both providers on every call and hands the values to
 * newInstance, which passes them to the constructor in the same order. Either create overload
 * stores the providers; the javax.inject one wraps them first.
 */
package io.dalnorio.rightcar.presentation.fragments.profile.profile;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import io.dalnorio.rightcar.data.repositories.ProfileRepository;
import io.dalnorio.rightcar.data.repositories.Repository;

public final class ProfileUseCase_Factory implements Factory<ProfileUseCase> {
  private final Provider<Repository> repositoryProvider;

  private final Provider<ProfileRepository> profileRepositoryProvider;

  public ProfileUseCase_Factory(Provider<Repository> repositoryProvider,
      Provider<ProfileRepository> profileRepositoryProvider) {
    this.repositoryProvider = repositoryProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
  }

  @Override
  public ProfileUseCase get() {
    // Java evaluates arguments left to right, so the Repository provider is always queried before
    // the ProfileRepository provider.
    return newInstance(repositoryProvider.get(), profileRepositoryProvider.get());
  }

  public static ProfileUseCase_Factory create(
      javax.inject.Provider<Repository> repositoryProvider,
      javax.inject.Provider<ProfileRepository> profileRepositoryProvider) {
    return new ProfileUseCase_Factory(
        Providers.asDaggerProvider(repositoryProvider),
        Providers.asDaggerProvider(profileRepositoryProvider));
  }

  public static ProfileUseCase_Factory create(Provider<Repository> repositoryProvider,
      Provider<ProfileRepository> profileRepositoryProvider) {
    return new ProfileUseCase_Factory(repositoryProvider, profileRepositoryProvider);
  }

  /**
   * The argument order here must match the ProfileUseCase constructor.
   */
  public static ProfileUseCase newInstance(Repository repository,
      ProfileRepository profileRepository) {
    return new ProfileUseCase(repository, profileRepository);
  }
}
