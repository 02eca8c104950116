/*
 * Fills a RentalsListFragment's inherited Android injector and its viewModelFactory field from two
 * providers captured at construction. Unlike the detail and notification fragments, this one
 * receives a ready RentalsListViewModelFactory rather than a nested Factory type, matching
 * RentalsListViewModelFactory_Factory, whose get() takes no arguments. The providers are only read
 * inside injectMembers.
 */
package io.dalnorio.rightcar.presentation.fragments.history.rentals.list;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RentalsListFragment_MembersInjector implements MembersInjector<RentalsListFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  // A Provider of RentalsListViewModelFactory such as RentalsListViewModelFactory_Factory fits
  // here, since that class implements Factory of this type.
  private final Provider<RentalsListViewModelFactory> viewModelFactoryProvider;

  public RentalsListFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<RentalsListViewModelFactory> viewModelFactoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<RentalsListFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<RentalsListViewModelFactory> viewModelFactoryProvider) {
    return new RentalsListFragment_MembersInjector(androidInjectorProvider, viewModelFactoryProvider);
  }

  public static MembersInjector<RentalsListFragment> create(
      javax.inject.Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      javax.inject.Provider<RentalsListViewModelFactory> viewModelFactoryProvider) {
    return new RentalsListFragment_MembersInjector(Providers.asDaggerProvider(androidInjectorProvider), Providers.asDaggerProvider(viewModelFactoryProvider));
  }

  @Override
  public void injectMembers(RentalsListFragment instance) {
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    // get() is called on every injection, so whether two fragments share one factory depends on
    // how the provider is scoped, not on this class.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(RentalsListFragment instance,
      RentalsListViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
