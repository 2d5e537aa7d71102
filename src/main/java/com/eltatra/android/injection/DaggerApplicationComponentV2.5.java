package com.eltatra.android.injection;
import androidx.work.ListenableWorker;
import com.google.common.collect.ImmutableMap;
import com.eltatra.android.MainActivity;
import com.eltatra.android.RoverApplication;
import com.eltatra.android.RoverApplication_MembersInjector;
import com.eltatra.android.assignment.confirmation.AssignmentConfirmationActivity;
import com.eltatra.android.assignment.details.AssignmentUnitDetailsActivity;
import com.eltatra.android.config.Config;
import com.eltatra.android.deeplink.DeepLinkReceiverActivity;
import com.eltatra.android.deeplink.DeepLinkWithSplashActivity;
import com.eltatra.android.gcm.DeviceHelper;
import com.eltatra.android.gcm.RoverFirebaseMessagingService;
import com.eltatra.android.gcm.model.EventStreamHelper;
import com.eltatra.android.location.CleanUpDBWorker;
import com.eltatra.android.location.LocationSelectionDialog;
import com.eltatra.android.lockrates.LockRatesActivity;
import com.eltatra.android.messaging.pending.PendingMessagesActivity;
import com.eltatra.android.messaging.thread.MessageThreadActivity;
import com.eltatra.android.notifications.NotificationRepository;
import com.eltatra.android.requesteditor.RequestEditorActivity;
import com.eltatra.android.search.presearch.PreSearchActivity;
import com.eltatra.android.search.presearch.PreSearchPetQuestionFragment;
import com.eltatra.android.search.presearch.PreSearchTimePlaceFragment;
import com.eltatra.android.settings.StyleGuideDesignSystem;
import com.eltatra.android.settings.StyleGuideHomeActivity;
import com.eltatra.android.settings.StyleGuideRDrawerActivity;
import com.eltatra.android.storage.room.RoverStorage;
import com.eltatra.android.tracking.ExperimentClient;
import com.eltatra.android.ui.assignment.cancel.CancellationActivity;
import com.eltatra.android.ui.assignment.sitter.GroomingBookedConfirmationActivity;
import com.eltatra.android.ui.auth.AuthenticationActivity;
import com.eltatra.android.ui.auth.LoginWebViewActivity;
import com.eltatra.android.ui.calendar.avail.AvailabilityCalendarFragment;
import com.eltatra.android.ui.calendar.avail.SurveyDialogFragment;
import com.eltatra.android.ui.conversation.ConversationActivityV2;
import com.eltatra.android.ui.dashboard.v2.ActiveVisitActivity;
import com.eltatra.android.ui.dashboard.v2.ActiveVisitNoteActivity;
import com.eltatra.android.ui.dashboard.v2.CareInfoActivity;
import com.eltatra.android.ui.dashboard.v2.adhoc.StartAdHocVisitActivity;
import com.eltatra.android.ui.dogbuddy.DogBuddyOnboardingActivity;
import com.eltatra.android.ui.home.NavBarActivity;
import com.eltatra.android.ui.home.navbarpets.MyPetsActivity;
import com.eltatra.android.ui.images.ImageListActivity;
import com.eltatra.android.ui.onboarding.OnboardingActivity;
import com.eltatra.android.ui.payments.PromoActivity;
import com.eltatra.android.ui.pet.editor.PetEditorActivity;
import com.eltatra.android.ui.pet.editor.PetEditorRepository;
import com.eltatra.android.ui.search.SearchActivity;
import com.eltatra.android.ui.servicedelivery.ActiveVisitNotificationManager;
import com.eltatra.android.ui.servicedelivery.EndVisitWorker;
import com.eltatra.android.ui.servicedelivery.ReportCardActivity;
import com.eltatra.android.ui.serviceselection.AskForZipActivity;
import com.eltatra.android.ui.serviceselection.ServiceSelectorActivity;
import com.eltatra.android.ui.today.PermissionActivity;
import com.eltatra.android.ui.today.SdvOnboardingActivity;
import com.eltatra.android.ui.video.VideoRecordFragment;
import com.eltatra.android.ui.videocall.VideoCallOnboardingActivity;
import com.eltatra.android.ui.videocall.VideoCallReceiverActivity;
import com.eltatra.android.ui.videocall.VideoInCallActivity;
import com.eltatra.android.utils.LoginHelper;
import com.eltatra.android.utils.NetworkConnection;
import com.eltatra.android.utils.rx.RoverSchedulers;
import com.eltatra.android.videocalls.TwilioNotifyManager;
import com.eltatra.android.videocalls.VideoCallBroadcastReceiver;
import com.eltatra.android.videocalls.VideoCallConnectionService;
import com.eltatra.android.videocalls.VideoCallManager;
import com.eltatra.android.wrappers.LocalBroadcastManagerWrapper;
import com.eltatra.android.wrappers.NotificationManagerWrapper;
import com.eltatra.api.NetworkEnvironment;
import com.eltatra.api.RetrofitModule_ProvideMeetAndGreetSurveyApiFactory;
import com.eltatra.api.RetrofitModule_ProvideMessagingApiFactory;
import com.eltatra.api.RetrofitModule_ProvideNotificationApiFactory;
import com.eltatra.api.RetrofitModule_ProvidePaymentApiFactory;
import com.eltatra.api.RetrofitModule_ProvidePetEditorApiFactory;
import com.eltatra.api.RetrofitModule_ProvidePhoneVerificationAPIFactory;
import com.eltatra.api.RetrofitModule_ProvideProfileApiFactory;
import com.eltatra.api.RetrofitModule_ProvideRebookApiFactory;
import com.eltatra.api.RetrofitModule_ProvideReferralApiFactory;
import com.eltatra.api.meetandgreet.MeetAndGreetSurveyApi;
import com.eltatra.api.messaging.MessagingApi;
import com.eltatra.api.models.ApiKey;
import com.eltatra.api.notifications.NotificationApi;
import com.eltatra.api.notifications.NotificationClient;
import com.eltatra.api.payment.PaymentApi;
import com.eltatra.api.peteditor.PetEditorApi;
import com.eltatra.api.peteditor.PetEditorClient;
import com.eltatra.api.profile.ProfileApi;
import com.eltatra.api.rebook.RebookApi;
import com.eltatra.api.referrals.ReferralApi;
import com.eltatra.api.requesteditor.PhoneVerificationAPI;
import com.eltatra.api.requesteditor.PhoneVerificationClient;

