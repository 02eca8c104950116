/*
 * Supplies the chuck interceptor as an okhttp3.Interceptor: get() resolves a Context and calls the
 * static provideChuckerInterceptor with the stored NetworkModule, which delegates to
 * instance.provideChuckerInterceptor.
 */
package io.dalnorio.rightcar.di.commonmodules;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

import okhttp3.Interceptor;

public final class NetworkModule_ProvideChuckerInterceptorFactory implements Factory<Interceptor> {
  /**
   * Module instance the interceptor is built from; because the provider method is an instance
   * method, it must be kept and passed on each call.
   */
  private final NetworkModule module;

  private final Provider<Context> contextProvider;

  public NetworkModule_ProvideChuckerInterceptorFactory(NetworkModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public Interceptor get() {
    return provideChuckerInterceptor(module, contextProvider.get());
  }

  public static NetworkModule_ProvideChuckerInterceptorFactory create(NetworkModule module,
      javax.inject.Provider<Context> contextProvider) {
    return new NetworkModule_ProvideChuckerInterceptorFactory(module, Providers.asDaggerProvider(contextProvider));
  }

  public static NetworkModule_ProvideChuckerInterceptorFactory create(NetworkModule module,
      Provider<Context> contextProvider) {
    return new NetworkModule_ProvideChuckerInterceptorFactory(module, contextProvider);
  }

  public static Interceptor provideChuckerInterceptor(NetworkModule instance, Context context) {
    // checkNotNullFromProvides throws when the module returns null, so this binding never injects
    // null.
    return Preconditions.checkNotNullFromProvides(instance.provideChuckerInterceptor(context));
  }
}
