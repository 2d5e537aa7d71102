/*
 * Dagger factory for ArchiveReasonApi. Every get() asks the Retrofit provider for an instance and
 * passes it to the stored module's provideArchiveReasonApi.
 */
package com.eltatra.api;

import com.eltatra.api.conversation.ArchiveReasonApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

@DaggerGenerated
public final class RetrofitModule_ProvideArchiveReasonApiFactory implements Factory<ArchiveReasonApi> {
  private final RetrofitModule module;

  private final Provider<Retrofit> retrofitProvider;

  public RetrofitModule_ProvideArchiveReasonApiFactory(RetrofitModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ArchiveReasonApi get() {
    // The provider is consulted again on each call; the factory itself keeps no Retrofit or
    // ArchiveReasonApi.
    return provideArchiveReasonApi(module, retrofitProvider.get());
  }

  public static RetrofitModule_ProvideArchiveReasonApiFactory create(RetrofitModule module,
      Provider<Retrofit> retrofitProvider) {
    return new RetrofitModule_ProvideArchiveReasonApiFactory(module, retrofitProvider);
  }

  public static ArchiveReasonApi provideArchiveReasonApi(RetrofitModule instance,
      Retrofit retrofit) {
    // Wrapping in checkNotNullFromProvides means a null from the module surfaces as a
    // NullPointerException right here.
    return Preconditions.checkNotNullFromProvides(instance.provideArchiveReasonApi(retrofit));
  }
}
