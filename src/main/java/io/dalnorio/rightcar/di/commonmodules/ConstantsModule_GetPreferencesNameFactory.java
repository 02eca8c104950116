/*
 * Supplies the preferences name as a String: get() resolves a Context from the held provider, and
 * the static getPreferencesName forwards it to ConstantsModule.INSTANCE.
 */
package io.dalnorio.rightcar.di.commonmodules;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class ConstantsModule_GetPreferencesNameFactory implements Factory<String> {
  private final Provider<Context> contextProvider;

  public ConstantsModule_GetPreferencesNameFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public String get() {
    // The Context is fetched on every call, so the module method runs once per get().
    return getPreferencesName(contextProvider.get());
  }

  /**
   * Accepts a javax.inject.Provider and adapts it with Providers.asDaggerProvider.
   */
  public static ConstantsModule_GetPreferencesNameFactory create(
      javax.inject.Provider<Context> contextProvider) {
    return new ConstantsModule_GetPreferencesNameFactory(Providers.asDaggerProvider(contextProvider));
  }

  public static ConstantsModule_GetPreferencesNameFactory create(
      Provider<Context> contextProvider) {
    return new ConstantsModule_GetPreferencesNameFactory(contextProvider);
  }

  public static String getPreferencesName(Context context) {
    // Throws through checkNotNullFromProvides if the module returns null.
    return Preconditions.checkNotNullFromProvides(ConstantsModule.INSTANCE.getPreferencesName(context));
  }
}
