/*
 * Builds a ContactsViewModelFactory from two dependencies, a GatewayNew and a SupportRepository,
 * each obtained from its own provider. get resolves both in that order and passes them to
 * newInstance, which forwards them to the constructor in the same order. The two static create
 * overloads differ only in whether the providers arrive as javax.inject or Dagger types; the
 * javax.inject ones are wrapped with Providers.asDaggerProvider.
 */
package io.dalnorio.rightcar.presentation.fragments.about_service.contacts;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import io.dalnorio.rightcar.data.repositories.SupportRepository;
import io.dalnorio.rightcar.data.repositories.remote.GatewayNew;

@SuppressWarnings("nullness")
public final class ContactsViewModelFactory_Factory implements Factory<ContactsViewModelFactory> {
  private final Provider<GatewayNew> gatewayNewProvider;

  private final Provider<SupportRepository> supportRepositoryProvider;

  public ContactsViewModelFactory_Factory(Provider<GatewayNew> gatewayNewProvider,
      Provider<SupportRepository> supportRepositoryProvider) {
    this.gatewayNewProvider = gatewayNewProvider;
    this.supportRepositoryProvider = supportRepositoryProvider;
  }

  /**
   * Each call resolves both providers again and returns a new ContactsViewModelFactory; nothing is
   * cached in this class.
   */
  @Override
  public ContactsViewModelFactory get() {
    return newInstance(gatewayNewProvider.get(), supportRepositoryProvider.get());
  }

  public static ContactsViewModelFactory_Factory create(
      javax.inject.Provider<GatewayNew> gatewayNewProvider,
      javax.inject.Provider<SupportRepository> supportRepositoryProvider) {
    return new ContactsViewModelFactory_Factory(Providers.asDaggerProvider(gatewayNewProvider), Providers.asDaggerProvider(supportRepositoryProvider));
  }

  public static ContactsViewModelFactory_Factory create(Provider<GatewayNew> gatewayNewProvider,
      Provider<SupportRepository> supportRepositoryProvider) {
    return new ContactsViewModelFactory_Factory(gatewayNewProvider, supportRepositoryProvider);
  }

  public static ContactsViewModelFactory newInstance(GatewayNew gatewayNew,
      SupportRepository supportRepository) {
    return new ContactsViewModelFactory(gatewayNew, supportRepository);
  }
}
