/*
 * Yields a ReferralApi by feeding a Retrofit from its provider into
 * RetrofitModule.provideReferralApi. Both get and the static method go through the same null
 * check.
 */
package com.eltatra.api;

import com.eltatra.api.referrals.ReferralApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

@DaggerGenerated
public final class RetrofitModule_ProvideReferralApiFactory implements Factory<ReferralApi> {
  private final RetrofitModule module;

  private final Provider<Retrofit> retrofitProvider;

  public RetrofitModule_ProvideReferralApiFactory(
      RetrofitModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ReferralApi get() {
    // The Retrofit is requested on each call; this factory keeps no cached ReferralApi, so
    // repeated calls invoke the module again.
    return provideReferralApi(module, retrofitProvider.get());
  }

  public static RetrofitModule_ProvideReferralApiFactory create(
      RetrofitModule module, Provider<Retrofit> retrofitProvider) {
    return new RetrofitModule_ProvideReferralApiFactory(module, retrofitProvider);
  }

  public static ReferralApi provideReferralApi(RetrofitModule instance, Retrofit retrofit) {
    // checkNotNullFromProvides returns the value unchanged or throws NullPointerException when it
    // is null.
    return Preconditions.checkNotNullFromProvides(instance.provideReferralApi(retrofit));
  }
}
