/*
 * Dagger factory for ReferralClient. It keeps a Provider of ReferralApi. Each get asks the
 * provider for an api and passes it to newInstance, which returns a new ReferralClient, so
 * repeated calls never share a client.
 */
package com.eltatra.api.referrals;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class ReferralClient_Factory implements Factory<ReferralClient> {
  private final Provider<ReferralApi> apiProvider;

  public ReferralClient_Factory(Provider<ReferralApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public ReferralClient get() {
    return newInstance(apiProvider.get());
  }

  public static ReferralClient_Factory create(Provider<ReferralApi> apiProvider) {
    return new ReferralClient_Factory(apiProvider);
  }

  public static ReferralClient newInstance(ReferralApi api) {
    return new ReferralClient(api);
  }
}
