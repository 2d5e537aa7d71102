/*
 * Dagger factory for UserClient. It stores a Provider of UserApi, and every get call fetches an
 * api from it and returns a new UserClient built by newInstance, which callers may also use
 * directly.
 */
package com.eltatra.api.profile;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class UserClient_Factory implements Factory<UserClient> {
  private final Provider<UserApi> apiProvider;

  public UserClient_Factory(Provider<UserApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public UserClient get() {
    return newInstance(apiProvider.get());
  }

  public static UserClient_Factory create(Provider<UserApi> apiProvider) {
    return new UserClient_Factory(apiProvider);
  }

  public static UserClient newInstance(UserApi api) {
    return new UserClient(api);
  }
}
