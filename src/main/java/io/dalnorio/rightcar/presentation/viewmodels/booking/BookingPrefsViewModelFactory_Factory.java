/*
 * Builds a BookingPrefsViewModelFactory for Dagger from a single BookingPrefsUseCase dependency.
 * The provider is stored when this factory is constructed. Each call to get pulls a use case from
 * that provider and passes it to newInstance, which calls the constructor directly, so every get
 * returns a new factory object.
 */
package io.dalnorio.rightcar.presentation.viewmodels.booking;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import io.dalnorio.rightcar.presentation.usecases.BookingPrefsUseCase;

@SuppressWarnings("unchecked")
public final class BookingPrefsViewModelFactory_Factory implements Factory<BookingPrefsViewModelFactory> {
  private final Provider<BookingPrefsUseCase> bookingPrefsUseCaseProvider;

  public BookingPrefsViewModelFactory_Factory(
      Provider<BookingPrefsUseCase> bookingPrefsUseCaseProvider) {
    this.bookingPrefsUseCaseProvider = bookingPrefsUseCaseProvider;
  }

  @Override
  public BookingPrefsViewModelFactory get() {
    // The use case is fetched on each call rather than once in the constructor. Whatever scoping
    // its provider applies therefore decides whether instances are shared.
    return newInstance(bookingPrefsUseCaseProvider.get());
  }

  public static BookingPrefsViewModelFactory_Factory create(
      javax.inject.Provider<BookingPrefsUseCase> bookingPrefsUseCaseProvider) {
    return new BookingPrefsViewModelFactory_Factory(Providers.asDaggerProvider(bookingPrefsUseCaseProvider));
  }

  public static BookingPrefsViewModelFactory_Factory create(
      Provider<BookingPrefsUseCase> bookingPrefsUseCaseProvider) {
    return new BookingPrefsViewModelFactory_Factory(bookingPrefsUseCaseProvider);
  }

  public static BookingPrefsViewModelFactory newInstance(BookingPrefsUseCase bookingPrefsUseCase) {
    return new BookingPrefsViewModelFactory(bookingPrefsUseCase);
  }
}
