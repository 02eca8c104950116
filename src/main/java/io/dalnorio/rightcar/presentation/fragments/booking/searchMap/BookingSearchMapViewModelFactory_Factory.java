/*
 * Builds a BookingSearchMapViewModelFactory from a caller-supplied TemporarySearchResultData. It
 * holds no dependencies and no state, so create returns one shared instance.
 */
package io.dalnorio.rightcar.presentation.fragments.booking.searchMap;

import io.dalnorio.rightcar.presentation.fragments.booking.search.TemporarySearchResultData;

public final class BookingSearchMapViewModelFactory_Factory {
  public BookingSearchMapViewModelFactory get(TemporarySearchResultData selectedByUser) {
    return newInstance(selectedByUser);
  }

  public static BookingSearchMapViewModelFactory_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static BookingSearchMapViewModelFactory newInstance(
      TemporarySearchResultData selectedByUser) {
    return new BookingSearchMapViewModelFactory(selectedByUser);
  }

  /**
   * INSTANCE is built the first time create touches this holder, and JVM class initialization
   * makes that happen once, even across threads.
   */
  private static final class InstanceHolder {
    static final BookingSearchMapViewModelFactory_Factory INSTANCE = new BookingSearchMapViewModelFactory_Factory();
  }
}
