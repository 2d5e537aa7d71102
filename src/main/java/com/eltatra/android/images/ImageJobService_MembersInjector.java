/*
 * Dagger-generated injector that sets the rip field of an ImageJobService from a provider of
 * JobBasedRemoteImageProcessor. The provider is read each time injectMembers is called.
 */
package com.eltatra.android.images;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ImageJobService_MembersInjector implements MembersInjector<ImageJobService> {
  private final Provider<JobBasedRemoteImageProcessor> ripProvider;

  public ImageJobService_MembersInjector(Provider<JobBasedRemoteImageProcessor> ripProvider) {
    this.ripProvider = ripProvider;
  }

  @Override
  public void injectMembers(ImageJobService instance) {
    injectRip(instance, ripProvider.get());
  }

  public static MembersInjector<ImageJobService> create(
      Provider<JobBasedRemoteImageProcessor> ripProvider) {
    return new ImageJobService_MembersInjector(ripProvider);
  }

  @InjectedFieldSignature("com.eltatra.android.images.ImageJobService.rip")
  public static void injectRip(ImageJobService instance, JobBasedRemoteImageProcessor rip) {
    // Writes the field directly, so rip must stay visible within the package.
    instance.rip = rip;
  }
}
