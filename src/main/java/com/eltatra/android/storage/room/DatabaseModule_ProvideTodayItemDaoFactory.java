/*
 * Provides TodayItemDao, the DAO type TodayDashboardRepository receives. It asks DatabaseModule to
 * extract it from a RoverStorage obtained through a provider. get() resolves the storage, and the
 * static helper calls the module and enforces a non-null result.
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
public final class DatabaseModule_ProvideTodayItemDaoFactory implements Factory<TodayItemDao> {
  private final DatabaseModule module;

  private final Provider<RoverStorage> storageProvider;

  public DatabaseModule_ProvideTodayItemDaoFactory(DatabaseModule module,
      Provider<RoverStorage> storageProvider) {
    this.module = module;
    this.storageProvider = storageProvider;
  }

  @Override
  public TodayItemDao get() {
    // The module call happens on every invocation, after the storage provider has been resolved
    // again.
    return provideTodayItemDao(module, storageProvider.get());
  }

  public static DatabaseModule_ProvideTodayItemDaoFactory create(DatabaseModule module,
      Provider<RoverStorage> storageProvider) {
    return new DatabaseModule_ProvideTodayItemDaoFactory(module, storageProvider);
  }

  public static TodayItemDao provideTodayItemDao(DatabaseModule instance, RoverStorage storage) {
    // If the module returns null, checkNotNullFromProvides throws at once instead of letting the
    // repository receive a null DAO.
    return Preconditions.checkNotNullFromProvides(instance.provideTodayItemDao(storage));
  }
}
