/*
 * Produces MessagingRepository instances by resolving its four providers, for MessagingClient,
 * UIDates, Config and RoverData, on every get call. The results go to newInstance, which calls the
 * repository constructor with them in that same order. The factory caches nothing, so each get
 * yields a new repository.
 */
package com.eltatra.android.messaging.thread;

import com.eltatra.android.RoverData;
import com.eltatra.android.config.Config;
import com.eltatra.android.utils.date.UIDates;
import com.eltatra.api.messaging.MessagingClient;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class MessagingRepository_Factory implements Factory<MessagingRepository> {
  private final Provider<MessagingClient> clientProvider;

  private final Provider<UIDates> uiDatesProvider;

  private final Provider<Config> configProvider;

  private final Provider<RoverData> roverDataProvider;

  /**
   * Only stores the providers; none of them is resolved until get runs.
   */
  public MessagingRepository_Factory(Provider<MessagingClient> clientProvider,
      Provider<UIDates> uiDatesProvider, Provider<Config> configProvider,
      Provider<RoverData> roverDataProvider) {
    this.clientProvider = clientProvider;
    this.uiDatesProvider = uiDatesProvider;
    this.configProvider = configProvider;
    this.roverDataProvider = roverDataProvider;
  }

  public static MessagingRepository_Factory create(Provider<MessagingClient> clientProvider,
      Provider<UIDates> uiDatesProvider, Provider<Config> configProvider,
      Provider<RoverData> roverDataProvider) {
    return new MessagingRepository_Factory(clientProvider, uiDatesProvider, configProvider, roverDataProvider);
  }

  public static MessagingRepository newInstance(MessagingClient client, UIDates uiDates,
      Config config, RoverData roverData) {
    return new MessagingRepository(client, uiDates, config, roverData);
  }

  @Override
  public MessagingRepository get() {
    // The client is resolved first and roverData last, and an exception from any provider stops
    // construction before the constructor runs.
    return newInstance(clientProvider.get(), uiDatesProvider.get(), configProvider.get(), roverDataProvider.get());
  }
}
