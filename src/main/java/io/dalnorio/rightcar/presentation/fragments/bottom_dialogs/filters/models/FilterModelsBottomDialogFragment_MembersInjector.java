/*
 * Sets the filter-models bottom dialog's viewModelFactory field from a stored Provider. Each
 * injectMembers call resolves one FilterModelsViewModelFactory and passes it to
 * injectViewModelFactory. The two create overloads differ only in the provider type they accept.
 */
package io.dalnorio.rightcar.presentation.fragments.bottom_dialogs.filters.models;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class FilterModelsBottomDialogFragment_MembersInjector implements MembersInjector<FilterModelsBottomDialogFragment> {
  private final Provider<FilterModelsViewModelFactory> viewModelFactoryProvider;

  public FilterModelsBottomDialogFragment_MembersInjector(
      Provider<FilterModelsViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<FilterModelsBottomDialogFragment> create(
      Provider<FilterModelsViewModelFactory> viewModelFactoryProvider) {
    return new FilterModelsBottomDialogFragment_MembersInjector(viewModelFactoryProvider);
  }

  public static MembersInjector<FilterModelsBottomDialogFragment> create(
      javax.inject.Provider<FilterModelsViewModelFactory> viewModelFactoryProvider) {
    return new FilterModelsBottomDialogFragment_MembersInjector(Providers.asDaggerProvider(viewModelFactoryProvider));
  }

  @Override
  public void injectMembers(FilterModelsBottomDialogFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Static, so callers already holding a resolved factory can inject without an injector instance;
   * it writes the field directly, so that field cannot be private.
   */
  public static void injectViewModelFactory(FilterModelsBottomDialogFragment instance,
      FilterModelsViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
