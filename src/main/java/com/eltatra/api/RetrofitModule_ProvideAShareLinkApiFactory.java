/*
 * Dagger factory for ShareLinkApi. Each get() fetches a Retrofit from its provider and hands it,
 * with the stored RetrofitModule, to provideAShareLinkApi.
 */
package com.eltatra.api;

import com.eltatra.api.profile.ShareLinkApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

@DaggerGenerated
public final class RetrofitModule_ProvideAShareLinkApiFactory implements Factory<ShareLinkApi> {
  private final RetrofitModule module;

  private final Provider<Retrofit> retrofitProvider;

  public RetrofitModule_ProvideAShareLinkApiFactory(RetrofitModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ShareLinkApi get() {
    // Retrofit is read from the provider on each call; whether the same instance comes back
    // depends on that provider.
    return provideAShareLinkApi(module, retrofitProvider.get());
  }

  public static RetrofitModule_ProvideAShareLinkApiFactory create(RetrofitModule module,
      Provider<Retrofit> retrofitProvider) {
    return new RetrofitModule_ProvideAShareLinkApiFactory(module, retrofitProvider);
  }

  public static ShareLinkApi provideAShareLinkApi(RetrofitModule instance, Retrofit retrofit) {
    // Dagger's checkNotNullFromProvides throws NullPointerException if the module method returns
    // null, so callers never receive null.
    return Preconditions.checkNotNullFromProvides(instance.provideAShareLinkApi(retrofit));
  }
}
