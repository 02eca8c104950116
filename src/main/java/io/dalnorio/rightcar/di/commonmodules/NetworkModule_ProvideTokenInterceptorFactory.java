/*
 * Supplies the token interceptor as an okhttp3.Interceptor built from a PreferencesHelper, a Gson
 * and a Context: get() resolves the three providers and passes them with the stored NetworkModule
 * to the static provideTokenInterceptor, which calls instance.provideTokenInterceptor.
 */
package io.dalnorio.rightcar.di.commonmodules;

import android.content.Context;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

import io.dalnorio.rightcar.data.repositories.local.prefs.PreferencesHelper;

import okhttp3.Interceptor;

public final class NetworkModule_ProvideTokenInterceptorFactory implements Factory<Interceptor> {
  private final NetworkModule module;

  /**
   * Provider of the PreferencesHelper handed to the module as mPreferences.
   */
  private final Provider<PreferencesHelper> mPreferencesProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Context> contextProvider;

  public NetworkModule_ProvideTokenInterceptorFactory(NetworkModule module,
      Provider<PreferencesHelper> mPreferencesProvider, Provider<Gson> gsonProvider,
      Provider<Context> contextProvider) {
    this.module = module;
    this.mPreferencesProvider = mPreferencesProvider;
    this.gsonProvider = gsonProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public Interceptor get() {
    // Resolves preferences, then Gson, then Context, in the parameter order
    // provideTokenInterceptor expects; each get() builds through the module again.
    return provideTokenInterceptor(module, mPreferencesProvider.get(), gsonProvider.get(), contextProvider.get());
  }

  public static NetworkModule_ProvideTokenInterceptorFactory create(NetworkModule module,
      javax.inject.Provider<PreferencesHelper> mPreferencesProvider,
      javax.inject.Provider<Gson> gsonProvider, javax.inject.Provider<Context> contextProvider) {
    // Adapts the three javax.inject.Provider arguments with Providers.asDaggerProvider so they fit
    // the Dagger Provider fields.
    return new NetworkModule_ProvideTokenInterceptorFactory(module, Providers.asDaggerProvider(mPreferencesProvider), Providers.asDaggerProvider(gsonProvider), Providers.asDaggerProvider(contextProvider));
  }

  public static NetworkModule_ProvideTokenInterceptorFactory create(NetworkModule module,
      Provider<PreferencesHelper> mPreferencesProvider, Provider<Gson> gsonProvider,
      Provider<Context> contextProvider) {
    return new NetworkModule_ProvideTokenInterceptorFactory(module, mPreferencesProvider, gsonProvider, contextProvider);
  }

  public static Interceptor provideTokenInterceptor(NetworkModule instance,
      PreferencesHelper mPreferences, Gson gson, Context context) {
    // A null interceptor from the module makes checkNotNullFromProvides throw instead of being
    // injected.
    return Preconditions.checkNotNullFromProvides(instance.provideTokenInterceptor(mPreferences, gson, context));
  }
}
