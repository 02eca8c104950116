/*
 * Injects a BookingsListFragment. First it sets the inherited DispatchingAndroidInjector through
 * DaggerFragment_MembersInjector, then it sets the fragment's
 * BookingsListViewModelFactory.Factory. Both providers come in through the constructor or a create
 * overload, and injectMembers reads each one once per call, in that fixed order.
 */
package io.dalnorio.rightcar.presentation.fragments.history.bookings.list;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class BookingsListFragment_MembersInjector implements MembersInjector<BookingsListFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  /**
   * Provides the nested Factory rather than a ready view model factory, because the one it builds
   * also needs a SavedStateRegistryOwner that only exists at run time.
   */
  private final Provider<BookingsListViewModelFactory.Factory> viewModelFactoryInnerProvider;

  public BookingsListFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<BookingsListViewModelFactory.Factory> viewModelFactoryInnerProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryInnerProvider = viewModelFactoryInnerProvider;
  }

  public static MembersInjector<BookingsListFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<BookingsListViewModelFactory.Factory> viewModelFactoryInnerProvider) {
    return new BookingsListFragment_MembersInjector(androidInjectorProvider, viewModelFactoryInnerProvider);
  }

  public static MembersInjector<BookingsListFragment> create(
      javax.inject.Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      javax.inject.Provider<BookingsListViewModelFactory.Factory> viewModelFactoryInnerProvider) {
    // Wraps both javax.inject providers so this overload stores the same field types as the one
    // above.
    return new BookingsListFragment_MembersInjector(Providers.asDaggerProvider(androidInjectorProvider), Providers.asDaggerProvider(viewModelFactoryInnerProvider));
  }

  @Override
  public void injectMembers(BookingsListFragment instance) {
    // The inherited android injector is filled first, by the same code used for any
    // DaggerFragment.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    // The fragment's own assisted factory is set after the parent's field.
    injectViewModelFactoryInner(instance, viewModelFactoryInnerProvider.get());
  }

  public static void injectViewModelFactoryInner(BookingsListFragment instance,
      BookingsListViewModelFactory.Factory viewModelFactoryInner) {
    // Direct field write with no null check; injecting again overwrites it.
    instance.viewModelFactoryInner = viewModelFactoryInner;
  }
}
