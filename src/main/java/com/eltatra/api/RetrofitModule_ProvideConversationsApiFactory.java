/*
 * Turns a Retrofit into a ConversationsApi through RetrofitModule.provideConversationsApi, so
 * Dagger can inject it. Construction only stores the module and provider; nothing is built until
 * get is called.
 */
package com.eltatra.api;

import com.eltatra.api.conversation.ConversationsApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

@DaggerGenerated
public final class RetrofitModule_ProvideConversationsApiFactory implements Factory<ConversationsApi> {
  private final RetrofitModule module;

  private final Provider<Retrofit> retrofitProvider;

  public RetrofitModule_ProvideConversationsApiFactory(RetrofitModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  /**
   * Resolves the Retrofit provider again on every call and calls the module again; any reuse
   * depends on how the provider, the module and the caller scope them.
   */
  @Override
  public ConversationsApi get() {
    return provideConversationsApi(module, retrofitProvider.get());
  }

  public static RetrofitModule_ProvideConversationsApiFactory create(RetrofitModule module,
      Provider<Retrofit> retrofitProvider) {
    return new RetrofitModule_ProvideConversationsApiFactory(module, retrofitProvider);
  }

  public static ConversationsApi provideConversationsApi(RetrofitModule instance,
      Retrofit retrofit) {
    // A null from the module becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideConversationsApi(retrofit));
  }
}
