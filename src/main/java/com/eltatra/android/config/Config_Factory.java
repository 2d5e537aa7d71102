/*
 * Dagger factory for Config that holds providers for the application Context and for
 * ConfigStorage. Each get() asks both providers, in that order, and passes the two results to the
 * Config constructor through newInstance. The static create wraps the providers, while newInstance
 * skips them when the caller already has both instances.
 */
package com.eltatra.android.config;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class Config_Factory implements Factory<Config> {
  private final Provider<Context> appContextProvider;

  private final Provider<ConfigStorage> configStorageProvider;

  public Config_Factory(
      Provider<Context> appContextProvider, Provider<ConfigStorage> configStorageProvider) {
    this.appContextProvider = appContextProvider;
    this.configStorageProvider = configStorageProvider;
  }

  @Override
  public Config get() {
    // Whether repeated calls share one ConfigStorage depends only on what configStorageProvider
    // returns, since this factory keeps no instance of its own.
    return newInstance(appContextProvider.get(), configStorageProvider.get());
  }

  public static Config_Factory create(
      Provider<Context> appContextProvider, Provider<ConfigStorage> configStorageProvider) {
    return new Config_Factory(appContextProvider, configStorageProvider);
  }

  public static Config newInstance(Context appContext, ConfigStorage configStorage) {
    return new Config(appContext, configStorage);
  }
}
