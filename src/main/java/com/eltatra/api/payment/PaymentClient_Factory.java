/*
 * Dagger factory for PaymentClient. It holds a Provider of PaymentApi, and each get call takes an
 * api from that provider and builds a new PaymentClient through newInstance, which callers can
 * also use directly.
 */
package com.eltatra.api.payment;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class PaymentClient_Factory implements Factory<PaymentClient> {
  private final Provider<PaymentApi> apiProvider;

  public PaymentClient_Factory(Provider<PaymentApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public PaymentClient get() {
    return newInstance(apiProvider.get());
  }

  public static PaymentClient_Factory create(Provider<PaymentApi> apiProvider) {
    return new PaymentClient_Factory(apiProvider);
  }

  public static PaymentClient newInstance(PaymentApi api) {
    return new PaymentClient(api);
  }
}
