/*
 * Builds a MessageInTransitStatusReceiverWrapper from a Context that a provider supplies. Each get
 * call asks the provider for a Context and passes it to newInstance, so every call yields a new
 * wrapper.
 */
package com.eltatra.android.messaging.services;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class MessageInTransitStatusReceiverWrapper_Factory implements Factory<MessageInTransitStatusReceiverWrapper> {
  private final Provider<Context> contextProvider;

  public MessageInTransitStatusReceiverWrapper_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public MessageInTransitStatusReceiverWrapper get() {
    // Nothing is cached, so two get calls never return the same wrapper.
    return newInstance(contextProvider.get());
  }

  public static MessageInTransitStatusReceiverWrapper_Factory create(
      Provider<Context> contextProvider) {
    return new MessageInTransitStatusReceiverWrapper_Factory(contextProvider);
  }

  public static MessageInTransitStatusReceiverWrapper newInstance(Context context) {
    return new MessageInTransitStatusReceiverWrapper(context);
  }
}
