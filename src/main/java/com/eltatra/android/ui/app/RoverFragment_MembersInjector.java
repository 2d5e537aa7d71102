/*
 * Fills RoverFragment's injected fields from a fixed set of providers. injectMembers asks each
 * provider for a value once per call and assigns it through a per-field static method. The country
 * configuration is the exception: its Provider is stored on the fragment itself, so a value is
 * fetched only when the fragment asks for one. The static inject methods can also be called one at
 * a time, and create is a plain constructor call that takes its arguments in the same order.
 */
package com.eltatra.android.ui.app;

import com.eltatra.android.RoverData;
import com.eltatra.android.config.Config;
import com.eltatra.android.tracking.ExperimentClient;
import com.eltatra.android.utils.NetworkConnection;
import com.eltatra.android.utils.date.UIDates;
import com.eltatra.android.utils.rx.RoverSchedulers;
import com.eltatra.api.models.CountryConfiguration;
import com.eltatra.api.urls.BaseUrlsClient;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class RoverFragment_MembersInjector implements MembersInjector<RoverFragment> {
  /**
   * One provider per injected field of RoverFragment, held for the lifetime of this injector and
   * reused on every injectMembers call.
   */
  private final Provider<Config> configProvider;

  private final Provider<CountryConfiguration> countryConfigurationProvider;

  private final Provider<RoverData> roverDataProvider;

  private final Provider<NetworkConnection> networkConnectionProvider;

  private final Provider<UIDates> uiDatesProvider;

  private final Provider<ExperimentClient> experimentClientProvider;

  private final Provider<RoverSchedulers> roverSchedulersProvider;

  private final Provider<BaseUrlsClient> baseUrlsClientProvider;

  public RoverFragment_MembersInjector(
      Provider<Config> configProvider,
      Provider<CountryConfiguration> countryConfigurationProvider,
      Provider<RoverData> roverDataProvider,
      Provider<NetworkConnection> networkConnectionProvider,
      Provider<UIDates> uiDatesProvider,
      Provider<ExperimentClient> experimentClientProvider,
      Provider<RoverSchedulers> roverSchedulersProvider,
      Provider<BaseUrlsClient> baseUrlsClientProvider) {
    this.configProvider = configProvider;
    this.countryConfigurationProvider = countryConfigurationProvider;
    this.roverDataProvider = roverDataProvider;
    this.networkConnectionProvider = networkConnectionProvider;
    this.uiDatesProvider = uiDatesProvider;
    this.experimentClientProvider = experimentClientProvider;
    this.roverSchedulersProvider = roverSchedulersProvider;
    this.baseUrlsClientProvider = baseUrlsClientProvider;
  }

  public static MembersInjector<RoverFragment> create(
      Provider<Config> configProvider,
      Provider<CountryConfiguration> countryConfigurationProvider,
      Provider<RoverData> roverDataProvider,
      Provider<NetworkConnection> networkConnectionProvider,
      Provider<UIDates> uiDatesProvider,
      Provider<ExperimentClient> experimentClientProvider,
      Provider<RoverSchedulers> roverSchedulersProvider,
      Provider<BaseUrlsClient> baseUrlsClientProvider) {
    return new RoverFragment_MembersInjector(
        configProvider,
        countryConfigurationProvider,
        roverDataProvider,
        networkConnectionProvider,
        uiDatesProvider,
        experimentClientProvider,
        roverSchedulersProvider,
        baseUrlsClientProvider);
  }

  @Override
  public void injectMembers(RoverFragment instance) {
    // Values are fetched at injection time, so each fragment gets whatever its provider yields at
    // that moment. Whether that is a shared or a new instance is up to the provider, not this
    // class.
    injectConfig(instance, configProvider.get());
    // Passes the provider itself instead of calling get(), to match the field's Provider type, so
    // the fragment can ask for a current country configuration each time it needs one.
    injectCountryConfiguration(instance, countryConfigurationProvider);
    injectRoverData(instance, roverDataProvider.get());
    injectNetworkConnection(instance, networkConnectionProvider.get());
    injectUiDates(instance, uiDatesProvider.get());
    injectExperimentClient(instance, experimentClientProvider.get());
    injectRoverSchedulers(instance, roverSchedulersProvider.get());
    // Each assignment here is independent of the others, so their order only decides which
    // provider is called first.
    injectBaseUrlsClient(instance, baseUrlsClientProvider.get());
  }

  /**
   * Each static method sets one field directly with no null check, so passing null leaves that
   * field null.
   */
  @InjectedFieldSignature("com.eltatra.android.ui.app.RoverFragment.config")
  public static void injectConfig(RoverFragment instance, Config config) {
    instance.config = config;
  }

  @InjectedFieldSignature("com.eltatra.android.ui.app.RoverFragment.countryConfiguration")
  public static void injectCountryConfiguration(
      RoverFragment instance, Provider<CountryConfiguration> countryConfiguration) {
    // The Provider is stored unchanged, and no value is fetched until the fragment calls get() on
    // it.
    instance.countryConfiguration = countryConfiguration;
  }

  @InjectedFieldSignature("com.eltatra.android.ui.app.RoverFragment.roverData")
  public static void injectRoverData(RoverFragment instance, RoverData roverData) {
    instance.roverData = roverData;
  }

  @InjectedFieldSignature("com.eltatra.android.ui.app.RoverFragment.networkConnection")
  public static void injectNetworkConnection(
      RoverFragment instance, NetworkConnection networkConnection) {
    instance.networkConnection = networkConnection;
  }

  @InjectedFieldSignature("com.eltatra.android.ui.app.RoverFragment.uiDates")
  public static void injectUiDates(RoverFragment instance, UIDates uiDates) {
    instance.uiDates = uiDates;
  }

  @InjectedFieldSignature("com.eltatra.android.ui.app.RoverFragment.experimentClient")
  public static void injectExperimentClient(
      RoverFragment instance, ExperimentClient experimentClient) {
    instance.experimentClient = experimentClient;
  }

  @InjectedFieldSignature("com.eltatra.android.ui.app.RoverFragment.roverSchedulers")
  public static void injectRoverSchedulers(RoverFragment instance, RoverSchedulers roverSchedulers) {
    instance.roverSchedulers = roverSchedulers;
  }

  @InjectedFieldSignature("com.eltatra.android.ui.app.RoverFragment.baseUrlsClient")
  public static void injectBaseUrlsClient(RoverFragment instance, BaseUrlsClient baseUrlsClient) {
    instance.baseUrlsClient = baseUrlsClient;
  }
}
