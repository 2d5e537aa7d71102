/*
 * Wraps PaymentsModule.providesPaymentsDataClient as a Factory. get() resolves RoverData and
 * PaymentClient from their providers, calls the module method, and rejects a null result. The
 * factory keeps no result, so each get() call builds a new PaymentsDataClient.
 */
package com.eltatra.android.ui.assignment;

import com.eltatra.android.RoverData;
import com.eltatra.android.ui.payments.PaymentsDataClient;
import com.eltatra.api.payment.PaymentClient;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PaymentsModule_ProvidesPaymentsDataClientFactory implements Factory<PaymentsDataClient> {
  private final PaymentsModule module;

  private final Provider<RoverData> dataProvider;

  private final Provider<PaymentClient> clientProvider;

  public PaymentsModule_ProvidesPaymentsDataClientFactory(PaymentsModule module,
      Provider<RoverData> dataProvider, Provider<PaymentClient> clientProvider) {
    this.module = module;
    this.dataProvider = dataProvider;
    this.clientProvider = clientProvider;
  }

  @Override
  public PaymentsDataClient get() {
    // checkNotNullFromProvides throws a NullPointerException when the @Provides method returns
    // null, so a null never reaches the dependents.
    return Preconditions.checkNotNullFromProvides(module.providesPaymentsDataClient(dataProvider.get(), clientProvider.get()));
  }

  public static PaymentsModule_ProvidesPaymentsDataClientFactory create(PaymentsModule module,
      Provider<RoverData> dataProvider, Provider<PaymentClient> clientProvider) {
    return new PaymentsModule_ProvidesPaymentsDataClientFactory(module, dataProvider, clientProvider);
  }

  // Static form for callers that already hold the resolved arguments; it applies the same null
  // check without needing a factory instance.
  public static PaymentsDataClient providesPaymentsDataClient(PaymentsModule instance,
      RoverData data, PaymentClient client) {
    return Preconditions.checkNotNullFromProvides(instance.providesPaymentsDataClient(data, client));
  }
}
