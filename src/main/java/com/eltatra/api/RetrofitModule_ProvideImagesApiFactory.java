/*
 * Creates an ImagesApi from a Retrofit via RetrofitModule.provideImagesApi, for use by Dagger. The
 * factory holds two references and computes nothing until get.
 */
package com.eltatra.api;

import com.eltatra.api.images.ImagesApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

@DaggerGenerated
public final class RetrofitModule_ProvideImagesApiFactory implements Factory<ImagesApi> {
  private final RetrofitModule module;

  private final Provider<Retrofit> retrofitProvider;

  /**
   * Stores both arguments as given; neither is checked for null at this point.
   */
  public RetrofitModule_ProvideImagesApiFactory(RetrofitModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  /**
   * Resolves the Retrofit first; if the provider fails, the module is never called.
   */
  @Override
  public ImagesApi get() {
    return provideImagesApi(module, retrofitProvider.get());
  }

  public static RetrofitModule_ProvideImagesApiFactory create(RetrofitModule module,
      Provider<Retrofit> retrofitProvider) {
    return new RetrofitModule_ProvideImagesApiFactory(module, retrofitProvider);
  }

  /**
   * A null ImagesApi from the module throws NullPointerException here.
   */
  public static ImagesApi provideImagesApi(RetrofitModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.provideImagesApi(retrofit));
  }
}
