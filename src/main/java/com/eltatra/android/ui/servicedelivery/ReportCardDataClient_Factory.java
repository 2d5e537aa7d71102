/*
 * Builds ReportCardDataClient instances from providers of its three dependencies. get asks each
 * provider for one value on every call and passes them to newInstance, so each call constructs a
 * new client. create and newInstance are static shortcuts for building the factory or the client
 * directly.
 */
package com.eltatra.android.ui.servicedelivery;

import com.eltatra.android.RoverData;
import com.eltatra.api.Api;
import com.eltatra.api.servicedelivery.ReportCardNetworkClient;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ReportCardDataClient_Factory implements Factory<ReportCardDataClient> {
  private final Provider<ReportCardNetworkClient> reportCardNetworkClientProvider;

  private final Provider<RoverData> dataProvider;

  private final Provider<Api> apiProvider;

  // The providers are stored as given, and nothing is fetched from them until get.
  public ReportCardDataClient_Factory(
      Provider<ReportCardNetworkClient> reportCardNetworkClientProvider,
      Provider<RoverData> dataProvider, Provider<Api> apiProvider) {
    this.reportCardNetworkClientProvider = reportCardNetworkClientProvider;
    this.dataProvider = dataProvider;
    this.apiProvider = apiProvider;
  }

  @Override
  public ReportCardDataClient get() {
    // Arguments follow the constructor order: network client, data store, API.
    return newInstance(reportCardNetworkClientProvider.get(), dataProvider.get(), apiProvider.get());
  }

  public static ReportCardDataClient_Factory create(
      Provider<ReportCardNetworkClient> reportCardNetworkClientProvider,
      Provider<RoverData> dataProvider, Provider<Api> apiProvider) {
    return new ReportCardDataClient_Factory(reportCardNetworkClientProvider, dataProvider, apiProvider);
  }

  public static ReportCardDataClient newInstance(
      ReportCardNetworkClient networkClient, RoverData roverData, Api api) {
    return new ReportCardDataClient(networkClient, roverData, api);
  }
}
