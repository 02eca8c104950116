/*
 * Builds BookingSearchViewModelFactory objects from a UserPreferences and a BookingRepository,
 * both taken from providers held since construction. get fetches one value from each provider and
 * hands them to newInstance, which calls the constructor. The static create overloads accept
 * either Dagger or javax.inject providers and convert the latter.
 */
package io.dalnorio.rightcar.presentation.fragments.booking.search;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import io.dalnorio.rightcar.data.repositories.BookingRepository;
import io.dalnorio.rightcar.data.repositories.local.prefs.UserPreferences;

public final class BookingSearchViewModelFactory_Factory implements Factory<BookingSearchViewModelFactory> {
  private final Provider<UserPreferences> userPreferencesProvider;

  private final Provider<BookingRepository> bookingRepositoryProvider;

  public BookingSearchViewModelFactory_Factory(
      Provider<UserPreferences> userPreferencesProvider,
      Provider<BookingRepository> bookingRepositoryProvider) {
    this.userPreferencesProvider = userPreferencesProvider;
    this.bookingRepositoryProvider = bookingRepositoryProvider;
  }

  @Override
  public BookingSearchViewModelFactory get() {
    // The providers are read on every get, preferences first and repository second, matching the
    // parameter order newInstance passes to the constructor.
    return newInstance(userPreferencesProvider.get(), bookingRepositoryProvider.get());
  }

  public static BookingSearchViewModelFactory_Factory create(
      javax.inject.Provider<UserPreferences> userPreferencesProvider,
      javax.inject.Provider<BookingRepository> bookingRepositoryProvider) {
    return new BookingSearchViewModelFactory_Factory(Providers.asDaggerProvider(userPreferencesProvider), Providers.asDaggerProvider(bookingRepositoryProvider));
  }

  public static BookingSearchViewModelFactory_Factory create(
      Provider<UserPreferences> userPreferencesProvider,
      Provider<BookingRepository> bookingRepositoryProvider) {
    return new BookingSearchViewModelFactory_Factory(userPreferencesProvider, bookingRepositoryProvider);
  }

  /**
   * Being static, this lets code that already holds both dependencies build the factory without
   * providers. Its argument order must follow BookingSearchViewModelFactory's constructor.
   */
  public static BookingSearchViewModelFactory newInstance(UserPreferences userPreferences,
      BookingRepository bookingRepository) {
    return new BookingSearchViewModelFactory(userPreferences, bookingRepository);
  }
}
