/*
 * Builds a ReportCardDataClient from a ReportCardNetworkClient, RoverData and Api through the
 * module. Each get() resolves all three dependencies in that order and calls the module again, so
 * this factory holds no instance of its own.
 */
package com.eltatra.android.injection;

import com.eltatra.android.RoverData;
import com.eltatra.android.ui.servicedelivery.ReportCardDataClient;
import com.eltatra.api.Api;
import com.eltatra.api.servicedelivery.ReportCardNetworkClient;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
public final class ApplicationModuleV2_ProvideReportCardDataClientFactory implements Factory<ReportCardDataClient> {
  private final ApplicationModuleV2 module;

  /**
   * Each of the three providers here is read once per get(), and none is handed to the module
   * unresolved.
   */
  private final Provider<ReportCardNetworkClient> networkClientProvider;

  private final Provider<RoverData> dataStoreProvider;

  private final Provider<Api> apiProvider;

  public ApplicationModuleV2_ProvideReportCardDataClientFactory(ApplicationModuleV2 module,
      Provider<ReportCardNetworkClient> networkClientProvider,
      Provider<RoverData> dataStoreProvider, Provider<Api> apiProvider) {
    this.module = module;
    this.networkClientProvider = networkClientProvider;
    this.dataStoreProvider = dataStoreProvider;
    this.apiProvider = apiProvider;
  }

  public static ApplicationModuleV2_ProvideReportCardDataClientFactory create(
      ApplicationModuleV2 module, Provider<ReportCardNetworkClient> networkClientProvider,
      Provider<RoverData> dataStoreProvider, Provider<Api> apiProvider) {
    return new ApplicationModuleV2_ProvideReportCardDataClientFactory(module, networkClientProvider, dataStoreProvider, apiProvider);
  }

  /**
   * Static form taking already resolved dependencies; it applies the same null check as get().
   */
  public static ReportCardDataClient provideReportCardDataClient(ApplicationModuleV2 instance,
      ReportCardNetworkClient networkClient, RoverData dataStore, Api api) {
    // A null client from the module triggers a NullPointerException instead of being injected.
    return Preconditions.checkNotNullFromProvides(instance.provideReportCardDataClient(networkClient, dataStore, api));
  }

  @Override
  public ReportCardDataClient get() {
    // Argument order matches the module signature, and an exception while resolving an earlier
    // provider stops the later ones from being resolved.
    return provideReportCardDataClient(module, networkClientProvider.get(), dataStoreProvider.get(), apiProvider.get());
  }
}