import dagger.android.AndroidInjector;
import dagger.internal.DaggerGenerated;

import java.util.Map;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Dagger component for the application graph. Provider fields hold shared bindings, and each
 * private factory method builds a fresh object on every call because no field caches its result.
 */
@DaggerGenerated
public final class DaggerApplicationComponentV2 implements ApplicationComponentV2 {

  /**
   * The provider fields are not final. Each must be assigned before any method here reads it, or
   * the get() call fails with a NullPointerException.
   */
  private Provider<ContributeActivityModule_ContributeActiveVisitActivity.ActiveVisitActivitySubcomponent.Factory> activeVisitActivitySubcomponentFactoryProvider;

  private Provider<ContributeActivityModule_ContributeActiveVisitNoteActivity.ActiveVisitNoteActivitySubcomponent.Factory> activeVisitNoteActivitySubcomponentFactoryProvider;

  private Provider<ActiveVisitNotificationManager> activeVisitNotificationManagerProvider;

  private Provider<ContributeActivityModule_AskForZipActivity.AskForZipActivitySubcomponent.Factory> askForZipActivitySubcomponentFactoryProvider;

  private Provider<ContributeActivityModule_ContributeAssignmentConfirmationActivity.AssignmentConfirmationActivitySubcomponent.Factory> assignmentConfirmationActivitySubcomponentFactoryProvider;

  private Provider<ContributeActivityModule_ContributeAssignmentUnitDetailsActivity.AssignmentUnitDetailsActivitySubcomponent.Factory> assignmentUnitDetailsActivitySubcomponentFactoryProvider;

  private Provider<ContributeActivityModule_AuthenticationActivity.AuthenticationActivitySubcomponent.Factory> authenticationActivitySubcomponentFactoryProvider;

