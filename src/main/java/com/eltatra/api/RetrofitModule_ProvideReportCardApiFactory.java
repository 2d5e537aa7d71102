/*
 * Hands out a ReportCardApi by asking its provider for a Retrofit and passing it to
 * RetrofitModule.provideReportCardApi. The static helper holds the real work and refuses null.
 */
package com.eltatra.api;

import com.eltatra.api.servicedelivery.ReportCardApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

@DaggerGenerated
public final class RetrofitModule_ProvideReportCardApiFactory implements Factory<ReportCardApi> {
  private final RetrofitModule module;

  private final Provider<Retrofit> retrofitProvider;

  public RetrofitModule_ProvideReportCardApiFactory(
      RetrofitModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ReportCardApi get() {
    // Each call runs the module method again; whether instances are shared is decided by the
    // provider's binding.
    return provideReportCardApi(module, retrofitProvider.get());
  }

  public static RetrofitModule_ProvideReportCardApiFactory create(
      RetrofitModule module, Provider<Retrofit> retrofitProvider) {
    return new RetrofitModule_ProvideReportCardApiFactory(module, retrofitProvider);
  }

  public static ReportCardApi provideReportCardApi(RetrofitModule instance, Retrofit retrofit) {
    // checkNotNullFromProvides turns a null module result into NullPointerException instead of
    // returning it.
    return Preconditions.checkNotNullFromProvides(instance.provideReportCardApi(retrofit));
  }
}
