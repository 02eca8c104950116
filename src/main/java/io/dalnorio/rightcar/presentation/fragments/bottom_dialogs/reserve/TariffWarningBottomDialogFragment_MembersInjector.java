/*
 * Fills the tariff-warning bottom dialog's viewModelFactory field. The field is typed as
 * ObjectSelectedInfoViewModelFactory from the objectInfo.select package instead of a factory of
 * the dialog's own. Changing that shared type, or how it is provided, therefore changes what this
 * dialog receives too. A Provider is kept from construction and queried once per injectMembers
 * call.
 */
package io.dalnorio.rightcar.presentation.fragments.bottom_dialogs.reserve;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

import io.dalnorio.rightcar.presentation.fragments.objectInfo.select.ObjectSelectedInfoViewModelFactory;

public final class TariffWarningBottomDialogFragment_MembersInjector implements MembersInjector<TariffWarningBottomDialogFragment> {
  private final Provider<ObjectSelectedInfoViewModelFactory> viewModelFactoryProvider;

  public TariffWarningBottomDialogFragment_MembersInjector(
      Provider<ObjectSelectedInfoViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<TariffWarningBottomDialogFragment> create(
      Provider<ObjectSelectedInfoViewModelFactory> viewModelFactoryProvider) {
    return new TariffWarningBottomDialogFragment_MembersInjector(viewModelFactoryProvider);
  }

  public static MembersInjector<TariffWarningBottomDialogFragment> create(
      javax.inject.Provider<ObjectSelectedInfoViewModelFactory> viewModelFactoryProvider) {
    return new TariffWarningBottomDialogFragment_MembersInjector(Providers.asDaggerProvider(viewModelFactoryProvider));
  }

  @Override
  public void injectMembers(TariffWarningBottomDialogFragment instance) {
    // The value from get() is not checked here; whatever the provider returns, including null, is
    // stored in the field as is.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(TariffWarningBottomDialogFragment instance,
      ObjectSelectedInfoViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
