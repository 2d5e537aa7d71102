/*
 * Produces the RoverStorage that the DAO factories depend on. The DatabaseModule builds it from an
 * Android Context supplied by a provider. Each get() fetches the Context and calls the module
 * through the static helper, which refuses a null storage.
 */
package com.eltatra.android.storage.room;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DatabaseModule_ProvideRoverStorageFactory implements Factory<RoverStorage> {
  private final DatabaseModule module;

  private final Provider<Context> contextProvider;

  public DatabaseModule_ProvideRoverStorageFactory(DatabaseModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public RoverStorage get() {
    // No storage is cached here, so every call reaches the module again with a freshly resolved
    // Context.
    return provideRoverStorage(module, contextProvider.get());
  }

  public static DatabaseModule_ProvideRoverStorageFactory create(DatabaseModule module,
      Provider<Context> contextProvider) {
    return new DatabaseModule_ProvideRoverStorageFactory(module, contextProvider);
  }

  public static RoverStorage provideRoverStorage(DatabaseModule instance, Context context) {
    // A null RoverStorage from the module makes Dagger's precondition throw, which stops a null
    // being injected into dependent DAO factories.
    return Preconditions.checkNotNullFromProvides(instance.provideRoverStorage(context));
  }
}
