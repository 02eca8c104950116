/*
 * Fills a ProfileFragment's two injected fields: the Android injector inherited from the support
 * DaggerFragment base and its ProfileViewModelFactory. The class only holds the two providers.
 * Nothing is read from them until injectMembers runs, and then one value is taken from each for
 * every fragment.
 */
package io.dalnorio.rightcar.presentation.fragments.profile.profile;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class ProfileFragment_MembersInjector implements MembersInjector<ProfileFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ProfileViewModelFactory> viewModelFactoryProvider;

  public ProfileFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ProfileViewModelFactory> viewModelFactoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<ProfileFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ProfileViewModelFactory> viewModelFactoryProvider) {
    return new ProfileFragment_MembersInjector(androidInjectorProvider, viewModelFactoryProvider);
  }

  /**
   * Converts javax.inject providers into Dagger providers before handing them to the constructor.
   */
  public static MembersInjector<ProfileFragment> create(
      javax.inject.Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      javax.inject.Provider<ProfileViewModelFactory> viewModelFactoryProvider) {
    return new ProfileFragment_MembersInjector(
        Providers.asDaggerProvider(androidInjectorProvider),
        Providers.asDaggerProvider(viewModelFactoryProvider));
  }

  @Override
  public void injectMembers(ProfileFragment instance) {
    // Reuses the base class's static injector for the inherited field, then sets the fragment's
    // own factory.
    dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Static so the field can be set from an existing factory without a provider; it writes the
   * non-private fragment field directly.
   */
  public static void injectViewModelFactory(ProfileFragment instance,
      ProfileViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
