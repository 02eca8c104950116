/*
 * Builds GatewayNewImpl objects for dependency injection from a Context provider and an Api
 * provider, either through get, which pulls both values on every call, or through the static
 * newInstance when the caller already holds both values.
 */
package io.dalnorio.rightcar.data.repositories.remote;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import io.dalnorio.rightcar.data.repositories.remote.api.Api;

public final class GatewayNewImpl_Factory implements Factory<GatewayNewImpl> {
  /**
   * Stored unchanged and queried only inside get, so a value is resolved each time an instance is
   * built.
   */
  private final Provider<Context> contextProvider;

  private final Provider<Api> apiProvider;

  public GatewayNewImpl_Factory(Provider<Context> contextProvider, Provider<Api> apiProvider) {
    this.contextProvider = contextProvider;
    this.apiProvider = apiProvider;
  }

  @Override
  public GatewayNewImpl get() {
    // Each call asks both providers again and constructs a new GatewayNewImpl, because this
    // factory keeps no instance of its own.
    return newInstance(contextProvider.get(), apiProvider.get());
  }

  public static GatewayNewImpl_Factory create(javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<Api> apiProvider) {
    // Wraps each javax.inject provider with Providers.asDaggerProvider, so both create overloads
    // end in the same constructor.
    return new GatewayNewImpl_Factory(Providers.asDaggerProvider(contextProvider), Providers.asDaggerProvider(apiProvider));
  }

  public static GatewayNewImpl_Factory create(Provider<Context> contextProvider,
      Provider<Api> apiProvider) {
    return new GatewayNewImpl_Factory(contextProvider, apiProvider);
  }

  public static GatewayNewImpl newInstance(Context context, Api api) {
    return new GatewayNewImpl(context, api);
  }
}
