/*
 * Creates a RentalInvoiceDetailViewModelFactory for one invoice of one rental, combining two
 * caller-supplied ids with a RentalHistoryRepository drawn from the stored provider. Each get call
 * builds a new instance and asks the provider for a repository again.
 */
package io.dalnorio.rightcar.presentation.fragments.history.rentals.rental_invoices.detail;

import dagger.internal.Provider;
import dagger.internal.Providers;

import io.dalnorio.rightcar.data.repositories.RentalHistoryRepository;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RentalInvoiceDetailViewModelFactory_Factory {
  private final Provider<RentalHistoryRepository> rentalHistoryRepositoryProvider;

  public RentalInvoiceDetailViewModelFactory_Factory(
      Provider<RentalHistoryRepository> rentalHistoryRepositoryProvider) {
    this.rentalHistoryRepositoryProvider = rentalHistoryRepositoryProvider;
  }

  // Both ids are long, so swapped arguments still compile: get(7, 42) passes invoiceId 7 and
  // rentalId 42, and that same order must hold through newInstance and the constructor.
  public RentalInvoiceDetailViewModelFactory get(long invoiceId, long rentalId) {
    return newInstance(invoiceId, rentalId, rentalHistoryRepositoryProvider.get());
  }

  public static RentalInvoiceDetailViewModelFactory_Factory create(
      javax.inject.Provider<RentalHistoryRepository> rentalHistoryRepositoryProvider) {
    return new RentalInvoiceDetailViewModelFactory_Factory(Providers.asDaggerProvider(rentalHistoryRepositoryProvider));
  }

  public static RentalInvoiceDetailViewModelFactory_Factory create(
      Provider<RentalHistoryRepository> rentalHistoryRepositoryProvider) {
    return new RentalInvoiceDetailViewModelFactory_Factory(rentalHistoryRepositoryProvider);
  }

  public static RentalInvoiceDetailViewModelFactory newInstance(long invoiceId, long rentalId,
      RentalHistoryRepository rentalHistoryRepository) {
    return new RentalInvoiceDetailViewModelFactory(invoiceId, rentalId, rentalHistoryRepository);
  }
}
