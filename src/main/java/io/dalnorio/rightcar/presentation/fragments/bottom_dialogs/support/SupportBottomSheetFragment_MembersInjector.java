/*
 * Puts a SupportViewModelFactory.Factory into a SupportBottomSheetFragment. Whichever create
 * overload is used, one provider is stored. injectMembers fetches a value from it and hands it to
 * the static injectViewModelInnerFactory, which assigns the fragment's field.
 */
package io.dalnorio.rightcar.presentation.fragments.bottom_dialogs.support;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class SupportBottomSheetFragment_MembersInjector implements MembersInjector<SupportBottomSheetFragment> {
  /**
   * Queried on each injection; the value's lifetime follows the provider's binding.
   */
  private final Provider<SupportViewModelFactory.Factory> viewModelInnerFactoryProvider;

  public SupportBottomSheetFragment_MembersInjector(
      Provider<SupportViewModelFactory.Factory> viewModelInnerFactoryProvider) {
    this.viewModelInnerFactoryProvider = viewModelInnerFactoryProvider;
  }

  public static MembersInjector<SupportBottomSheetFragment> create(
      Provider<SupportViewModelFactory.Factory> viewModelInnerFactoryProvider) {
    return new SupportBottomSheetFragment_MembersInjector(viewModelInnerFactoryProvider);
  }

  public static MembersInjector<SupportBottomSheetFragment> create(
      javax.inject.Provider<SupportViewModelFactory.Factory> viewModelInnerFactoryProvider) {
    // Wraps the javax.inject provider with Providers.asDaggerProvider so that both entry points
    // keep the same field type.
    return new SupportBottomSheetFragment_MembersInjector(Providers.asDaggerProvider(viewModelInnerFactoryProvider));
  }

  @Override
  public void injectMembers(SupportBottomSheetFragment instance) {
    injectViewModelInnerFactory(instance, viewModelInnerFactoryProvider.get());
  }

  public static void injectViewModelInnerFactory(SupportBottomSheetFragment instance,
      SupportViewModelFactory.Factory viewModelInnerFactory) {
    // Direct assignment: the field must be reachable from this package, and a null is stored as
    // given.
    instance.viewModelInnerFactory = viewModelInnerFactory;
  }
}
