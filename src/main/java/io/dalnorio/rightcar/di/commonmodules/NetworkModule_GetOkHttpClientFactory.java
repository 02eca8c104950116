/*
 * Builds the OkHttpClient for injection from two interceptors: get() resolves the token and chuck
 * interceptor providers and passes both, with the held NetworkModule instance, to the static
 * getOkHttpClient, which calls instance.getOkHttpClient. Because that module method is an instance
 * method, the module object is stored here and passed in on every call.
 */
package io.dalnorio.rightcar.di.commonmodules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

public final class NetworkModule_GetOkHttpClientFactory implements Factory<OkHttpClient> {
  /**
   * Module instance whose getOkHttpClient is called; supplied once at construction.
   */
  private final NetworkModule module;

  private final Provider<Interceptor> tokenInterceptorProvider;

  private final Provider<Interceptor> chuckInterceptorProvider;

  public NetworkModule_GetOkHttpClientFactory(NetworkModule module,
      Provider<Interceptor> tokenInterceptorProvider,
      Provider<Interceptor> chuckInterceptorProvider) {
    this.module = module;
    this.tokenInterceptorProvider = tokenInterceptorProvider;
    this.chuckInterceptorProvider = chuckInterceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    // The token interceptor is resolved before the chuck one, and both are passed in that
    // parameter order.
    return getOkHttpClient(module, tokenInterceptorProvider.get(), chuckInterceptorProvider.get());
  }

  public static NetworkModule_GetOkHttpClientFactory create(NetworkModule module,
      javax.inject.Provider<Interceptor> tokenInterceptorProvider,
      javax.inject.Provider<Interceptor> chuckInterceptorProvider) {
    return new NetworkModule_GetOkHttpClientFactory(module, Providers.asDaggerProvider(tokenInterceptorProvider), Providers.asDaggerProvider(chuckInterceptorProvider));
  }

  public static NetworkModule_GetOkHttpClientFactory create(NetworkModule module,
      Provider<Interceptor> tokenInterceptorProvider,
      Provider<Interceptor> chuckInterceptorProvider) {
    return new NetworkModule_GetOkHttpClientFactory(module, tokenInterceptorProvider, chuckInterceptorProvider);
  }

  public static OkHttpClient getOkHttpClient(NetworkModule instance, Interceptor tokenInterceptor,
      Interceptor chuckInterceptor) {
    // A null client from the module makes checkNotNullFromProvides throw.
    return Preconditions.checkNotNullFromProvides(instance.getOkHttpClient(tokenInterceptor, chuckInterceptor));
  }
}
