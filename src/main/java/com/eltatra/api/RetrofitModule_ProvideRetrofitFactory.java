/*
 * Builds the Retrofit other service factories consume, from a NetworkEnvironment and an
 * OkHttpClient supplied by providers. The environment is resolved eagerly on each get, while the
 * client is wrapped in a Lazy so RetrofitModule.provideRetrofit decides if and when the client
 * gets created. The static provideRetrofit refuses a null Retrofit.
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
public final class RetrofitModule_ProvideRetrofitFactory implements Factory<Retrofit> {
  private final RetrofitModule module;

  private final Provider<NetworkEnvironment> networkEnvironmentProvider;

  private final Provider<OkHttpClient> clientProvider;

  public RetrofitModule_ProvideRetrofitFactory(
      RetrofitModule module,
      Provider<NetworkEnvironment> networkEnvironmentProvider,
      Provider<OkHttpClient> clientProvider) {
    this.module = module;
    this.networkEnvironmentProvider = networkEnvironmentProvider;
    this.clientProvider = clientProvider;
  }

  @Override
  public Retrofit get() {
    // DoubleCheck.lazy wraps clientProvider so the client is created only when the module first
    // calls Lazy.get, and the same client is then reused by that Lazy; a fresh Lazy is made on
    // each get, so the caching covers one Retrofit only.
    return provideRetrofit(
        module, networkEnvironmentProvider.get(), DoubleCheck.lazy(clientProvider));
  }

  public static RetrofitModule_ProvideRetrofitFactory create(
      RetrofitModule module,
      Provider<NetworkEnvironment> networkEnvironmentProvider,
      Provider<OkHttpClient> clientProvider) {
    return new RetrofitModule_ProvideRetrofitFactory(
        module, networkEnvironmentProvider, clientProvider);
  }

  public static Retrofit provideRetrofit(
      RetrofitModule instance,
      NetworkEnvironment networkEnvironment,
      Lazy<OkHttpClient> client) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(
        instance.provideRetrofit(networkEnvironment, client));
  }
}
