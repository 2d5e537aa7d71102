/*
 * Sets the package-visible deleter field of an existing LocationHistory. injectMembers resolves
 * the FileDeleter provider and passes the value to the static injectDeleter.
 * LocationHistory_Factory also calls injectDeleter directly, right after construction.
 */
package com.eltatra.android.location;

import com.eltatra.android.utils.FileDeleter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class LocationHistory_MembersInjector implements MembersInjector<LocationHistory> {
  private final Provider<FileDeleter> deleterProvider;

  public LocationHistory_MembersInjector(Provider<FileDeleter> deleterProvider) {
    this.deleterProvider = deleterProvider;
  }

  public static MembersInjector<LocationHistory> create(Provider<FileDeleter> deleterProvider) {
    return new LocationHistory_MembersInjector(deleterProvider);
  }

  @Override
  public void injectMembers(LocationHistory instance) {
    injectDeleter(instance, deleterProvider.get());
  }

  @InjectedFieldSignature("com.eltatra.android.location.LocationHistory.deleter")
  public static void injectDeleter(LocationHistory instance, FileDeleter deleter) {
    // A direct field write, so it only works because this class shares LocationHistory's package.
    instance.deleter = deleter;
  }
}
