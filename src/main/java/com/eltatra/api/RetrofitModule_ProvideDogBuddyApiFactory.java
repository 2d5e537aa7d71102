/*
 * Provides a DogBuddyApi for injection: it takes a Retrofit from its provider and asks
 * RetrofitModule.provideDogBuddyApi to build the API, rejecting null.
 */
package com.eltatra.api;

import com.eltatra.api.dogbuddy.DogBuddyApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

@DaggerGenerated
public final class RetrofitModule_ProvideDogBuddyApiFactory implements Factory<DogBuddyApi> {
  /**
   * The module instance that owns the provide method; it is used on every get call.
   */
  private final RetrofitModule module;

  private final Provider<Retrofit> retrofitProvider;

  public RetrofitModule_ProvideDogBuddyApiFactory(RetrofitModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  /**
   * No result is cached, so two calls ask the provider and the module twice.
   */
  @Override
  public DogBuddyApi get() {
    return provideDogBuddyApi(module, retrofitProvider.get());
  }

  public static RetrofitModule_ProvideDogBuddyApiFactory create(RetrofitModule module,
      Provider<Retrofit> retrofitProvider) {
    return new RetrofitModule_ProvideDogBuddyApiFactory(module, retrofitProvider);
  }

  public static DogBuddyApi provideDogBuddyApi(RetrofitModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.provideDogBuddyApi(retrofit));
  }
}
