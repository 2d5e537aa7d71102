/*
 * Supplies MessageInTransitStatusReceiver.Notifier objects through Dagger's Factory interface.
 * create always returns the single factory held in InstanceHolder, which class loading creates
 * lazily on first use. get and newInstance build a new Notifier on every call.
 */
package com.eltatra.android.messaging.services;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class MessageInTransitStatusReceiver_Notifier_Factory implements Factory<MessageInTransitStatusReceiver.Notifier> {
  @Override
  public MessageInTransitStatusReceiver.Notifier get() {
    return newInstance();
  }

  public static MessageInTransitStatusReceiver_Notifier_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MessageInTransitStatusReceiver.Notifier newInstance() {
    return new MessageInTransitStatusReceiver.Notifier();
  }

  private static final class InstanceHolder {
    private static final MessageInTransitStatusReceiver_Notifier_Factory INSTANCE = new MessageInTransitStatusReceiver_Notifier_Factory();
  }
}
