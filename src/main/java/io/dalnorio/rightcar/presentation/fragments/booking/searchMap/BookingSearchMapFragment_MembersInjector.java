/*
 * Sets the two injected fields of a BookingSearchMapFragment. Unlike the plain search fragment,
 * this one receives BookingSearchMapViewModelFactory.Factory, a creator the fragment calls later
 * with the user's selected search result to build the actual view-model factory. injectMembers
 * reads each held provider once per call and writes the values into the fragment. The create
 * overloads accept Dagger or javax.inject providers.
 */
package io.dalnorio.rightcar.presentation.fragments.booking.searchMap;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class BookingSearchMapFragment_MembersInjector implements MembersInjector<BookingSearchMapFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  /**
   * Holds the creator interface instead of a ready factory, because building that factory needs a
   * TemporarySearchResultData argument that the graph does not supply.
   */
  private final Provider<BookingSearchMapViewModelFactory.Factory> viewModelFactoryInnerProvider;

  public BookingSearchMapFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<BookingSearchMapViewModelFactory.Factory> viewModelFactoryInnerProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryInnerProvider = viewModelFactoryInnerProvider;
  }

  public static MembersInjector<BookingSearchMapFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<BookingSearchMapViewModelFactory.Factory> viewModelFactoryInnerProvider) {
    return new BookingSearchMapFragment_MembersInjector(androidInjectorProvider, viewModelFactoryInnerProvider);
  }

  public static MembersInjector<BookingSearchMapFragment> create(
      javax.inject.Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      javax.inject.Provider<BookingSearchMapViewModelFactory.Factory> viewModelFactoryInnerProvider) {
    return new BookingSearchMapFragment_MembersInjector(Providers.asDaggerProvider(androidInjectorProvider), Providers.asDaggerProvider(viewModelFactoryInnerProvider));
  }

  @Override
  public void injectMembers(BookingSearchMapFragment instance) {
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    // The Android injector is set first, through the same DaggerFragment helper used for the plain
    // search fragment, and the creator is set second.
    injectViewModelFactoryInner(instance, viewModelFactoryInnerProvider.get());
  }

  public static void injectViewModelFactoryInner(BookingSearchMapFragment instance,
      BookingSearchMapViewModelFactory.Factory viewModelFactoryInner) {
    // The field is assigned from outside its class, so viewModelFactoryInner must remain
    // non-private in BookingSearchMapFragment.
    instance.viewModelFactoryInner = viewModelFactoryInner;
  }
}
