/*
 * Supplies a VideoCallApi built by RetrofitModule.provideVideoCallApi from a Retrofit taken from a
 * provider. get and the static provideVideoCallApi share one path, including the null check.
 */
package com.eltatra.api;

import com.eltatra.api.videocall.VideoCallApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

@DaggerGenerated
public final class RetrofitModule_ProvideVideoCallApiFactory implements Factory<VideoCallApi> {
  private final RetrofitModule module;

  private final Provider<Retrofit> retrofitProvider;

  public RetrofitModule_ProvideVideoCallApiFactory(
      RetrofitModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public VideoCallApi get() {
    // No instance is cached here; each call runs the module method with a freshly requested
    // Retrofit.
    return provideVideoCallApi(module, retrofitProvider.get());
  }

  public static RetrofitModule_ProvideVideoCallApiFactory create(
      RetrofitModule module, Provider<Retrofit> retrofitProvider) {
    return new RetrofitModule_ProvideVideoCallApiFactory(module, retrofitProvider);
  }

  public static VideoCallApi provideVideoCallApi(RetrofitModule instance, Retrofit retrofit) {
    // Throws NullPointerException rather than returning a null VideoCallApi.
    return Preconditions.checkNotNullFromProvides(instance.provideVideoCallApi(retrofit));
  }
}
