package com.eltatra.android.injection;

import android.content.Context;
import com.eltatra.android.LocaleModule;
import com.eltatra.android.RoverApplication;
import com.eltatra.android.config.Config;
import com.eltatra.android.config.ConfigStorage;
import com.eltatra.android.config.ConfigStorage_Factory;
import com.eltatra.android.config.Config_Factory;
import com.eltatra.android.config.StorageWrapper_Factory;
import com.eltatra.android.gcm.DeviceHelper;
import com.eltatra.android.gcm.DeviceHelper_Factory;
import com.eltatra.android.gcm.FirebaseHelper;
import com.eltatra.android.gcm.FirebaseHelper_Factory;
import com.eltatra.android.gcm.model.EventStreamHelper;
import com.eltatra.android.gcm.model.EventStreamHelper_Factory;
import com.eltatra.android.storage.room.DatabaseModule;
import com.eltatra.android.storage.room.DatabaseModule_ProvideRoverStorageFactory;
import com.eltatra.android.tracking.ApiTrackerImpl;
import com.eltatra.android.tracking.ApiTrackerImpl_Factory;
import com.eltatra.android.tracking.DeveloperMetricsLogger;
import com.eltatra.android.tracking.DeveloperMetricsLogger_Factory;
import com.eltatra.android.tracking.EventStreamNetworkTracker;
import com.eltatra.android.tracking.EventStreamNetworkTracker_Factory;
import com.eltatra.android.tracking.ExperimentClient;
import com.eltatra.android.tracking.ExperimentClient_Factory;
import com.eltatra.android.utils.CloudflareSharedPreferences;
import com.eltatra.android.utils.CloudflareSharedPreferences_Factory;
import com.eltatra.android.utils.LoginHelper;
import com.eltatra.android.utils.LoginHelper_Factory;
import com.eltatra.android.utils.NetworkConnection;
import com.eltatra.android.utils.NetworkConnection_Factory;
import com.eltatra.android.utils.ThirdPartyModule;
import com.eltatra.android.utils.ThirdPartyModule_ProvideFirebaseInstanceIdFactory;
import com.eltatra.android.videocalls.TwilioNotifyManager_Factory;
import com.eltatra.android.wrappers.BuildWrapper_Factory;
import com.eltatra.android.wrappers.NotificationManagerWrapper_Factory;
import com.eltatra.api.ApiTracker;
import com.eltatra.api.RetrofitModule;
import com.eltatra.api.RetrofitModule_ProvideConversationsApiFactory;
import com.eltatra.api.RetrofitModule_ProvideDevicesApiFactory;
import com.eltatra.api.RetrofitModule_ProvideExperimentApiFactory;
import com.eltatra.api.RetrofitModule_ProvideInboxApiFactory;
import com.eltatra.api.RetrofitModule_ProvideRelationshipsApiFactory;
import com.eltatra.api.RetrofitModule_ProvideReportCardApiFactory;
import com.eltatra.api.RetrofitModule_ProvideRetrofitFactory;
import com.eltatra.api.RetrofitModule_ProvideTwilioNotifyApiFactory;
import com.eltatra.api.RetrofitModule_ProvideTwilioRetrofitFactory;
import com.eltatra.api.conversation.ConversationsClient;
import com.eltatra.api.conversation.ConversationsClient_Factory;
import com.eltatra.api.devices.DevicesClient;
import com.eltatra.api.devices.DevicesClient_Factory;
import com.eltatra.api.inbox.InboxClient;
import com.eltatra.api.inbox.InboxClient_Factory;
import com.eltatra.api.interceptors.AuthenticationInterceptor;
import com.eltatra.api.interceptors.AuthenticationInterceptor_Factory;
import com.eltatra.api.interceptors.NetworkConnectionInterceptor_Factory;
import com.eltatra.api.interceptors.NetworkStatus;
import com.eltatra.api.interceptors.TrackingInterceptor_Factory;
import com.eltatra.api.interceptors.UserAgentInterceptor_Factory;
import com.eltatra.api.requesteditor.RelationshipsClient_Factory;
import com.eltatra.api.servicedelivery.ReportCardNetworkClient_Factory;
import com.eltatra.api.videocall.TwilioNotifyClient_Factory;
import dagger.internal.DaggerGenerated;
import dagger.internal.DelegateFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;

import javax.inject.Provider;

/**
 * Root component. It owns the application-wide singletons, and the subcomponent factories it hands
 * out reach them through this instance. Provider fields are assigned in initialize.
 */
@DaggerGenerated
public final class DaggerApplicationComponentV2 implements ApplicationComponentV2 {
  private Provider<ContributeActivityModule_ContributeActiveVisitActivity.ActiveVisitActivitySubcomponent.Factory> activeVisitActivitySubcomponentFactoryProvider;

  private Provider<ContributeActivityModule_ContributeActiveVisitNoteActivity.ActiveVisitNoteActivitySubcomponent.Factory> activeVisitNoteActivitySubcomponentFactoryProvider;

  private Provider<ApiTrackerImpl> apiTrackerImplProvider;

  private Provider<RoverApplication> applicationProvider;

  private Provider<ContributeActivityModule_AskForZipActivity.AskForZipActivitySubcomponent.Factory> askForZipActivitySubcomponentFactoryProvider;

