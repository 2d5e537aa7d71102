/*
 * Creates ConversationActivity.Holder objects for Dagger. It constructs an empty holder and then
 * injects fourteen fields into it, keeping one provider per field. get() calls newInstance() and
 * passes each value to the matching static method of ConversationActivity_Holder_MembersInjector,
 * in field order, before returning the holder. The ApiKey field is the exception: the holder
 * receives the ApiKey provider itself rather than a value from it, so no ApiKey is obtained while
 * the holder is built.
 */
package com.eltatra.android.ui.conversation;

import com.eltatra.android.RoverActivity;
import com.eltatra.android.RoverData;
import com.eltatra.android.config.Config;
import com.eltatra.android.conversation.AssignmentUnitLiveData;
import com.eltatra.android.conversation.ConversationLiveData;
import com.eltatra.android.conversation.EventListLiveData;
import com.eltatra.android.messaging.STCHelper;
import com.eltatra.android.tracking.ExperimentClient;
import com.eltatra.android.utils.date.UIDates;
import com.eltatra.api.models.ApiKey;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Construction and field injection both happen inside get(), so a holder returned from get()
 * already has every field set.
 */
@DaggerGenerated
public final class ConversationActivity_Holder_Factory implements Factory<ConversationActivity.Holder> {
  /**
   * Typed to the StayActionHandler interface despite its name; get() passes its value to
   * injectStayActionHandlerImpl.
   */
  private final Provider<StayActionHandler> stayActionHandlerImplProvider;

  private final Provider<ConversationLiveData> conversationLiveDataProvider;

  private final Provider<AssignmentUnitLiveData> assignmentUnitLiveDataProvider;

  private final Provider<EventListLiveData> eventListLdProvider;

  private final Provider<AttachmentsPresenter> attachmentsPresenterProvider;

  private final Provider<AttachmentRecyclerAdapter> attachmentRecyclerAdapterProvider;

  private final Provider<EventRecyclerAdapter> eventRecyclerAdapterProvider;

  /**
   * Unlike every other provider here, this one is handed to the holder as-is and never resolved by
   * the factory.
   */
  private final Provider<ApiKey> apiKeyProvider;

  private final Provider<RoverData> dataProvider;

  private final Provider<Config> configProvider;

  private final Provider<ExperimentClient> experimentClientProvider;

  private final Provider<STCHelper> stcHelperProvider;

  private final Provider<RoverActivity> activityProvider;

  private final Provider<UIDates> uiDatesProvider;

  /**
   * Stores the providers only; nothing is resolved until get() runs.
   */
  public ConversationActivity_Holder_Factory(
      Provider<StayActionHandler> stayActionHandlerImplProvider,
      Provider<ConversationLiveData> conversationLiveDataProvider,
      Provider<AssignmentUnitLiveData> assignmentUnitLiveDataProvider,
      Provider<EventListLiveData> eventListLdProvider,
      Provider<AttachmentsPresenter> attachmentsPresenterProvider,
      Provider<AttachmentRecyclerAdapter> attachmentRecyclerAdapterProvider,
      Provider<EventRecyclerAdapter> eventRecyclerAdapterProvider,
      Provider<ApiKey> apiKeyProvider, Provider<RoverData> dataProvider,
      Provider<Config> configProvider, Provider<ExperimentClient> experimentClientProvider,
      Provider<STCHelper> stcHelperProvider, Provider<RoverActivity> activityProvider,
      Provider<UIDates> uiDatesProvider) {
    this.stayActionHandlerImplProvider = stayActionHandlerImplProvider;
    this.conversationLiveDataProvider = conversationLiveDataProvider;
    this.assignmentUnitLiveDataProvider = assignmentUnitLiveDataProvider;
    this.eventListLdProvider = eventListLdProvider;
    this.attachmentsPresenterProvider = attachmentsPresenterProvider;
    this.attachmentRecyclerAdapterProvider = attachmentRecyclerAdapterProvider;
    this.eventRecyclerAdapterProvider = eventRecyclerAdapterProvider;
    this.apiKeyProvider = apiKeyProvider;
    this.dataProvider = dataProvider;
    this.configProvider = configProvider;
    this.experimentClientProvider = experimentClientProvider;
    this.stcHelperProvider = stcHelperProvider;
    this.activityProvider = activityProvider;
    this.uiDatesProvider = uiDatesProvider;
  }

