/*
 * Creates TodayDashboardClient objects for Dagger injection: get obtains a TodayDashboardApi from
 * the stored Provider and hands it to newInstance, which builds a new client on every call.
 */
package com.eltatra.api.dashboard;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TodayDashboardClient_Factory implements Factory<TodayDashboardClient> {
  private final Provider<TodayDashboardApi> apiProvider;

  public TodayDashboardClient_Factory(Provider<TodayDashboardApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public TodayDashboardClient get() {
    return newInstance(apiProvider.get());
  }

  public static TodayDashboardClient_Factory create(Provider<TodayDashboardApi> apiProvider) {
    return new TodayDashboardClient_Factory(apiProvider);
  }

  // Static form that skips the provider when the API is already available.
  public static TodayDashboardClient newInstance(TodayDashboardApi api) {
    return new TodayDashboardClient(api);
  }
}
