/*
 * Produces a new ChangeEmailViewModelFactory on each get call from the ChangeEmailUseCase its
 * provider returns. Passing a ChangeEmailUseCase_Factory as that provider links the chain from
 * gateway to use case to view model factory. A new use case is built for each call unless the
 * provider caches.
 */
package io.dalnorio.rightcar.presentation.fragments.profile.change_email;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class ChangeEmailViewModelFactory_Factory implements Factory<ChangeEmailViewModelFactory> {
  private final Provider<ChangeEmailUseCase> mUseCaseProvider;

  public ChangeEmailViewModelFactory_Factory(Provider<ChangeEmailUseCase> mUseCaseProvider) {
    this.mUseCaseProvider = mUseCaseProvider;
  }

  @Override
  public ChangeEmailViewModelFactory get() {
    return newInstance(mUseCaseProvider.get());
  }

  public static ChangeEmailViewModelFactory_Factory create(
      javax.inject.Provider<ChangeEmailUseCase> mUseCaseProvider) {
    return new ChangeEmailViewModelFactory_Factory(Providers.asDaggerProvider(mUseCaseProvider));
  }

  /**
   * Takes a Dagger provider as it is; the overload above wraps a javax.inject one first.
   */
  public static ChangeEmailViewModelFactory_Factory create(
      Provider<ChangeEmailUseCase> mUseCaseProvider) {
    return new ChangeEmailViewModelFactory_Factory(mUseCaseProvider);
  }

  public static ChangeEmailViewModelFactory newInstance(ChangeEmailUseCase mUseCase) {
    return new ChangeEmailViewModelFactory(mUseCase);
  }
}
