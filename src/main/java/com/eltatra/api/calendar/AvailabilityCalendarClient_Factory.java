/*
 * Creates AvailabilityCalendarClient objects for Dagger injection: get asks the held Provider for
 * an AvailabilityCalendarApi and hands it to newInstance, which calls the client constructor, so
 * each get builds a new client.
 */
package com.eltatra.api.calendar;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AvailabilityCalendarClient_Factory implements Factory<AvailabilityCalendarClient> {
  private final Provider<AvailabilityCalendarApi> apiProvider;

  public AvailabilityCalendarClient_Factory(Provider<AvailabilityCalendarApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public AvailabilityCalendarClient get() {
    return newInstance(apiProvider.get());
  }

  // Static creation point, the same as calling the constructor with the provider.
  public static AvailabilityCalendarClient_Factory create(
      Provider<AvailabilityCalendarApi> apiProvider) {
    return new AvailabilityCalendarClient_Factory(apiProvider);
  }

  public static AvailabilityCalendarClient newInstance(AvailabilityCalendarApi api) {
    return new AvailabilityCalendarClient(api);
  }
}
