/*
 * Supplies UserAgentInterceptor objects to Dagger: each get() call resolves the user-agent String
 * from the stored provider and passes it to newInstance.
 */
package com.eltatra.api.interceptors;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UserAgentInterceptor_Factory implements Factory<UserAgentInterceptor> {
  private final Provider<String> userAgentProvider;

  public UserAgentInterceptor_Factory(Provider<String> userAgentProvider) {
    this.userAgentProvider = userAgentProvider;
  }

  @Override
  public UserAgentInterceptor get() {
    // The string is read once per interceptor, so that instance keeps the same value for its whole
    // life.
    return newInstance(userAgentProvider.get());
  }

  public static UserAgentInterceptor_Factory create(Provider<String> userAgentProvider) {
    return new UserAgentInterceptor_Factory(userAgentProvider);
  }

  public static UserAgentInterceptor newInstance(String userAgent) {
    return new UserAgentInterceptor(userAgent);
  }
}
