/*
 * Injects a BonusesListFragment in two steps. First comes the DispatchingAndroidInjector the
 * fragment inherits from Dagger's DaggerFragment, then its own BonusesListViewModelFactory. Both
 * providers are fixed at construction, and injectMembers reads each one once per call, in that
 * order.
 */
package io.dalnorio.rightcar.presentation.fragments.history.bonuses.list;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class BonusesListFragment_MembersInjector implements MembersInjector<BonusesListFragment> {
  /**
   * Supplies the injector the parent fragment class uses to inject its child components.
   */
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  /**
   * Supplies the fragment's own view model factory.
   */
  private final Provider<BonusesListViewModelFactory> viewModelFactoryProvider;

  public BonusesListFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<BonusesListViewModelFactory> viewModelFactoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<BonusesListFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<BonusesListViewModelFactory> viewModelFactoryProvider) {
    return new BonusesListFragment_MembersInjector(androidInjectorProvider, viewModelFactoryProvider);
  }

  public static MembersInjector<BonusesListFragment> create(
      javax.inject.Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      javax.inject.Provider<BonusesListViewModelFactory> viewModelFactoryProvider) {
    // Each javax.inject provider is wrapped on its own; the order of the arguments must match the
    // constructor, so swapping them would fail to compile only if the types differ, as they do
    // here.
    return new BonusesListFragment_MembersInjector(Providers.asDaggerProvider(androidInjectorProvider), Providers.asDaggerProvider(viewModelFactoryProvider));
  }

  @Override
  public void injectMembers(BonusesListFragment instance) {
    // Delegates the inherited field to the parent class's injector, so that part of the fragment
    // is filled by the same code as any other DaggerFragment.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    // Runs after the parent injection, so the fragment's own field is set last.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(BonusesListFragment instance,
      BonusesListViewModelFactory viewModelFactory) {
    // Plain assignment; a second injection replaces the earlier factory.
    instance.viewModelFactory = viewModelFactory;
  }
}
