/*
 * Builds a new RoverData from the application Context on each get call, resolving the context
 * provider every time. newInstance does the same construction when the caller already has the
 * Context.
 */
package com.eltatra.android;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RoverData_Factory implements Factory<RoverData> {
  private final Provider<Context> applicationContextProvider;

  public RoverData_Factory(Provider<Context> applicationContextProvider) {
    this.applicationContextProvider = applicationContextProvider;
  }

  // Keeps no instance, so repeated calls return distinct RoverData objects.
  @Override
  public RoverData get() {
    return newInstance(applicationContextProvider.get());
  }

  public static RoverData_Factory create(Provider<Context> applicationContextProvider) {
    return new RoverData_Factory(applicationContextProvider);
  }

  public static RoverData newInstance(Context applicationContext) {
    return new RoverData(applicationContext);
  }
}
