/*
 * Fills the injectable fields of a MessageThreadActivity after the instance exists. injectMembers
 * first passes seven values to BaseRoverActivity_MembersInjector's static helpers, then sets the
 * eight fields named for MessageThreadActivity through this class's static inject methods, each
 * assigning one field. Every value is taken from its provider at injection time, so the activity
 * gets whatever instance each provider returns at that moment. The help action sheets and the
 * presenter come from separate providers, and the shown sheet factories ask the presenter provider
 * themselves.
 */
package com.eltatra.android.messaging.thread;

import com.eltatra.android.deeplink.DeepLinkLauncher;
import com.eltatra.android.injection.BaseRoverActivity_MembersInjector;
import com.eltatra.android.injection.NavigationPresenter;
import com.eltatra.android.permissions.PermissionRequestHandler;
import com.eltatra.android.tracking.ExperimentClient;
import com.eltatra.android.tracking.MediaUploadLogger;
import com.eltatra.android.ui.conversation.AttachmentRecyclerAdapter;
import com.eltatra.android.ui.messaging.MessageThreadAdapter;
import com.eltatra.android.utils.LoginHelper;
import com.eltatra.android.utils.rx.RoverSchedulers;
import com.eltatra.api.Api;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class MessageThreadActivity_MembersInjector implements MembersInjector<MessageThreadActivity> {
  /**
   * Fifteen providers, one per injected field. The first seven feed the base-activity helpers and
   * the remaining eight feed this class's own inject methods.
   */
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<PermissionRequestHandler> permissionRequestHandlerProvider;

  private final Provider<DeepLinkLauncher> deepLinkLauncherProvider;

  private final Provider<NavigationPresenter> navigationPresenterProvider;

  private final Provider<ExperimentClient> experimentClientProvider;

  private final Provider<LoginHelper> loginHelperProvider;

  private final Provider<RoverSchedulers> schedulersProvider;

  /**
   * The three help action sheet providers are separate, so each sheet is resolved and injected on
   * its own.
   */
  private final Provider<MessageHelpActionSheet> messageHelpActionSheetProvider;

  private final Provider<RebookingHelpActionSheet> rebookingHelpActionSheetProvider;

  private final Provider<IntermediateHelpActionSheet> intermediateHelpActionSheetProvider;

  /**
   * The same presenter type is also requested by the message and intermediate help sheet
   * factories, so whether the activity and its sheets share one presenter depends on this
   * provider's scope.
   */
  private final Provider<MessageThreadPresenter> presenterProvider;

  private final Provider<MessageThreadAdapter> messagesAdapterProvider;

  private final Provider<AttachmentRecyclerAdapter> attachmentRecyclerAdapterProvider;

  private final Provider<MediaUploadLogger> mediaUploadLoggerProvider;

  private final Provider<Api> apiProvider;

  /**
   * Stores the providers without calling them; nothing is resolved until injectMembers runs.
   */
  public MessageThreadActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<PermissionRequestHandler> permissionRequestHandlerProvider,
      Provider<DeepLinkLauncher> deepLinkLauncherProvider,
      Provider<NavigationPresenter> navigationPresenterProvider,
      Provider<ExperimentClient> experimentClientProvider,
      Provider<LoginHelper> loginHelperProvider, Provider<RoverSchedulers> schedulersProvider,
      Provider<MessageHelpActionSheet> messageHelpActionSheetProvider,
      Provider<RebookingHelpActionSheet> rebookingHelpActionSheetProvider,
      Provider<IntermediateHelpActionSheet> intermediateHelpActionSheetProvider,
      Provider<MessageThreadPresenter> presenterProvider,
      Provider<MessageThreadAdapter> messagesAdapterProvider,
      Provider<AttachmentRecyclerAdapter> attachmentRecyclerAdapterProvider,
      Provider<MediaUploadLogger> mediaUploadLoggerProvider, Provider<Api> apiProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.permissionRequestHandlerProvider = permissionRequestHandlerProvider;
    this.deepLinkLauncherProvider = deepLinkLauncherProvider;
    this.navigationPresenterProvider = navigationPresenterProvider;
    this.experimentClientProvider = experimentClientProvider;
    this.loginHelperProvider = loginHelperProvider;
    this.schedulersProvider = schedulersProvider;
    this.messageHelpActionSheetProvider = messageHelpActionSheetProvider;
    this.rebookingHelpActionSheetProvider = rebookingHelpActionSheetProvider;
    this.intermediateHelpActionSheetProvider = intermediateHelpActionSheetProvider;
    this.presenterProvider = presenterProvider;
    this.messagesAdapterProvider = messagesAdapterProvider;
    this.attachmentRecyclerAdapterProvider = attachmentRecyclerAdapterProvider;
    this.mediaUploadLoggerProvider = mediaUploadLoggerProvider;
    this.apiProvider = apiProvider;
  }

  /**
   * Returns the injector typed only as MembersInjector. The argument order mirrors the
   * constructor's, and each argument is forwarded by position.
   */
  public static MembersInjector<MessageThreadActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<PermissionRequestHandler> permissionRequestHandlerProvider,
      Provider<DeepLinkLauncher> deepLinkLauncherProvider,
      Provider<NavigationPresenter> navigationPresenterProvider,
      Provider<ExperimentClient> experimentClientProvider,
      Provider<LoginHelper> loginHelperProvider, Provider<RoverSchedulers> schedulersProvider,
      Provider<MessageHelpActionSheet> messageHelpActionSheetProvider,
      Provider<RebookingHelpActionSheet> rebookingHelpActionSheetProvider,
      Provider<IntermediateHelpActionSheet> intermediateHelpActionSheetProvider,
      Provider<MessageThreadPresenter> presenterProvider,
      Provider<MessageThreadAdapter> messagesAdapterProvider,
      Provider<AttachmentRecyclerAdapter> attachmentRecyclerAdapterProvider,
      Provider<MediaUploadLogger> mediaUploadLoggerProvider, Provider<Api> apiProvider) {
    return new MessageThreadActivity_MembersInjector(androidInjectorProvider, permissionRequestHandlerProvider, deepLinkLauncherProvider, navigationPresenterProvider, experimentClientProvider, loginHelperProvider, schedulersProvider, messageHelpActionSheetProvider, rebookingHelpActionSheetProvider, intermediateHelpActionSheetProvider, presenterProvider, messagesAdapterProvider, attachmentRecyclerAdapterProvider, mediaUploadLoggerProvider, apiProvider);
  }

  @Override
  public void injectMembers(MessageThreadActivity instance) {
    // Base-activity fields are set first, through BaseRoverActivity_MembersInjector, before any
    // field of this activity, all on the calling thread.
    BaseRoverActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    BaseRoverActivity_MembersInjector.injectPermissionRequestHandler(instance, permissionRequestHandlerProvider.get());
    BaseRoverActivity_MembersInjector.injectDeepLinkLauncher(instance, deepLinkLauncherProvider.get());
    BaseRoverActivity_MembersInjector.injectNavigationPresenter(instance, navigationPresenterProvider.get());
    BaseRoverActivity_MembersInjector.injectExperimentClient(instance, experimentClientProvider.get());
    BaseRoverActivity_MembersInjector.injectLoginHelper(instance, loginHelperProvider.get());
    BaseRoverActivity_MembersInjector.injectSchedulers(instance, schedulersProvider.get());
    // The sheets are resolved before the presenter. If a sheet's factory pulls a presenter from an
    // unscoped provider, that presenter is a different object from the one injected on the next
    // lines.
    injectMessageHelpActionSheet(instance, messageHelpActionSheetProvider.get());
    injectRebookingHelpActionSheet(instance, rebookingHelpActionSheetProvider.get());
    injectIntermediateHelpActionSheet(instance, intermediateHelpActionSheetProvider.get());
    // The presenter is resolved again here rather than taken from the sheets, so reuse relies on
    // provider scoping alone.
    injectPresenter(instance, presenterProvider.get());
    // The two adapters come from their own providers; this method does not tie either one to the
    // presenter.
    injectMessagesAdapter(instance, messagesAdapterProvider.get());
    injectAttachmentRecyclerAdapter(instance, attachmentRecyclerAdapterProvider.get());
    injectMediaUploadLogger(instance, mediaUploadLoggerProvider.get());
    // Api is set last. Nothing in this method reads the fields it sets, so the order only decides
    // when each provider's get runs.
    injectApi(instance, apiProvider.get());
  }

  /**
   * Each static inject method assigns one field directly, so the field must be accessible from
   * this package, which means it cannot be private. The annotation names the field written.
   */
  @InjectedFieldSignature("com.eltatra.android.messaging.thread.MessageThreadActivity.messageHelpActionSheet")
  public static void injectMessageHelpActionSheet(MessageThreadActivity instance,
      MessageHelpActionSheet messageHelpActionSheet) {
    // No null check: a null from the provider is stored as is.
    instance.messageHelpActionSheet = messageHelpActionSheet;
  }

  @InjectedFieldSignature("com.eltatra.android.messaging.thread.MessageThreadActivity.rebookingHelpActionSheet")
  public static void injectRebookingHelpActionSheet(MessageThreadActivity instance,
      RebookingHelpActionSheet rebookingHelpActionSheet) {
    // Same direct assignment as the other inject methods.
    instance.rebookingHelpActionSheet = rebookingHelpActionSheet;
  }

  @InjectedFieldSignature("com.eltatra.android.messaging.thread.MessageThreadActivity.intermediateHelpActionSheet")
  public static void injectIntermediateHelpActionSheet(MessageThreadActivity instance,
      IntermediateHelpActionSheet intermediateHelpActionSheet) {
    // Stored without a check, like the other help sheets.
    instance.intermediateHelpActionSheet = intermediateHelpActionSheet;
  }

  @InjectedFieldSignature("com.eltatra.android.messaging.thread.MessageThreadActivity.presenter")
  public static void injectPresenter(MessageThreadActivity instance,
      MessageThreadPresenter presenter) {
    // Overwrites any presenter already in the field; calling injectMembers twice replaces it with
    // whatever the provider returns then.
    instance.presenter = presenter;
  }

  @InjectedFieldSignature("com.eltatra.android.messaging.thread.MessageThreadActivity.messagesAdapter")
  public static void injectMessagesAdapter(MessageThreadActivity instance,
      MessageThreadAdapter messagesAdapter) {
    // Adapter for the message list, assigned without a check.
    instance.messagesAdapter = messagesAdapter;
  }

  @InjectedFieldSignature("com.eltatra.android.messaging.thread.MessageThreadActivity.attachmentRecyclerAdapter")
  public static void injectAttachmentRecyclerAdapter(MessageThreadActivity instance,
      AttachmentRecyclerAdapter attachmentRecyclerAdapter) {
    // Adapter for attachments, stored directly on the activity.
    instance.attachmentRecyclerAdapter = attachmentRecyclerAdapter;
  }

  @InjectedFieldSignature("com.eltatra.android.messaging.thread.MessageThreadActivity.mediaUploadLogger")
  public static void injectMediaUploadLogger(MessageThreadActivity instance,
      MediaUploadLogger mediaUploadLogger) {
    // Logger stored as given, with no null check.
    instance.mediaUploadLogger = mediaUploadLogger;
  }

  @InjectedFieldSignature("com.eltatra.android.messaging.thread.MessageThreadActivity.api")
  public static void injectApi(MessageThreadActivity instance, Api api) {
    // Assigned last during injectMembers; a second injection replaces the earlier Api with a fresh
    // provider result.
    instance.api = api;
  }
}
