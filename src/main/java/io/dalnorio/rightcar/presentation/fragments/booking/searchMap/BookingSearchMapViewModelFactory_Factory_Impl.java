/*
 * Adapts the delegate factory to the BookingSearchMapViewModelFactory.Factory interface that the
 * map fragment receives, so calling create(selectedByUser) runs delegateFactory.get with the same
 * argument. Both static methods wrap one new adapter in an InstanceFactory, whose provider returns
 * that same adapter on every get.
 */
package io.dalnorio.rightcar.presentation.fragments.booking.searchMap;

import dagger.internal.InstanceFactory;

import io.dalnorio.rightcar.presentation.fragments.booking.search.TemporarySearchResultData;

import javax.inject.Provider;

public final class BookingSearchMapViewModelFactory_Factory_Impl implements BookingSearchMapViewModelFactory.Factory {
  private final BookingSearchMapViewModelFactory_Factory delegateFactory;

  BookingSearchMapViewModelFactory_Factory_Impl(
      BookingSearchMapViewModelFactory_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public BookingSearchMapViewModelFactory create(TemporarySearchResultData selectedByUser) {
    return delegateFactory.get(selectedByUser);
  }

  public static Provider<BookingSearchMapViewModelFactory.Factory> create(
      BookingSearchMapViewModelFactory_Factory delegateFactory) {
    return InstanceFactory.create(new BookingSearchMapViewModelFactory_Factory_Impl(delegateFactory));
  }

  /**
   * Produces the same result as create, but typed as Dagger's own provider interface for callers
   * that need that type.
   */
  public static dagger.internal.Provider<BookingSearchMapViewModelFactory.Factory> createFactoryProvider(
      BookingSearchMapViewModelFactory_Factory delegateFactory) {
    return InstanceFactory.create(new BookingSearchMapViewModelFactory_Factory_Impl(delegateFactory));
  }
}
