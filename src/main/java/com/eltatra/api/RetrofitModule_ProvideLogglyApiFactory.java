/*
 * Produces LogglyApi from a Retrofit by calling RetrofitModule.provideLogglyApi; get resolves the
 * Retrofit and the static helper checks the result for null.
 */
package com.eltatra.api;

import com.eltatra.api.loggly.LogglyApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

@DaggerGenerated
public final class RetrofitModule_ProvideLogglyApiFactory implements Factory<LogglyApi> {
  private final RetrofitModule module;

  /**
   * The factory uses whatever Retrofit this provider returns; it does not pick one itself.
   */
  private final Provider<Retrofit> retrofitProvider;

  public RetrofitModule_ProvideLogglyApiFactory(RetrofitModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  /**
   * Uncached: every call repeats the provider lookup and the module call.
   */
  @Override
  public LogglyApi get() {
    return provideLogglyApi(module, retrofitProvider.get());
  }

  public static RetrofitModule_ProvideLogglyApiFactory create(RetrofitModule module,
      Provider<Retrofit> retrofitProvider) {
    return new RetrofitModule_ProvideLogglyApiFactory(module, retrofitProvider);
  }

  /**
   * A null result raises NullPointerException rather than being injected.
   */
  public static LogglyApi provideLogglyApi(RetrofitModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.provideLogglyApi(retrofit));
  }
}
