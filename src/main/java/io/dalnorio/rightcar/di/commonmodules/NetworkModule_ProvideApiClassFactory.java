/*
 * Creates the Api object from an OkHttpClient, a Gson and a base URL String: get() resolves all
 * three providers and hands them, with the stored NetworkModule, to the static provideApiClass,
 * which delegates to instance.provideApiClass.
 */
package io.dalnorio.rightcar.di.commonmodules;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

import io.dalnorio.rightcar.data.repositories.remote.api.Api;

import okhttp3.OkHttpClient;

public final class NetworkModule_ProvideApiClassFactory implements Factory<Api> {
  private final NetworkModule module;

  private final Provider<OkHttpClient> clientProvider;

  private final Provider<Gson> gsonProvider;

  /**
   * Provider for the base URL passed as mBaseUrl; it is resolved on every get() call.
   */
  private final Provider<String> mBaseUrlProvider;

  public NetworkModule_ProvideApiClassFactory(NetworkModule module,
      Provider<OkHttpClient> clientProvider, Provider<Gson> gsonProvider,
      Provider<String> mBaseUrlProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
    this.gsonProvider = gsonProvider;
    this.mBaseUrlProvider = mBaseUrlProvider;
  }

  @Override
  public Api get() {
    // Argument order is client, gson, then base URL, matching provideApiClass; the three providers
    // are resolved in that order.
    return provideApiClass(module, clientProvider.get(), gsonProvider.get(), mBaseUrlProvider.get());
  }

  public static NetworkModule_ProvideApiClassFactory create(NetworkModule module,
      javax.inject.Provider<OkHttpClient> clientProvider,
      javax.inject.Provider<Gson> gsonProvider, javax.inject.Provider<String> mBaseUrlProvider) {
    // Adapts each of the three javax.inject.Provider arguments with Providers.asDaggerProvider
    // before constructing.
    return new NetworkModule_ProvideApiClassFactory(module, Providers.asDaggerProvider(clientProvider), Providers.asDaggerProvider(gsonProvider), Providers.asDaggerProvider(mBaseUrlProvider));
  }

  public static NetworkModule_ProvideApiClassFactory create(NetworkModule module,
      Provider<OkHttpClient> clientProvider, Provider<Gson> gsonProvider,
      Provider<String> mBaseUrlProvider) {
    return new NetworkModule_ProvideApiClassFactory(module, clientProvider, gsonProvider, mBaseUrlProvider);
  }

  public static Api provideApiClass(NetworkModule instance, OkHttpClient client, Gson gson,
      String mBaseUrl) {
    // checkNotNullFromProvides makes a null Api from the module throw here.
    return Preconditions.checkNotNullFromProvides(instance.provideApiClass(client, gson, mBaseUrl));
  }
}
