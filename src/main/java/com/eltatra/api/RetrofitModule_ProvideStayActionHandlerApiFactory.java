/*
 * Produces a StayActionHandlerApi from a Retrofit obtained through a provider, with
 * RetrofitModule.provideStayActionHandlerApi doing the construction. Both get and the static
 * provideStayActionHandlerApi reject a null return, so injected code never sees null here.
 */
package com.eltatra.api;

import com.eltatra.api.conversation.StayActionHandlerApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

@DaggerGenerated
public final class RetrofitModule_ProvideStayActionHandlerApiFactory
    implements Factory<StayActionHandlerApi> {
  private final RetrofitModule module;

  private final Provider<Retrofit> retrofitProvider;

  public RetrofitModule_ProvideStayActionHandlerApiFactory(
      RetrofitModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public StayActionHandlerApi get() {
    // Every call asks the provider for a Retrofit again; whether it is the same object depends on
    // the provider's scope.
    return provideStayActionHandlerApi(module, retrofitProvider.get());
  }

  public static RetrofitModule_ProvideStayActionHandlerApiFactory create(
      RetrofitModule module, Provider<Retrofit> retrofitProvider) {
    return new RetrofitModule_ProvideStayActionHandlerApiFactory(module, retrofitProvider);
  }

  public static StayActionHandlerApi provideStayActionHandlerApi(
      RetrofitModule instance, Retrofit retrofit) {
    // checkNotNullFromProvides passes a non-null value through and throws NullPointerException on
    // null.
    return Preconditions.checkNotNullFromProvides(
        instance.provideStayActionHandlerApi(retrofit));
  }
}
