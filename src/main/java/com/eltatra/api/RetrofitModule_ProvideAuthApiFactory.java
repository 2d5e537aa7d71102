/*
 * Dagger factory for AuthApi. Each get() takes a Retrofit from the provider and lets the stored
 * RetrofitModule build the AuthApi through provideAuthApi.
 */
package com.eltatra.api;

import com.eltatra.api.auth.AuthApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

@DaggerGenerated
public final class RetrofitModule_ProvideAuthApiFactory implements Factory<AuthApi> {
  private final RetrofitModule module;

  private final Provider<Retrofit> retrofitProvider;

  public RetrofitModule_ProvideAuthApiFactory(RetrofitModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public AuthApi get() {
    // Retrofit is fetched per call, not at construction, so the provider is only consulted when an
    // AuthApi is requested.
    return provideAuthApi(module, retrofitProvider.get());
  }

  public static RetrofitModule_ProvideAuthApiFactory create(RetrofitModule module,
      Provider<Retrofit> retrofitProvider) {
    return new RetrofitModule_ProvideAuthApiFactory(module, retrofitProvider);
  }

  public static AuthApi provideAuthApi(RetrofitModule instance, Retrofit retrofit) {
    // checkNotNullFromProvides turns a null from the module into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideAuthApi(retrofit));
  }
}
