/*
 * Builds an AboutUsViewModelFactory on demand from a preferences helper and a repository. The get
 * method resolves both providers and passes them to newInstance, the only place here that calls
 * the constructor. The create methods only store or wrap providers, so no dependency is resolved
 * until get runs.
 */
package io.dalnorio.rightcar.presentation.activities.about_service.about_us;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import io.dalnorio.rightcar.data.repositories.Repository;
import io.dalnorio.rightcar.data.repositories.local.prefs.PreferencesHelper;

public final class AboutUsViewModelFactory_Factory implements Factory<AboutUsViewModelFactory> {
  private final Provider<PreferencesHelper> preferencesHelperProvider;

  private final Provider<Repository> repositoryProvider;

  public AboutUsViewModelFactory_Factory(
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<Repository> repositoryProvider) {
    this.preferencesHelperProvider = preferencesHelperProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public AboutUsViewModelFactory get() {
    // Every call resolves both providers again and returns a new factory, because newInstance
    // always uses new; the preferences helper goes first, matching the constructor's parameter
    // order.
    return newInstance(preferencesHelperProvider.get(), repositoryProvider.get());
  }

  public static AboutUsViewModelFactory_Factory create(
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<Repository> repositoryProvider) {
    return new AboutUsViewModelFactory_Factory(preferencesHelperProvider, repositoryProvider);
  }

  public static AboutUsViewModelFactory_Factory create(
      javax.inject.Provider<PreferencesHelper> preferencesHelperProvider,
      javax.inject.Provider<Repository> repositoryProvider) {
    // Adapts javax.inject providers with Providers.asDaggerProvider, so get works the same as with
    // the other overload.
    return new AboutUsViewModelFactory_Factory(
        Providers.asDaggerProvider(preferencesHelperProvider),
        Providers.asDaggerProvider(repositoryProvider));
  }

  public static AboutUsViewModelFactory newInstance(
      PreferencesHelper preferencesHelper, Repository repository) {
    return new AboutUsViewModelFactory(preferencesHelper, repository);
  }
}
