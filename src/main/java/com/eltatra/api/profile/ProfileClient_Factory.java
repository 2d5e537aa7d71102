/*
 * Dagger factory for ProfileClient. It holds a Provider of ProfileApi, and each get call takes an
 * api from it and builds a fresh ProfileClient through newInstance, which can also be called
 * without a factory.
 */
package com.eltatra.api.profile;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class ProfileClient_Factory implements Factory<ProfileClient> {
  private final Provider<ProfileApi> apiProvider;

  public ProfileClient_Factory(Provider<ProfileApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public ProfileClient get() {
    return newInstance(apiProvider.get());
  }

  public static ProfileClient_Factory create(Provider<ProfileApi> apiProvider) {
    return new ProfileClient_Factory(apiProvider);
  }

  public static ProfileClient newInstance(ProfileApi api) {
    return new ProfileClient(api);
  }
}
