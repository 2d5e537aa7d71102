/*
 * Supplies ImageUploadClient objects to Dagger. create wraps an ImageUploadApi provider and an
 * ImagesApi provider; each get() call resolves both and hands them to newInstance, which only
 * calls the constructor.
 */
package com.eltatra.api.images;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ImageUploadClient_Factory implements Factory<ImageUploadClient> {
  private final Provider<ImageUploadApi> uploadApiProvider;

  private final Provider<ImagesApi> apiProvider;

  public ImageUploadClient_Factory(Provider<ImageUploadApi> uploadApiProvider,
      Provider<ImagesApi> apiProvider) {
    this.uploadApiProvider = uploadApiProvider;
    this.apiProvider = apiProvider;
  }

  @Override
  public ImageUploadClient get() {
    // The upload API is resolved before the images API. Each call builds a new client, so any
    // sharing comes only from the bindings behind the two providers.
    return newInstance(uploadApiProvider.get(), apiProvider.get());
  }

  public static ImageUploadClient_Factory create(Provider<ImageUploadApi> uploadApiProvider,
      Provider<ImagesApi> apiProvider) {
    return new ImageUploadClient_Factory(uploadApiProvider, apiProvider);
  }

  public static ImageUploadClient newInstance(ImageUploadApi uploadApi, ImagesApi api) {
    return new ImageUploadClient(uploadApi, api);
  }
}
