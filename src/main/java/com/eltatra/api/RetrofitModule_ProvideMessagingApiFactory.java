/*
 * Creates MessagingApi from a Retrofit via RetrofitModule.provideMessagingApi. Construction and
 * create only record the module and provider; the work happens in get, which delegates to the
 * static helper.
 */
package com.eltatra.api;

import com.eltatra.api.messaging.MessagingApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

@DaggerGenerated
public final class RetrofitModule_ProvideMessagingApiFactory implements Factory<MessagingApi> {
  private final RetrofitModule module;

  /**
   * Resolved each time get runs, never in the constructor.
   */
  private final Provider<Retrofit> retrofitProvider;

  public RetrofitModule_ProvideMessagingApiFactory(RetrofitModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public MessagingApi get() {
    return provideMessagingApi(module, retrofitProvider.get());
  }

  /**
   * Equivalent to calling the constructor directly.
   */
  public static RetrofitModule_ProvideMessagingApiFactory create(RetrofitModule module,
      Provider<Retrofit> retrofitProvider) {
    return new RetrofitModule_ProvideMessagingApiFactory(module, retrofitProvider);
  }

  /**
   * Throws NullPointerException if the module returns null.
   */
  public static MessagingApi provideMessagingApi(RetrofitModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.provideMessagingApi(retrofit));
  }
}
