/*
 * Dagger members injector that fills the eventStreamHelper field of an already constructed
 * EventStreamWrapper. injectMembers resolves the helper from the provider and passes it to the
 * static injectEventStreamHelper, which does the plain field assignment.
 */
package com.eltatra.android.tracking;

import com.eltatra.android.gcm.model.EventStreamHelper;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class EventStreamWrapper_MembersInjector implements MembersInjector<EventStreamWrapper> {
  private final Provider<EventStreamHelper> eventStreamHelperProvider;

  public EventStreamWrapper_MembersInjector(Provider<EventStreamHelper> eventStreamHelperProvider) {
    this.eventStreamHelperProvider = eventStreamHelperProvider;
  }

  public static MembersInjector<EventStreamWrapper> create(
      Provider<EventStreamHelper> eventStreamHelperProvider) {
    return new EventStreamWrapper_MembersInjector(eventStreamHelperProvider);
  }

  @Override
  public void injectMembers(EventStreamWrapper instance) {
    // Fields are set only when this is called, so the wrapper's eventStreamHelper stays unset
    // until injection runs.
    injectEventStreamHelper(instance, eventStreamHelperProvider.get());
  }

  @InjectedFieldSignature("com.eltatra.android.tracking.EventStreamWrapper.eventStreamHelper")
  public static void injectEventStreamHelper(EventStreamWrapper instance,
      EventStreamHelper eventStreamHelper) {
    // Direct field write: the field must remain accessible from this package and must not be
    // final, or this assignment stops compiling.
    instance.eventStreamHelper = eventStreamHelper;
  }
}
