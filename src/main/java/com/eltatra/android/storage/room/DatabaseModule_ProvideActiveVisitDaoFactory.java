/*
 * Supplies ActiveVisitDao for Dagger. A RoverStorage is taken from a provider and handed to the
 * DatabaseModule, which turns it into the DAO. get() resolves the storage first, then delegates to
 * the static method, which rejects a null result.
 */
package com.eltatra.android.storage.room;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DatabaseModule_ProvideActiveVisitDaoFactory implements Factory<ActiveVisitDao> {
  private final DatabaseModule module;

  private final Provider<RoverStorage> storageProvider;

  public DatabaseModule_ProvideActiveVisitDaoFactory(DatabaseModule module,
      Provider<RoverStorage> storageProvider) {
    this.module = module;
    this.storageProvider = storageProvider;
  }

  @Override
  public ActiveVisitDao get() {
    // The storage provider is queried again on every call, so the DAO is rebuilt each time.
    return provideActiveVisitDao(module, storageProvider.get());
  }

  public static DatabaseModule_ProvideActiveVisitDaoFactory create(DatabaseModule module,
      Provider<RoverStorage> storageProvider) {
    return new DatabaseModule_ProvideActiveVisitDaoFactory(module, storageProvider);
  }

  public static ActiveVisitDao provideActiveVisitDao(DatabaseModule instance,
      RoverStorage storage) {
    // checkNotNullFromProvides throws if the module returns null, so the failure surfaces here
    // instead of at first DAO use.
    return Preconditions.checkNotNullFromProvides(instance.provideActiveVisitDao(storage));
  }
}