  private Provider<ContributeActivityModule_AvailabilityCalendarFragment.AvailabilityCalendarFragmentSubcomponent.Factory> availabilityCalendarFragmentSubcomponentFactoryProvider;

  private Provider<ContributeActivityModule_ContributeCancellationActivity.CancellationActivitySubcomponent.Factory> cancellationActivitySubcomponentFactoryProvider;

  private Provider<ContributeActivityModule_ContributeCareInfoActivity.CareInfoActivitySubcomponent.Factory> careInfoActivitySubcomponentFactoryProvider;

  private Provider<Config> configProvider;

  private Provider<ContributeActivityModule_ContributeConversationActivity.ConversationActivityV2Subcomponent.Factory> conversationActivityV2SubcomponentFactoryProvider;

  /**
   * This field is handed on as a Provider, not a value. The application resolves it when it needs
   * a DaggerV1Factory, not during injection.
   */
  private Provider<DaggerV1Factory> daggerV1FactoryProvider;

  private Provider<ContributeActivityModule_DeepLinkReceiverActivity.DeepLinkReceiverActivitySubcomponent.Factory> deepLinkReceiverActivitySubcomponentFactoryProvider;

  private Provider<ContributeActivityModule_DeepLinkWithSplashActivity.DeepLinkWithSplashActivitySubcomponent.Factory> deepLinkWithSplashActivitySubcomponentFactoryProvider;

  private Provider<DeviceHelper> deviceHelperProvider;

  private Provider<ContributeActivityModule_DogBuddyOnboardingActivity.DogBuddyOnboardingActivitySubcomponent.Factory> dogBuddyOnboardingActivitySubcomponentFactoryProvider;

  private Provider<EventStreamHelper> eventStreamHelperProvider;

  private Provider<ExperimentClient> experimentClientProvider;

  private Provider<ContributeActivityModule_ContributeGroomingBookedConfirmationActivity.GroomingBookedConfirmationActivitySubcomponent.Factory> groomingBookedConfirmationActivitySubcomponentFactoryProvider;

  private Provider<ContributeActivityModule_ImageListActivity.ImageListActivitySubcomponent.Factory> imageListActivitySubcomponentFactoryProvider;

  private Provider<ContributeActivityModule_LocationSelectionDialog.LocationSelectionDialogSubcomponent.Factory> locationSelectionDialogSubcomponentFactoryProvider;

  private Provider<ContributeActivityModule_LockRatesActivity.LockRatesActivitySubcomponent.Factory> lockRatesActivitySubcomponentFactoryProvider;

  private Provider<ContributeActivityModule_ContributeLoginWebViewActivity.LoginWebViewActivitySubcomponent.Factory> loginWebViewActivitySubcomponentFactoryProvider;

  private Provider<ContributeActivityModule_MainActivity.MainActivitySubcomponent.Factory> mainActivitySubcomponentFactoryProvider;

  private Provider<ContributeActivityModule_MessageThreadActivity.MessageThreadActivitySubcomponent.Factory> messageThreadActivitySubcomponentFactoryProvider;

  private Provider<ContributeActivityModule_MyPetsActivity.MyPetsActivitySubcomponent.Factory> myPetsActivitySubcomponentFactoryProvider;

  private Provider<ContributeActivityModule_ContributeNavBarActivity.NavBarActivitySubcomponent.Factory> navBarActivitySubcomponentFactoryProvider;

  private Provider<NetworkConnection> networkConnectionProvider;

  /**
   * LoginHelper receives this Provider itself, so the ApiKey is looked up whenever LoginHelper
   * calls get(), not once at construction.
   */
  private Provider<ApiKey> provideApiKeyProvider;

  private Provider<Retrofit> provideRetrofitProvider;

  private Provider<RoverStorage> provideRoverStorageProvider;

  private Provider<RoverDataContainer> roverDataContainerProvider;

  private Provider<TwilioNotifyManager> twilioNotifyManagerProvider;

  private Provider<VideoCallManager> videoCallManagerProvider;

  /**
   * The one application instance, passed to LoginHelper and to the network environment binding.
   */
  private final RoverApplication application;

