/*
 * Supplies the Google service API key as a String: get() takes a Context from the held provider
 * and passes it to ConstantsModule.INSTANCE.getGoogleServiceApiKey through the static method
 * below.
 */
package io.dalnorio.rightcar.di.commonmodules;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class ConstantsModule_GetGoogleServiceApiKeyFactory implements Factory<String> {
  private final Provider<Context> contextProvider;

  public ConstantsModule_GetGoogleServiceApiKeyFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public String get() {
    return getGoogleServiceApiKey(contextProvider.get());
  }

  /**
   * Wraps a javax.inject.Provider with Providers.asDaggerProvider so both provider types reach the
   * same constructor.
   */
  public static ConstantsModule_GetGoogleServiceApiKeyFactory create(
      javax.inject.Provider<Context> contextProvider) {
    return new ConstantsModule_GetGoogleServiceApiKeyFactory(Providers.asDaggerProvider(contextProvider));
  }

  public static ConstantsModule_GetGoogleServiceApiKeyFactory create(
      Provider<Context> contextProvider) {
    return new ConstantsModule_GetGoogleServiceApiKeyFactory(contextProvider);
  }

  public static String getGoogleServiceApiKey(Context context) {
    // A null key from the module makes checkNotNullFromProvides throw instead of injecting null.
    return Preconditions.checkNotNullFromProvides(ConstantsModule.INSTANCE.getGoogleServiceApiKey(context));
  }
}
