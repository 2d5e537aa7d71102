/*
 * Builds a DaggerV1Factory from seven dependencies. It holds one Provider per constructor argument
 * and resolves them only when get() runs. get() pulls each value in declaration order and hands
 * them to newInstance, which calls the constructor directly. A component wires the providers
 * through create(). Code that already has resolved values can call newInstance and skip the
 * providers.
 */
package com.eltatra.android.injection;

import com.eltatra.android.RoverApplication;
import com.eltatra.android.config.Config;
import com.eltatra.android.gcm.model.EventStreamHelper;
import com.eltatra.android.location.LocationHistory;
import com.eltatra.android.tracking.DeveloperMetricsLogger;
import com.eltatra.android.ui.relationships.RelationshipsDataClient;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class DaggerV1Factory_Factory implements Factory<DaggerV1Factory> {
  /**
   * Providers are stored rather than values, so every get() asks them again; whether that returns
   * a shared or a fresh object depends on how each binding is scoped.
   */
  private final Provider<Config> configProvider;

  private final Provider<EventStreamHelper> eventStreamHelperProvider;

  private final Provider<RelationshipsDataClient> relationshipsDataClientProvider;

  private final Provider<DeveloperMetricsLogger> developerMetricsLoggerProvider;

  private final Provider<LocationHistory> locationHistoryProvider;

  private final Provider<RoverDataContainer> roverDataContainerProvider;

  private final Provider<RoverApplication> applicationProvider;

  public DaggerV1Factory_Factory(
      Provider<Config> configProvider,
      Provider<EventStreamHelper> eventStreamHelperProvider,
      Provider<RelationshipsDataClient> relationshipsDataClientProvider,
      Provider<DeveloperMetricsLogger> developerMetricsLoggerProvider,
      Provider<LocationHistory> locationHistoryProvider,
      Provider<RoverDataContainer> roverDataContainerProvider,
      Provider<RoverApplication> applicationProvider) {
    this.configProvider = configProvider;
    this.eventStreamHelperProvider = eventStreamHelperProvider;
    this.relationshipsDataClientProvider = relationshipsDataClientProvider;
    this.developerMetricsLoggerProvider = developerMetricsLoggerProvider;
    this.locationHistoryProvider = locationHistoryProvider;
    this.roverDataContainerProvider = roverDataContainerProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * Only wraps the constructor. The seven providers must be passed in the same order as the fields
   * they fill.
   */
  public static DaggerV1Factory_Factory create(
      Provider<Config> configProvider,
      Provider<EventStreamHelper> eventStreamHelperProvider,
      Provider<RelationshipsDataClient> relationshipsDataClientProvider,
      Provider<DeveloperMetricsLogger> developerMetricsLoggerProvider,
      Provider<LocationHistory> locationHistoryProvider,
      Provider<RoverDataContainer> roverDataContainerProvider,
      Provider<RoverApplication> applicationProvider) {
    return new DaggerV1Factory_Factory(
        configProvider, 
        eventStreamHelperProvider, 
        relationshipsDataClientProvider, 
        developerMetricsLoggerProvider, 
        locationHistoryProvider, 
        roverDataContainerProvider, 
        applicationProvider);
  }

  /**
   * The argument order here must match the DaggerV1Factory constructor's parameter order, since
   * values are passed positionally.
   */
  public static DaggerV1Factory newInstance(
      Config config, 
      EventStreamHelper eventStreamHelper, 
      RelationshipsDataClient relationshipsDataClient, 
      DeveloperMetricsLogger developerMetricsLogger, 
      LocationHistory locationHistory, 
      RoverDataContainer roverDataContainer, 
      RoverApplication application) {
    return new DaggerV1Factory(
        config, 
        eventStreamHelper, 
        relationshipsDataClient, 
        developerMetricsLogger, 
        locationHistory, 
        roverDataContainer, 
        application);
  }

  @Override
  public DaggerV1Factory get() {
    // Each call builds a new DaggerV1Factory, because this factory caches nothing. The providers
    // are invoked top to bottom, so any side effects of creating the dependencies happen in that
    // order.
    return newInstance(
        configProvider.get(), 
        eventStreamHelperProvider.get(), 
        relationshipsDataClientProvider.get(), 
        developerMetricsLoggerProvider.get(), 
        locationHistoryProvider.get(), 
        roverDataContainerProvider.get(), 
        applicationProvider.get());
  }
}
