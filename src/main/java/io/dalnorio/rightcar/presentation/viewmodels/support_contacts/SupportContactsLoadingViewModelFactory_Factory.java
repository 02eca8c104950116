/*
 * Creates SupportContactsLoadingViewModelFactory objects on request, taking a SupportRepository
 * from the provider each time get() runs and passing it to the constructor through newInstance.
 * The create overloads differ only in whether the provider must first be adapted from
 * javax.inject.
 */
package io.dalnorio.rightcar.presentation.viewmodels.support_contacts;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import io.dalnorio.rightcar.data.repositories.SupportRepository;

public final class SupportContactsLoadingViewModelFactory_Factory implements Factory<SupportContactsLoadingViewModelFactory> {
  /**
   * Final and set once, so one factory instance always draws from the same provider.
   */
  private final Provider<SupportRepository> supportRepositoryProvider;

  public SupportContactsLoadingViewModelFactory_Factory(
      Provider<SupportRepository> supportRepositoryProvider) {
    this.supportRepositoryProvider = supportRepositoryProvider;
  }

  @Override
  public SupportContactsLoadingViewModelFactory get() {
    return newInstance(supportRepositoryProvider.get());
  }

  public static SupportContactsLoadingViewModelFactory_Factory create(
      javax.inject.Provider<SupportRepository> supportRepositoryProvider) {
    // Converting here lets the single constructor accept only Dagger's Provider type.
    return new SupportContactsLoadingViewModelFactory_Factory(Providers.<SupportRepository>asDaggerProvider(supportRepositoryProvider));
  }

  public static SupportContactsLoadingViewModelFactory_Factory create(
      Provider<SupportRepository> supportRepositoryProvider) {
    return new SupportContactsLoadingViewModelFactory_Factory(supportRepositoryProvider);
  }

  public static SupportContactsLoadingViewModelFactory newInstance(
      SupportRepository supportRepository) {
    return new SupportContactsLoadingViewModelFactory(supportRepository);
  }
}
