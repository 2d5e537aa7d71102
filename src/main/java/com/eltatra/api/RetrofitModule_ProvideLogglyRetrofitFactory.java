/*
 * Builds a Retrofit through RetrofitModule.provideLogglyRetrofit, handing the module a Lazy
 * OkHttpClient rather than a ready client. The module decides if and when the client is obtained;
 * the factory only wraps the provider and checks the result for null.
 */
package com.eltatra.api;

import dagger.Lazy;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

@DaggerGenerated
public final class RetrofitModule_ProvideLogglyRetrofitFactory implements Factory<Retrofit> {
  private final RetrofitModule module;

  private final Provider<OkHttpClient> clientProvider;

  public RetrofitModule_ProvideLogglyRetrofitFactory(RetrofitModule module,
      Provider<OkHttpClient> clientProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
  }

  /**
   * DoubleCheck.lazy wraps the provider so the client is fetched on the first get of the Lazy and
   * that same instance is returned on later gets.
   */
  @Override
  public Retrofit get() {
    return provideLogglyRetrofit(module, DoubleCheck.lazy(clientProvider));
  }

  public static RetrofitModule_ProvideLogglyRetrofitFactory create(RetrofitModule module,
      Provider<OkHttpClient> clientProvider) {
    return new RetrofitModule_ProvideLogglyRetrofitFactory(module, clientProvider);
  }

  public static Retrofit provideLogglyRetrofit(RetrofitModule instance,
      Lazy<OkHttpClient> client) {
    return Preconditions.checkNotNullFromProvides(instance.provideLogglyRetrofit(client));
  }
}
