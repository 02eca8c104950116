/*
 * Gives a StationObjectsBottomDialogFragment its StationObjectsViewModelFactory.Factory, the
 * nested Factory type rather than a finished view model factory. The provider held here is queried
 * on every injectMembers call. The static injectViewModelInnerFactory then writes the result into
 * the fragment and can also be called on its own with any value.
 */
package io.dalnorio.rightcar.presentation.fragments.bottom_dialogs.station_info.objects;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class StationObjectsBottomDialogFragment_MembersInjector implements MembersInjector<StationObjectsBottomDialogFragment> {
  /**
   * The only dependency of this injector; the fragment presumably builds its view model factory
   * from this at run time.
   */
  private final Provider<StationObjectsViewModelFactory.Factory> viewModelInnerFactoryProvider;

  public StationObjectsBottomDialogFragment_MembersInjector(
      Provider<StationObjectsViewModelFactory.Factory> viewModelInnerFactoryProvider) {
    this.viewModelInnerFactoryProvider = viewModelInnerFactoryProvider;
  }

  public static MembersInjector<StationObjectsBottomDialogFragment> create(
      Provider<StationObjectsViewModelFactory.Factory> viewModelInnerFactoryProvider) {
    return new StationObjectsBottomDialogFragment_MembersInjector(viewModelInnerFactoryProvider);
  }

  public static MembersInjector<StationObjectsBottomDialogFragment> create(
      javax.inject.Provider<StationObjectsViewModelFactory.Factory> viewModelInnerFactoryProvider) {
    // Adapts the javax.inject provider so that this overload and the one above store the same
    // provider type.
    return new StationObjectsBottomDialogFragment_MembersInjector(Providers.asDaggerProvider(viewModelInnerFactoryProvider));
  }

  @Override
  public void injectMembers(StationObjectsBottomDialogFragment instance) {
    // Does one provider lookup for each fragment instance; this class caches nothing between
    // calls.
    injectViewModelInnerFactory(instance, viewModelInnerFactoryProvider.get());
  }

  public static void injectViewModelInnerFactory(StationObjectsBottomDialogFragment instance,
      StationObjectsViewModelFactory.Factory viewModelInnerFactory) {
    // Writes the field directly with no checks, so injecting twice replaces the earlier value.
    instance.viewModelInnerFactory = viewModelInnerFactory;
  }
}
