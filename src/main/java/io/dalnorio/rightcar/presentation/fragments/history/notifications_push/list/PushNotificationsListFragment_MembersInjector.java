/*
 * Fills both injectable fields of a PushNotificationsListFragment: the Android injector that
 * DaggerFragment declares and the fragment's own viewModelFactoryInner. Providers are captured at
 * construction and only queried inside injectMembers, so every injection call draws fresh values
 * from them.
 */
package io.dalnorio.rightcar.presentation.fragments.history.notifications_push.list;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PushNotificationsListFragment_MembersInjector implements MembersInjector<PushNotificationsListFragment> {
  // Held as providers rather than values, so nothing is resolved when this injector is built.
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<PushNotificationsListViewModelFactory.Factory> viewModelFactoryInnerProvider;

  public PushNotificationsListFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<PushNotificationsListViewModelFactory.Factory> viewModelFactoryInnerProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryInnerProvider = viewModelFactoryInnerProvider;
  }

  public static MembersInjector<PushNotificationsListFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<PushNotificationsListViewModelFactory.Factory> viewModelFactoryInnerProvider) {
    return new PushNotificationsListFragment_MembersInjector(androidInjectorProvider, viewModelFactoryInnerProvider);
  }

  public static MembersInjector<PushNotificationsListFragment> create(
      javax.inject.Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      javax.inject.Provider<PushNotificationsListViewModelFactory.Factory> viewModelFactoryInnerProvider) {
    // Providers.asDaggerProvider adapts each javax.inject.Provider, so both create overloads leave
    // the fields holding the dagger.internal type.
    return new PushNotificationsListFragment_MembersInjector(Providers.asDaggerProvider(androidInjectorProvider), Providers.asDaggerProvider(viewModelFactoryInnerProvider));
  }

  @Override
  public void injectMembers(PushNotificationsListFragment instance) {
    // The inherited DaggerFragment field is set first, then the subclass field; each provider's
    // get() runs once per call.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectViewModelFactoryInner(instance, viewModelFactoryInnerProvider.get());
  }

  public static void injectViewModelFactoryInner(PushNotificationsListFragment instance,
      PushNotificationsListViewModelFactory.Factory viewModelFactoryInner) {
    // Direct field write with no null check, so whatever the provider returned, null included, is
    // stored; the field must stay visible within this package for this write to compile.
    instance.viewModelFactoryInner = viewModelFactoryInner;
  }
}
