/*
 * Fills the injected fields of a ContactsFragment. injectMembers first hands the fragment a
 * DispatchingAndroidInjector through DaggerFragment_MembersInjector, which covers the part
 * inherited from DaggerFragment, and then sets its viewModelFactory field. Both values come from
 * providers stored at construction and are fetched on each injection call, so a fragment injected
 * twice receives whatever the providers return the second time.
 */
package io.dalnorio.rightcar.presentation.fragments.about_service.contacts;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

@SuppressWarnings("nullness")
public final class ContactsFragment_MembersInjector implements MembersInjector<ContactsFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ContactsViewModelFactory> viewModelFactoryProvider;

  public ContactsFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ContactsViewModelFactory> viewModelFactoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<ContactsFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ContactsViewModelFactory> viewModelFactoryProvider) {
    return new ContactsFragment_MembersInjector(androidInjectorProvider, viewModelFactoryProvider);
  }

  public static MembersInjector<ContactsFragment> create(
      javax.inject.Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      javax.inject.Provider<ContactsViewModelFactory> viewModelFactoryProvider) {
    return new ContactsFragment_MembersInjector(Providers.asDaggerProvider(androidInjectorProvider), Providers.asDaggerProvider(viewModelFactoryProvider));
  }

  @Override
  public void injectMembers(ContactsFragment instance) {
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Writes the field directly, which needs viewModelFactory to be reachable from this package.
   */
  public static void injectViewModelFactory(ContactsFragment instance,
      ContactsViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
