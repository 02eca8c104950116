/*
 * Supplies an AppRoomDatabase for injection: get() takes a Context from the held provider and
 * passes it to the static provideDatabase, which calls AppModule.Companion.provideDatabase.
 */
package io.dalnorio.rightcar.di.commonmodules;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

import io.dalnorio.rightcar.data.repositories.local.db.AppRoomDatabase;

public final class AppModule_Companion_ProvideDatabaseFactory implements Factory<AppRoomDatabase> {
  private final Provider<Context> contextProvider;

  public AppModule_Companion_ProvideDatabaseFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AppRoomDatabase get() {
    // Each call resolves the Context again and runs the module method again; nothing is cached in
    // this class.
    return provideDatabase(contextProvider.get());
  }

  public static AppModule_Companion_ProvideDatabaseFactory create(
      javax.inject.Provider<Context> contextProvider) {
    return new AppModule_Companion_ProvideDatabaseFactory(Providers.asDaggerProvider(contextProvider));
  }

  public static AppModule_Companion_ProvideDatabaseFactory create(
      Provider<Context> contextProvider) {
    return new AppModule_Companion_ProvideDatabaseFactory(contextProvider);
  }

  public static AppRoomDatabase provideDatabase(Context context) {
    // checkNotNullFromProvides throws if the module returns null, so a missing database surfaces
    // here.
    return Preconditions.checkNotNullFromProvides(AppModule.Companion.provideDatabase(context));
  }
}
