package com.eltatra.android.tracking;

import android.content.Context;

import com.eltatra.android.RoverData;
import com.eltatra.android.config.Config;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory: each get() builds a new FirebaseAnalyticsWrapper from a context, a config and
 * RoverData taken fresh from the providers.
 */
@SuppressWarnings("all")
@DaggerGenerated
public final class FirebaseAnalyticsWrapper_Factory implements Factory<FirebaseAnalyticsWrapper> {
  private final Provider<Context> contextProvider;

  private final Provider<Config> configProvider;

  private final Provider<RoverData> roverDataProvider;

  public FirebaseAnalyticsWrapper_Factory(Provider<Context> contextProvider,
      Provider<Config> configProvider, Provider<RoverData> roverDataProvider) {
    this.contextProvider = contextProvider;
    this.configProvider = configProvider;
    this.roverDataProvider = roverDataProvider;
  }

  @Override
  public FirebaseAnalyticsWrapper get() {
    // Arguments must stay in the constructor's order: context, config, roverData.
    return newInstance(contextProvider.get(), configProvider.get(), roverDataProvider.get());
  }

  public static FirebaseAnalyticsWrapper_Factory create(Provider<Context> contextProvider,
      Provider<Config> configProvider, Provider<RoverData> roverDataProvider) {
    return new FirebaseAnalyticsWrapper_Factory(contextProvider, configProvider, roverDataProvider);
  }

  public static FirebaseAnalyticsWrapper newInstance(Context context, Config config,
      RoverData roverData) {
    return new FirebaseAnalyticsWrapper(context, config, roverData);
  }
}