  /**
   * Fills every injected member of the application and returns the same instance. The order
   * matters only for the last step. injectAfterInject runs after all members are set, so anything
   * it reads is already present. Moving it earlier would let it see unset members.
   */
  private RoverApplication injectRoverApplication(RoverApplication instance) {
    RoverApplication_MembersInjector.injectEventStreamHelper(instance, eventStreamHelperProvider.get());
    RoverApplication_MembersInjector.injectBranchHelper(instance, branchioHelper());
    RoverApplication_MembersInjector.injectConfig(instance, configProvider.get());
    RoverApplication_MembersInjector.injectWorkerFactory(instance, factory());
    // The Provider is passed rather than get(), so no DaggerV1Factory is built while the
    // application is being injected.
    RoverApplication_MembersInjector.injectDaggerV1Factory(instance, daggerV1FactoryProvider);
    // This dispatching injector is backed by the class-to-factory map below. Only classes listed
    // there can be injected through it.
    RoverApplication_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
    RoverApplication_MembersInjector.injectRoverDataContainer(instance, roverDataContainerProvider.get());
    RoverApplication_MembersInjector.injectRoverNotificationManager(instance, roverNotificationManager());
    RoverApplication_MembersInjector.injectDeviceHelper(instance, deviceHelperProvider.get());
    RoverApplication_MembersInjector.injectVideoCallManager(instance, videoCallManagerProvider.get());
    RoverApplication_MembersInjector.injectTwilioNotifyManager(instance, twilioNotifyManagerProvider.get());
    RoverApplication_MembersInjector.injectActiveVisitDao(instance, activeVisitDao());
    RoverApplication_MembersInjector.injectNotificationManager(instance, activeVisitNotificationManagerProvider.get());
    // Must stay the final call. See the note on ordering above.
    RoverApplication_MembersInjector.injectAfterInject(instance);
    return instance;
  }

  /**
   * A new wrapper on each call. Callers do not share one instance.
   */
  private LocalBroadcastManagerWrapper localBroadcastManagerWrapper() {
    return new LocalBroadcastManagerWrapper(useAppContextContext());
  }

  /**
   * Resolves most dependencies now through get() or fresh factory calls. The ApiKey is the
   * exception and stays a Provider. Each call yields a separate LoginHelper.
   */
  private LoginHelper loginHelper() {
    return new LoginHelper(application, roverData(), provideRoverStorageProvider.get(), configProvider.get(), provideApiKeyProvider, networkConnectionProvider.get(), experimentClientProvider.get(), twilioNotifyManagerProvider.get(), inboxClient(), reportCardNetworkClient());
  }

