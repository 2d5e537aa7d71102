/*
 * Builds a Retrofit through RetrofitModule.provideUnauthorizedRetrofit, taking an OkHttpClient
 * behind a Lazy and a NetworkEnvironment from providers. Unlike the other Retrofit factories here,
 * the client comes before the environment in the constructor, create and the static method, so
 * arguments must be passed in that order. The module's result is checked for null before it is
 * returned.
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
public final class RetrofitModule_ProvideUnauthorizedRetrofitFactory
    implements Factory<Retrofit> {
  private final RetrofitModule module;

  private final Provider<OkHttpClient> clientProvider;

  private final Provider<NetworkEnvironment> networkEnvironmentProvider;

  public RetrofitModule_ProvideUnauthorizedRetrofitFactory(
      RetrofitModule module,
      Provider<OkHttpClient> clientProvider,
      Provider<NetworkEnvironment> networkEnvironmentProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
    this.networkEnvironmentProvider = networkEnvironmentProvider;
  }

  @Override
  public Retrofit get() {
    // The client is wrapped with DoubleCheck.lazy, so it is created at most once per Lazy and only
    // if the module asks for it; the environment is resolved right away.
    return provideUnauthorizedRetrofit(
        module, DoubleCheck.lazy(clientProvider), networkEnvironmentProvider.get());
  }

  public static RetrofitModule_ProvideUnauthorizedRetrofitFactory create(
      RetrofitModule module,
      Provider<OkHttpClient> clientProvider,
      Provider<NetworkEnvironment> networkEnvironmentProvider) {
    return new RetrofitModule_ProvideUnauthorizedRetrofitFactory(
        module, clientProvider, networkEnvironmentProvider);
  }

  public static Retrofit provideUnauthorizedRetrofit(
      RetrofitModule instance,
      Lazy<OkHttpClient> client,
      NetworkEnvironment networkEnvironment) {
    // Throws NullPointerException when the module yields null.
    return Preconditions.checkNotNullFromProvides(
        instance.provideUnauthorizedRetrofit(client, networkEnvironment));
  }
}
