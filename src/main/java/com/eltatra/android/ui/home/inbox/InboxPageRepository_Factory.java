/*
 * Builds InboxPageRepository objects for Dagger from six providers: the inbox API client,
 * RoverData, UI date helpers, Config, an experiment client and the STC helper. get resolves each
 * provider once per call and passes the values in constructor order to newInstance, which
 * constructs the repository. create wraps a set of providers into a new factory. The factory holds
 * only the providers, so it keeps no repository between calls.
 */
package com.eltatra.android.ui.home.inbox;

import com.eltatra.android.RoverData;
import com.eltatra.android.config.Config;
import com.eltatra.android.messaging.STCHelper;
import com.eltatra.android.tracking.ExperimentClient;
import com.eltatra.android.utils.date.UIDates;
import com.eltatra.api.inbox.InboxClient;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class InboxPageRepository_Factory implements Factory<InboxPageRepository> {
  private final Provider<InboxClient> clientProvider;

  private final Provider<RoverData> roverDataProvider;

  private final Provider<UIDates> uiDatesProvider;

  private final Provider<Config> configProvider;

  private final Provider<ExperimentClient> experimentClientProvider;

  private final Provider<STCHelper> stcHelperProvider;

  // The providers are stored unresolved, and nothing is fetched until get runs, so building the
  // factory creates none of the six dependencies.
  public InboxPageRepository_Factory(Provider<InboxClient> clientProvider,
      Provider<RoverData> roverDataProvider, Provider<UIDates> uiDatesProvider,
      Provider<Config> configProvider, Provider<ExperimentClient> experimentClientProvider,
      Provider<STCHelper> stcHelperProvider) {
    this.clientProvider = clientProvider;
    this.roverDataProvider = roverDataProvider;
    this.uiDatesProvider = uiDatesProvider;
    this.configProvider = configProvider;
    this.experimentClientProvider = experimentClientProvider;
    this.stcHelperProvider = stcHelperProvider;
  }

  @Override
  public InboxPageRepository get() {
    // Java evaluates these arguments left to right, so the client is fetched first and the STC
    // helper last. Each call yields a new repository.
    return newInstance(clientProvider.get(), roverDataProvider.get(), uiDatesProvider.get(), configProvider.get(), experimentClientProvider.get(), stcHelperProvider.get());
  }

  public static InboxPageRepository_Factory create(Provider<InboxClient> clientProvider,
      Provider<RoverData> roverDataProvider, Provider<UIDates> uiDatesProvider,
      Provider<Config> configProvider, Provider<ExperimentClient> experimentClientProvider,
      Provider<STCHelper> stcHelperProvider) {
    return new InboxPageRepository_Factory(clientProvider, roverDataProvider, uiDatesProvider, configProvider, experimentClientProvider, stcHelperProvider);
  }

  public static InboxPageRepository newInstance(InboxClient client, RoverData roverData,
      UIDates uiDates, Config config, ExperimentClient experimentClient, STCHelper stcHelper) {
    return new InboxPageRepository(client, roverData, uiDates, config, experimentClient, stcHelper);
  }
}
