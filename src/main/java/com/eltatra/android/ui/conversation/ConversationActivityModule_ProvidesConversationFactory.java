/*
 * Exposes the current Conversation of a ConversationLiveData as a Factory. get() obtains the live
 * data from its provider and returns its present value through the module method.
 */
package com.eltatra.android.ui.conversation;

import androidx.annotation.Nullable;

import com.eltatra.android.conversation.ConversationLiveData;
import com.eltatra.api.models.Conversation;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class ConversationActivityModule_ProvidesConversationFactory implements Factory<Conversation> {
  private final ConversationActivityModule module;

  private final Provider<ConversationLiveData> conversationLiveDataProvider;

  public ConversationActivityModule_ProvidesConversationFactory(ConversationActivityModule module,
      Provider<ConversationLiveData> conversationLiveDataProvider) {
    this.module = module;
    this.conversationLiveDataProvider = conversationLiveDataProvider;
  }

  @Override
  @Nullable
  public Conversation get() {
    return providesConversation(module, conversationLiveDataProvider.get());
  }

  public static ConversationActivityModule_ProvidesConversationFactory create(
      ConversationActivityModule module,
      Provider<ConversationLiveData> conversationLiveDataProvider) {
    return new ConversationActivityModule_ProvidesConversationFactory(module, conversationLiveDataProvider);
  }

  /**
   * No checkNotNullFromProvides is applied, because the result is nullable: a live data that has
   * not received a conversation yields null instead of an exception. Nothing is cached, so two
   * get() calls can return different conversations if the live data changed in between.
   */
  @Nullable
  public static Conversation providesConversation(ConversationActivityModule instance,
      ConversationLiveData conversationLiveData) {
    return instance.providesConversation(conversationLiveData);
  }
}
