/*
 * Fills the dependency fields of an already created FaqActivity from three providers. A caller
 * builds the injector through create, then calls injectMembers for each activity. That call
 * resolves each provider once and assigns the results: the Android injector through the base
 * activity's injector, then the navigation controller, then the view-model factory.
 */
package io.dalnorio.rightcar.presentation.activities.about_service.faq;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

import io.dalnorio.rightcar.presentation.common.NavigationFaqController;

public final class FaqActivity_MembersInjector implements MembersInjector<FaqActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<NavigationFaqController> navigationControllerProvider;

  /**
   * Supplies the activity's mViewModelFactory field; the helper injectMViewModelFactory writes
   * that field by this exact name.
   */
  private final Provider<FaqViewModelFactory> mViewModelFactoryProvider;

  public FaqActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<NavigationFaqController> navigationControllerProvider,
      Provider<FaqViewModelFactory> mViewModelFactoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.navigationControllerProvider = navigationControllerProvider;
    this.mViewModelFactoryProvider = mViewModelFactoryProvider;
  }

  public static MembersInjector<FaqActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<NavigationFaqController> navigationControllerProvider,
      Provider<FaqViewModelFactory> mViewModelFactoryProvider) {
    return new FaqActivity_MembersInjector(
        androidInjectorProvider, navigationControllerProvider, mViewModelFactoryProvider);
  }

  /**
   * Accepts javax.inject providers and wraps each with Providers.asDaggerProvider, so callers
   * holding that type get the same injector.
   */
  public static MembersInjector<FaqActivity> create(
      javax.inject.Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      javax.inject.Provider<NavigationFaqController> navigationControllerProvider,
      javax.inject.Provider<FaqViewModelFactory> mViewModelFactoryProvider) {
    return new FaqActivity_MembersInjector(
        Providers.asDaggerProvider(androidInjectorProvider),
        Providers.asDaggerProvider(navigationControllerProvider),
        Providers.asDaggerProvider(mViewModelFactoryProvider));
  }

  @Override
  public void injectMembers(FaqActivity instance) {
    // The base activity's Android injector is set before the fields this activity declares.
    dagger.android.support.DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(
        instance, androidInjectorProvider.get());
    injectNavigationController(instance, navigationControllerProvider.get());
    // Each injection asks the provider again, so whether activities share one factory depends on
    // how that provider was bound.
    injectMViewModelFactory(instance, mViewModelFactoryProvider.get());
  }

  public static void injectNavigationController(
      FaqActivity instance, NavigationFaqController navigationController) {
    // A direct field write, so the field must stay reachable from this package; a null value is
    // stored unchecked.
    instance.navigationController = navigationController;
  }

  public static void injectMViewModelFactory(
      FaqActivity instance, FaqViewModelFactory mViewModelFactory) {
    instance.mViewModelFactory = mViewModelFactory;
  }
}
