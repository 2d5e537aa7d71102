/*
 * Fills the dependency fields of a ConversationActivity.Holder from Dagger providers. The injector
 * is built through create or the constructor with fourteen providers, one per holder field, and
 * keeps them for its lifetime. Each injectMembers call pulls a value from thirteen of the
 * providers and passes it, with the holder, to a static per-field setter. The API key provider is
 * passed to the holder as the provider itself. Because the setters are public and static, callers
 * can also set a single field without an injector instance.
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

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

/**
 * Implements Dagger's MembersInjector for the holder. It writes straight into the holder's fields,
 * so those fields must be visible from this package and cannot be private or final.
 */
@DaggerGenerated
public final class ConversationActivity_Holder_MembersInjector implements MembersInjector<ConversationActivity.Holder> {
  /**
   * Each provider field matches one holder field, in the same order in the constructor, in create
   * and in injectMembers.
   */
  private final Provider<StayActionHandler> stayActionHandlerImplProvider;

  private final Provider<ConversationLiveData> conversationLiveDataProvider;

  private final Provider<AssignmentUnitLiveData> assignmentUnitLiveDataProvider;

  private final Provider<EventListLiveData> eventListLdProvider;

  private final Provider<AttachmentsPresenter> attachmentsPresenterProvider;

  private final Provider<AttachmentRecyclerAdapter> attachmentRecyclerAdapterProvider;

  private final Provider<EventRecyclerAdapter> eventRecyclerAdapterProvider;

  /**
   * Unlike the other providers, this one is never resolved here; it is stored on the holder
   * unchanged.
   */
  private final Provider<ApiKey> apiKeyProvider;

  private final Provider<RoverData> dataProvider;

  private final Provider<Config> configProvider;

  private final Provider<ExperimentClient> experimentClientProvider;

  private final Provider<STCHelper> stcHelperProvider;

  private final Provider<RoverActivity> activityProvider;

  private final Provider<UIDates> uiDatesProvider;