  // Subcomponent factory for each Android class that takes members injection.
  private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> mapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
    // 48 = the count of put calls below. Keep the two in step when adding or removing a class.
    return ImmutableMap.<Class<?>, Provider<AndroidInjector.Factory<?>>>builderWithExpectedSize(48)
        .put(ActiveVisitActivity.class, (Provider) activeVisitActivitySubcomponentFactoryProvider)
        .put(ActiveVisitNoteActivity.class, (Provider) activeVisitNoteActivitySubcomponentFactoryProvider)
        .put(CareInfoActivity.class, (Provider) careInfoActivitySubcomponentFactoryProvider)
        .put(StartAdHocVisitActivity.class, (Provider) startAdHocVisitActivitySubcomponentFactoryProvider)
        .put(VideoInCallActivity.class, (Provider) videoInCallActivitySubcomponentFactoryProvider)
        .put(VideoCallReceiverActivity.class, (Provider) videoCallReceiverActivitySubcomponentFactoryProvider)
        .put(VideoCallOnboardingActivity.class, (Provider) videoCallOnboardingActivitySubcomponentFactoryProvider)
        .put(RequestEditorActivity.class, (Provider) requestEditorActivitySubcomponentFactoryProvider)
        .put(LockRatesActivity.class, (Provider) lockRatesActivitySubcomponentFactoryProvider)
        .put(NavBarActivity.class, (Provider) navBarActivitySubcomponentFactoryProvider)
        .put(CancellationActivity.class, (Provider) cancellationActivitySubcomponentFactoryProvider)
        .put(AssignmentUnitDetailsActivity.class, (Provider) assignmentUnitDetailsActivitySubcomponentFactoryProvider)
        .put(StyleGuideRDrawerActivity.class, (Provider) styleGuideRDrawerActivitySubcomponentFactoryProvider)
        .put(StyleGuideHomeActivity.class, (Provider) styleGuideHomeActivitySubcomponentFactoryProvider)
        .put(StyleGuideDesignSystem.class, (Provider) styleGuideDesignSystemSubcomponentFactoryProvider)
        .put(GroomingBookedConfirmationActivity.class, (Provider) groomingBookedConfirmationActivitySubcomponentFactoryProvider)
        .put(RoverDialogFragmentActivity.class, (Provider) roverDialogFragmentActivitySubcomponentFactoryProvider)
        .put(AssignmentConfirmationActivity.class, (Provider) assignmentConfirmationActivitySubcomponentFactoryProvider)
        .put(PetEditorActivity.class, (Provider) petEditorActivitySubcomponentFactoryProvider)
        .put(ConversationActivityV2.class, (Provider) conversationActivityV2SubcomponentFactoryProvider)
        .put(MessageThreadActivity.class, (Provider) messageThreadActivitySubcomponentFactoryProvider)
        .put(AskForZipActivity.class, (Provider) askForZipActivitySubcomponentFactoryProvider)
        .put(LoginWebViewActivity.class, (Provider) loginWebViewActivitySubcomponentFactoryProvider)
        .put(LocationSelectionDialog.class, (Provider) locationSelectionDialogSubcomponentFactoryProvider)
        .put(MyPetsActivity.class, (Provider) myPetsActivitySubcomponentFactoryProvider)
        .put(DeepLinkWithSplashActivity.class, (Provider) deepLinkWithSplashActivitySubcomponentFactoryProvider)
        .put(DeepLinkReceiverActivity.class, (Provider) deepLinkReceiverActivitySubcomponentFactoryProvider)
        .put(SdvOnboardingActivity.class, (Provider) sdvOnboardingActivitySubcomponentFactoryProvider)
        .put(OnboardingActivity.class, (Provider) onboardingActivitySubcomponentFactoryProvider)
        .put(AvailabilityCalendarFragment.class, (Provider) availabilityCalendarFragmentSubcomponentFactoryProvider)
        .put(PreSearchPetQuestionFragment.class, (Provider) preSearchPetQuestionFragmentSubcomponentFactoryProvider)
        .put(ReportCardActivity.class, (Provider) reportCardActivitySubcomponentFactoryProvider)
        .put(PendingMessagesActivity.class, (Provider) pendingMessagesActivitySubcomponentFactoryProvider)
        .put(PermissionActivity.class, (Provider) permissionActivitySubcomponentFactoryProvider)
        .put(VideoRecordFragment.class, (Provider) videoRecordFragmentSubcomponentFactoryProvider)
        .put(PreSearchTimePlaceFragment.class, (Provider) preSearchTimePlaceFragmentSubcomponentFactoryProvider)
        .put(PreSearchActivity.class, (Provider) preSearchActivitySubcomponentFactoryProvider)
        .put(PromoActivity.class, (Provider) promoActivitySubcomponentFactoryProvider)
        .put(AuthenticationActivity.class, (Provider) authenticationActivitySubcomponentFactoryProvider)
        .put(DogBuddyOnboardingActivity.class, (Provider) dogBuddyOnboardingActivitySubcomponentFactoryProvider)
        .put(SearchActivity.class, (Provider) searchActivitySubcomponentFactoryProvider)
        .put(ServiceSelectorActivity.class, (Provider) serviceSelectorActivitySubcomponentFactoryProvider)
        .put(MainActivity.class, (Provider) mainActivitySubcomponentFactoryProvider)
        .put(SurveyDialogFragment.class, (Provider) surveyDialogFragmentSubcomponentFactoryProvider)
        .put(ImageListActivity.class, (Provider) imageListActivitySubcomponentFactoryProvider)
        .put(RoverFirebaseMessagingService.class, (Provider) roverFirebaseMessagingServiceSubcomponentFactoryProvider)
        .put(VideoCallConnectionService.class, (Provider) videoCallConnectionServiceSubcomponentFactoryProvider)
        .put(VideoCallBroadcastReceiver.class, (Provider) videoCallBroadcastReceiverSubcomponentFactoryProvider).build();
  }

  // Assisted worker factories keyed by the worker class they create.
  private Map<Class<? extends ListenableWorker>, 
      Provider<ChildWorkerFactory>> mapOfClassOfAndProviderOfChildWorkerFactory() {
    // The raw casts bridge from each worker's own assisted factory Provider to
    // Provider<ChildWorkerFactory>, which generics will not convert implicitly.
    return ImmutableMap.of(EndVisitWorker.class, (Provider) endVisitWorker_AssistedFactoryProvider, CleanUpDBWorker.class, (Provider) cleanUpDBWorker_AssistedFactoryProvider);
  }

  /**
   * This and the other API methods below call the module method again each time. Only what
   * provideRetrofitProvider hands back may be shared between calls.
   */
  private MeetAndGreetSurveyApi meetAndGreetSurveyApi() {
    return RetrofitModule_ProvideMeetAndGreetSurveyApiFactory.provideMeetAndGreetSurveyApi(retrofitModule, provideRetrofitProvider.get());
  }

  private MessagingApi messagingApi() {
    return RetrofitModule_ProvideMessagingApiFactory.provideMessagingApi(retrofitModule, provideRetrofitProvider.get());
  }

  /**
   * Depends only on the module and the application, not on Retrofit. It can be built before any
   * network binding is used.
   */
  private NetworkEnvironment networkEnvironment() {
    return ApiModuleV2_ProvideRoverNetworkEnvironmentFactory.provideRoverNetworkEnvironment(apiModuleV2, application);
  }

  private NotificationApi notificationApi() {
    return RetrofitModule_ProvideNotificationApiFactory.provideNotificationApi(retrofitModule, provideRetrofitProvider.get());
  }

  /**
   * Each call builds a new NotificationApi and wraps it. Two clients from separate calls do not
   * share an API object.
   */
  private NotificationClient notificationClient() {
    return new NotificationClient(notificationApi());
  }

  /**
   * A new wrapper on each call, built the same way as the local broadcast wrapper above.
   */
  private NotificationManagerWrapper notificationManagerWrapper() {
    return new NotificationManagerWrapper(useAppContextContext());
  }

  /**
   * The chain NotificationRepository → NotificationClient → NotificationApi is rebuilt in full on
   * every call.
   */
  private NotificationRepository notificationRepository() {
    return new NotificationRepository(notificationClient());
  }

  private PaymentApi paymentApi() {
    return RetrofitModule_ProvidePaymentApiFactory.providePaymentApi(retrofitModule, provideRetrofitProvider.get());
  }

  private PetEditorApi petEditorApi() {
    return RetrofitModule_ProvidePetEditorApiFactory.providePetEditorApi(retrofitModule, provideRetrofitProvider.get());
  }

  private PetEditorClient petEditorClient() {
    return new PetEditorClient(petEditorApi());
  }

  /**
   * A new RoverSchedulers is constructed for each repository, and the rest of the graph does not
   * hold one. roverData() and roverPreferences() are invoked anew for each repository as well.
   */
  private PetEditorRepository petEditorRepository() {
    return new PetEditorRepository(petEditorClient(), roverData(), roverPreferences(), new RoverSchedulers());
  }

  private PhoneVerificationAPI phoneVerificationAPI() {
    return RetrofitModule_ProvidePhoneVerificationAPIFactory.providePhoneVerificationAPI(retrofitModule, provideRetrofitProvider.get());
  }

  /**
   * A fresh PhoneVerificationAPI is obtained for every client built here.
   */
  private PhoneVerificationClient phoneVerificationClient() {
    return new PhoneVerificationClient(phoneVerificationAPI());
  }

  private ProfileApi profileApi() {
    return RetrofitModule_ProvideProfileApiFactory.provideProfileApi(retrofitModule, provideRetrofitProvider.get());
  }

  private RebookApi rebookApi() {
    return RetrofitModule_ProvideRebookApiFactory.provideRebookApi(retrofitModule, provideRetrofitProvider.get());
  }

  private ReferralApi referralApi() {
    return RetrofitModule_ProvideReferralApiFactory.provideReferralApi(retrofitModule, provideRetrofitProvider.get());
  }
}
