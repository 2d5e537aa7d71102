/*
 * Assembles ConversationDataHelperImpl for Dagger from the conversation, assignment-unit and
 * event-list live data objects, an API key and the hosting AppCompatActivity. create() stores five
 * providers. get() resolves four of them but forwards the API key provider unresolved, then
 * newInstance calls the constructor, giving a new helper on each call.
 */
package com.eltatra.android.conversation;

import androidx.appcompat.app.AppCompatActivity;

import com.eltatra.api.models.ApiKey;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class ConversationDataHelperImpl_Factory implements Factory<ConversationDataHelperImpl> {
  private final Provider<ConversationLiveData> conversationLiveDataProvider;

  private final Provider<AssignmentUnitLiveData> assignmentUnitLiveDataProvider;

  private final Provider<EventListLiveData> eventListLiveDataProvider;

  /**
   * This provider is handed to the helper itself, not a value taken from it, so the helper decides
   * when to read the key instead of receiving one fixed when get() ran.
   */
  private final Provider<ApiKey> apiKeyProvider;

  private final Provider<AppCompatActivity> activityProvider;

  public ConversationDataHelperImpl_Factory(
      Provider<ConversationLiveData> conversationLiveDataProvider,
      Provider<AssignmentUnitLiveData> assignmentUnitLiveDataProvider,
      Provider<EventListLiveData> eventListLiveDataProvider, Provider<ApiKey> apiKeyProvider,
      Provider<AppCompatActivity> activityProvider) {
    this.conversationLiveDataProvider = conversationLiveDataProvider;
    this.assignmentUnitLiveDataProvider = assignmentUnitLiveDataProvider;
    this.eventListLiveDataProvider = eventListLiveDataProvider;
    this.apiKeyProvider = apiKeyProvider;
    this.activityProvider = activityProvider;
  }

  @Override
  public ConversationDataHelperImpl get() {
    // apiKeyProvider is passed without .get(): newInstance takes a Provider<ApiKey>, so resolving
    // it here would not compile. The other four values are resolved in parameter order.
    return newInstance(conversationLiveDataProvider.get(), assignmentUnitLiveDataProvider.get(), eventListLiveDataProvider.get(), apiKeyProvider, activityProvider.get());
  }

  public static ConversationDataHelperImpl_Factory create(
      Provider<ConversationLiveData> conversationLiveDataProvider,
      Provider<AssignmentUnitLiveData> assignmentUnitLiveDataProvider,
      Provider<EventListLiveData> eventListLiveDataProvider, Provider<ApiKey> apiKeyProvider,
      Provider<AppCompatActivity> activityProvider) {
    return new ConversationDataHelperImpl_Factory(conversationLiveDataProvider, assignmentUnitLiveDataProvider, eventListLiveDataProvider, apiKeyProvider, activityProvider);
  }

  /**
   * When this is called outside Dagger, the key must still be supplied as a Provider, for example
   * a lambda that returns an ApiKey.
   */
  public static ConversationDataHelperImpl newInstance(ConversationLiveData conversationLiveData,
      AssignmentUnitLiveData assignmentUnitLiveData, EventListLiveData eventListLiveData,
      Provider<ApiKey> apiKey, AppCompatActivity activity) {
    return new ConversationDataHelperImpl(conversationLiveData, assignmentUnitLiveData, eventListLiveData, apiKey, activity);
  }
}
