/*
 * Supplies ExperimentApi instances by passing a Retrofit from its provider into
 * RetrofitModule.provideExperimentApi. The static helper does the actual call and turns a null
 * result into a NullPointerException.
 */
package com.eltatra.api;

import com.eltatra.api.tracking.ExperimentApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

@DaggerGenerated
public final class RetrofitModule_ProvideExperimentApiFactory implements Factory<ExperimentApi> {
  private final RetrofitModule module;

  /**
   * Resolved only when get runs, not when the factory is constructed or created.
   */
  private final Provider<Retrofit> retrofitProvider;

  public RetrofitModule_ProvideExperimentApiFactory(RetrofitModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ExperimentApi get() {
    return provideExperimentApi(module, retrofitProvider.get());
  }

  /**
   * Same as the constructor; it performs no checks on its arguments.
   */
  public static RetrofitModule_ProvideExperimentApiFactory create(RetrofitModule module,
      Provider<Retrofit> retrofitProvider) {
    return new RetrofitModule_ProvideExperimentApiFactory(module, retrofitProvider);
  }

  public static ExperimentApi provideExperimentApi(RetrofitModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.provideExperimentApi(retrofit));
  }
}
