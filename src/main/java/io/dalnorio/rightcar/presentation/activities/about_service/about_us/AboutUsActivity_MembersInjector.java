/*
 * Fills the dependency fields of an already created AboutUsActivity from three providers held
 * since construction. A caller builds the injector through one of the create methods, then calls
 * injectMembers once per activity. That call pulls one value from each provider and assigns it,
 * setting the Android injector through the base activity's injector and the other two fields
 * through the static helpers below.
 */
package io.dalnorio.rightcar.presentation.activities.about_service.about_us;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

import io.dalnorio.rightcar.presentation.common.NavigationAboutUsController;

public final class AboutUsActivity_MembersInjector implements MembersInjector<AboutUsActivity> {
  /**
   * Kept as a provider so nothing is resolved until injectMembers runs; each injection asks it
   * again.
   */
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<NavigationAboutUsController> navigationControllerProvider;

  private final Provider<AboutUsViewModelFactory> viewModelFactoryProvider;

  public AboutUsActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<NavigationAboutUsController> navigationControllerProvider,
      Provider<AboutUsViewModelFactory> viewModelFactoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.navigationControllerProvider = navigationControllerProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<AboutUsActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<NavigationAboutUsController> navigationControllerProvider,
      Provider<AboutUsViewModelFactory> viewModelFactoryProvider) {
    return new AboutUsActivity_MembersInjector(
        androidInjectorProvider, navigationControllerProvider, viewModelFactoryProvider);
  }

  /**
   * Wraps each javax.inject provider with Providers.asDaggerProvider, so the result behaves like
   * one built by the overload above.
   */
  public static MembersInjector<AboutUsActivity> create(
      javax.inject.Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      javax.inject.Provider<NavigationAboutUsController> navigationControllerProvider,
      javax.inject.Provider<AboutUsViewModelFactory> viewModelFactoryProvider) {
    return new AboutUsActivity_MembersInjector(
        Providers.asDaggerProvider(androidInjectorProvider),
        Providers.asDaggerProvider(navigationControllerProvider),
        Providers.asDaggerProvider(viewModelFactoryProvider));
  }

  @Override
  public void injectMembers(AboutUsActivity instance) {
    // Sets the base activity's Android injector first, before the two fields this activity
    // declares.
    dagger.android.support.DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(
        instance, androidInjectorProvider.get());
    injectNavigationController(instance, navigationControllerProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectNavigationController(
      AboutUsActivity instance, NavigationAboutUsController navigationController) {
    // A direct field write, so the activity field must stay visible within this package; null is
    // not checked and is stored as given.
    instance.navigationController = navigationController;
  }

  public static void injectViewModelFactory(
      AboutUsActivity instance, AboutUsViewModelFactory viewModelFactory) {
    // A second injectMembers call on the same activity replaces the factory stored here.
    instance.viewModelFactory = viewModelFactory;
  }
}
