/*
 * Creates a RentalDetailViewModelFactory for one rental, pairing a caller-supplied rentalId with a
 * RentalHistoryRepository drawn from the stored provider. Because get takes the id as an argument,
 * this class cannot act as a plain no-argument provider.
 */
package io.dalnorio.rightcar.presentation.fragments.history.rentals.rental_detail;

import dagger.internal.Provider;
import dagger.internal.Providers;

import io.dalnorio.rightcar.data.repositories.RentalHistoryRepository;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RentalDetailViewModelFactory_Factory {
  private final Provider<RentalHistoryRepository> rentalHistoryRepositoryProvider;

  public RentalDetailViewModelFactory_Factory(
      Provider<RentalHistoryRepository> rentalHistoryRepositoryProvider) {
    this.rentalHistoryRepositoryProvider = rentalHistoryRepositoryProvider;
  }

  // rentalId is a primitive long, so it cannot be null, and no range check happens here: get(42)
  // passes 42 straight through newInstance to the constructor.
  public RentalDetailViewModelFactory get(long rentalId) {
    return newInstance(rentalId, rentalHistoryRepositoryProvider.get());
  }

  public static RentalDetailViewModelFactory_Factory create(
      javax.inject.Provider<RentalHistoryRepository> rentalHistoryRepositoryProvider) {
    return new RentalDetailViewModelFactory_Factory(Providers.asDaggerProvider(rentalHistoryRepositoryProvider));
  }

  public static RentalDetailViewModelFactory_Factory create(
      Provider<RentalHistoryRepository> rentalHistoryRepositoryProvider) {
    return new RentalDetailViewModelFactory_Factory(rentalHistoryRepositoryProvider);
  }

  public static RentalDetailViewModelFactory newInstance(long rentalId,
      RentalHistoryRepository rentalHistoryRepository) {
    return new RentalDetailViewModelFactory(rentalId, rentalHistoryRepository);
  }
}
