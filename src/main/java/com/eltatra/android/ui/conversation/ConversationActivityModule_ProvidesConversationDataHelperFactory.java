/*
 * Adapts providesConversationDataHelper to a Factory. get() resolves the conversation,
 * assignment-unit and event-list live data and the activity, then passes them with the module to
 * the module method, which wraps them in a ConversationDataHelperImpl. The API key is the one
 * dependency handed over as its Provider rather than a resolved value, so the helper can obtain a
 * key later. A null return from the module method becomes a NullPointerException through
 * checkNotNullFromProvides.
 */
package com.eltatra.android.ui.conversation;

import com.eltatra.android.RoverActivity;
import com.eltatra.android.conversation.AssignmentUnitLiveData;
import com.eltatra.android.conversation.ConversationDataHelper;
import com.eltatra.android.conversation.ConversationLiveData;
import com.eltatra.android.conversation.EventListLiveData;
import com.eltatra.api.models.ApiKey;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
public final class ConversationActivityModule_ProvidesConversationDataHelperFactory implements Factory<ConversationDataHelper> {
  private final ConversationActivityModule module;

  private final Provider<ConversationLiveData> conversationLiveDataProvider;

  private final Provider<AssignmentUnitLiveData> auLiveDataProvider;

  private final Provider<EventListLiveData> eventListLiveDataProvider;

  /**
   * This provider is never resolved here; get() forwards the provider object itself.
   */
  private final Provider<ApiKey> apiKeyProvider;

  private final Provider<RoverActivity> activityProvider;

  public ConversationActivityModule_ProvidesConversationDataHelperFactory(
      ConversationActivityModule module,
      Provider<ConversationLiveData> conversationLiveDataProvider,
      Provider<AssignmentUnitLiveData> auLiveDataProvider,
      Provider<EventListLiveData> eventListLiveDataProvider, Provider<ApiKey> apiKeyProvider,
      Provider<RoverActivity> activityProvider) {
    this.module = module;
    this.conversationLiveDataProvider = conversationLiveDataProvider;
    this.auLiveDataProvider = auLiveDataProvider;
    this.eventListLiveDataProvider = eventListLiveDataProvider;
    this.apiKeyProvider = apiKeyProvider;
    this.activityProvider = activityProvider;
  }

  @Override
  public ConversationDataHelper get() {
    // Every call requests its dependencies again and builds a new ConversationDataHelperImpl.
    // Whether the same helper is reused across calls depends on how this factory is wrapped.
    return providesConversationDataHelper(module, conversationLiveDataProvider.get(), auLiveDataProvider.get(), eventListLiveDataProvider.get(), apiKeyProvider, activityProvider.get());
  }

  public static ConversationActivityModule_ProvidesConversationDataHelperFactory create(
      ConversationActivityModule module,
      Provider<ConversationLiveData> conversationLiveDataProvider,
      Provider<AssignmentUnitLiveData> auLiveDataProvider,
      Provider<EventListLiveData> eventListLiveDataProvider, Provider<ApiKey> apiKeyProvider,
      Provider<RoverActivity> activityProvider) {
    return new ConversationActivityModule_ProvidesConversationDataHelperFactory(module, conversationLiveDataProvider, auLiveDataProvider, eventListLiveDataProvider, apiKeyProvider, activityProvider);
  }

  /**
   * The static variant is for callers with already-resolved values, and apiKeyProvider remains a
   * Provider here too.
   */
  public static ConversationDataHelper providesConversationDataHelper(
      ConversationActivityModule instance, ConversationLiveData conversationLiveData,
      AssignmentUnitLiveData auLiveData, EventListLiveData eventListLiveData,
      Provider<ApiKey> apiKeyProvider, RoverActivity activity) {
    return Preconditions.checkNotNullFromProvides(instance.providesConversationDataHelper(conversationLiveData, auLiveData, eventListLiveData, apiKeyProvider, activity));
  }
}
