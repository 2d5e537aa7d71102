/*
 * Supplies PaymentApi by handing a Retrofit to RetrofitModule.providePaymentApi; get resolves the
 * Retrofit and the static helper guards against null.
 */
package com.eltatra.api;

import com.eltatra.api.payment.PaymentApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

@DaggerGenerated
public final class RetrofitModule_ProvidePaymentApiFactory implements Factory<PaymentApi> {
  /**
   * Receiver for each providePaymentApi call, kept for the factory's lifetime.
   */
  private final RetrofitModule module;

  private final Provider<Retrofit> retrofitProvider;

  public RetrofitModule_ProvidePaymentApiFactory(RetrofitModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  /**
   * Each call builds through the module anew; this class holds no instance of the API.
   */
  @Override
  public PaymentApi get() {
    return providePaymentApi(module, retrofitProvider.get());
  }

  public static RetrofitModule_ProvidePaymentApiFactory create(RetrofitModule module,
      Provider<Retrofit> retrofitProvider) {
    return new RetrofitModule_ProvidePaymentApiFactory(module, retrofitProvider);
  }

  /**
   * Null from the module throws NullPointerException.
   */
  public static PaymentApi providePaymentApi(RetrofitModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.providePaymentApi(retrofit));
  }
}
