/*
 * Fills a RentalInvoiceDetailFragment's inherited Android injector and its viewModelInnerFactory
 * field with values taken from two providers captured at construction. The fragment gets a
 * RentalInvoiceDetailViewModelFactory.Factory instead of a finished view-model factory, in line
 * with RentalInvoiceDetailViewModelFactory_Factory needing invoice and rental ids at call time.
 * Nothing is resolved until injectMembers runs.
 */
package io.dalnorio.rightcar.presentation.fragments.history.rentals.rental_invoices.detail;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RentalInvoiceDetailFragment_MembersInjector implements MembersInjector<RentalInvoiceDetailFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  // Stored as a provider, so the factory object is fetched on each injection and not when this
  // injector is created.
  private final Provider<RentalInvoiceDetailViewModelFactory.Factory> viewModelInnerFactoryProvider;

  public RentalInvoiceDetailFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<RentalInvoiceDetailViewModelFactory.Factory> viewModelInnerFactoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelInnerFactoryProvider = viewModelInnerFactoryProvider;
  }

  public static MembersInjector<RentalInvoiceDetailFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<RentalInvoiceDetailViewModelFactory.Factory> viewModelInnerFactoryProvider) {
    return new RentalInvoiceDetailFragment_MembersInjector(androidInjectorProvider, viewModelInnerFactoryProvider);
  }

  public static MembersInjector<RentalInvoiceDetailFragment> create(
      javax.inject.Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      javax.inject.Provider<RentalInvoiceDetailViewModelFactory.Factory> viewModelInnerFactoryProvider) {
    return new RentalInvoiceDetailFragment_MembersInjector(Providers.asDaggerProvider(androidInjectorProvider), Providers.asDaggerProvider(viewModelInnerFactoryProvider));
  }

  @Override
  public void injectMembers(RentalInvoiceDetailFragment instance) {
    // The DaggerFragment field is injected before the subclass field, each from one get() call on
    // its provider.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectViewModelInnerFactory(instance, viewModelInnerFactoryProvider.get());
  }

  public static void injectViewModelInnerFactory(RentalInvoiceDetailFragment instance,
      RentalInvoiceDetailViewModelFactory.Factory viewModelInnerFactory) {
    // Writes the package-visible field directly, without a null check.
    instance.viewModelInnerFactory = viewModelInnerFactory;
  }
}
