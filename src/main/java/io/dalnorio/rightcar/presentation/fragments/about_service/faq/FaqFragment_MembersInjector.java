/*
 * Injects a FaqFragment in two steps: it sets the android injector that the fragment inherits from
 * DaggerFragment via DaggerFragment_MembersInjector, then stores a FaqViewModelFactory in the
 * fragment's mViewModelFactory field. The two providers are captured once at construction, while
 * their values are fetched fresh on each injectMembers call.
 */
package io.dalnorio.rightcar.presentation.fragments.about_service.faq;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

@SuppressWarnings("nullness")
public final class FaqFragment_MembersInjector implements MembersInjector<FaqFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<FaqViewModelFactory> mViewModelFactoryProvider;

  public FaqFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<FaqViewModelFactory> mViewModelFactoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.mViewModelFactoryProvider = mViewModelFactoryProvider;
  }

  public static MembersInjector<FaqFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<FaqViewModelFactory> mViewModelFactoryProvider) {
    return new FaqFragment_MembersInjector(androidInjectorProvider, mViewModelFactoryProvider);
  }

  /**
   * Converts both javax.inject providers with Providers.asDaggerProvider and keeps their argument
   * order.
   */
  public static MembersInjector<FaqFragment> create(
      javax.inject.Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      javax.inject.Provider<FaqViewModelFactory> mViewModelFactoryProvider) {
    return new FaqFragment_MembersInjector(Providers.asDaggerProvider(androidInjectorProvider), Providers.asDaggerProvider(mViewModelFactoryProvider));
  }

  @Override
  public void injectMembers(FaqFragment instance) {
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectMViewModelFactory(instance, mViewModelFactoryProvider.get());
  }

  /**
   * Being public and static, it can set this one field without running injectMembers; the
   * assignment needs mViewModelFactory to be reachable from this package.
   */
  public static void injectMViewModelFactory(FaqFragment instance,
      FaqViewModelFactory mViewModelFactory) {
    instance.mViewModelFactory = mViewModelFactory;
  }
}
