/*
 * Dagger-generated factory that builds a PaymentsDataClient from a RoverData provider and a
 * PaymentClient provider.
 */
package com.eltatra.android.ui.payments;

import com.eltatra.android.RoverData;
import com.eltatra.api.payment.PaymentClient;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class PaymentsDataClient_Factory implements Factory<PaymentsDataClient> {
  private final Provider<RoverData> roverDataProvider;

  private final Provider<PaymentClient> networkClientProvider;

  public PaymentsDataClient_Factory(Provider<RoverData> roverDataProvider,
      Provider<PaymentClient> networkClientProvider) {
    this.roverDataProvider = roverDataProvider;
    this.networkClientProvider = networkClientProvider;
  }

  public static PaymentsDataClient_Factory create(Provider<RoverData> roverDataProvider,
      Provider<PaymentClient> networkClientProvider) {
    return new PaymentsDataClient_Factory(roverDataProvider, networkClientProvider);
  }

  /**
   * Static path that constructs the client from already resolved dependencies; get() uses it, and
   * it can be called without a factory instance.
   */
  public static PaymentsDataClient newInstance(RoverData roverData, PaymentClient networkClient) {
    return new PaymentsDataClient(roverData, networkClient);
  }

  @Override
  public PaymentsDataClient get() {
    // Each call reads both providers and constructs a new client, and this factory keeps no
    // instance, so any sharing comes from how the providing component scopes it.
    return newInstance(roverDataProvider.get(), networkClientProvider.get());
  }
}
