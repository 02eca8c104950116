/*
 * Supplies RestGatewayImpl objects to dependency injection by pairing a Context and an Api taken
 * from two providers. get pulls both values per call, while newInstance builds directly from
 * values the caller already has.
 */
package io.dalnorio.rightcar.data.repositories.remote.rest;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import io.dalnorio.rightcar.data.repositories.remote.api.Api;

public final class RestGatewayImpl_Factory implements Factory<RestGatewayImpl> {
  private final Provider<Context> contextProvider;

  /**
   * Kept as given and read only in get, so the Api is resolved again for each new gateway.
   */
  private final Provider<Api> apiProvider;

  public RestGatewayImpl_Factory(Provider<Context> contextProvider, Provider<Api> apiProvider) {
    this.contextProvider = contextProvider;
    this.apiProvider = apiProvider;
  }

  @Override
  public RestGatewayImpl get() {
    // Context is obtained before Api, and every call returns a fresh RestGatewayImpl because
    // nothing is cached here.
    return newInstance(contextProvider.get(), apiProvider.get());
  }

  public static RestGatewayImpl_Factory create(javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<Api> apiProvider) {
    // The javax.inject overload adapts both providers to Dagger's Provider type, so this path and
    // the other create method reach one constructor.
    return new RestGatewayImpl_Factory(Providers.asDaggerProvider(contextProvider), Providers.asDaggerProvider(apiProvider));
  }

  public static RestGatewayImpl_Factory create(Provider<Context> contextProvider,
      Provider<Api> apiProvider) {
    return new RestGatewayImpl_Factory(contextProvider, apiProvider);
  }

  public static RestGatewayImpl newInstance(Context context, Api api) {
    return new RestGatewayImpl(context, api);
  }
}
