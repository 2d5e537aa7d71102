/*
 * Supplies a ConsolidatedServicesApi to Dagger by handing a Retrofit instance to
 * RetrofitModule.provideConsolidatedServicesApi. The get method pulls the Retrofit from its
 * provider and passes it to the static method, which rejects a null result.
 */
package com.eltatra.api;

import com.eltatra.api.servicesselection.ConsolidatedServicesApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

@DaggerGenerated
public final class RetrofitModule_ProvideConsolidatedServicesApiFactory implements Factory<ConsolidatedServicesApi> {
  private final RetrofitModule module;

  /**
   * Asked once per get call; this class caches neither the Retrofit nor the API it builds.
   */
  private final Provider<Retrofit> retrofitProvider;

  public RetrofitModule_ProvideConsolidatedServicesApiFactory(RetrofitModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ConsolidatedServicesApi get() {
    return provideConsolidatedServicesApi(module, retrofitProvider.get());
  }

  public static RetrofitModule_ProvideConsolidatedServicesApiFactory create(RetrofitModule module,
      Provider<Retrofit> retrofitProvider) {
    return new RetrofitModule_ProvideConsolidatedServicesApiFactory(module, retrofitProvider);
  }

  /**
   * Throws NullPointerException if the module returns null, so callers never receive a null API.
   */
  public static ConsolidatedServicesApi provideConsolidatedServicesApi(RetrofitModule instance,
      Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.provideConsolidatedServicesApi(retrofit));
  }
}
