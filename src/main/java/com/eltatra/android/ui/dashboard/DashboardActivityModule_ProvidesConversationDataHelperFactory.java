/*
 * Builds the ConversationDataHelper by handing three live-data objects, an ApiKey source and the
 * current AppCompatActivity to DashboardActivityModule.providesConversationDataHelper. get()
 * resolves four of the five dependencies on the spot. The ApiKey Provider is forwarded as it is,
 * so the key is fetched only when whoever receives that Provider calls get() on it. That can
 * happen after construction, and more than once. Each get() on this factory resolves the other
 * four anew and calls the module again.
 */
package com.eltatra.android.ui.dashboard;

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
public final class DashboardActivityModule_ProvidesConversationDataHelperFactory implements Factory<ConversationDataHelper> {
  private final DashboardActivityModule module;

  private final Provider<ConversationLiveData> conversationLiveDataProvider;

  private final Provider<AssignmentUnitLiveData> auLiveDataProvider;

  private final Provider<EventListLiveData> eventListLiveDataProvider;

  /**
   * Never resolved in this class; the module method receives the Provider object itself.
   */
  private final Provider<ApiKey> apiKeyProvider;

  private final Provider<AppCompatActivity> activityProvider;

  public DashboardActivityModule_ProvidesConversationDataHelperFactory(
      DashboardActivityModule module,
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
    // Arguments resolve left to right: ConversationLiveData, AssignmentUnitLiveData,
    // EventListLiveData, then the AppCompatActivity. apiKeyProvider sits unresolved between the
    // last two, so no ApiKey is requested during this call.
    return providesConversationDataHelper(module, conversationLiveDataProvider.get(), auLiveDataProvider.get(), eventListLiveDataProvider.get(), apiKeyProvider, activityProvider.get());
  }

  public static DashboardActivityModule_ProvidesConversationDataHelperFactory create(
      DashboardActivityModule module,
      Provider<ConversationLiveData> conversationLiveDataProvider,
      Provider<AssignmentUnitLiveData> auLiveDataProvider,
      Provider<EventListLiveData> eventListLiveDataProvider, Provider<ApiKey> apiKeyProvider,
      Provider<AppCompatActivity> activityProvider) {
    return new DashboardActivityModule_ProvidesConversationDataHelperFactory(module, conversationLiveDataProvider, auLiveDataProvider, eventListLiveDataProvider, apiKeyProvider, activityProvider);
  }

  /**
   * The Provider<ApiKey> parameter mirrors the module method's signature, so a caller of this
   * static helper must pass a Provider, not a key.
   */
  public static ConversationDataHelper providesConversationDataHelper(
      DashboardActivityModule instance, ConversationLiveData conversationLiveData,
      AssignmentUnitLiveData auLiveData, EventListLiveData eventListLiveData,
      Provider<ApiKey> apiKeyProvider, AppCompatActivity activity) {
    // A null ConversationDataHelper from the module throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.providesConversationDataHelper(conversationLiveData, auLiveData, eventListLiveData, apiKeyProvider, activity));
  }
}
