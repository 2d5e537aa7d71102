/*
 * Dagger factory for ActiveVisitApi. It keeps the RetrofitModule and a Retrofit provider, and on
 * each get() delegates to the module's provideActiveVisitApi.
 */
package com.eltatra.api;

import com.eltatra.api.assignment.dashboard.ActiveVisitApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

@DaggerGenerated
public final class RetrofitModule_ProvideActiveVisitApiFactory implements Factory<ActiveVisitApi> {
  private final RetrofitModule module;

  private final Provider<Retrofit> retrofitProvider;

  public RetrofitModule_ProvideActiveVisitApiFactory(RetrofitModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ActiveVisitApi get() {
    // A Retrofit is pulled from the provider on every call rather than stored, so each result
    // reflects the provider's current answer.
    return provideActiveVisitApi(module, retrofitProvider.get());
  }

  public static RetrofitModule_ProvideActiveVisitApiFactory create(RetrofitModule module,
      Provider<Retrofit> retrofitProvider) {
    return new RetrofitModule_ProvideActiveVisitApiFactory(module, retrofitProvider);
  }

  public static ActiveVisitApi provideActiveVisitApi(RetrofitModule instance, Retrofit retrofit) {
    // A null from the module method makes checkNotNullFromProvides throw NullPointerException
    // instead of handing null onward.
    return Preconditions.checkNotNullFromProvides(instance.provideActiveVisitApi(retrofit));
  }
}
