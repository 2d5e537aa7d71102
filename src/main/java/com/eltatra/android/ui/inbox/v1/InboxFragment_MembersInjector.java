/*
 * Dagger members injector that fills an InboxFragment's injected fields from sixteen providers. It
 * is built through create or the constructor, with the providers in a fixed positional order.
 * injectMembers then works in two stages. First it sets the fields at the RoverFragment level
 * through RoverFragment_MembersInjector, then it sets the fragment's own fields through the static
 * inject methods below. Most providers are resolved with get() at injection time. The country
 * configuration and API key providers are stored unresolved, so each read of those fields goes
 * back to the provider.
 */
package com.eltatra.android.ui.inbox.v1;

import com.eltatra.android.RoverData;
import com.eltatra.android.config.Config;
import com.eltatra.android.conversation.ConvPushBroadcastReceiver;
import com.eltatra.android.deeplink.DeepLinkCreator;
import com.eltatra.android.tracking.ExperimentClient;
import com.eltatra.android.ui.app.RoverFragment_MembersInjector;
import com.eltatra.android.utils.LoginHelper;
import com.eltatra.android.utils.NetworkConnection;
import com.eltatra.android.utils.date.UIDates;
import com.eltatra.android.utils.rx.RoverSchedulers;
import com.eltatra.api.models.ApiKey;
import com.eltatra.api.models.CountryConfiguration;
import com.eltatra.api.urls.BaseUrlsClient;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class InboxFragment_MembersInjector implements MembersInjector<InboxFragment> {
  /**
   * First of eight providers, up to baseUrlsClientProvider, whose values go to
   * RoverFragment_MembersInjector in injectMembers rather than to the setters in this class.
   */
  private final Provider<Config> configProvider;

  private final Provider<CountryConfiguration> countryConfigurationProvider;

  private final Provider<RoverData> roverDataProvider;

  private final Provider<NetworkConnection> networkConnectionProvider;

  private final Provider<UIDates> uiDatesProvider;

  private final Provider<ExperimentClient> experimentClientProvider;

  private final Provider<RoverSchedulers> roverSchedulersProvider;

  private final Provider<BaseUrlsClient> baseUrlsClientProvider;

  /**
   * Second RoverData provider, kept apart from roverDataProvider: this one fills
   * InboxFragment.data, while the earlier one is passed to the RoverFragment-level setter.
   */
  private final Provider<RoverData> dataProvider;

  private final Provider<ApiKey> apiKeyProvider;

  private final Provider<InboxAdapter> adapterProvider;

  private final Provider<LoginHelper> loginHelperProvider;

  /**
   * Like configProvider, but this one feeds this class's injectConfig. Likewise
   * experimentClientProvider2 feeds this class's injectExperimentClient, and the unnumbered
   * providers feed the RoverFragment-level setters.
   */
  private final Provider<Config> configProvider2;

  private final Provider<ConvPushBroadcastReceiver> convPushBroadcastReceiverProvider;

  private final Provider<DeepLinkCreator> deepLinkCreatorProvider;

  private final Provider<ExperimentClient> experimentClientProvider2;

  /**
   * Argument order must match the field order exactly. Several arguments share a type (RoverData,
   * Config, ExperimentClient), so swapping two of them still compiles but wires a provider into
   * the wrong field.
   */
  public InboxFragment_MembersInjector(Provider<Config> configProvider,
      Provider<CountryConfiguration> countryConfigurationProvider,
      Provider<RoverData> roverDataProvider, Provider<NetworkConnection> networkConnectionProvider,
      Provider<UIDates> uiDatesProvider, Provider<ExperimentClient> experimentClientProvider,
      Provider<RoverSchedulers> roverSchedulersProvider,
      Provider<BaseUrlsClient> baseUrlsClientProvider, Provider<RoverData> dataProvider,
      Provider<ApiKey> apiKeyProvider, Provider<InboxAdapter> adapterProvider,
      Provider<LoginHelper> loginHelperProvider, Provider<Config> configProvider2,
      Provider<ConvPushBroadcastReceiver> convPushBroadcastReceiverProvider,
      Provider<DeepLinkCreator> deepLinkCreatorProvider,
      Provider<ExperimentClient> experimentClientProvider2) {
    this.configProvider = configProvider;
    this.countryConfigurationProvider = countryConfigurationProvider;
    this.roverDataProvider = roverDataProvider;
    this.networkConnectionProvider = networkConnectionProvider;
    this.uiDatesProvider = uiDatesProvider;
    this.experimentClientProvider = experimentClientProvider;
    this.roverSchedulersProvider = roverSchedulersProvider;
    this.baseUrlsClientProvider = baseUrlsClientProvider;
    this.dataProvider = dataProvider;
    this.apiKeyProvider = apiKeyProvider;
    this.adapterProvider = adapterProvider;
    this.loginHelperProvider = loginHelperProvider;
    this.configProvider2 = configProvider2;
    this.convPushBroadcastReceiverProvider = convPushBroadcastReceiverProvider;
    this.deepLinkCreatorProvider = deepLinkCreatorProvider;
    this.experimentClientProvider2 = experimentClientProvider2;
  }

  /**
   * Static factory that only forwards to the constructor, so the same positional order and the
   * same risk of swapping same-typed providers apply.
   */
  public static MembersInjector<InboxFragment> create(Provider<Config> configProvider,
      Provider<CountryConfiguration> countryConfigurationProvider,
      Provider<RoverData> roverDataProvider, Provider<NetworkConnection> networkConnectionProvider,
      Provider<UIDates> uiDatesProvider, Provider<ExperimentClient> experimentClientProvider,
      Provider<RoverSchedulers> roverSchedulersProvider,
      Provider<BaseUrlsClient> baseUrlsClientProvider, Provider<RoverData> dataProvider,
      Provider<ApiKey> apiKeyProvider, Provider<InboxAdapter> adapterProvider,
      Provider<LoginHelper> loginHelperProvider, Provider<Config> configProvider2,
      Provider<ConvPushBroadcastReceiver> convPushBroadcastReceiverProvider,
      Provider<DeepLinkCreator> deepLinkCreatorProvider,
      Provider<ExperimentClient> experimentClientProvider2) {
    return new InboxFragment_MembersInjector(configProvider, countryConfigurationProvider, roverDataProvider, networkConnectionProvider, uiDatesProvider, experimentClientProvider, roverSchedulersProvider, baseUrlsClientProvider, dataProvider, apiKeyProvider, adapterProvider, loginHelperProvider, configProvider2, convPushBroadcastReceiverProvider, deepLinkCreatorProvider, experimentClientProvider2);
  }

  /**
   * Base-level fields are written before the subclass's own fields. Each provider other than the
   * two passed whole is asked for a value exactly once per call.
   */
  @Override
  public void injectMembers(InboxFragment instance) {
    RoverFragment_MembersInjector.injectConfig(instance, configProvider.get());
    // The Provider itself is handed over, not a value, so resolving the country configuration is
    // left to whoever reads that field.
    RoverFragment_MembersInjector.injectCountryConfiguration(instance, countryConfigurationProvider);
    RoverFragment_MembersInjector.injectRoverData(instance, roverDataProvider.get());
    RoverFragment_MembersInjector.injectNetworkConnection(instance, networkConnectionProvider.get());
    RoverFragment_MembersInjector.injectUiDates(instance, uiDatesProvider.get());
    RoverFragment_MembersInjector.injectExperimentClient(instance, experimentClientProvider.get());
    RoverFragment_MembersInjector.injectRoverSchedulers(instance, roverSchedulersProvider.get());
    RoverFragment_MembersInjector.injectBaseUrlsClient(instance, baseUrlsClientProvider.get());
    // Uses dataProvider, not roverDataProvider, because this writes InboxFragment.data rather than
    // the RoverFragment-level field.
    injectData(instance, dataProvider.get());
    // Passed as a Provider for the same reason as the country configuration: the fragment resolves
    // the ApiKey on each use instead of receiving a value fixed now.
    injectApiKey(instance, apiKeyProvider);
    injectAdapter(instance, adapterProvider.get());
    injectLoginHelper(instance, loginHelperProvider.get());
    injectConfig(instance, configProvider2.get());
    injectConvPushBroadcastReceiver(instance, convPushBroadcastReceiverProvider.get());
    injectDeepLinkCreator(instance, deepLinkCreatorProvider.get());
    injectExperimentClient(instance, experimentClientProvider2.get());
  }

  /**
   * Each static setter assigns the one field named in its InjectedFieldSignature. They need no
   * injector instance, so other code in the package can call them directly. The fields they write
   * must stay non-private for these assignments to compile.
   */
  @InjectedFieldSignature("com.eltatra.android.ui.inbox.v1.InboxFragment.adapter")
  public static void injectAdapter(InboxFragment instance, InboxAdapter adapter) {
    instance.adapter = adapter;
  }

  /**
   * Stores the Provider rather than an ApiKey, so every get() on the fragment's field asks the
   * binding again.
   */
  @InjectedFieldSignature("com.eltatra.android.ui.inbox.v1.InboxFragment.apiKey")
  public static void injectApiKey(InboxFragment instance, Provider<ApiKey> apiKey) {
    instance.apiKey = apiKey;
  }

  /**
   * Writes the config field that InboxFragment declares, using configProvider2's value.
   * RoverFragment_MembersInjector.injectConfig, called earlier in injectMembers, is a different
   * setter fed by configProvider.
   */
  @InjectedFieldSignature("com.eltatra.android.ui.inbox.v1.InboxFragment.config")
  public static void injectConfig(InboxFragment instance, Config config) {
    instance.config = config;
  }

  @InjectedFieldSignature("com.eltatra.android.ui.inbox.v1.InboxFragment.convPushBroadcastReceiver")
  public static void injectConvPushBroadcastReceiver(InboxFragment instance,
      ConvPushBroadcastReceiver convPushBroadcastReceiver) {
    instance.convPushBroadcastReceiver = convPushBroadcastReceiver;
  }

  @InjectedFieldSignature("com.eltatra.android.ui.inbox.v1.InboxFragment.data")
  public static void injectData(InboxFragment instance, RoverData data) {
    instance.data = data;
  }

  @InjectedFieldSignature("com.eltatra.android.ui.inbox.v1.InboxFragment.deepLinkCreator")
  public static void injectDeepLinkCreator(InboxFragment instance,
      DeepLinkCreator deepLinkCreator) {
    instance.deepLinkCreator = deepLinkCreator;
  }

  /**
   * Writes InboxFragment's own experimentClient from experimentClientProvider2. The
   * RoverFragment-level setter called earlier receives experimentClientProvider's value.
   */
  @InjectedFieldSignature("com.eltatra.android.ui.inbox.v1.InboxFragment.experimentClient")
  public static void injectExperimentClient(InboxFragment instance,
      ExperimentClient experimentClient) {
    instance.experimentClient = experimentClient;
  }

  @InjectedFieldSignature("com.eltatra.android.ui.inbox.v1.InboxFragment.loginHelper")
  public static void injectLoginHelper(InboxFragment instance, LoginHelper loginHelper) {
    instance.loginHelper = loginHelper;
  }
}
