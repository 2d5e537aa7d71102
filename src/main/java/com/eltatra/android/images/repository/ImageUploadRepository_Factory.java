/*
 * Injection factory for ImageUploadRepository, built from providers of the app data, the image
 * upload client and a logger. get resolves all three providers on every call and passes them to
 * newInstance, which constructs a new repository. create wraps the three providers into a factory,
 * and newInstance builds the repository directly from ready values.
 */
package com.eltatra.android.images.repository;

import com.eltatra.android.RoverData;
import com.eltatra.android.ui.dashboard.v2.SDVLogger;
import com.eltatra.api.images.ImageUploadClient;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("WeakerAccess")
@DaggerGenerated
public final class ImageUploadRepository_Factory implements Factory<ImageUploadRepository> {
  /**
   * Each provider is only stored here and first read when get runs.
   */
  private final Provider<RoverData> roverDataProvider;

  private final Provider<ImageUploadClient> imageUploadClientProvider;

  private final Provider<SDVLogger> loggerProvider;

  public ImageUploadRepository_Factory(Provider<RoverData> roverDataProvider,
      Provider<ImageUploadClient> imageUploadClientProvider,
      Provider<SDVLogger> loggerProvider) {
    this.roverDataProvider = roverDataProvider;
    this.imageUploadClientProvider = imageUploadClientProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public ImageUploadRepository get() {
    // Providers are read in the order data, client, logger, matching the constructor's parameter
    // order.
    return newInstance(roverDataProvider.get(), imageUploadClientProvider.get(), loggerProvider.get());
  }

  public static ImageUploadRepository_Factory create(Provider<RoverData> roverDataProvider,
      Provider<ImageUploadClient> imageUploadClientProvider,
      Provider<SDVLogger> loggerProvider) {
    return new ImageUploadRepository_Factory(roverDataProvider, imageUploadClientProvider, loggerProvider);
  }

  public static ImageUploadRepository newInstance(RoverData roverData,
      ImageUploadClient imageUploadClient, SDVLogger logger) {
    return new ImageUploadRepository(roverData, imageUploadClient, logger);
  }
}
