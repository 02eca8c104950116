/*
 * Makes a new ProfileViewModelFactory on each get call from the ProfileUseCase its provider
 * returns. A Dagger Factory is also a Provider, so a ProfileUseCase_Factory can fill that role. In
 * that case each factory built this way may receive a new use case with freshly read repositories.
 */
package io.dalnorio.rightcar.presentation.fragments.profile.profile;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class ProfileViewModelFactory_Factory implements Factory<ProfileViewModelFactory> {
  private final Provider<ProfileUseCase> mUseCaseProvider;

  public ProfileViewModelFactory_Factory(Provider<ProfileUseCase> mUseCaseProvider) {
    this.mUseCaseProvider = mUseCaseProvider;
  }

  @Override
  public ProfileViewModelFactory get() {
    return newInstance(mUseCaseProvider.get());
  }

  public static ProfileViewModelFactory_Factory create(
      javax.inject.Provider<ProfileUseCase> mUseCaseProvider) {
    return new ProfileViewModelFactory_Factory(Providers.asDaggerProvider(mUseCaseProvider));
  }

  public static ProfileViewModelFactory_Factory create(Provider<ProfileUseCase> mUseCaseProvider) {
    return new ProfileViewModelFactory_Factory(mUseCaseProvider);
  }

  public static ProfileViewModelFactory newInstance(ProfileUseCase mUseCase) {
    return new ProfileViewModelFactory(mUseCase);
  }
}
