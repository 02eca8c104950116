/*
 * Fills a RentalDetailFragment's inherited Android injector and its viewModelInnerFactory field.
 * The fragment receives a RentalDetailViewModelFactory.Factory rather than the view-model factory
 * itself, which fits RentalDetailViewModelFactory_Factory needing a rental id known only at
 * runtime. Both providers are stored at construction and read once each per injectMembers call.
 */
package io.dalnorio.rightcar.presentation.fragments.history.rentals.rental_detail;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RentalDetailFragment_MembersInjector implements MembersInjector<RentalDetailFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<RentalDetailViewModelFactory.Factory> viewModelInnerFactoryProvider;

  public RentalDetailFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<RentalDetailViewModelFactory.Factory> viewModelInnerFactoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelInnerFactoryProvider = viewModelInnerFactoryProvider;
  }

  public static MembersInjector<RentalDetailFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<RentalDetailViewModelFactory.Factory> viewModelInnerFactoryProvider) {
    return new RentalDetailFragment_MembersInjector(androidInjectorProvider, viewModelInnerFactoryProvider);
  }

  public static MembersInjector<RentalDetailFragment> create(
      javax.inject.Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      javax.inject.Provider<RentalDetailViewModelFactory.Factory> viewModelInnerFactoryProvider) {
    // The javax.inject overload wraps both arguments with Providers.asDaggerProvider so the stored
    // fields share one type across both entry points.
    return new RentalDetailFragment_MembersInjector(Providers.asDaggerProvider(androidInjectorProvider), Providers.asDaggerProvider(viewModelInnerFactoryProvider));
  }

  @Override
  public void injectMembers(RentalDetailFragment instance) {
    // Order follows the class hierarchy: the DaggerFragment field first, then this fragment's own
    // field.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectViewModelInnerFactory(instance, viewModelInnerFactoryProvider.get());
  }

  public static void injectViewModelInnerFactory(RentalDetailFragment instance,
      RentalDetailViewModelFactory.Factory viewModelInnerFactory) {
    // No null check here: a null from the provider is stored unchanged.
    instance.viewModelInnerFactory = viewModelInnerFactory;
  }
}