  private Provider<ContributeActivityModule_ContributeAssignmentConfirmationActivity.AssignmentConfirmationActivitySubcomponent.Factory> assignmentConfirmationActivitySubcomponentFactoryProvider;

  private Provider<ContributeActivityModule_ContributeAssignmentUnitDetailsActivity.AssignmentUnitDetailsActivitySubcomponent.Factory> assignmentUnitDetailsActivitySubcomponentFactoryProvider;

  private Provider<ContributeActivityModule_AuthenticationActivity.AuthenticationActivitySubcomponent.Factory> authenticationActivitySubcomponentFactoryProvider;

  private Provider<AuthenticationInterceptor> authenticationInterceptorProvider;

  private Provider<ContributeActivityModule_AvailabilityCalendarFragment.AvailabilityCalendarFragmentSubcomponent.Factory> availabilityCalendarFragmentSubcomponentFactoryProvider;

  /**
   * The ApiTracker binding; it is backed by an unscoped ApiTrackerImpl provider.
   */
  private Provider<ApiTracker> bindApiTrackerProvider;

  private Provider<Context> bindAppContextProvider;

  /**
   * NetworkStatus as derived by the module from the NetworkConnection singleton.
   */
  private Provider<NetworkStatus> bindNetworkStatusProvider;

  private Provider<ContributeActivityModule_ContributeCancellationActivity.CancellationActivitySubcomponent.Factory> cancellationActivitySubcomponentFactoryProvider;

  private Provider<ContributeActivityModule_ContributeCareInfoActivity.CareInfoActivitySubcomponent.Factory> careInfoActivitySubcomponentFactoryProvider;

  private Provider<CloudflareSharedPreferences> cloudflareSharedPreferencesProvider;

  private Provider<Config> configProvider;

  private Provider<ConfigStorage> configStorageProvider;

  private Provider<ContributeActivityModule_ContributeConversationActivity.ConversationActivityV2Subcomponent.Factory> conversationActivityV2SubcomponentFactoryProvider;

  private Provider<ConversationsClient> conversationsClientProvider;

  /**
   * Unscoped provider whose dependencies are all singletons or the application instance.
   */
  private Provider<DaggerV1Factory> daggerV1FactoryProvider;

  private Provider<ContributeActivityModule_DeepLinkReceiverActivity.DeepLinkReceiverActivitySubcomponent.Factory> deepLinkReceiverActivitySubcomponentFactoryProvider;

  private Provider<ContributeActivityModule_DeepLinkWithSplashActivity.DeepLinkWithSplashActivitySubcomponent.Factory> deepLinkWithSplashActivitySubcomponentFactoryProvider;

  private Provider<DeveloperMetricsLogger> developerMetricsLoggerProvider;

  private Provider<DeviceHelper> deviceHelperProvider;

  private Provider<DevicesClient> devicesClientProvider;

  private Provider<ContributeActivityModule_DogBuddyOnboardingActivity.DogBuddyOnboardingActivitySubcomponent.Factory> dogBuddyOnboardingActivitySubcomponentFactoryProvider;

  private Provider<EventStreamHelper> eventStreamHelperProvider;

  private Provider<EventStreamNetworkTracker> eventStreamNetworkTrackerProvider;

  private Provider<ExperimentClient> experimentClientProvider;

  private Provider<FirebaseHelper> firebaseHelperProvider;

  private Provider<ContributeActivityModule_ContributeGroomingBookedConfirmationActivity.GroomingBookedConfirmationActivitySubcomponent.Factory> groomingBookedConfirmationActivitySubcomponentFactoryProvider;

  private Provider<ContributeActivityModule_ImageListActivity.ImageListActivitySubcomponent.Factory> imageListActivitySubcomponentFactoryProvider;

  private Provider<InboxClient> inboxClientProvider;

  private Provider<ContributeActivityModule_LocationSelectionDialog.LocationSelectionDialogSubcomponent.Factory> locationSelectionDialogSubcomponentFactoryProvider;

  private Provider<ContributeActivityModule_LockRatesActivity.LockRatesActivitySubcomponent.Factory> lockRatesActivitySubcomponentFactoryProvider;

  private Provider<LoginHelper> loginHelperProvider;

  private Provider<ContributeActivityModule_ContributeLoginWebViewActivity.LoginWebViewActivitySubcomponent.Factory> loginWebViewActivitySubcomponentFactoryProvider;

  private Provider<ContributeActivityModule_MainActivity.MainActivitySubcomponent.Factory> mainActivitySubcomponentFactoryProvider;

  private Provider<NetworkConnection> networkConnectionProvider;

