/*
 * Sets the deep-link creator field on a LocationService that was created elsewhere. The provider
 * is kept for the injector's lifetime and asked for a value on each injectMembers call. The public
 * static setter lets a component write the field with a value it already holds, without needing an
 * injector instance.
 */
package com.eltatra.android.location;

import com.eltatra.android.deeplink.DeepLinkCreator;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class LocationService_MembersInjector implements MembersInjector<LocationService> {
  private final Provider<DeepLinkCreator> deepLinkCreatorProvider;

  public LocationService_MembersInjector(Provider<DeepLinkCreator> deepLinkCreatorProvider) {
    this.deepLinkCreatorProvider = deepLinkCreatorProvider;
  }

  public static MembersInjector<LocationService> create(
      Provider<DeepLinkCreator> deepLinkCreatorProvider) {
    return new LocationService_MembersInjector(deepLinkCreatorProvider);
  }

  @Override
  public void injectMembers(LocationService instance) {
    // The value is fetched at injection time, so the binding's scope decides whether each service
    // gets its own creator or a shared one.
    injectDeepLinkCreator(instance, deepLinkCreatorProvider.get());
  }

  @InjectedFieldSignature("com.eltatra.android.location.LocationService.deepLinkCreator")
  public static void injectDeepLinkCreator(LocationService instance,
      DeepLinkCreator deepLinkCreator) {
    instance.deepLinkCreator = deepLinkCreator;
  }
}
