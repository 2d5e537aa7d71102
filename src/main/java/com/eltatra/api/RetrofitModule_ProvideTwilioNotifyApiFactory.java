/*
 * Supplies a TwilioNotifyApi by passing a Retrofit from its provider into
 * RetrofitModule.provideTwilioNotifyApi. Which Retrofit arrives is fixed by how retrofitProvider
 * is bound, not by this class.
 */
package com.eltatra.api;

import com.eltatra.api.videocall.TwilioNotifyApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

@DaggerGenerated
public final class RetrofitModule_ProvideTwilioNotifyApiFactory
    implements Factory<TwilioNotifyApi> {
  private final RetrofitModule module;

  private final Provider<Retrofit> retrofitProvider;

  public RetrofitModule_ProvideTwilioNotifyApiFactory(
      RetrofitModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public TwilioNotifyApi get() {
    // Each call re-reads the provider and runs the module method again.
    return provideTwilioNotifyApi(module, retrofitProvider.get());
  }

  public static RetrofitModule_ProvideTwilioNotifyApiFactory create(
      RetrofitModule module, Provider<Retrofit> retrofitProvider) {
    return new RetrofitModule_ProvideTwilioNotifyApiFactory(module, retrofitProvider);
  }

  public static TwilioNotifyApi provideTwilioNotifyApi(RetrofitModule instance, Retrofit retrofit) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideTwilioNotifyApi(retrofit));
  }
}