  /**
   * Builds every provider once. Order matters: each create call stores the providers passed to it,
   * and a field passed before it is assigned is still null at that point. The two DelegateFactory
   * placeholders are the only providers handed out before they are complete.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final ApplicationModuleV2 applicationModuleV2,
      final ApiModuleV2 apiModuleV2Param, final RetrofitModule retrofitModuleParam,
      final LoggerModule loggerModuleParam, final DatabaseModule databaseModuleParam,
      final ThirdPartyModule thirdPartyModuleParam, final LocaleModule localeModuleParam,
      final RoverApplication applicationParam) {

    // DoubleCheck creates the instance on the first get() and returns that same one afterwards.
    // This EventStreamHelper is therefore shared by DeveloperMetricsLogger and DaggerV1Factory.
    this.eventStreamHelperProvider = DoubleCheck.provider(EventStreamHelper_Factory.create());

    // Every get() returns the RoverApplication given to the component. It is used directly and
    // through the Context binding.
    this.applicationProvider = InstanceFactory.create(applicationParam);

    // Unscoped: the module method runs again on each get(). StorageWrapper, Config, the Room
    // storage, NetworkConnection, CloudflareSharedPreferences, TwilioNotifyManager and the device
    // and location providers all take their Context from here.
    this.bindAppContextProvider = ApplicationModuleV2_BindAppContextFactory.create(applicationModuleV2, applicationProvider);

    // Unscoped: each get() builds a new StorageWrapper, so ConfigStorage below gets a fresh one
    // every time it is built.
    this.storageWrapperProvider = StorageWrapper_Factory.create(bindAppContextProvider);

    // Unscoped as well. Only Config, the next line, is cached.
    this.configStorageProvider = ConfigStorage_Factory.create(storageWrapperProvider);

    this.configProvider = DoubleCheck.provider(Config_Factory.create(bindAppContextProvider, configStorageProvider));

    this.provideRoverNetworkEnvironmentProvider = ApiModuleV2_ProvideRoverNetworkEnvironmentFactory.create(apiModuleV2Param, applicationProvider);

    // Singleton container. provideRoverData is given this same instance on every call, and
    // DaggerV1Factory receives the container directly, so both work from one object.
    this.roverDataContainerProvider = DoubleCheck.provider(RoverDataContainer_Factory.create());

    // Unscoped: each get() runs the module method again over the shared container.
    this.provideRoverDataProvider = ApplicationModuleV2_ProvideRoverDataFactory.create(applicationModuleV2, roverDataContainerProvider);

    // One Room storage instance for the whole application.
    this.provideRoverStorageProvider = DoubleCheck.provider(DatabaseModule_ProvideRoverStorageFactory.create(databaseModuleParam, bindAppContextProvider));

    // Unscoped: the module derives the key from the rover data again on each get(). LoginHelper,
    // TwilioNotifyManager, the relationships data client and the tracking and authentication
    // interceptors all request it.
    this.provideApiKeyProvider = ApplicationModuleV2_ProvideApiKeyFactory.create(applicationModuleV2, provideRoverDataProvider);

    // Singleton, so LoginHelper, TwilioNotifyManager and the NetworkStatus binding share one
    // NetworkConnection.
    this.networkConnectionProvider = DoubleCheck.provider(NetworkConnection_Factory.create(bindAppContextProvider));

    // Retrofit and the HTTP client depend on each other's graph; their delegates are set further down.
    this.provideRetrofitProvider = new DelegateFactory<>();

    // This wraps the Retrofit placeholder while it is still empty. Creating it here is fine
    // because nothing in initialize calls get(). It resolves once the delegate is set near the end
    // of the method.
    this.provideExperimentApiProvider = RetrofitModule_ProvideExperimentApiFactory.create(retrofitModuleParam, provideRetrofitProvider);

    // Singleton. LoginHelper, TwilioNotifyManager and, through them, the tracking interceptor all
    // use this one ExperimentClient.
    this.experimentClientProvider = DoubleCheck.provider(ExperimentClient_Factory.create(configProvider, provideExperimentApiProvider, provideRoverNetworkEnvironmentProvider, BuildWrapper_Factory.create()));

    // Second placeholder. It is needed because the Twilio Retrofit below takes the client provider
    // before the five interceptors the client is built from exist. Any get() on it before its
    // delegate is set throws IllegalStateException, and setDelegate may be called only once.
    this.provideClientProvider = new DelegateFactory<>();

    // A separate Retrofit for Twilio built on the same client placeholder, so Twilio calls pass
    // through the same interceptors. Unscoped: each get() builds it anew.
    this.provideTwilioRetrofitProvider = RetrofitModule_ProvideTwilioRetrofitFactory.create(retrofitModuleParam, provideRoverNetworkEnvironmentProvider, provideClientProvider);

    this.provideTwilioNotifyApiProvider = RetrofitModule_ProvideTwilioNotifyApiFactory.create(retrofitModuleParam, provideTwilioRetrofitProvider);

    this.twilioNotifyClientProvider = TwilioNotifyClient_Factory.create(provideTwilioNotifyApiProvider);

    this.provideFirebaseInstanceIdProvider = ThirdPartyModule_ProvideFirebaseInstanceIdFactory.create(thirdPartyModuleParam);

    this.firebaseHelperProvider = FirebaseHelper_Factory.create(provideFirebaseInstanceIdProvider);

    // Singleton. Its ExperimentClient and NetworkConnection are singletons too, while its Context,
    // API key, Twilio client and Firebase helper come from unscoped providers.
    this.twilioNotifyManagerProvider = DoubleCheck.provider(TwilioNotifyManager_Factory.create(bindAppContextProvider, provideApiKeyProvider, twilioNotifyClientProvider, firebaseHelperProvider, networkConnectionProvider, experimentClientProvider));

    this.provideInboxApiProvider = RetrofitModule_ProvideInboxApiFactory.create(retrofitModuleParam, provideRetrofitProvider);

    this.inboxClientProvider = InboxClient_Factory.create(provideInboxApiProvider);

    this.provideReportCardApiProvider = RetrofitModule_ProvideReportCardApiFactory.create(retrofitModuleParam, provideRetrofitProvider);

    this.provideConversationsApiProvider = RetrofitModule_ProvideConversationsApiFactory.create(retrofitModuleParam, provideRetrofitProvider);

    this.conversationsClientProvider = ConversationsClient_Factory.create(provideConversationsApiProvider);

    this.reportCardNetworkClientProvider = ReportCardNetworkClient_Factory.create(provideReportCardApiProvider, conversationsClientProvider);

    // Unscoped: each get() builds a new LoginHelper. Its singleton dependencies (Config, storage,
    // NetworkConnection, ExperimentClient, TwilioNotifyManager) are the same objects across all
    // those instances.
    this.loginHelperProvider = LoginHelper_Factory.create(applicationProvider, provideRoverDataProvider, provideRoverStorageProvider, configProvider, provideApiKeyProvider, networkConnectionProvider, experimentClientProvider, twilioNotifyManagerProvider, inboxClientProvider, reportCardNetworkClientProvider);

    this.cloudflareSharedPreferencesProvider = CloudflareSharedPreferences_Factory.create(bindAppContextProvider, provideRoverNetworkEnvironmentProvider);

    // Unscoped. The tracking interceptor reaches this, so LoginHelper's whole chain has to be
    // wired before the client delegate is set.
    this.apiTrackerImplProvider = ApiTrackerImpl_Factory.create(configProvider, loginHelperProvider, cloudflareSharedPreferencesProvider);

    // Exposes ApiTrackerImpl as ApiTracker through the module binding. The tracking interceptor
    // depends only on the interface.
    this.bindApiTrackerProvider = ApiModuleV2_BindApiTrackerFactory.create(apiModuleV2Param, apiTrackerImplProvider);

    // The tracking interceptor needs both the tracker and the API key, so both must be assigned
    // before this line.
    this.trackingInterceptorProvider = TrackingInterceptor_Factory.create(bindApiTrackerProvider, provideApiKeyProvider);

    this.authenticationInterceptorProvider = AuthenticationInterceptor_Factory.create(provideApiKeyProvider);

    this.provideUserAgentProvider = ApiModuleV2_ProvideUserAgentFactory.create(apiModuleV2Param);

    this.userAgentInterceptorProvider = UserAgentInterceptor_Factory.create(provideUserAgentProvider);

    // Singleton that shares the EventStreamHelper singleton. The network tracker built from it is
    // passed to the HTTP client.
    this.developerMetricsLoggerProvider = DoubleCheck.provider(DeveloperMetricsLogger_Factory.create(eventStreamHelperProvider));

    this.eventStreamNetworkTrackerProvider = EventStreamNetworkTracker_Factory.create(developerMetricsLoggerProvider);

    // The module derives NetworkStatus from the NetworkConnection singleton. The
    // network-connection interceptor built on it sits inside the shared HTTP client.
    this.bindNetworkStatusProvider = ApplicationModuleV2_BindNetworkStatusFactory.create(applicationModuleV2, networkConnectionProvider);

    this.networkConnectionInterceptorProvider = NetworkConnectionInterceptor_Factory.create(bindNetworkStatusProvider);

    // This delegate is set only after all five interceptor providers are assigned, because the
    // client factory stores the providers it is given here. DoubleCheck makes one client that both
    // the main and the Twilio Retrofit share. The graph is circular: the client needs the tracking
    // interceptor, which reaches ApiTrackerImpl, then LoginHelper, then ExperimentClient, then the
    // experiment API, and so comes back to Retrofit and this client.
    DelegateFactory.setDelegate(provideClientProvider, DoubleCheck.provider(ApiModuleV2_ProvideClientFactory.create(apiModuleV2Param, trackingInterceptorProvider, authenticationInterceptorProvider, userAgentInterceptorProvider, eventStreamNetworkTrackerProvider, networkConnectionInterceptorProvider)));

    // This completes the Retrofit placeholder created at the top of the method. Every
    // Retrofit-backed API provider resolves through it, whether it was created before or after
    // this line. Until this call, get() on provideRetrofitProvider throws IllegalStateException.
    DelegateFactory.setDelegate(provideRetrofitProvider, DoubleCheck.provider(RetrofitModule_ProvideRetrofitFactory.create(retrofitModuleParam, provideRoverNetworkEnvironmentProvider, provideClientProvider)));

    this.provideRelationshipsApiProvider = RetrofitModule_ProvideRelationshipsApiFactory.create(retrofitModuleParam, provideRetrofitProvider);

    this.relationshipsClientProvider = RelationshipsClient_Factory.create(provideRelationshipsApiProvider);

    // Singleton built over the relationships client, which resolves through the main Retrofit
    // delegate.
    this.provideRelationshipsDataClientProvider = DoubleCheck.provider(ApplicationModuleV2_ProvideRelationshipsDataClientFactory.create(applicationModuleV2, relationshipsClientProvider, provideApiKeyProvider, provideRoverDataProvider));

    // Singleton, created once from the application Context.
    this.provideLocationHistoryProvider = DoubleCheck.provider(ApplicationModuleV2_ProvideLocationHistoryFactory.create(applicationModuleV2, bindAppContextProvider));

    // Unscoped: each get() builds a new DaggerV1Factory. Every dependency passed is a singleton or
    // the application instance, so all such factories see the same objects.
    this.daggerV1FactoryProvider = DaggerV1Factory_Factory.create(configProvider, eventStreamHelperProvider, provideRelationshipsDataClientProvider, developerMetricsLoggerProvider, provideLocationHistoryProvider, roverDataContainerProvider, applicationProvider);

    // Each get() returns a new subcomponent factory. The anonymous class captures this component,
    // so whatever it builds can reach the parent's providers. The same pattern repeats for every
    // activity, fragment and dialog below.
    this.activeVisitActivitySubcomponentFactoryProvider = new Provider<ContributeActivityModule_ContributeActiveVisitActivity.ActiveVisitActivitySubcomponent.Factory>() {
      @Override
      public ContributeActivityModule_ContributeActiveVisitActivity.ActiveVisitActivitySubcomponent.Factory get() {
        return new ActiveVisitActivitySubcomponentFactory();
      }
    };

    this.activeVisitNoteActivitySubcomponentFactoryProvider = new Provider<ContributeActivityModule_ContributeActiveVisitNoteActivity.ActiveVisitNoteActivitySubcomponent.Factory>() {
      @Override
      public ContributeActivityModule_ContributeActiveVisitNoteActivity.ActiveVisitNoteActivitySubcomponent.Factory get() {
        return new ActiveVisitNoteActivitySubcomponentFactory();
      }
    };

    this.careInfoActivitySubcomponentFactoryProvider = new Provider<ContributeActivityModule_ContributeCareInfoActivity.CareInfoActivitySubcomponent.Factory>() {
      @Override
      public ContributeActivityModule_ContributeCareInfoActivity.CareInfoActivitySubcomponent.Factory get() {
        return new CareInfoActivitySubcomponentFactory();
      }
    };

    this.startAdHocVisitActivitySubcomponentFactoryProvider = new Provider<ContributeActivityModule_ContributeStartAdHocVisitActivity.StartAdHocVisitActivitySubcomponent.Factory>() {
      @Override
      public ContributeActivityModule_ContributeStartAdHocVisitActivity.StartAdHocVisitActivitySubcomponent.Factory get() {
        return new StartAdHocVisitActivitySubcomponentFactory();
      }
    };

    this.videoInCallActivitySubcomponentFactoryProvider = new Provider<ContributeActivityModule_VideoInCallActivity.VideoInCallActivitySubcomponent.Factory>() {
      @Override
      public ContributeActivityModule_VideoInCallActivity.VideoInCallActivitySubcomponent.Factory get() {
        return new VideoInCallActivitySubcomponentFactory();
      }
    };

    this.videoCallReceiverActivitySubcomponentFactoryProvider = new Provider<ContributeActivityModule_VideoCallReceiverActivity.VideoCallReceiverActivitySubcomponent.Factory>() {
      @Override
      public ContributeActivityModule_VideoCallReceiverActivity.VideoCallReceiverActivitySubcomponent.Factory get() {
        return new VideoCallReceiverActivitySubcomponentFactory();
      }
    };

    this.videoCallOnboardingActivitySubcomponentFactoryProvider = new Provider<ContributeActivityModule_VideoCallOnboardingActivity.VideoCallOnboardingActivitySubcomponent.Factory>() {
      @Override
      public ContributeActivityModule_VideoCallOnboardingActivity.VideoCallOnboardingActivitySubcomponent.Factory get() {
        return new VideoCallOnboardingActivitySubcomponentFactory();
      }
    };

    this.requestEditorActivitySubcomponentFactoryProvider = new Provider<ContributeActivityModule_RequestEditorActivity.RequestEditorActivitySubcomponent.Factory>() {
      @Override
      public ContributeActivityModule_RequestEditorActivity.RequestEditorActivitySubcomponent.Factory get() {
        return new RequestEditorActivitySubcomponentFactory();
      }
    };

    this.lockRatesActivitySubcomponentFactoryProvider = new Provider<ContributeActivityModule_LockRatesActivity.LockRatesActivitySubcomponent.Factory>() {
      @Override
      public ContributeActivityModule_LockRatesActivity.LockRatesActivitySubcomponent.Factory get() {
        return new LockRatesActivitySubcomponentFactory();
      }
    };

    this.navBarActivitySubcomponentFactoryProvider = new Provider<ContributeActivityModule_ContributeNavBarActivity.NavBarActivitySubcomponent.Factory>() {
      @Override
      public ContributeActivityModule_ContributeNavBarActivity.NavBarActivitySubcomponent.Factory get() {
        return new NavBarActivitySubcomponentFactory();
      }
    };

    this.cancellationActivitySubcomponentFactoryProvider = new Provider<ContributeActivityModule_ContributeCancellationActivity.CancellationActivitySubcomponent.Factory>() {
      @Override
      public ContributeActivityModule_ContributeCancellationActivity.CancellationActivitySubcomponent.Factory get() {
        return new CancellationActivitySubcomponentFactory();
      }
    };

    this.assignmentUnitDetailsActivitySubcomponentFactoryProvider = new Provider<ContributeActivityModule_ContributeAssignmentUnitDetailsActivity.AssignmentUnitDetailsActivitySubcomponent.Factory>() {
      @Override
      public ContributeActivityModule_ContributeAssignmentUnitDetailsActivity.AssignmentUnitDetailsActivitySubcomponent.Factory get() {
        return new AssignmentUnitDetailsActivitySubcomponentFactory();
      }
    };

    this.styleGuideRDrawerActivitySubcomponentFactoryProvider = new Provider<ContributeActivityModule_StyleGuideDrawer.StyleGuideRDrawerActivitySubcomponent.Factory>() {
      @Override
      public ContributeActivityModule_StyleGuideDrawer.StyleGuideRDrawerActivitySubcomponent.Factory get() {
        return new StyleGuideRDrawerActivitySubcomponentFactory();
      }
    };

    this.styleGuideHomeActivitySubcomponentFactoryProvider = new Provider<ContributeActivityModule_StyleGuideHome.StyleGuideHomeActivitySubcomponent.Factory>() {
      @Override
      public ContributeActivityModule_StyleGuideHome.StyleGuideHomeActivitySubcomponent.Factory get() {
        return new StyleGuideHomeActivitySubcomponentFactory();
      }
    };

    this.styleGuideDesignSystemSubcomponentFactoryProvider = new Provider<ContributeActivityModule_StyleGuideDesignSystem.StyleGuideDesignSystemSubcomponent.Factory>() {
      @Override
      public ContributeActivityModule_StyleGuideDesignSystem.StyleGuideDesignSystemSubcomponent.Factory get() {
        return new StyleGuideDesignSystemSubcomponentFactory();
      }
    };

    this.groomingBookedConfirmationActivitySubcomponentFactoryProvider = new Provider<ContributeActivityModule_ContributeGroomingBookedConfirmationActivity.GroomingBookedConfirmationActivitySubcomponent.Factory>() {
      @Override
      public ContributeActivityModule_ContributeGroomingBookedConfirmationActivity.GroomingBookedConfirmationActivitySubcomponent.Factory get() {
        return new GroomingBookedConfirmationActivitySubcomponentFactory();
      }
    };

    this.roverDialogFragmentActivitySubcomponentFactoryProvider = new Provider<ContributeActivityModule_ArchiveReasonDialogActivity.RoverDialogFragmentActivitySubcomponent.Factory>() {
      @Override
      public ContributeActivityModule_ArchiveReasonDialogActivity.RoverDialogFragmentActivitySubcomponent.Factory get() {
        return new RoverDialogFragmentActivitySubcomponentFactory();
      }
    };

    this.assignmentConfirmationActivitySubcomponentFactoryProvider = new Provider<ContributeActivityModule_ContributeAssignmentConfirmationActivity.AssignmentConfirmationActivitySubcomponent.Factory>() {
      @Override
      public ContributeActivityModule_ContributeAssignmentConfirmationActivity.AssignmentConfirmationActivitySubcomponent.Factory get() {
        return new AssignmentConfirmationActivitySubcomponentFactory();
      }
    };

    this.petEditorActivitySubcomponentFactoryProvider = new Provider<ContributeActivityModule_ContributePetEditorActivity.PetEditorActivitySubcomponent.Factory>() {
      @Override
      public ContributeActivityModule_ContributePetEditorActivity.PetEditorActivitySubcomponent.Factory get() {
        return new PetEditorActivitySubcomponentFactory();
      }
    };

    this.conversationActivityV2SubcomponentFactoryProvider = new Provider<ContributeActivityModule_ContributeConversationActivity.ConversationActivityV2Subcomponent.Factory>() {
      @Override
      public ContributeActivityModule_ContributeConversationActivity.ConversationActivityV2Subcomponent.Factory get() {
        return new ConversationActivityV2SubcomponentFactory();
      }
    };

    this.messageThreadActivitySubcomponentFactoryProvider = new Provider<ContributeActivityModule_MessageThreadActivity.MessageThreadActivitySubcomponent.Factory>() {
      @Override
      public ContributeActivityModule_MessageThreadActivity.MessageThreadActivitySubcomponent.Factory get() {
        return new MessageThreadActivitySubcomponentFactory();
      }
    };

    this.askForZipActivitySubcomponentFactoryProvider = new Provider<ContributeActivityModule_AskForZipActivity.AskForZipActivitySubcomponent.Factory>() {
      @Override
      public ContributeActivityModule_AskForZipActivity.AskForZipActivitySubcomponent.Factory get() {
        return new AskForZipActivitySubcomponentFactory();
      }
    };

    this.loginWebViewActivitySubcomponentFactoryProvider = new Provider<ContributeActivityModule_ContributeLoginWebViewActivity.LoginWebViewActivitySubcomponent.Factory>() {
      @Override
      public ContributeActivityModule_ContributeLoginWebViewActivity.LoginWebViewActivitySubcomponent.Factory get() {
        return new LoginWebViewActivitySubcomponentFactory();
      }
    };

    this.locationSelectionDialogSubcomponentFactoryProvider = new Provider<ContributeActivityModule_LocationSelectionDialog.LocationSelectionDialogSubcomponent.Factory>() {
      @Override
      public ContributeActivityModule_LocationSelectionDialog.LocationSelectionDialogSubcomponent.Factory get() {
        return new LocationSelectionDialogSubcomponentFactory();
      }
    };

    this.myPetsActivitySubcomponentFactoryProvider = new Provider<ContributeActivityModule_MyPetsActivity.MyPetsActivitySubcomponent.Factory>() {
      @Override
      public ContributeActivityModule_MyPetsActivity.MyPetsActivitySubcomponent.Factory get() {
        return new MyPetsActivitySubcomponentFactory();
      }
    };

    this.deepLinkWithSplashActivitySubcomponentFactoryProvider = new Provider<ContributeActivityModule_DeepLinkWithSplashActivity.DeepLinkWithSplashActivitySubcomponent.Factory>() {
      @Override
      public ContributeActivityModule_DeepLinkWithSplashActivity.DeepLinkWithSplashActivitySubcomponent.Factory get() {
        return new DeepLinkWithSplashActivitySubcomponentFactory();
      }
    };

    this.deepLinkReceiverActivitySubcomponentFactoryProvider = new Provider<ContributeActivityModule_DeepLinkReceiverActivity.DeepLinkReceiverActivitySubcomponent.Factory>() {
      @Override
      public ContributeActivityModule_DeepLinkReceiverActivity.DeepLinkReceiverActivitySubcomponent.Factory get() {
        return new DeepLinkReceiverActivitySubcomponentFactory();
      }
    };

    this.sdvOnboardingActivitySubcomponentFactoryProvider = new Provider<ContributeActivityModule_SdvOnboardingActivity.SdvOnboardingActivitySubcomponent.Factory>() {
      @Override
      public ContributeActivityModule_SdvOnboardingActivity.SdvOnboardingActivitySubcomponent.Factory get() {
        return new SdvOnboardingActivitySubcomponentFactory();
      }
    };

    this.onboardingActivitySubcomponentFactoryProvider = new Provider<ContributeActivityModule_OnboardingActivity.OnboardingActivitySubcomponent.Factory>() {
      @Override
      public ContributeActivityModule_OnboardingActivity.OnboardingActivitySubcomponent.Factory get() {
        return new OnboardingActivitySubcomponentFactory();
      }
    };

    this.availabilityCalendarFragmentSubcomponentFactoryProvider = new Provider<ContributeActivityModule_AvailabilityCalendarFragment.AvailabilityCalendarFragmentSubcomponent.Factory>() {
      @Override
      public ContributeActivityModule_AvailabilityCalendarFragment.AvailabilityCalendarFragmentSubcomponent.Factory get() {
        return new AvailabilityCalendarFragmentSubcomponentFactory();
      }
    };

    this.preSearchPetQuestionFragmentSubcomponentFactoryProvider = new Provider<ContributeActivityModule_PreSearchPetQuestionFragment.PreSearchPetQuestionFragmentSubcomponent.Factory>() {
      @Override
      public ContributeActivityModule_PreSearchPetQuestionFragment.PreSearchPetQuestionFragmentSubcomponent.Factory get() {
        return new PreSearchPetQuestionFragmentSubcomponentFactory();
      }
    };

    this.reportCardActivitySubcomponentFactoryProvider = new Provider<ContributeActivityModule_ReportCardActivity.ReportCardActivitySubcomponent.Factory>() {
      @Override
      public ContributeActivityModule_ReportCardActivity.ReportCardActivitySubcomponent.Factory get() {
        return new ReportCardActivitySubcomponentFactory();
      }
    };

    this.pendingMessagesActivitySubcomponentFactoryProvider = new Provider<ContributeActivityModule_PendingMessagesActivity.PendingMessagesActivitySubcomponent.Factory>() {
      @Override
      public ContributeActivityModule_PendingMessagesActivity.PendingMessagesActivitySubcomponent.Factory get() {
        return new PendingMessagesActivitySubcomponentFactory();
      }
    };

    this.permissionActivitySubcomponentFactoryProvider = new Provider<ContributeActivityModule_PermissionActivity.PermissionActivitySubcomponent.Factory>() {
      @Override
      public ContributeActivityModule_PermissionActivity.PermissionActivitySubcomponent.Factory get() {
        return new PermissionActivitySubcomponentFactory();
      }
    };

    this.videoRecordFragmentSubcomponentFactoryProvider = new Provider<ContributeActivityModule_VideoRecordFragment.VideoRecordFragmentSubcomponent.Factory>() {
      @Override
      public ContributeActivityModule_VideoRecordFragment.VideoRecordFragmentSubcomponent.Factory get() {
        return new VideoRecordFragmentSubcomponentFactory();
      }
    };

    this.preSearchTimePlaceFragmentSubcomponentFactoryProvider = new Provider<ContributeActivityModule_PreSearchTimePlaceFragment.PreSearchTimePlaceFragmentSubcomponent.Factory>() {
      @Override
      public ContributeActivityModule_PreSearchTimePlaceFragment.PreSearchTimePlaceFragmentSubcomponent.Factory get() {
        return new PreSearchTimePlaceFragmentSubcomponentFactory();
      }
    };

    this.preSearchActivitySubcomponentFactoryProvider = new Provider<ContributeActivityModule_PreSearchActivity.PreSearchActivitySubcomponent.Factory>() {
      @Override
      public ContributeActivityModule_PreSearchActivity.PreSearchActivitySubcomponent.Factory get() {
        return new PreSearchActivitySubcomponentFactory();
      }
    };

    this.promoActivitySubcomponentFactoryProvider = new Provider<ContributeActivityModule_PromoActivity.PromoActivitySubcomponent.Factory>() {
      @Override
      public ContributeActivityModule_PromoActivity.PromoActivitySubcomponent.Factory get() {
        return new PromoActivitySubcomponentFactory();
      }
    };

    this.authenticationActivitySubcomponentFactoryProvider = new Provider<ContributeActivityModule_AuthenticationActivity.AuthenticationActivitySubcomponent.Factory>() {
      @Override
      public ContributeActivityModule_AuthenticationActivity.AuthenticationActivitySubcomponent.Factory get() {
        return new AuthenticationActivitySubcomponentFactory();
      }
    };

    this.dogBuddyOnboardingActivitySubcomponentFactoryProvider = new Provider<ContributeActivityModule_DogBuddyOnboardingActivity.DogBuddyOnboardingActivitySubcomponent.Factory>() {
      @Override
      public ContributeActivityModule_DogBuddyOnboardingActivity.DogBuddyOnboardingActivitySubcomponent.Factory get() {
        return new DogBuddyOnboardingActivitySubcomponentFactory();
      }
    };

    this.searchActivitySubcomponentFactoryProvider = new Provider<ContributeActivityModule_SearchActivity.SearchActivitySubcomponent.Factory>() {
      @Override
      public ContributeActivityModule_SearchActivity.SearchActivitySubcomponent.Factory get() {
        return new SearchActivitySubcomponentFactory();
      }
    };

    this.serviceSelectorActivitySubcomponentFactoryProvider = new Provider<ContributeActivityModule_ServiceSelectorActivity.ServiceSelectorActivitySubcomponent.Factory>() {
      @Override
      public ContributeActivityModule_ServiceSelectorActivity.ServiceSelectorActivitySubcomponent.Factory get() {
        return new ServiceSelectorActivitySubcomponentFactory();
      }
    };

    this.mainActivitySubcomponentFactoryProvider = new Provider<ContributeActivityModule_MainActivity.MainActivitySubcomponent.Factory>() {
      @Override
      public ContributeActivityModule_MainActivity.MainActivitySubcomponent.Factory get() {
        return new MainActivitySubcomponentFactory();
      }
    };

    this.surveyDialogFragmentSubcomponentFactoryProvider = new Provider<ContributeActivityModule_SurveyDialogFragment.SurveyDialogFragmentSubcomponent.Factory>() {
      @Override
      public ContributeActivityModule_SurveyDialogFragment.SurveyDialogFragmentSubcomponent.Factory get() {
        return new SurveyDialogFragmentSubcomponentFactory();
      }
    };

    this.imageListActivitySubcomponentFactoryProvider = new Provider<ContributeActivityModule_ImageListActivity.ImageListActivitySubcomponent.Factory>() {
      @Override
      public ContributeActivityModule_ImageListActivity.ImageListActivitySubcomponent.Factory get() {
        return new ImageListActivitySubcomponentFactory();
      }
    };

    // This is the same factory pattern for a service, contributed through the service module
    // rather than the activity module.
    this.roverFirebaseMessagingServiceSubcomponentFactoryProvider = new Provider<ContributeServiceModule_ContributeRoverFirebaseMessagingService.RoverFirebaseMessagingServiceSubcomponent.Factory>() {
      @Override
      public ContributeServiceModule_ContributeRoverFirebaseMessagingService.RoverFirebaseMessagingServiceSubcomponent.Factory get() {
        return new RoverFirebaseMessagingServiceSubcomponentFactory();
      }
    };

    this.videoCallConnectionServiceSubcomponentFactoryProvider = new Provider<ContributeServiceModule_ContributeVideoCallConnectionService.VideoCallConnectionServiceSubcomponent.Factory>() {
      @Override
      public ContributeServiceModule_ContributeVideoCallConnectionService.VideoCallConnectionServiceSubcomponent.Factory get() {
        return new VideoCallConnectionServiceSubcomponentFactory();
      }
    };

    // This is the same factory pattern for a broadcast receiver, contributed through its own
    // module.
    this.videoCallBroadcastReceiverSubcomponentFactoryProvider = new Provider<ContributeBroadcastReceiverModule_ContributeVideoCallBroadcastReceiver.VideoCallBroadcastReceiverSubcomponent.Factory>() {
      @Override
      public ContributeBroadcastReceiverModule_ContributeVideoCallBroadcastReceiver.VideoCallBroadcastReceiverSubcomponent.Factory get() {
        return new VideoCallBroadcastReceiverSubcomponentFactory();
      }
    };

    // Unscoped: each get() returns a new wrapper over the application Context.
    this.notificationManagerWrapperProvider = NotificationManagerWrapper_Factory.create(bindAppContextProvider);

    // Singleton: the module method runs only on the first get().
    this.provideTrackersProvider = DoubleCheck.provider(ApplicationModuleV2_ProvideTrackersFactory.create(applicationModuleV2));

    // Resolves through the main Retrofit and so through the shared HTTP client and its
    // interceptors.
    this.provideDevicesApiProvider = RetrofitModule_ProvideDevicesApiFactory.create(retrofitModuleParam, provideRetrofitProvider);

    this.devicesClientProvider = DevicesClient_Factory.create(provideDevicesApiProvider);

    // Singleton. Its devices client goes through the main Retrofit, and its trackers are the
    // cached module result above.
    this.deviceHelperProvider = DoubleCheck.provider(DeviceHelper_Factory.create(bindAppContextProvider, notificationManagerWrapperProvider, provideTrackersProvider, devicesClientProvider));

  }
}
