/*
 * Builds a ConversationDataHelper for Dagger from conversation, assignment-unit and event-list
 * LiveData, an ApiKey source and an AppCompatActivity, using the module's
 * providesConversationDataHelper method. get() resolves five of its six inputs at once but
 * forwards apiKeyProvider itself. The module therefore receives a way to fetch the ApiKey later,
 * not a value fixed when the helper is built. A null from the module is rejected with an
 * exception.
 */
package com.eltatra.android.ui.home;

import androidx.appcompat.app.AppCompatActivity;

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
@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class NavBarActivityModuleV1_ProvidesConversationDataHelperFactory implements Factory<ConversationDataHelper> {
  private final NavBarActivityModuleV1 module;

  private final Provider<ConversationLiveData> conversationLiveDataProvider;

  private final Provider<AssignmentUnitLiveData> auLiveDataProvider;

  private final Provider<EventListLiveData> eventListLiveDataProvider;

  // Kept as a Provider and passed on unresolved; the helper decides when and how often to call
  // get() on it.
  private final Provider<ApiKey> apiKeyProvider;

  private final Provider<AppCompatActivity> activityProvider;

  public NavBarActivityModuleV1_ProvidesConversationDataHelperFactory(
      NavBarActivityModuleV1 module,
      Provider<ConversationLiveData> conversationLiveDataProvider,
      Provider<AssignmentUnitLiveData> auLiveDataProvider,
      Provider<EventListLiveData> eventListLiveDataProvider, Provider<ApiKey> apiKeyProvider,
      Provider<AppCompatActivity> activityProvider) {
    this.module = module;
    this.conversationLiveDataProvider = conversationLiveDataProvider;
    this.auLiveDataProvider = auLiveDataProvider;
    this.eventListLiveDataProvider = eventListLiveDataProvider;
    this.apiKeyProvider = apiKeyProvider;
    this.activityProvider = activityProvider;
  }

  @Override
  public ConversationDataHelper get() {
    // Arguments are resolved left to right, so the three LiveData providers run before the
    // activity provider. apiKeyProvider is the only one not called here.
    return providesConversationDataHelper(module, conversationLiveDataProvider.get(), auLiveDataProvider.get(), eventListLiveDataProvider.get(), apiKeyProvider, activityProvider.get());
  }

  public static NavBarActivityModuleV1_ProvidesConversationDataHelperFactory create(
      NavBarActivityModuleV1 module,
      javax.inject.Provider<ConversationLiveData> conversationLiveDataProvider,
      javax.inject.Provider<AssignmentUnitLiveData> auLiveDataProvider,
      javax.inject.Provider<EventListLiveData> eventListLiveDataProvider,
      javax.inject.Provider<ApiKey> apiKeyProvider,
      javax.inject.Provider<AppCompatActivity> activityProvider) {
    return new NavBarActivityModuleV1_ProvidesConversationDataHelperFactory(module, conversationLiveDataProvider, auLiveDataProvider, eventListLiveDataProvider, apiKeyProvider, activityProvider);
  }

  // Takes Provider<ApiKey> rather than an ApiKey, to match the module method, so callers of this
  // static form must also pass a provider.
  public static ConversationDataHelper providesConversationDataHelper(NavBarActivityModuleV1 instance,
      ConversationLiveData conversationLiveData, AssignmentUnitLiveData auLiveData,
      EventListLiveData eventListLiveData, Provider<ApiKey> apiKeyProvider,
      AppCompatActivity activity) {
    return Preconditions.checkNotNullFromProvides(instance.providesConversationDataHelper(conversationLiveData, auLiveData, eventListLiveData, apiKeyProvider, activity));
  }
}
