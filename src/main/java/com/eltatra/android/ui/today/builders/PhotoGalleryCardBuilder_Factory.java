/*
 * Supplies `PhotoGalleryCardBuilder` instances for dependency injection. Each `get` creates a new
 * builder and then sets its `data` field from the provider.
 */
package com.eltatra.android.ui.today.builders;

import com.eltatra.android.RoverData;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class PhotoGalleryCardBuilder_Factory implements Factory<PhotoGalleryCardBuilder> {
  private final Provider<RoverData> dataProvider;

  public PhotoGalleryCardBuilder_Factory(Provider<RoverData> dataProvider) {
    this.dataProvider = dataProvider;
  }

  @Override
  public PhotoGalleryCardBuilder get() {
    PhotoGalleryCardBuilder instance = newInstance();
    // The provider is queried on every `get`, so each builder receives whatever `RoverData` the
    // provider returns at that time.
    PhotoGalleryCardBuilder_MembersInjector.injectData(instance, dataProvider.get());
    return instance;
  }

  public static PhotoGalleryCardBuilder_Factory create(Provider<RoverData> dataProvider) {
    return new PhotoGalleryCardBuilder_Factory(dataProvider);
  }

  public static PhotoGalleryCardBuilder newInstance() {
    return new PhotoGalleryCardBuilder();
  }
}
