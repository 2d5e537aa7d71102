/*
 * Dagger factory that turns ReportCardModule.provideReportCardDataClient into a Factory. get
 * resolves the Client and RoverData providers, passes the ApiKey provider itself, and calls the
 * static provideReportCardDataClient, which invokes the module and checks the result for null. The
 * module caches its client behind a weak reference, so repeated get calls can return the same
 * instance while it stays reachable.
 */
package com.eltatra.android.ui.servicedelivery;

import com.eltatra.android.RoverData;
import com.eltatra.api.Client;
import com.eltatra.api.models.ApiKey;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
public final class ReportCardModule_ProvideReportCardDataClientFactory implements Factory<ReportCardDataClient> {
  private final ReportCardModule module;

  private final Provider<Client> clientProvider;

  private final Provider<RoverData> roverDataProvider;

  private final Provider<ApiKey> apiKeyProvider;

  public ReportCardModule_ProvideReportCardDataClientFactory(ReportCardModule module,
      Provider<Client> clientProvider, Provider<RoverData> roverDataProvider,
      Provider<ApiKey> apiKeyProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
    this.roverDataProvider = roverDataProvider;
    this.apiKeyProvider = apiKeyProvider;
  }

  /**
   * Equivalent to calling the constructor with the same four arguments.
   */
  public static ReportCardModule_ProvideReportCardDataClientFactory create(ReportCardModule module,
      Provider<Client> clientProvider, Provider<RoverData> roverDataProvider,
      Provider<ApiKey> apiKeyProvider) {
    return new ReportCardModule_ProvideReportCardDataClientFactory(module, clientProvider, roverDataProvider, apiKeyProvider);
  }

  public static ReportCardDataClient provideReportCardDataClient(ReportCardModule instance,
      Client client, RoverData roverData, Provider<ApiKey> apiKeyProvider) {
    // checkNotNullFromProvides throws NullPointerException on a null result. The module shown
    // either returns its cached client or builds a new one, so a client is returned.
    return Preconditions.checkNotNullFromProvides(instance.provideReportCardDataClient(client, roverData, apiKeyProvider));
  }

  @Override
  public ReportCardDataClient get() {
    // Client and RoverData are resolved on each call, but apiKeyProvider is passed as a Provider
    // to match the module method's parameter type.
    return provideReportCardDataClient(module, clientProvider.get(), roverDataProvider.get(), apiKeyProvider);
  }
}
