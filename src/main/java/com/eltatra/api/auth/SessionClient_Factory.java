/*
 * Supplies SessionClient objects to Dagger. Each get() requests a SessionApi from the held
 * provider and passes it to newInstance, which returns a newly constructed SessionClient.
 */
package com.eltatra.api.auth;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class SessionClient_Factory implements Factory<SessionClient> {
  private final Provider<SessionApi> sessionApiProvider;

  public SessionClient_Factory(Provider<SessionApi> sessionApiProvider) {
    this.sessionApiProvider = sessionApiProvider;
  }

  @Override
  public SessionClient get() {
    return newInstance(sessionApiProvider.get());
  }

  public static SessionClient_Factory create(Provider<SessionApi> sessionApiProvider) {
    return new SessionClient_Factory(sessionApiProvider);
  }

  /**
   * Builds a client directly when a SessionApi is already at hand, with no provider involved.
   */
  public static SessionClient newInstance(SessionApi sessionApi) {
    return new SessionClient(sessionApi);
  }
}
