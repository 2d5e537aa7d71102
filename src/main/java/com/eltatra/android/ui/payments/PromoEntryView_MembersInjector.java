/*
 * Dagger members injector that fills the two @Inject fields of PromoEntryView. injectMembers asks
 * each provider for an instance on every call, in a fixed order: payments client first, then
 * config. It assigns them directly to the package-private fields, so it has to live in the same
 * package. The static inject methods let either field be set on its own.
 */
package com.eltatra.android.ui.payments;

import com.eltatra.android.config.Config;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PromoEntryView_MembersInjector implements MembersInjector<PromoEntryView> {
  private final Provider<PaymentsDataClient> paymentsDataClientProvider;

  private final Provider<Config> configProvider;

  public PromoEntryView_MembersInjector(Provider<PaymentsDataClient> paymentsDataClientProvider,
      Provider<Config> configProvider) {
    this.paymentsDataClientProvider = paymentsDataClientProvider;
    this.configProvider = configProvider;
  }

  public static MembersInjector<PromoEntryView> create(
      Provider<PaymentsDataClient> paymentsDataClientProvider, Provider<Config> configProvider) {
    return new PromoEntryView_MembersInjector(paymentsDataClientProvider, configProvider);
  }

  @Override
  public void injectMembers(PromoEntryView instance) {
    // Whether get returns a new or a shared instance depends on the binding behind each provider.
    injectPaymentsDataClient(instance, paymentsDataClientProvider.get());
    injectConfig(instance, configProvider.get());
  }

  @InjectedFieldSignature("com.eltatra.android.ui.payments.PromoEntryView.paymentsDataClient")
  public static void injectPaymentsDataClient(PromoEntryView instance,
      PaymentsDataClient paymentsDataClient) {
    instance.paymentsDataClient = paymentsDataClient;
  }

  @InjectedFieldSignature("com.eltatra.android.ui.payments.PromoEntryView.config")
  public static void injectConfig(PromoEntryView instance, Config config) {
    instance.config = config;
  }
}
