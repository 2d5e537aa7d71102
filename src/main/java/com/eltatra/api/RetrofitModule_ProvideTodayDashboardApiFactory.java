/*
 * Hands out a TodayDashboardApi built by RetrofitModule.provideTodayDashboardApi from a Retrofit
 * taken from a provider. The static helper holds the logic and rejects null, so get and direct
 * callers behave alike.
 */
package com.eltatra.api;

import com.eltatra.api.dashboard.TodayDashboardApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

@DaggerGenerated
public final class RetrofitModule_ProvideTodayDashboardApiFactory
    implements Factory<TodayDashboardApi> {
  private final RetrofitModule module;

  private final Provider<Retrofit> retrofitProvider;

  public RetrofitModule_ProvideTodayDashboardApiFactory(
      RetrofitModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public TodayDashboardApi get() {
    // The module method runs on each call; this factory holds no cached instance.
    return provideTodayDashboardApi(module, retrofitProvider.get());
  }

  public static RetrofitModule_ProvideTodayDashboardApiFactory create(
      RetrofitModule module, Provider<Retrofit> retrofitProvider) {
    return new RetrofitModule_ProvideTodayDashboardApiFactory(module, retrofitProvider);
  }

  public static TodayDashboardApi provideTodayDashboardApi(
      RetrofitModule instance, Retrofit retrofit) {
    // A null result from the module surfaces as NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideTodayDashboardApi(retrofit));
  }
}
