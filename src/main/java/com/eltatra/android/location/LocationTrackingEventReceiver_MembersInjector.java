/*
 * Sets the LocationHistory and SDVLogger fields of an existing LocationTrackingEventReceiver by
 * taking one value from each stored provider and assigning it through a static setter.
 */
package com.eltatra.android.location;

import com.eltatra.android.ui.dashboard.v2.SDVLogger;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class LocationTrackingEventReceiver_MembersInjector implements MembersInjector<LocationTrackingEventReceiver> {
  /**
   * Providers are resolved only when injectMembers runs, not at construction.
   */
  private final Provider<LocationHistory> locationHistoryProvider;

  private final Provider<SDVLogger> loggerProvider;

  public LocationTrackingEventReceiver_MembersInjector(
      Provider<LocationHistory> locationHistoryProvider, Provider<SDVLogger> loggerProvider) {
    this.locationHistoryProvider = locationHistoryProvider;
    this.loggerProvider = loggerProvider;
  }

  /**
   * Returns the MembersInjector interface type; otherwise identical to the constructor.
   */
  public static MembersInjector<LocationTrackingEventReceiver> create(
      Provider<LocationHistory> locationHistoryProvider, Provider<SDVLogger> loggerProvider) {
    return new LocationTrackingEventReceiver_MembersInjector(locationHistoryProvider, loggerProvider);
  }

  @Override
  public void injectMembers(LocationTrackingEventReceiver instance) {
    // History is set before the logger; both must be set before onReceive reads them.
    injectLocationHistory(instance, locationHistoryProvider.get());
    injectLogger(instance, loggerProvider.get());
  }

  /**
   * Direct assignment compiles because the field has no access modifier and this class shares its
   * package.
   */
  @InjectedFieldSignature("com.eltatra.android.location.LocationTrackingEventReceiver.locationHistory")
  public static void injectLocationHistory(LocationTrackingEventReceiver instance,
      LocationHistory locationHistory) {
    instance.locationHistory = locationHistory;
  }

  @InjectedFieldSignature("com.eltatra.android.location.LocationTrackingEventReceiver.logger")
  public static void injectLogger(LocationTrackingEventReceiver instance, SDVLogger logger) {
    instance.logger = logger;
  }
}
