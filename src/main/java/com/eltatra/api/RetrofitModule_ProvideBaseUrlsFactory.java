/*
 * Dagger factory for BaseUrlsApi. Each get() resolves Retrofit from its provider and asks the
 * stored module's provideBaseUrls to build the API.
 */
package com.eltatra.api;

import com.eltatra.api.urls.BaseUrlsApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

@DaggerGenerated
public final class RetrofitModule_ProvideBaseUrlsFactory implements Factory<BaseUrlsApi> {
  private final RetrofitModule module;

  private final Provider<Retrofit> retrofitProvider;

  public RetrofitModule_ProvideBaseUrlsFactory(RetrofitModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public BaseUrlsApi get() {
    // A Retrofit is requested from the provider each time, so repeated calls may or may not share
    // one, depending on that provider.
    return provideBaseUrls(module, retrofitProvider.get());
  }

  public static RetrofitModule_ProvideBaseUrlsFactory create(RetrofitModule module,
      Provider<Retrofit> retrofitProvider) {
    return new RetrofitModule_ProvideBaseUrlsFactory(module, retrofitProvider);
  }

  public static BaseUrlsApi provideBaseUrls(RetrofitModule instance, Retrofit retrofit) {
    // A null from provideBaseUrls is caught here by checkNotNullFromProvides, which throws
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideBaseUrls(retrofit));
  }
}
