/*
 * Fills the injectable fields of a ConversationActivityV2 that already exists, since Android
 * creates activities itself and a constructor cannot receive dependencies. The injector holds
 * fifteen providers. The first seven feed fields written through
 * BaseRoverActivity_MembersInjector, and the other eight feed fields declared on
 * ConversationActivityV2, which the static inject methods here write. injectMembers resolves each
 * provider once per call and assigns the result, with the base-level fields first. Each static
 * inject method is a bare field assignment, so the target fields must be reachable from this
 * package, and other code can call the methods to set one field at a time.
 */
package com.eltatra.android.ui.conversation;

import android.content.SharedPreferences;

import com.eltatra.android.RoverData;
import com.eltatra.android.conversation.AssignmentUnitLiveData;
import com.eltatra.android.conversation.ConversationLiveData;
import com.eltatra.android.deeplink.DeepLinkCreator;
import com.eltatra.android.deeplink.DeepLinkLauncher;
import com.eltatra.android.injection.BaseRoverActivity_MembersInjector;
import com.eltatra.android.injection.NavigationPresenter;
import com.eltatra.android.meetandgreet.MeetAndGreetSurveyService;
import com.eltatra.android.permissions.PermissionRequestHandler;
import com.eltatra.android.tracking.ExperimentClient;
import com.eltatra.android.utils.LoginHelper;
import com.eltatra.android.utils.NetworkConnection;
import com.eltatra.android.utils.rx.RoverSchedulers;
import com.eltatra.api.conversation.ConversationsClient;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

/**
 * Injects into an instance created elsewhere rather than creating one, so injectMembers must run
 * before the activity reads any of these fields.
 */
@DaggerGenerated
public final class ConversationActivityV2_MembersInjector implements MembersInjector<ConversationActivityV2> {
  /**
   * The providers from here through schedulersProvider are used only for the calls into
   * BaseRoverActivity_MembersInjector.
   */
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<PermissionRequestHandler> permissionRequestHandlerProvider;

  private final Provider<DeepLinkLauncher> deepLinkLauncherProvider;

  private final Provider<NavigationPresenter> navigationPresenterProvider;

  private final Provider<ExperimentClient> experimentClientProvider;

  private final Provider<LoginHelper> loginHelperProvider;

  private final Provider<RoverSchedulers> schedulersProvider;

  /**
   * From here to meetAndGreetSurveyServiceProvider, each provider backs one field declared on
   * ConversationActivityV2 and written by the matching static inject method below.
   */
  private final Provider<ConversationLiveData> conversationLiveDataProvider;

  private final Provider<AssignmentUnitLiveData> assignmentUnitLiveDataProvider;

  private final Provider<RoverData> dataProvider;

  private final Provider<ConversationsClient> conversationClientProvider;

  private final Provider<NetworkConnection> networkConnectionProvider;

  private final Provider<DeepLinkCreator> deepLinkCreatorProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<MeetAndGreetSurveyService> meetAndGreetSurveyServiceProvider;

