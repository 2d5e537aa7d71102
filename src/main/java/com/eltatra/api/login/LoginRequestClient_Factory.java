/*
 * Builds LoginRequestClient by constructor injection, pulling its LoginRequestApi from the
 * provider on each get.
 */
package com.eltatra.api.login;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class LoginRequestClient_Factory implements Factory<LoginRequestClient> {
  private final Provider<LoginRequestApi> apiProvider;

  public LoginRequestClient_Factory(Provider<LoginRequestApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public LoginRequestClient get() {
    return newInstance(apiProvider.get());
  }

  public static LoginRequestClient_Factory create(Provider<LoginRequestApi> apiProvider) {
    return new LoginRequestClient_Factory(apiProvider);
  }

  /**
   * Static so a generated component can construct the client directly with an api it already
   * holds, without going through the provider.
   */
  public static LoginRequestClient newInstance(LoginRequestApi api) {
    return new LoginRequestClient(api);
  }
}
