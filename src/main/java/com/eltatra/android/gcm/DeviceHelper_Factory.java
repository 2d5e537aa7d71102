/*
 * Dagger factory for DeviceHelper. get resolves the context, notification manager wrapper,
 * trackers and devices client providers and passes them to newInstance, which calls the
 * constructor. DeviceHelper is marked @Singleton, yet this factory builds a new object on each
 * get, so reuse comes from the scoping that the component places around it.
 */
package com.eltatra.android.gcm;

import android.content.Context;

import com.eltatra.android.tracking.Trackers;
import com.eltatra.android.wrappers.NotificationManagerWrapper;
import com.eltatra.api.devices.DevicesClient;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DeviceHelper_Factory implements Factory<DeviceHelper> {
  // Supplies the value that the DeviceHelper constructor receives as its @UseAppContext
  // application context.
  private final Provider<Context> contextProvider;

  private final Provider<NotificationManagerWrapper> notificationManagerProvider;

  private final Provider<Trackers> trackersProvider;

  private final Provider<DevicesClient> devicesClientProvider;

  public DeviceHelper_Factory(Provider<Context> contextProvider,
      Provider<NotificationManagerWrapper> notificationManagerProvider,
      Provider<Trackers> trackersProvider, Provider<DevicesClient> devicesClientProvider) {
    this.contextProvider = contextProvider;
    this.notificationManagerProvider = notificationManagerProvider;
    this.trackersProvider = trackersProvider;
    this.devicesClientProvider = devicesClientProvider;
  }

  @Override
  public DeviceHelper get() {
    // The constructor takes trackers before the devices client, and the provider order here
    // follows that.
    return newInstance(contextProvider.get(), notificationManagerProvider.get(), trackersProvider.get(), devicesClientProvider.get());
  }

  public static DeviceHelper_Factory create(Provider<Context> contextProvider,
      Provider<NotificationManagerWrapper> notificationManagerProvider,
      Provider<Trackers> trackersProvider, Provider<DevicesClient> devicesClientProvider) {
    return new DeviceHelper_Factory(contextProvider, notificationManagerProvider, trackersProvider, devicesClientProvider);
  }

  public static DeviceHelper newInstance(Context appContext,
      NotificationManagerWrapper notificationManager, Trackers trackers,
      DevicesClient devicesClient) {
    // Static entry point for callers that already hold the four dependencies; arguments are passed
    // in constructor order.
    return new DeviceHelper(appContext, notificationManager, trackers, devicesClient);
  }
}
