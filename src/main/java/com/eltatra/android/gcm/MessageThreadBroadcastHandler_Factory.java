/*
 * Dagger factory for MessageThreadBroadcastHandler. get resolves the context, STCHelper and
 * RoverNotificationBuilder providers and passes them to newInstance, which calls the constructor.
 * Nothing is cached here, so each get returns a new handler unless an outer scope reuses one.
 */
package com.eltatra.android.gcm;

import android.content.Context;

import com.eltatra.android.messaging.STCHelper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MessageThreadBroadcastHandler_Factory implements Factory<MessageThreadBroadcastHandler> {
  private final Provider<Context> contextProvider;

  private final Provider<STCHelper> stcHelperProvider;

  private final Provider<RoverNotificationBuilder> notificationBuilderProvider;

  public MessageThreadBroadcastHandler_Factory(Provider<Context> contextProvider,
      Provider<STCHelper> stcHelperProvider,
      Provider<RoverNotificationBuilder> notificationBuilderProvider) {
    this.contextProvider = contextProvider;
    this.stcHelperProvider = stcHelperProvider;
    this.notificationBuilderProvider = notificationBuilderProvider;
  }

  @Override
  public MessageThreadBroadcastHandler get() {
    // Each call asks all three providers again, so the handler gets whatever builder instance the
    // notification builder provider returns at that moment.
    return newInstance(contextProvider.get(), stcHelperProvider.get(), notificationBuilderProvider.get());
  }

  public static MessageThreadBroadcastHandler_Factory create(Provider<Context> contextProvider,
      Provider<STCHelper> stcHelperProvider,
      Provider<RoverNotificationBuilder> notificationBuilderProvider) {
    return new MessageThreadBroadcastHandler_Factory(contextProvider, stcHelperProvider, notificationBuilderProvider);
  }

  public static MessageThreadBroadcastHandler newInstance(Context context, STCHelper stcHelper,
      RoverNotificationBuilder notificationBuilder) {
    // Static entry point for callers that already hold the dependencies; arguments follow
    // constructor order.
    return new MessageThreadBroadcastHandler(context, stcHelper, notificationBuilder);
  }
}
