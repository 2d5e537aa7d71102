/*
 * Builds an AvailCalLoader on demand from four providers. Each get call creates a new loader and
 * resolves the repository, config and schedulers at that moment. It passes the API key provider
 * itself, so the loader can read the key later rather than at creation.
 */
package com.eltatra.android.ui.calendar.avail;

import com.eltatra.android.config.Config;
import com.eltatra.android.utils.rx.RoverSchedulers;
import com.eltatra.api.models.ApiKey;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class AvailCalLoader_Factory implements Factory<AvailCalLoader> {
  private final Provider<AvailabilityCalendarRepository> calendarRepositoryProvider;

  // Kept as a provider and not resolved; see get.
  private final Provider<ApiKey> apiKeyProvider;

  private final Provider<Config> configProvider;

  private final Provider<RoverSchedulers> roverSchedulersProvider;

  public AvailCalLoader_Factory(
      Provider<AvailabilityCalendarRepository> calendarRepositoryProvider,
      Provider<ApiKey> apiKeyProvider, Provider<Config> configProvider,
      Provider<RoverSchedulers> roverSchedulersProvider) {
    this.calendarRepositoryProvider = calendarRepositoryProvider;
    this.apiKeyProvider = apiKeyProvider;
    this.configProvider = configProvider;
    this.roverSchedulersProvider = roverSchedulersProvider;
  }

  @Override
  public AvailCalLoader get() {
    // apiKeyProvider goes in unresolved, which matches newInstance's Provider<ApiKey> parameter.
    return newInstance(calendarRepositoryProvider.get(), apiKeyProvider, configProvider.get(), roverSchedulersProvider.get());
  }

  // Static entry point that does the same as the constructor.
  public static AvailCalLoader_Factory create(
      Provider<AvailabilityCalendarRepository> calendarRepositoryProvider,
      Provider<ApiKey> apiKeyProvider, Provider<Config> configProvider,
      Provider<RoverSchedulers> roverSchedulersProvider) {
    return new AvailCalLoader_Factory(calendarRepositoryProvider, apiKeyProvider, configProvider, roverSchedulersProvider);
  }

  // Builds a loader from ready values without resolving providers, apart from the key provider.
  public static AvailCalLoader newInstance(
      AvailabilityCalendarRepository calendarRepository, Provider<ApiKey> apiKey, Config config,
      RoverSchedulers roverSchedulers) {
    return new AvailCalLoader(calendarRepository, apiKey, config, roverSchedulers);
  }
}
