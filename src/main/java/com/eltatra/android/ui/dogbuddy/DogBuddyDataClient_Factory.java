/*
 * Dagger factory that builds a new DogBuddyDataClient from a Client and RoverData, resolving both
 * providers on every get. create wraps the providers, and newInstance is the static path for
 * callers that already hold both values.
 */
package com.eltatra.android.ui.dogbuddy;

import com.eltatra.android.RoverData;
import com.eltatra.api.Client;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class DogBuddyDataClient_Factory implements Factory<DogBuddyDataClient> {
  private final Provider<Client> clientProvider;

  private final Provider<RoverData> roverDataProvider;

  public DogBuddyDataClient_Factory(Provider<Client> clientProvider,
      Provider<RoverData> roverDataProvider) {
    this.clientProvider = clientProvider;
    this.roverDataProvider = roverDataProvider;
  }

  /**
   * Nothing is cached: two get calls resolve the providers twice and return two distinct clients.
   */
  @Override
  public DogBuddyDataClient get() {
    return newInstance(clientProvider.get(), roverDataProvider.get());
  }

  public static DogBuddyDataClient_Factory create(Provider<Client> clientProvider,
      Provider<RoverData> roverDataProvider) {
    return new DogBuddyDataClient_Factory(clientProvider, roverDataProvider);
  }

  public static DogBuddyDataClient newInstance(Client client, RoverData roverData) {
    return new DogBuddyDataClient(client, roverData);
  }
}
