/*
 * Supplies ReportCardDataClient, reusing the last client built for as long as something else keeps
 * it reachable.
 */
package com.eltatra.android.ui.servicedelivery;

import com.eltatra.android.RoverData;
import com.eltatra.api.Client;
import com.eltatra.api.models.ApiKey;

import dagger.Provides;

import java.lang.ref.WeakReference;

import javax.inject.Provider;

@dagger.Module
public class ReportCardModule {
  /**
   * Holds the client only weakly, so it does not keep the client alive once other references are
   * gone.
   */
  private WeakReference<ReportCardDataClient> rcdcRef;

  @Provides
  public ReportCardDataClient provideReportCardDataClient(Client client,
                                                   RoverData roverData,
                                                   Provider<ApiKey> apiKeyProvider) {

    ReportCardDataClient rcdc = null;

    // On the first call rcdcRef is null, so rcdc stays null and a client is built below.
    if (rcdcRef != null) {
      rcdc = rcdcRef.get();
    }

    if (rcdc == null) {
      // The ApiKey provider is handed over unresolved, so the key is not looked up here.
      rcdc = new ReportCardDataClient(client, roverData, apiKeyProvider);
      rcdcRef = new WeakReference<>(rcdc);
    }
    return rcdc;
  }
}
