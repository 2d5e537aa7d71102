/*
 * Dagger factory that creates a DeveloperMetricsLogger around an EventStreamHelper. get pulls the
 * helper from its provider and hands it to the static newInstance, which callers can also use
 * directly with an existing helper.
 */
package com.eltatra.android.tracking;

import com.eltatra.android.gcm.model.EventStreamHelper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class DeveloperMetricsLogger_Factory implements Factory<DeveloperMetricsLogger> {
  private final Provider<EventStreamHelper> eventStreamHelperProvider;

  public DeveloperMetricsLogger_Factory(Provider<EventStreamHelper> eventStreamHelperProvider) {
    this.eventStreamHelperProvider = eventStreamHelperProvider;
  }

  @Override
  public DeveloperMetricsLogger get() {
    // The helper is fetched anew on each call, so sharing depends on the provider's scope, not on
    // this factory.
    return newInstance(eventStreamHelperProvider.get());
  }

  public static DeveloperMetricsLogger_Factory create(
      Provider<EventStreamHelper> eventStreamHelperProvider) {
    return new DeveloperMetricsLogger_Factory(eventStreamHelperProvider);
  }

  public static DeveloperMetricsLogger newInstance(EventStreamHelper eventStreamHelper) {
    return new DeveloperMetricsLogger(eventStreamHelper);
  }
}
