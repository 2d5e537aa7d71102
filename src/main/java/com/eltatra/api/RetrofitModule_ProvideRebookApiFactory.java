/*
 * Builds a RebookApi for the dependency graph: get pulls a Retrofit from its provider and routes
 * through the static provideRebookApi, which calls the module and refuses a null result.
 */
package com.eltatra.api;

import com.eltatra.api.rebook.RebookApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

@DaggerGenerated
public final class RetrofitModule_ProvideRebookApiFactory implements Factory<RebookApi> {
  private final RetrofitModule module;

  private final Provider<Retrofit> retrofitProvider;

  public RetrofitModule_ProvideRebookApiFactory(
      RetrofitModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public RebookApi get() {
    // The provider is queried on every call, so sharing of the Retrofit rests on that provider's
    // scope.
    return provideRebookApi(module, retrofitProvider.get());
  }

  public static RetrofitModule_ProvideRebookApiFactory create(
      RetrofitModule module, Provider<Retrofit> retrofitProvider) {
    return new RetrofitModule_ProvideRebookApiFactory(module, retrofitProvider);
  }

  public static RebookApi provideRebookApi(RetrofitModule instance, Retrofit retrofit) {
    // A null from the module method fails here with NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideRebookApi(retrofit));
  }
}
