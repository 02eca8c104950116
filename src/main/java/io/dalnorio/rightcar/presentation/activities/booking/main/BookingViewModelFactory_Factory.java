/*
 * Produces a BookingViewModelFactory around one BookingUseCase. The get method resolves the
 * use-case provider and passes the result to newInstance. The create method accepts either
 * provider type and wraps javax.inject providers.
 */
package io.dalnorio.rightcar.presentation.activities.booking.main;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class BookingViewModelFactory_Factory implements Factory<BookingViewModelFactory> {
  private final Provider<BookingUseCase> useCaseProvider;

  public BookingViewModelFactory_Factory(Provider<BookingUseCase> useCaseProvider) {
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public BookingViewModelFactory get() {
    // Each call builds a new factory and asks the provider again for a use case; whether that use
    // case is shared depends on how its provider was bound.
    return newInstance(useCaseProvider.get());
  }

  public static BookingViewModelFactory_Factory create(Provider<BookingUseCase> useCaseProvider) {
    return new BookingViewModelFactory_Factory(useCaseProvider);
  }

  public static BookingViewModelFactory_Factory create(
      javax.inject.Provider<BookingUseCase> useCaseProvider) {
    return new BookingViewModelFactory_Factory(Providers.asDaggerProvider(useCaseProvider));
  }

  public static BookingViewModelFactory newInstance(BookingUseCase useCase) {
    return new BookingViewModelFactory(useCase);
  }
}
