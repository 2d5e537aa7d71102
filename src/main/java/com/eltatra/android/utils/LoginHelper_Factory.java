/*
 * Builds LoginHelper instances for Dagger from ten providers stored at construction. create and
 * the constructor only store the providers. Each get call resolves nine of them afresh and passes
 * the ApiKey provider itself. newInstance then calls the LoginHelper constructor with the same
 * parameter order.
 */
package com.eltatra.android.utils;

import com.eltatra.android.RoverApplication;
import com.eltatra.android.RoverData;
import com.eltatra.android.config.Config;
import com.eltatra.android.storage.room.RoverStorage;
import com.eltatra.android.tracking.ExperimentClient;
import com.eltatra.android.videocalls.TwilioNotifyManager;
import com.eltatra.api.inbox.InboxClient;
import com.eltatra.api.models.ApiKey;
import com.eltatra.api.servicedelivery.ReportCardNetworkClient;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class LoginHelper_Factory implements Factory<LoginHelper> {
  /**
   * The providers stay unresolved until get, so building the factory creates none of the
   * dependencies.
   */
  private final Provider<RoverApplication> roverApplicationProvider;
  private final Provider<RoverData> roverDataProvider;
  private final Provider<RoverStorage> roverStorageProvider;
  private final Provider<Config> configProvider;
  /**
   * This is the only provider that reaches LoginHelper unresolved, so LoginHelper can ask it for
   * the key whenever it needs one instead of receiving one value at creation.
   */
  private final Provider<ApiKey> apiKeyProvider;
  private final Provider<NetworkConnection> networkConnectionProvider;
  private final Provider<ExperimentClient> experimentClientProvider;
  private final Provider<TwilioNotifyManager> twilioNotifyManagerProvider;
  private final Provider<InboxClient> inboxClientProvider;
  private final Provider<ReportCardNetworkClient> reportCardNetworkClientProvider;

  /**
   * The arguments are stored in the order given, with no null checks.
   */
  public LoginHelper_Factory(Provider<RoverApplication> roverApplicationProvider, Provider<RoverData> roverDataProvider, Provider<RoverStorage> roverStorageProvider, Provider<Config> configProvider, Provider<ApiKey> apiKeyProvider, Provider<NetworkConnection> networkConnectionProvider, Provider<ExperimentClient> experimentClientProvider, Provider<TwilioNotifyManager> twilioNotifyManagerProvider, Provider<InboxClient> inboxClientProvider, Provider<ReportCardNetworkClient> reportCardNetworkClientProvider) {
    this.roverApplicationProvider = roverApplicationProvider;
    this.roverDataProvider = roverDataProvider;
    this.roverStorageProvider = roverStorageProvider;
    this.configProvider = configProvider;
    this.apiKeyProvider = apiKeyProvider;
    this.networkConnectionProvider = networkConnectionProvider;
    this.experimentClientProvider = experimentClientProvider;
    this.twilioNotifyManagerProvider = twilioNotifyManagerProvider;
    this.inboxClientProvider = inboxClientProvider;
    this.reportCardNetworkClientProvider = reportCardNetworkClientProvider;
  }

  @Override
  public LoginHelper get() {
    // Each call builds a new LoginHelper. Whether the nine resolved dependencies are new or shared
    // depends on the providers' own scoping. For example, two get calls give two LoginHelpers, but
    // both receive the same apiKeyProvider object.
    return newInstance(roverApplicationProvider.get(), roverDataProvider.get(), roverStorageProvider.get(), configProvider.get(), apiKeyProvider, networkConnectionProvider.get(), experimentClientProvider.get(), twilioNotifyManagerProvider.get(), inboxClientProvider.get(), reportCardNetworkClientProvider.get());
  }

  /**
   * Static entry point whose parameters match the constructor one for one.
   */
  public static LoginHelper_Factory create(Provider<RoverApplication> roverApplicationProvider, Provider<RoverData> roverDataProvider, Provider<RoverStorage> roverStorageProvider, Provider<Config> configProvider, Provider<ApiKey> apiKeyProvider, Provider<NetworkConnection> networkConnectionProvider, Provider<ExperimentClient> experimentClientProvider, Provider<TwilioNotifyManager> twilioNotifyManagerProvider, Provider<InboxClient> inboxClientProvider, Provider<ReportCardNetworkClient> reportCardNetworkClientProvider) {
    return new LoginHelper_Factory(roverApplicationProvider, roverDataProvider, roverStorageProvider, configProvider, apiKeyProvider, networkConnectionProvider, experimentClientProvider, twilioNotifyManagerProvider, inboxClientProvider, reportCardNetworkClientProvider);
  }

  /**
   * Can be called without providers for everything except the ApiKey, which must still come as a
   * Provider; the argument order has to match LoginHelper's constructor.
   */
  public static LoginHelper newInstance(RoverApplication roverApplication, RoverData roverData, RoverStorage roverStorage, Config config, Provider<ApiKey> apiKey, NetworkConnection networkConnection, ExperimentClient experimentClient, TwilioNotifyManager twilioNotifyManager, InboxClient inboxClient, ReportCardNetworkClient reportCardNetworkClient) {
    return new LoginHelper(roverApplication, roverData, roverStorage, config, apiKey, networkConnection, experimentClient, twilioNotifyManager, inboxClient, reportCardNetworkClient);
  }
}
