/*
 * Sets the view model factory on an AgreementsBottomDialogFragment through Dagger's
 * MembersInjector contract. The constructor or either create overload stores one provider. Each
 * injectMembers call asks that provider for an ObjectSelectedInfoViewModelFactory and passes it to
 * the static injectViewModelFactory, which writes the fragment's field directly.
 */
package io.dalnorio.rightcar.presentation.fragments.bottom_dialogs.reserve_agreements;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

import io.dalnorio.rightcar.presentation.fragments.objectInfo.select.ObjectSelectedInfoViewModelFactory;

public final class AgreementsBottomDialogFragment_MembersInjector implements MembersInjector<AgreementsBottomDialogFragment> {
  /**
   * Read once per injectMembers call, so whether fragments share one factory depends on how the
   * provider is bound, not on this class.
   */
  private final Provider<ObjectSelectedInfoViewModelFactory> viewModelFactoryProvider;

  public AgreementsBottomDialogFragment_MembersInjector(
      Provider<ObjectSelectedInfoViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<AgreementsBottomDialogFragment> create(
      Provider<ObjectSelectedInfoViewModelFactory> viewModelFactoryProvider) {
    return new AgreementsBottomDialogFragment_MembersInjector(viewModelFactoryProvider);
  }

  public static MembersInjector<AgreementsBottomDialogFragment> create(
      javax.inject.Provider<ObjectSelectedInfoViewModelFactory> viewModelFactoryProvider) {
    // Accepts a javax.inject provider and wraps it with Providers.asDaggerProvider, so both
    // overloads produce the same kind of injector.
    return new AgreementsBottomDialogFragment_MembersInjector(Providers.asDaggerProvider(viewModelFactoryProvider));
  }

  @Override
  public void injectMembers(AgreementsBottomDialogFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(AgreementsBottomDialogFragment instance,
      ObjectSelectedInfoViewModelFactory viewModelFactory) {
    // A plain field assignment, so the field must be visible from this package, and a null value
    // is stored unchanged.
    instance.viewModelFactory = viewModelFactory;
  }
}
