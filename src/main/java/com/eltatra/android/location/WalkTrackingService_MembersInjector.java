/*
 * Sets the deepLinkCreator field of an existing WalkTrackingService by pulling one DeepLinkCreator
 * from the stored provider each time injectMembers runs.
 */
package com.eltatra.android.location;

import com.eltatra.android.deeplink.DeepLinkCreator;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class WalkTrackingService_MembersInjector implements MembersInjector<WalkTrackingService> {
  private final Provider<DeepLinkCreator> deepLinkCreatorProvider;

  public WalkTrackingService_MembersInjector(Provider<DeepLinkCreator> deepLinkCreatorProvider) {
    this.deepLinkCreatorProvider = deepLinkCreatorProvider;
  }

  public static MembersInjector<WalkTrackingService> create(
      Provider<DeepLinkCreator> deepLinkCreatorProvider) {
    return new WalkTrackingService_MembersInjector(deepLinkCreatorProvider);
  }

  @Override
  public void injectMembers(WalkTrackingService instance) {
    // One get() per call, so injecting the same service twice asks the provider twice.
    injectDeepLinkCreator(instance, deepLinkCreatorProvider.get());
  }

  /**
   * Assigns the field directly, which compiles only while the field is non-private and this class
   * shares the service's package.
   */
  @InjectedFieldSignature("com.eltatra.android.location.WalkTrackingService.deepLinkCreator")
  public static void injectDeepLinkCreator(WalkTrackingService instance,
      DeepLinkCreator deepLinkCreator) {
    instance.deepLinkCreator = deepLinkCreator;
  }
}
