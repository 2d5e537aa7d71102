/*
 * Fills the `data` field of an existing `PhotoGalleryCardBuilder`. `injectMembers` pulls a
 * `RoverData` from the provider and hands it to `injectData`. The factory calls the static
 * `injectData` directly after constructing an instance.
 */
package com.eltatra.android.ui.today.builders;

import com.eltatra.android.RoverData;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class PhotoGalleryCardBuilder_MembersInjector implements MembersInjector<PhotoGalleryCardBuilder> {
  private final Provider<RoverData> dataProvider;

  public PhotoGalleryCardBuilder_MembersInjector(Provider<RoverData> dataProvider) {
    this.dataProvider = dataProvider;
  }

  public static MembersInjector<PhotoGalleryCardBuilder> create(
      Provider<RoverData> dataProvider) {
    return new PhotoGalleryCardBuilder_MembersInjector(dataProvider);
}

  @Override
  public void injectMembers(PhotoGalleryCardBuilder instance) {
    injectData(instance, dataProvider.get());
  }

  @InjectedFieldSignature("com.eltatra.android.ui.today.builders.PhotoGalleryCardBuilder.data")
  public static void injectData(PhotoGalleryCardBuilder instance, RoverData data) {
    instance.data = data;
  }
}
