/*
 * Dagger factory for PhoneVerificationClient. It stores a Provider of PhoneVerificationAPI. Every
 * get call pulls an api from that provider and hands it to newInstance, which wraps it in a new
 * PhoneVerificationClient; create and newInstance let callers build either the factory or a client
 * without injection.
 */
package com.eltatra.api.requesteditor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class PhoneVerificationClient_Factory implements Factory<PhoneVerificationClient> {
  private final Provider<PhoneVerificationAPI> apiProvider;

  public PhoneVerificationClient_Factory(Provider<PhoneVerificationAPI> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public PhoneVerificationClient get() {
    return newInstance(apiProvider.get());
  }

  public static PhoneVerificationClient_Factory create(
      Provider<PhoneVerificationAPI> apiProvider) {
    return new PhoneVerificationClient_Factory(apiProvider);
  }

  public static PhoneVerificationClient newInstance(PhoneVerificationAPI api) {
    return new PhoneVerificationClient(api);
  }
}
