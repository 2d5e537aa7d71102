/*
 * Hands a Retrofit to RetrofitModule.provideInboxApi to produce the InboxApi that Dagger injects,
 * with a null check on the module's answer.
 */
package com.eltatra.api;

import com.eltatra.api.inbox.InboxApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

@DaggerGenerated
public final class RetrofitModule_ProvideInboxApiFactory implements Factory<InboxApi> {
  private final RetrofitModule module;

  /**
   * Supplies the Retrofit passed to the module; read on every get, never stored.
   */
  private final Provider<Retrofit> retrofitProvider;

  public RetrofitModule_ProvideInboxApiFactory(RetrofitModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  /**
   * Each call re-enters the module, so repeated calls give new objects unless the module itself
   * reuses one.
   */
  @Override
  public InboxApi get() {
    return provideInboxApi(module, retrofitProvider.get());
  }

  public static RetrofitModule_ProvideInboxApiFactory create(RetrofitModule module,
      Provider<Retrofit> retrofitProvider) {
    return new RetrofitModule_ProvideInboxApiFactory(module, retrofitProvider);
  }

  public static InboxApi provideInboxApi(RetrofitModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.provideInboxApi(retrofit));
  }
}
