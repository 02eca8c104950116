/*
 * Creates a FaqViewModelFactory from a preferences helper and a repository. The get method
 * resolves both providers and hands them to newInstance, which calls the constructor. The create
 * methods only store or wrap providers, so nothing resolves until get.
 */
package io.dalnorio.rightcar.presentation.activities.about_service.faq;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import io.dalnorio.rightcar.data.repositories.Repository;
import io.dalnorio.rightcar.data.repositories.local.prefs.PreferencesHelper;

public final class FaqViewModelFactory_Factory implements Factory<FaqViewModelFactory> {
  private final Provider<PreferencesHelper> preferencesHelperProvider;

  private final Provider<Repository> repositoryProvider;

  public FaqViewModelFactory_Factory(
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<Repository> repositoryProvider) {
    this.preferencesHelperProvider = preferencesHelperProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public FaqViewModelFactory get() {
    // Resolves both providers on every call and returns a new factory; the arguments keep the
    // constructor's order, preferences helper first.
    return newInstance(preferencesHelperProvider.get(), repositoryProvider.get());
  }

  public static FaqViewModelFactory_Factory create(
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<Repository> repositoryProvider) {
    return new FaqViewModelFactory_Factory(preferencesHelperProvider, repositoryProvider);
  }

  public static FaqViewModelFactory_Factory create(
      javax.inject.Provider<PreferencesHelper> preferencesHelperProvider,
      javax.inject.Provider<Repository> repositoryProvider) {
    // Wraps javax.inject providers with Providers.asDaggerProvider so they can be stored in the
    // fields above.
    return new FaqViewModelFactory_Factory(
        Providers.asDaggerProvider(preferencesHelperProvider),
        Providers.asDaggerProvider(repositoryProvider));
  }

  public static FaqViewModelFactory newInstance(
      PreferencesHelper preferencesHelper, Repository repository) {
    return new FaqViewModelFactory(preferencesHelper, repository);
  }
}
