/*
 * Produces the ImageUploadApi binding: get takes a Retrofit from the injected provider and hands
 * it to RetrofitModule.provideImageUploadApi through the static helper.
 */
package com.eltatra.api;

import com.eltatra.api.images.ImageUploadApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

@DaggerGenerated
public final class RetrofitModule_ProvideImageUploadApiFactory implements Factory<ImageUploadApi> {
  private final RetrofitModule module;

  /**
   * Queried on each get call, so the API is built against whatever Retrofit the provider returns
   * at that moment.
   */
  private final Provider<Retrofit> retrofitProvider;

  public RetrofitModule_ProvideImageUploadApiFactory(RetrofitModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ImageUploadApi get() {
    return provideImageUploadApi(module, retrofitProvider.get());
  }

  public static RetrofitModule_ProvideImageUploadApiFactory create(RetrofitModule module,
      Provider<Retrofit> retrofitProvider) {
    return new RetrofitModule_ProvideImageUploadApiFactory(module, retrofitProvider);
  }

  /**
   * Checks the module's return value; null fails with NullPointerException instead of reaching the
   * injection site.
   */
  public static ImageUploadApi provideImageUploadApi(RetrofitModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.provideImageUploadApi(retrofit));
  }
}
