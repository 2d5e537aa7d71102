/*
 * Provides InquiryFormApi for injection by calling RetrofitModule.provideInquiryFormApi with a
 * Retrofit taken from its provider. get and the static helper share one path: resolve the
 * Retrofit, call the module, reject null.
 */
package com.eltatra.api;

import com.eltatra.api.assignment.InquiryFormApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

@DaggerGenerated
public final class RetrofitModule_ProvideInquiryFormApiFactory implements Factory<InquiryFormApi> {
  /**
   * Held for the factory's lifetime and passed as the receiver of every provide call.
   */
  private final RetrofitModule module;

  private final Provider<Retrofit> retrofitProvider;

  public RetrofitModule_ProvideInquiryFormApiFactory(RetrofitModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public InquiryFormApi get() {
    return provideInquiryFormApi(module, retrofitProvider.get());
  }

  public static RetrofitModule_ProvideInquiryFormApiFactory create(RetrofitModule module,
      Provider<Retrofit> retrofitProvider) {
    return new RetrofitModule_ProvideInquiryFormApiFactory(module, retrofitProvider);
  }

  /**
   * Null from the module ends in NullPointerException.
   */
  public static InquiryFormApi provideInquiryFormApi(RetrofitModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.provideInquiryFormApi(retrofit));
  }
}
