/*
 * Builds FilterModelsViewModelFactory objects around a PreferencesHelper. The helper is looked up
 * from the stored Provider on every get(), so each call yields a new view model factory paired
 * with whatever helper the provider returns at that moment.
 */
package io.dalnorio.rightcar.presentation.fragments.bottom_dialogs.filters.models;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import io.dalnorio.rightcar.data.repositories.local.prefs.PreferencesHelper;

public final class FilterModelsViewModelFactory_Factory implements Factory<FilterModelsViewModelFactory> {
  private final Provider<PreferencesHelper> preferencesHelperProvider;

  public FilterModelsViewModelFactory_Factory(
      Provider<PreferencesHelper> preferencesHelperProvider) {
    this.preferencesHelperProvider = preferencesHelperProvider;
  }

  @Override
  public FilterModelsViewModelFactory get() {
    return newInstance(preferencesHelperProvider.get());
  }

  /**
   * Accepts a plain javax.inject Provider and adapts it with Providers.asDaggerProvider; the
   * overload below takes one that is already adapted.
   */
  public static FilterModelsViewModelFactory_Factory create(
      javax.inject.Provider<PreferencesHelper> preferencesHelperProvider) {
    return new FilterModelsViewModelFactory_Factory(Providers.asDaggerProvider(preferencesHelperProvider));
  }

  public static FilterModelsViewModelFactory_Factory create(
      Provider<PreferencesHelper> preferencesHelperProvider) {
    return new FilterModelsViewModelFactory_Factory(preferencesHelperProvider);
  }

  public static FilterModelsViewModelFactory newInstance(PreferencesHelper prefs) {
    return new FilterModelsViewModelFactory(prefs);
  }
}
