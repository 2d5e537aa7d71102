/*
 * Dagger factory that builds a DogBuddyClient from a DogBuddyApi. get asks the stored provider for
 * an api on every call and hands it to newInstance. create wraps a provider in a new factory, and
 * newInstance calls the constructor directly.
 */
package com.eltatra.api.dogbuddy;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DogBuddyClient_Factory implements Factory<DogBuddyClient> {
  private final Provider<DogBuddyApi> apiProvider;

  public DogBuddyClient_Factory(Provider<DogBuddyApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public DogBuddyClient get() {
    return newInstance(apiProvider.get());
  }

  public static DogBuddyClient_Factory create(Provider<DogBuddyApi> apiProvider) {
    return new DogBuddyClient_Factory(apiProvider);
  }

  public static DogBuddyClient newInstance(DogBuddyApi api) {
    return new DogBuddyClient(api);
  }
}