  /**
   * Stores the providers without calling them, so creating the injector resolves nothing; null
   * arguments are not checked.
   */
  public ConversationActivityV2_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<PermissionRequestHandler> permissionRequestHandlerProvider,
      Provider<DeepLinkLauncher> deepLinkLauncherProvider,
      Provider<NavigationPresenter> navigationPresenterProvider,
      Provider<ExperimentClient> experimentClientProvider,
      Provider<LoginHelper> loginHelperProvider, Provider<RoverSchedulers> schedulersProvider,
      Provider<ConversationLiveData> conversationLiveDataProvider,
      Provider<AssignmentUnitLiveData> assignmentUnitLiveDataProvider,
      Provider<RoverData> dataProvider, Provider<ConversationsClient> conversationClientProvider,
      Provider<NetworkConnection> networkConnectionProvider,
      Provider<DeepLinkCreator> deepLinkCreatorProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<MeetAndGreetSurveyService> meetAndGreetSurveyServiceProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.permissionRequestHandlerProvider = permissionRequestHandlerProvider;
    this.deepLinkLauncherProvider = deepLinkLauncherProvider;
    this.navigationPresenterProvider = navigationPresenterProvider;
    this.experimentClientProvider = experimentClientProvider;
    this.loginHelperProvider = loginHelperProvider;
    this.schedulersProvider = schedulersProvider;
    this.conversationLiveDataProvider = conversationLiveDataProvider;
    this.assignmentUnitLiveDataProvider = assignmentUnitLiveDataProvider;
    this.dataProvider = dataProvider;
    this.conversationClientProvider = conversationClientProvider;
    this.networkConnectionProvider = networkConnectionProvider;
    this.deepLinkCreatorProvider = deepLinkCreatorProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.meetAndGreetSurveyServiceProvider = meetAndGreetSurveyServiceProvider;
  }

  /**
   * Returns the injector typed as the MembersInjector interface, so callers depend only on
   * injectMembers. The argument order matches the constructor exactly.
   */
  public static MembersInjector<ConversationActivityV2> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<PermissionRequestHandler> permissionRequestHandlerProvider,
      Provider<DeepLinkLauncher> deepLinkLauncherProvider,
      Provider<NavigationPresenter> navigationPresenterProvider,
      Provider<ExperimentClient> experimentClientProvider,
      Provider<LoginHelper> loginHelperProvider, Provider<RoverSchedulers> schedulersProvider,
      Provider<ConversationLiveData> conversationLiveDataProvider,
      Provider<AssignmentUnitLiveData> assignmentUnitLiveDataProvider,
      Provider<RoverData> dataProvider, Provider<ConversationsClient> conversationClientProvider,
      Provider<NetworkConnection> networkConnectionProvider,
      Provider<DeepLinkCreator> deepLinkCreatorProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<MeetAndGreetSurveyService> meetAndGreetSurveyServiceProvider) {
    return new ConversationActivityV2_MembersInjector(androidInjectorProvider, permissionRequestHandlerProvider, deepLinkLauncherProvider, navigationPresenterProvider, experimentClientProvider, loginHelperProvider, schedulersProvider, conversationLiveDataProvider, assignmentUnitLiveDataProvider, dataProvider, conversationClientProvider, networkConnectionProvider, deepLinkCreatorProvider, sharedPreferencesProvider, meetAndGreetSurveyServiceProvider);
  }

  /**
   * Each call fetches values from the providers again, so calling it twice on the same activity
   * overwrites every injected field.
   */
  @Override
  public void injectMembers(ConversationActivityV2 instance) {
    // Base-level fields are written first, then the activity's own fields, with each provider
    // resolved once per call. A provider that throws stops injection partway, and every field
    // after it stays unset.
    BaseRoverActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    BaseRoverActivity_MembersInjector.injectPermissionRequestHandler(instance, permissionRequestHandlerProvider.get());
    BaseRoverActivity_MembersInjector.injectDeepLinkLauncher(instance, deepLinkLauncherProvider.get());
    BaseRoverActivity_MembersInjector.injectNavigationPresenter(instance, navigationPresenterProvider.get());
    BaseRoverActivity_MembersInjector.injectExperimentClient(instance, experimentClientProvider.get());
    BaseRoverActivity_MembersInjector.injectLoginHelper(instance, loginHelperProvider.get());
    BaseRoverActivity_MembersInjector.injectSchedulers(instance, schedulersProvider.get());
    // From this line on, values go directly into ConversationActivityV2's own fields through the
    // static methods of this class.
    injectConversationLiveData(instance, conversationLiveDataProvider.get());
    injectAssignmentUnitLiveData(instance, assignmentUnitLiveDataProvider.get());
    injectData(instance, dataProvider.get());
    injectConversationClient(instance, conversationClientProvider.get());
    injectNetworkConnection(instance, networkConnectionProvider.get());
    injectDeepLinkCreator(instance, deepLinkCreatorProvider.get());
    injectSharedPreferences(instance, sharedPreferencesProvider.get());
    injectMeetAndGreetSurveyService(instance, meetAndGreetSurveyServiceProvider.get());
  }

  /**
   * The annotation records the fully qualified name of the field this method writes. Because the
   * body assigns the field directly, that field cannot be private.
   */
  @InjectedFieldSignature("com.eltatra.android.ui.conversation.ConversationActivityV2.conversationLiveData")
  public static void injectConversationLiveData(ConversationActivityV2 instance,
      ConversationLiveData conversationLiveData) {
    // Overwrites any earlier value without checks; a null from the provider is stored as null.
    instance.conversationLiveData = conversationLiveData;
  }

  @InjectedFieldSignature("com.eltatra.android.ui.conversation.ConversationActivityV2.assignmentUnitLiveData")
  public static void injectAssignmentUnitLiveData(ConversationActivityV2 instance,
      AssignmentUnitLiveData assignmentUnitLiveData) {
    instance.assignmentUnitLiveData = assignmentUnitLiveData;
  }

  @InjectedFieldSignature("com.eltatra.android.ui.conversation.ConversationActivityV2.data")
  public static void injectData(ConversationActivityV2 instance, RoverData data) {
    instance.data = data;
  }

  @InjectedFieldSignature("com.eltatra.android.ui.conversation.ConversationActivityV2.conversationClient")
  public static void injectConversationClient(ConversationActivityV2 instance,
      ConversationsClient conversationClient) {
    instance.conversationClient = conversationClient;
  }

  @InjectedFieldSignature("com.eltatra.android.ui.conversation.ConversationActivityV2.networkConnection")
  public static void injectNetworkConnection(ConversationActivityV2 instance,
      NetworkConnection networkConnection) {
    instance.networkConnection = networkConnection;
  }

  @InjectedFieldSignature("com.eltatra.android.ui.conversation.ConversationActivityV2.deepLinkCreator")
  public static void injectDeepLinkCreator(ConversationActivityV2 instance,
      DeepLinkCreator deepLinkCreator) {
    instance.deepLinkCreator = deepLinkCreator;
  }

  @InjectedFieldSignature("com.eltatra.android.ui.conversation.ConversationActivityV2.sharedPreferences")
  public static void injectSharedPreferences(ConversationActivityV2 instance,
      SharedPreferences sharedPreferences) {
    instance.sharedPreferences = sharedPreferences;
  }

  /**
   * Like the other inject methods, this one is public and static, so one field can be set without
   * building an injector or resolving the other fourteen providers.
   */
  @InjectedFieldSignature("com.eltatra.android.ui.conversation.ConversationActivityV2.meetAndGreetSurveyService")
  public static void injectMeetAndGreetSurveyService(ConversationActivityV2 instance,
      MeetAndGreetSurveyService meetAndGreetSurveyService) {
    instance.meetAndGreetSurveyService = meetAndGreetSurveyService;
  }
}