  @Override
  public ConversationActivity.Holder get() {
    // The holder is built with its no-argument constructor before any dependency is fetched. At
    // that point every injected field is still unset, so the holder's constructor cannot rely on
    // them.
    ConversationActivity.Holder instance = newInstance();
    // Each following line resolves one provider and writes one holder field. A provider that
    // throws aborts get() and leaves no holder returned.
    ConversationActivity_Holder_MembersInjector.injectStayActionHandlerImpl(instance, stayActionHandlerImplProvider.get());
    ConversationActivity_Holder_MembersInjector.injectConversationLiveData(instance, conversationLiveDataProvider.get());
    ConversationActivity_Holder_MembersInjector.injectAssignmentUnitLiveData(instance, assignmentUnitLiveDataProvider.get());
    ConversationActivity_Holder_MembersInjector.injectEventListLd(instance, eventListLdProvider.get());
    ConversationActivity_Holder_MembersInjector.injectAttachmentsPresenter(instance, attachmentsPresenterProvider.get());
    ConversationActivity_Holder_MembersInjector.injectAttachmentRecyclerAdapter(instance, attachmentRecyclerAdapterProvider.get());
    ConversationActivity_Holder_MembersInjector.injectEventRecyclerAdapter(instance, eventRecyclerAdapterProvider.get());
    // Passes apiKeyProvider without calling get(), so the holder fetches an ApiKey only when it
    // calls the provider itself. Any failure to produce a key surfaces at that later point rather
    // than during construction.
    ConversationActivity_Holder_MembersInjector.injectApiKey(instance, apiKeyProvider);
    ConversationActivity_Holder_MembersInjector.injectData(instance, dataProvider.get());
    ConversationActivity_Holder_MembersInjector.injectConfig(instance, configProvider.get());
    ConversationActivity_Holder_MembersInjector.injectExperimentClient(instance, experimentClientProvider.get());
    ConversationActivity_Holder_MembersInjector.injectStcHelper(instance, stcHelperProvider.get());
    ConversationActivity_Holder_MembersInjector.injectActivity(instance, activityProvider.get());
    ConversationActivity_Holder_MembersInjector.injectUiDates(instance, uiDatesProvider.get());
    return instance;
  }

  /**
   * Static counterpart of the constructor with the same fourteen providers in the same order; it
   * returns a new factory on each call.
   */
  public static ConversationActivity_Holder_Factory create(
      Provider<StayActionHandler> stayActionHandlerImplProvider,
      Provider<ConversationLiveData> conversationLiveDataProvider,
      Provider<AssignmentUnitLiveData> assignmentUnitLiveDataProvider,
      Provider<EventListLiveData> eventListLdProvider,
      Provider<AttachmentsPresenter> attachmentsPresenterProvider,
      Provider<AttachmentRecyclerAdapter> attachmentRecyclerAdapterProvider,
      Provider<EventRecyclerAdapter> eventRecyclerAdapterProvider,
      Provider<ApiKey> apiKeyProvider, Provider<RoverData> dataProvider,
      Provider<Config> configProvider, Provider<ExperimentClient> experimentClientProvider,
      Provider<STCHelper> stcHelperProvider, Provider<RoverActivity> activityProvider,
      Provider<UIDates> uiDatesProvider) {
    return new ConversationActivity_Holder_Factory(stayActionHandlerImplProvider, conversationLiveDataProvider, assignmentUnitLiveDataProvider, eventListLdProvider, attachmentsPresenterProvider, attachmentRecyclerAdapterProvider, eventRecyclerAdapterProvider, apiKeyProvider, dataProvider, configProvider, experimentClientProvider, stcHelperProvider, activityProvider, uiDatesProvider);
  }

  /**
   * Returns a bare holder with no fields injected. Code that calls this directly instead of get()
   * receives a holder whose injected fields are all unset.
   */
  public static ConversationActivity.Holder newInstance() {
    return new ConversationActivity.Holder();
  }
}
