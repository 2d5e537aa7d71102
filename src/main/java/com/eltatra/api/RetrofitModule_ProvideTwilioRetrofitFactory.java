/*
 * Builds a second Retrofit through RetrofitModule.provideTwilioRetrofit from the same kinds of
 * input as the main one: a NetworkEnvironment resolved at once and an OkHttpClient deferred behind
 * a Lazy. What sets it apart is decided inside the module method. The result is checked for null
 * before it reaches the graph.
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
public final class RetrofitModule_ProvideTwilioRetrofitFactory implements Factory<Retrofit> {
  private final RetrofitModule module;

  private final Provider<NetworkEnvironment> networkEnvironmentProvider;

  private final Provider<OkHttpClient> clientProvider;

  public RetrofitModule_ProvideTwilioRetrofitFactory(
      RetrofitModule module,
      Provider<NetworkEnvironment> networkEnvironmentProvider,
      Provider<OkHttpClient> clientProvider) {
    this.module = module;
    this.networkEnvironmentProvider = networkEnvironmentProvider;
    this.clientProvider = clientProvider;
  }

  @Override
  public Retrofit get() {
    // The environment is fetched immediately, but DoubleCheck.lazy delays creating the client
    // until the module calls Lazy.get and then reuses it; a new Lazy per get means no client is
    // shared across separate calls through this path.
    return provideTwilioRetrofit(
        module, networkEnvironmentProvider.get(), DoubleCheck.lazy(clientProvider));
  }

  public static RetrofitModule_ProvideTwilioRetrofitFactory create(
      RetrofitModule module,
      Provider<NetworkEnvironment> networkEnvironmentProvider,
      Provider<OkHttpClient> clientProvider) {
    return new RetrofitModule_ProvideTwilioRetrofitFactory(
        module, networkEnvironmentProvider, clientProvider);
  }

  public static Retrofit provideTwilioRetrofit(
      RetrofitModule instance,
      NetworkEnvironment networkEnvironment,
      Lazy<OkHttpClient> client) {
    // NullPointerException is thrown instead of returning a null Retrofit.
    return Preconditions.checkNotNullFromProvides(
        instance.provideTwilioRetrofit(networkEnvironment, client));
  }
}
