/*
 * Supplies a SearchApi by passing a Retrofit from its provider to RetrofitModule.provideSearchApi.
 * get and the static method share the same null check.
 */
package com.eltatra.api;

import com.eltatra.api.search.SearchApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

@DaggerGenerated
public final class RetrofitModule_ProvideSearchApiFactory implements Factory<SearchApi> {
  private final RetrofitModule module;

  private final Provider<Retrofit> retrofitProvider;

  public RetrofitModule_ProvideSearchApiFactory(
      RetrofitModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public SearchApi get() {
    // The provider is read on every call, so whether Retrofit instances are shared depends on its
    // binding.
    return provideSearchApi(module, retrofitProvider.get());
  }

  public static RetrofitModule_ProvideSearchApiFactory create(
      RetrofitModule module, Provider<Retrofit> retrofitProvider) {
    return new RetrofitModule_ProvideSearchApiFactory(module, retrofitProvider);
  }

  public static SearchApi provideSearchApi(RetrofitModule instance, Retrofit retrofit) {
    // A null SearchApi from the module becomes NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideSearchApi(retrofit));
  }
}
