/*
 * Dagger factory that builds a ConfigStorage from a StorageWrapper provider. Each get() takes a
 * StorageWrapper from the provider and passes it to newInstance, which calls the constructor. That
 * constructor loads the cache from storage, so every call reads the preferences again.
 */
package com.eltatra.android.config;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class ConfigStorage_Factory implements Factory<ConfigStorage> {
  private final Provider<StorageWrapper> storageProvider;

  public ConfigStorage_Factory(Provider<StorageWrapper> storageProvider) {
    this.storageProvider = storageProvider;
  }

  @Override
  public ConfigStorage get() {
    return newInstance(storageProvider.get());
  }

  public static ConfigStorage_Factory create(Provider<StorageWrapper> storageProvider) {
    return new ConfigStorage_Factory(storageProvider);
  }

  public static ConfigStorage newInstance(StorageWrapper storage) {
    return new ConfigStorage(storage);
  }
}
