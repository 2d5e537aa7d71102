/*
 * Builds CleanUpDBWorker_AssistedFactory. It passes the RoverData Provider itself rather than a
 * resolved value, so RoverData is looked up only when a worker is created.
 */
package com.eltatra.android.location;

import com.eltatra.android.RoverData;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class CleanUpDBWorker_AssistedFactory_Factory implements Factory<CleanUpDBWorker_AssistedFactory> {
  private final Provider<RoverData> dataProvider;

  public CleanUpDBWorker_AssistedFactory_Factory(Provider<RoverData> dataProvider) {
    this.dataProvider = dataProvider;
  }

  @Override
  public CleanUpDBWorker_AssistedFactory get() {
    // The provider is forwarded without calling get(), which defers resolution to
    // CleanUpDBWorker_AssistedFactory.create.
    return newInstance(dataProvider);
  }

  public static CleanUpDBWorker_AssistedFactory_Factory create(Provider<RoverData> dataProvider) {
    return new CleanUpDBWorker_AssistedFactory_Factory(dataProvider);
  }

  public static CleanUpDBWorker_AssistedFactory newInstance(Provider<RoverData> data) {
    return new CleanUpDBWorker_AssistedFactory(data);
  }
}
