/*
 * Injects a KickSharingPreRentFinishViewModelFactory.Factory into the kick-sharing pre-rent-finish
 * bottom fragment rather than a finished view model factory. The view model factory needs an
 * ObjectInfo alongside its use case, as its own factory's get(ObjectInfo) shows, so the fragment
 * receives something it can call later with that object. Injection otherwise follows the usual
 * path: the provider is stored, one value is fetched per injectMembers call, and that value is
 * written to the field.
 */
package io.dalnorio.rightcar.presentation.fragments.bottom_dialogs.pre_rent_finish;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class KickSharingPreRentFinishBottomFragment_MembersInjector implements MembersInjector<KickSharingPreRentFinishBottomFragment> {
  private final Provider<KickSharingPreRentFinishViewModelFactory.Factory> viewModelInnerFactoryProvider;

  public KickSharingPreRentFinishBottomFragment_MembersInjector(
      Provider<KickSharingPreRentFinishViewModelFactory.Factory> viewModelInnerFactoryProvider) {
    this.viewModelInnerFactoryProvider = viewModelInnerFactoryProvider;
  }

  public static MembersInjector<KickSharingPreRentFinishBottomFragment> create(
      Provider<KickSharingPreRentFinishViewModelFactory.Factory> viewModelInnerFactoryProvider) {
    return new KickSharingPreRentFinishBottomFragment_MembersInjector(viewModelInnerFactoryProvider);
  }

  public static MembersInjector<KickSharingPreRentFinishBottomFragment> create(
      javax.inject.Provider<KickSharingPreRentFinishViewModelFactory.Factory> viewModelInnerFactoryProvider) {
    return new KickSharingPreRentFinishBottomFragment_MembersInjector(Providers.asDaggerProvider(viewModelInnerFactoryProvider));
  }

  @Override
  public void injectMembers(KickSharingPreRentFinishBottomFragment instance) {
    injectViewModelInnerFactory(instance, viewModelInnerFactoryProvider.get());
  }

  public static void injectViewModelInnerFactory(KickSharingPreRentFinishBottomFragment instance,
      KickSharingPreRentFinishViewModelFactory.Factory viewModelInnerFactory) {
    instance.viewModelInnerFactory = viewModelInnerFactory;
  }
}
