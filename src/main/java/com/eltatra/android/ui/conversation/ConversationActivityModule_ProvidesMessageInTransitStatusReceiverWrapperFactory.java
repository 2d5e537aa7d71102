/*
 * Adapts providesMessageInTransitStatusReceiverWrapper to a Factory. get() asks the context
 * provider for a Context and passes it to the module method, and the result is checked for null.
 */
package com.eltatra.android.ui.conversation;

import android.content.Context;

import com.eltatra.android.messaging.services.MessageInTransitStatusReceiverWrapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
public final class ConversationActivityModule_ProvidesMessageInTransitStatusReceiverWrapperFactory implements Factory<MessageInTransitStatusReceiverWrapper> {
  private final ConversationActivityModule module;

  private final Provider<Context> contextProvider;

  public ConversationActivityModule_ProvidesMessageInTransitStatusReceiverWrapperFactory(
      ConversationActivityModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public MessageInTransitStatusReceiverWrapper get() {
    // A context is requested on every call. After the first call, however, the module returns its
    // cached wrapper, so later contexts go unused and each get() through the same module instance
    // yields the same wrapper.
    return providesMessageInTransitStatusReceiverWrapper(module, contextProvider.get());
  }

  public static ConversationActivityModule_ProvidesMessageInTransitStatusReceiverWrapperFactory create(
      ConversationActivityModule module, Provider<Context> contextProvider) {
    return new ConversationActivityModule_ProvidesMessageInTransitStatusReceiverWrapperFactory(module, contextProvider);
  }

  public static MessageInTransitStatusReceiverWrapper providesMessageInTransitStatusReceiverWrapper(
      ConversationActivityModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.providesMessageInTransitStatusReceiverWrapper(context));
  }
}
