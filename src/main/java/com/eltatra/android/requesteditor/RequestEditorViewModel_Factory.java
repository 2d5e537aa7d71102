/*
 * Builds a RequestEditorViewModel from eleven dependencies whenever get() is called. Ten of them
 * are resolved from their providers at that moment. The ApiKey provider is passed through as a
 * provider, so the view model can read the key later and sees whatever the provider returns at
 * that time. Each call produces a new view model; newInstance lets a caller construct one directly
 * from values it already holds.
 */
package com.eltatra.android.requesteditor;

import android.content.Context;

import com.eltatra.android.RoverData;
import com.eltatra.android.config.Config;
import com.eltatra.android.requesteditor.utils.DateMessageFormatter;
import com.eltatra.android.tracking.ExperimentClient;
import com.eltatra.android.tracking.Trackers;
import com.eltatra.android.ui.views.CatAnnouncementFactory;
import com.eltatra.android.utils.NetworkConnection;
import com.eltatra.api.models.ApiKey;
import com.eltatra.api.models.CountryConfiguration;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class RequestEditorViewModel_Factory implements Factory<RequestEditorViewModel> {
  /**
   * The repository is itself obtained through a provider, so whether the view model shares a
   * repository with other objects depends on what this provider returns.
   */
  private final Provider<RequestEditorRepository> repositoryProvider;

  private final Provider<Config> configProvider;

  private final Provider<CountryConfiguration> countryConfigurationProvider;

  private final Provider<Context> contextProvider;

  private final Provider<CatAnnouncementFactory> catAnnouncementFactoryProvider;

  /**
   * Unlike the other fields, this provider is handed on as it is rather than resolved in get().
   */
  private final Provider<ApiKey> apiKeyProvider;

  private final Provider<NetworkConnection> networkConnectionProvider;

  private final Provider<RoverData> roverDataProvider;

  private final Provider<ExperimentClient> experimentClientProvider;

  private final Provider<DateMessageFormatter> dateMessageFormatterProvider;

  private final Provider<Trackers> trackersProvider;

  /**
   * Each argument is stored in the field of the same name; create takes the same eleven providers
   * in the same order.
   */
  public RequestEditorViewModel_Factory(
      Provider<RequestEditorRepository> repositoryProvider,
      Provider<Config> configProvider,
      Provider<CountryConfiguration> countryConfigurationProvider,
      Provider<Context> contextProvider,
      Provider<CatAnnouncementFactory> catAnnouncementFactoryProvider,
      Provider<ApiKey> apiKeyProvider,
      Provider<NetworkConnection> networkConnectionProvider,
      Provider<RoverData> roverDataProvider,
      Provider<ExperimentClient> experimentClientProvider,
      Provider<DateMessageFormatter> dateMessageFormatterProvider,
      Provider<Trackers> trackersProvider) {
    this.repositoryProvider = repositoryProvider;
    this.configProvider = configProvider;
    this.countryConfigurationProvider = countryConfigurationProvider;
    this.contextProvider = contextProvider;
    this.catAnnouncementFactoryProvider = catAnnouncementFactoryProvider;
    this.apiKeyProvider = apiKeyProvider;
    this.networkConnectionProvider = networkConnectionProvider;
    this.roverDataProvider = roverDataProvider;
    this.experimentClientProvider = experimentClientProvider;
    this.dateMessageFormatterProvider = dateMessageFormatterProvider;
    this.trackersProvider = trackersProvider;
  }

  @Override
  public RequestEditorViewModel get() {
    // Argument order must follow newInstance exactly, and apiKeyProvider is the only argument
    // given without get(). A provider that throws stops construction before the view model exists.
    return newInstance(repositoryProvider.get(), configProvider.get(), countryConfigurationProvider.get(), contextProvider.get(), catAnnouncementFactoryProvider.get(), apiKeyProvider, networkConnectionProvider.get(), roverDataProvider.get(), experimentClientProvider.get(), dateMessageFormatterProvider.get(), trackersProvider.get());
  }

  public static RequestEditorViewModel_Factory create(
      Provider<RequestEditorRepository> repositoryProvider,
      Provider<Config> configProvider,
      Provider<CountryConfiguration> countryConfigurationProvider,
      Provider<Context> contextProvider,
      Provider<CatAnnouncementFactory> catAnnouncementFactoryProvider,
      Provider<ApiKey> apiKeyProvider,
      Provider<NetworkConnection> networkConnectionProvider,
      Provider<RoverData> roverDataProvider,
      Provider<ExperimentClient> experimentClientProvider,
      Provider<DateMessageFormatter> dateMessageFormatterProvider,
      Provider<Trackers> trackersProvider) {
    // Forwards to the constructor without resolving any provider, so no dependency is created at
    // this point.
    return new RequestEditorViewModel_Factory(repositoryProvider, configProvider, countryConfigurationProvider, contextProvider, catAnnouncementFactoryProvider, apiKeyProvider, networkConnectionProvider, roverDataProvider, experimentClientProvider, dateMessageFormatterProvider, trackersProvider);
  }

  /**
   * The sixth parameter is Provider<ApiKey>, matching the view model constructor; the rest are
   * plain values, passed through unchecked.
   */
  public static RequestEditorViewModel newInstance(RequestEditorRepository repository, Config config,
      CountryConfiguration countryConfiguration, Context context,
      CatAnnouncementFactory catAnnouncementFactory, Provider<ApiKey> apiKey,
      NetworkConnection networkConnection, RoverData roverData,
      ExperimentClient experimentClient, DateMessageFormatter dateMessageFormatter,
      Trackers trackers) {
    // No caching or null checks: every call builds a separate RequestEditorViewModel from exactly
    // the arguments given.
    return new RequestEditorViewModel(repository, config, countryConfiguration, context, catAnnouncementFactory, apiKey, networkConnection, roverData, experimentClient, dateMessageFormatter, trackers);
  }
}
