/*
 * Yields a SessionApi by taking a Retrofit from a provider and handing it to
 * RetrofitModule.provideSessionApi. The static method carries the logic, so get and direct callers
 * both get the non-null guarantee.
 */
package com.eltatra.api;

import com.eltatra.api.auth.SessionApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

@DaggerGenerated
public final class RetrofitModule_ProvideSessionApiFactory implements Factory<SessionApi> {
  private final RetrofitModule module;

  private final Provider<Retrofit> retrofitProvider;

  public RetrofitModule_ProvideSessionApiFactory(
      RetrofitModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public SessionApi get() {
    // Nothing is cached; each call invokes the module with the provider's current Retrofit.
    return provideSessionApi(module, retrofitProvider.get());
  }

  public static RetrofitModule_ProvideSessionApiFactory create(
      RetrofitModule module, Provider<Retrofit> retrofitProvider) {
    return new RetrofitModule_ProvideSessionApiFactory(module, retrofitProvider);
  }

  public static SessionApi provideSessionApi(RetrofitModule instance, Retrofit retrofit) {
    // Throws NullPointerException instead of returning a null SessionApi.
    return Preconditions.checkNotNullFromProvides(instance.provideSessionApi(retrofit));
  }
}
