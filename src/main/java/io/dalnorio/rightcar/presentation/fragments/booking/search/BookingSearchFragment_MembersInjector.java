/*
 * Fills the dependency fields of a BookingSearchFragment. injectMembers takes one value from each
 * of the two held providers and writes it into the fragment: the Android injector goes through the
 * shared DaggerFragment helper, and the view-model factory goes through the static setter here.
 * The create overloads let a component build this injector from either Dagger's own provider type
 * or the javax.inject one.
 */
package io.dalnorio.rightcar.presentation.fragments.booking.search;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class BookingSearchFragment_MembersInjector implements MembersInjector<BookingSearchFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<BookingSearchViewModelFactory> viewModelFactoryProvider;

  public BookingSearchFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<BookingSearchViewModelFactory> viewModelFactoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<BookingSearchFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<BookingSearchViewModelFactory> viewModelFactoryProvider) {
    return new BookingSearchFragment_MembersInjector(androidInjectorProvider, viewModelFactoryProvider);
  }

  public static MembersInjector<BookingSearchFragment> create(
      javax.inject.Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      javax.inject.Provider<BookingSearchViewModelFactory> viewModelFactoryProvider) {
    // Both javax.inject providers are wrapped with Providers.asDaggerProvider, so the constructor
    // always receives Dagger provider types.
    return new BookingSearchFragment_MembersInjector(Providers.asDaggerProvider(androidInjectorProvider), Providers.asDaggerProvider(viewModelFactoryProvider));
  }

  @Override
  public void injectMembers(BookingSearchFragment instance) {
    // Both providers are asked again on every call, so whether two fragments share a view-model
    // factory depends on the binding's scope and not on this class.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(BookingSearchFragment instance,
      BookingSearchViewModelFactory viewModelFactory) {
    // This is a plain field write from another class, so viewModelFactory must stay non-private in
    // BookingSearchFragment or this assignment no longer compiles.
    instance.viewModelFactory = viewModelFactory;
  }
}
