/*
 * Dagger factory for CancellationApi. It holds the RetrofitModule and a Retrofit provider, and on
 * every get() delegates to provideCancellationApi with a newly resolved Retrofit.
 */
package com.eltatra.api;

import com.eltatra.api.cancellation.CancellationApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

@DaggerGenerated
public final class RetrofitModule_ProvideCancellationApiFactory implements Factory<CancellationApi> {
  private final RetrofitModule module;

  private final Provider<Retrofit> retrofitProvider;

  public RetrofitModule_ProvideCancellationApiFactory(RetrofitModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public CancellationApi get() {
    // Resolution happens per call; the factory keeps no Retrofit or CancellationApi of its own.
    return provideCancellationApi(module, retrofitProvider.get());
  }

  public static RetrofitModule_ProvideCancellationApiFactory create(RetrofitModule module,
      Provider<Retrofit> retrofitProvider) {
    return new RetrofitModule_ProvideCancellationApiFactory(module, retrofitProvider);
  }

  public static CancellationApi provideCancellationApi(RetrofitModule instance, Retrofit retrofit) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so a
    // CancellationApi from here is never null.
    return Preconditions.checkNotNullFromProvides(instance.provideCancellationApi(retrofit));
  }
}
