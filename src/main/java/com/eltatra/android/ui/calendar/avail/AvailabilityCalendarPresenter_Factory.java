/*
 * Dagger-generated factory that builds an AvailabilityCalendarPresenter from seven providers it
 * stores when constructed. Each get() resolves six of them and passes the results to newInstance,
 * together with the ApiKey provider itself, and newInstance calls the presenter constructor.
 * create() is the static way to build the factory. Because the key arrives as a Provider, the
 * presenter decides when to read it rather than getting a fixed value at construction.
 */
package com.eltatra.android.ui.calendar.avail;

import android.content.Context;

import com.eltatra.android.RoverData;
import com.eltatra.android.config.Config;
import com.eltatra.api.models.ApiKey;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class AvailabilityCalendarPresenter_Factory implements Factory<AvailabilityCalendarPresenter> {
  /**
   * Providers are stored unresolved; nothing is fetched from them until get() runs.
   */
  private final Provider<Context> contextProvider;

  private final Provider<AvailabilityCalendarRepository> repositoryProvider;

  private final Provider<AvailabilityCalendarAnalytics> analyticsProvider;

  private final Provider<RoverData> roverDataProvider;

  private final Provider<Config> configProvider;

  /**
   * Unlike the other six, this provider is never resolved here; get() hands the Provider object
   * itself to the presenter.
   */
  private final Provider<ApiKey> apiKeyProvider;

  private final Provider<AvailCalLoader> loaderProvider;

  public AvailabilityCalendarPresenter_Factory(Provider<Context> contextProvider,
      Provider<AvailabilityCalendarRepository> repositoryProvider,
      Provider<AvailabilityCalendarAnalytics> analyticsProvider,
      Provider<RoverData> roverDataProvider, Provider<Config> configProvider,
      Provider<ApiKey> apiKeyProvider, Provider<AvailCalLoader> loaderProvider) {
    this.contextProvider = contextProvider;
    this.repositoryProvider = repositoryProvider;
    this.analyticsProvider = analyticsProvider;
    this.roverDataProvider = roverDataProvider;
    this.configProvider = configProvider;
    this.apiKeyProvider = apiKeyProvider;
    this.loaderProvider = loaderProvider;
  }

  @Override
  public AvailabilityCalendarPresenter get() {
    // Every call builds a new presenter; whether its dependencies are shared instances depends on
    // how each provider is scoped in the Dagger graph.
    return newInstance(contextProvider.get(), repositoryProvider.get(), analyticsProvider.get(), roverDataProvider.get(), configProvider.get(), apiKeyProvider, loaderProvider.get());
  }

  public static AvailabilityCalendarPresenter_Factory create(
      Provider<Context> contextProvider,
      Provider<AvailabilityCalendarRepository> repositoryProvider,
      Provider<AvailabilityCalendarAnalytics> analyticsProvider,
      Provider<RoverData> roverDataProvider, Provider<Config> configProvider,
      Provider<ApiKey> apiKeyProvider, Provider<AvailCalLoader> loaderProvider) {
    return new AvailabilityCalendarPresenter_Factory(contextProvider, repositoryProvider, analyticsProvider, roverDataProvider, configProvider, apiKeyProvider, loaderProvider);
  }

  /**
   * Static, so code that already holds resolved values can build a presenter without a factory
   * instance.
   */
  public static AvailabilityCalendarPresenter newInstance(Context context,
      AvailabilityCalendarRepository repository, AvailabilityCalendarAnalytics analytics,
      RoverData roverData, Config config, Provider<ApiKey> apiKeyProvider, AvailCalLoader loader) {
    return new AvailabilityCalendarPresenter(context, repository, analytics, roverData, config, apiKeyProvider, loader);
  }
}
