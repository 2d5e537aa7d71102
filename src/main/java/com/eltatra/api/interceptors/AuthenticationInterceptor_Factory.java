/*
 * Supplies AuthenticationInterceptor objects to Dagger, passing the ApiKey provider itself from
 * create, through get() and newInstance, into the constructor.
 */
package com.eltatra.api.interceptors;

import com.eltatra.api.models.ApiKey;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AuthenticationInterceptor_Factory implements Factory<AuthenticationInterceptor> {
  private final Provider<ApiKey> apiKeyProvider;

  public AuthenticationInterceptor_Factory(Provider<ApiKey> apiKeyProvider) {
    this.apiKeyProvider = apiKeyProvider;
  }

  @Override
  public AuthenticationInterceptor get() {
    // The provider is handed over unresolved, so building the interceptor fetches no ApiKey. Any
    // key lookup happens only when the interceptor itself calls the provider.
    return newInstance(apiKeyProvider);
  }

  public static AuthenticationInterceptor_Factory create(Provider<ApiKey> apiKeyProvider) {
    return new AuthenticationInterceptor_Factory(apiKeyProvider);
  }

  public static AuthenticationInterceptor newInstance(Provider<ApiKey> apiKeyProvider) {
    return new AuthenticationInterceptor(apiKeyProvider);
  }
}
