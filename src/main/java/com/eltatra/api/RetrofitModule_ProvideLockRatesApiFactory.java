/*
 * Supplies LockRatesApi by building it from a Retrofit through RetrofitModule.provideLockRatesApi.
 * The factory stores its inputs and defers all work to get.
 */
package com.eltatra.api;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

@DaggerGenerated
public final class RetrofitModule_ProvideLockRatesApiFactory implements Factory<LockRatesApi> {
  private final RetrofitModule module;

  private final Provider<Retrofit> retrofitProvider;

  /**
   * Keeps both arguments as given, without checks.
   */
  public RetrofitModule_ProvideLockRatesApiFactory(RetrofitModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  /**
   * Takes the Retrofit from the provider at call time, then delegates to the static helper below.
   */
  @Override
  public LockRatesApi get() {
    return provideLockRatesApi(module, retrofitProvider.get());
  }

  public static RetrofitModule_ProvideLockRatesApiFactory create(RetrofitModule module,
      Provider<Retrofit> retrofitProvider) {
    return new RetrofitModule_ProvideLockRatesApiFactory(module, retrofitProvider);
  }

  /**
   * Fails with NullPointerException when the module returns null.
   */
  public static LockRatesApi provideLockRatesApi(RetrofitModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.provideLockRatesApi(retrofit));
  }
}
