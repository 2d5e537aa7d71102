/*
 * Creates AuthRetrofitClient objects for Dagger injection. get() pulls an AuthApi from the stored
 * provider and passes it to newInstance, which constructs a new client with it.
 */
package com.eltatra.api.auth;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class AuthRetrofitClient_Factory implements Factory<AuthRetrofitClient> {
  private final Provider<AuthApi> authApiProvider;

  public AuthRetrofitClient_Factory(Provider<AuthApi> authApiProvider) {
    this.authApiProvider = authApiProvider;
  }

  @Override
  public AuthRetrofitClient get() {
    return newInstance(authApiProvider.get());
  }

  /**
   * Stores the provider only, so the AuthApi is not requested until get() runs.
   */
  public static AuthRetrofitClient_Factory create(Provider<AuthApi> authApiProvider) {
    return new AuthRetrofitClient_Factory(authApiProvider);
  }

  public static AuthRetrofitClient newInstance(AuthApi authApi) {
    return new AuthRetrofitClient(authApi);
  }
}
