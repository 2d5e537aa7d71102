/*
 * Supplies TwilioNotifyClient objects to a Dagger graph: create wraps an API provider in a
 * factory, and get passes whatever that provider yields to newInstance, the one place the client
 * is constructed.
 */
package com.eltatra.api.videocall;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each get() creates a new TwilioNotifyClient around the TwilioNotifyApi the provider currently returns.
 */
@DaggerGenerated
public final class TwilioNotifyClient_Factory implements Factory<TwilioNotifyClient> {
  private final Provider<TwilioNotifyApi> apiProvider;

  public TwilioNotifyClient_Factory(Provider<TwilioNotifyApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public TwilioNotifyClient get() {
    // No caching here, so two calls give two clients.
    return newInstance(apiProvider.get());
  }

  public static TwilioNotifyClient_Factory create(Provider<TwilioNotifyApi> apiProvider) {
    return new TwilioNotifyClient_Factory(apiProvider);
  }

  public static TwilioNotifyClient newInstance(TwilioNotifyApi api) {
    return new TwilioNotifyClient(api);
  }
}