  /**
   * Stores the providers without null checks. A null provider other than apiKeyProvider fails
   * later with a NullPointerException, when injectMembers calls its get(). A null apiKeyProvider
   * is simply stored on the holder.
   */
  public ConversationActivity_Holder_MembersInjector(
      Provider<StayActionHandler> stayActionHandlerImplProvider,
      Provider<ConversationLiveData> conversationLiveDataProvider,
      Provider<AssignmentUnitLiveData> assignmentUnitLiveDataProvider,
      Provider<EventListLiveData> eventListLdProvider,
      Provider<AttachmentsPresenter> attachmentsPresenterProvider,
      Provider<AttachmentRecyclerAdapter> attachmentRecyclerAdapterProvider,
      Provider<EventRecyclerAdapter> eventRecyclerAdapterProvider,
      Provider<ApiKey> apiKeyProvider,
      Provider<RoverData> dataProvider,
      Provider<Config> configProvider,
      Provider<ExperimentClient> experimentClientProvider,
      Provider<STCHelper> stcHelperProvider,
      Provider<RoverActivity> activityProvider,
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

  /**
   * Does the same as the constructor, but returns the injector typed as the MembersInjector
   * interface, so callers depend only on injectMembers.
   */
  public static MembersInjector<ConversationActivity.Holder> create(
      Provider<StayActionHandler> stayActionHandlerImplProvider,
      Provider<ConversationLiveData> conversationLiveDataProvider,
      Provider<AssignmentUnitLiveData> assignmentUnitLiveDataProvider,
      Provider<EventListLiveData> eventListLdProvider,
      Provider<AttachmentsPresenter> attachmentsPresenterProvider,
      Provider<AttachmentRecyclerAdapter> attachmentRecyclerAdapterProvider,
      Provider<EventRecyclerAdapter> eventRecyclerAdapterProvider,
      Provider<ApiKey> apiKeyProvider,
      Provider<RoverData> dataProvider,
      Provider<Config> configProvider,
      Provider<ExperimentClient> experimentClientProvider,
      Provider<STCHelper> stcHelperProvider,
      Provider<RoverActivity> activityProvider,
      Provider<UIDates> uiDatesProvider) {
    return new ConversationActivity_Holder_MembersInjector(stayActionHandlerImplProvider, conversationLiveDataProvider, assignmentUnitLiveDataProvider, eventListLdProvider, attachmentsPresenterProvider, attachmentRecyclerAdapterProvider, eventRecyclerAdapterProvider, apiKeyProvider, dataProvider, configProvider, experimentClientProvider, stcHelperProvider, activityProvider, uiDatesProvider);
  }

  @Override
  public void injectMembers(ConversationActivity.Holder instance) {
    injectStayActionHandlerImpl(instance, stayActionHandlerImplProvider.get());
    injectConversationLiveData(instance, conversationLiveDataProvider.get());
    injectAssignmentUnitLiveData(instance, assignmentUnitLiveDataProvider.get());
    injectEventListLd(instance, eventListLdProvider.get());
    injectAttachmentsPresenter(instance, attachmentsPresenterProvider.get());
    injectAttachmentRecyclerAdapter(instance, attachmentRecyclerAdapterProvider.get());
    injectEventRecyclerAdapter(instance, eventRecyclerAdapterProvider.get());
    // Passes the provider rather than its value, so the holder's apiKey field is a
    // Provider<ApiKey>. The key is fetched only when the holder calls get(), and whether each call
    // returns the same key depends on how ApiKey is bound.
    injectApiKey(instance, apiKeyProvider);
    injectData(instance, dataProvider.get());
    injectConfig(instance, configProvider.get());
    injectExperimentClient(instance, experimentClientProvider.get());
    injectStcHelper(instance, stcHelperProvider.get());
    injectActivity(instance, activityProvider.get());
    injectUiDates(instance, uiDatesProvider.get());
  }

  /**
   * Each setter is one field assignment with no checks, so a null value is stored as null. The
   * annotation records the fully qualified name of the field being written.
   */
  @InjectedFieldSignature("com.eltatra.android.ui.conversation.ConversationActivity.Holder.stayActionHandlerImpl")
  public static void injectStayActionHandlerImpl(ConversationActivity.Holder instance,
      StayActionHandler stayActionHandlerImpl) {
    instance.stayActionHandlerImpl = stayActionHandlerImpl;
  }

  @InjectedFieldSignature("com.eltatra.android.ui.conversation.ConversationActivity.Holder.conversationLiveData")
  public static void injectConversationLiveData(ConversationActivity.Holder instance,
      ConversationLiveData conversationLiveData) {
    instance.conversationLiveData = conversationLiveData;
  }

  @InjectedFieldSignature("com.eltatra.android.ui.conversation.ConversationActivity.Holder.assignmentUnitLiveData")
  public static void injectAssignmentUnitLiveData(ConversationActivity.Holder instance,
      AssignmentUnitLiveData assignmentUnitLiveData) {
    instance.assignmentUnitLiveData = assignmentUnitLiveData;
  }

  @InjectedFieldSignature("com.eltatra.android.ui.conversation.ConversationActivity.Holder.eventListLd")
  public static void injectEventListLd(ConversationActivity.Holder instance,
      EventListLiveData eventListLd) {
    instance.eventListLd = eventListLd;
  }

  @InjectedFieldSignature("com.eltatra.android.ui.conversation.ConversationActivity.Holder.attachmentsPresenter")
  public static void injectAttachmentsPresenter(ConversationActivity.Holder instance,
      AttachmentsPresenter attachmentsPresenter) {
    instance.attachmentsPresenter = attachmentsPresenter;
  }

  @InjectedFieldSignature("com.eltatra.android.ui.conversation.ConversationActivity.Holder.attachmentRecyclerAdapter")
  public static void injectAttachmentRecyclerAdapter(ConversationActivity.Holder instance,
      AttachmentRecyclerAdapter attachmentRecyclerAdapter) {
    instance.attachmentRecyclerAdapter = attachmentRecyclerAdapter;
  }

  @InjectedFieldSignature("com.eltatra.android.ui.conversation.ConversationActivity.Holder.eventRecyclerAdapter")
  public static void injectEventRecyclerAdapter(ConversationActivity.Holder instance,
      EventRecyclerAdapter eventRecyclerAdapter) {
    instance.eventRecyclerAdapter = eventRecyclerAdapter;
  }

  /**
   * Takes the provider, not an ApiKey, matching the holder field's Provider<ApiKey> type.
   */
  @InjectedFieldSignature("com.eltatra.android.ui.conversation.ConversationActivity.Holder.apiKey")
  public static void injectApiKey(ConversationActivity.Holder instance, Provider<ApiKey> apiKey) {
    instance.apiKey = apiKey;
  }

  @InjectedFieldSignature("com.eltatra.android.ui.conversation.ConversationActivity.Holder.data")
  public static void injectData(ConversationActivity.Holder instance, RoverData data) {
    instance.data = data;
  }

  @InjectedFieldSignature("com.eltatra.android.ui.conversation.ConversationActivity.Holder.config")
  public static void injectConfig(ConversationActivity.Holder instance, Config config) {
    instance.config = config;
  }

  @InjectedFieldSignature("com.eltatra.android.ui.conversation.ConversationActivity.Holder.experimentClient")
  public static void injectExperimentClient(ConversationActivity.Holder instance,
      ExperimentClient experimentClient) {
    instance.experimentClient = experimentClient;
  }

  @InjectedFieldSignature("com.eltatra.android.ui.conversation.ConversationActivity.Holder.stcHelper")
  public static void injectStcHelper(ConversationActivity.Holder instance, STCHelper stcHelper) {
    instance.stcHelper = stcHelper;
  }

  /**
   * The value comes from the RoverActivity binding, so its type is RoverActivity rather than a
   * more specific activity class.
   */
  @InjectedFieldSignature("com.eltatra.android.ui.conversation.ConversationActivity.Holder.activity")
  public static void injectActivity(ConversationActivity.Holder instance, RoverActivity activity) {
    instance.activity = activity;
  }

  /**
   * This is the last field set by injectMembers, so once it is assigned, every other field has
   * been written during that call.
   */
  @InjectedFieldSignature("com.eltatra.android.ui.conversation.ConversationActivity.Holder.uiDates")
  public static void injectUiDates(ConversationActivity.Holder instance, UIDates uiDates) {
    instance.uiDates = uiDates;
  }
}
