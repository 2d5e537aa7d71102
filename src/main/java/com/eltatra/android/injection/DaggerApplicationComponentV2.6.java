package com.eltatra.android.injection;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import com.eltatra.android.LocaleModule;
import com.eltatra.android.LocaleModule_ProvidesFactory;
import com.eltatra.android.RoverApplication;
import com.eltatra.android.RoverData;
import com.eltatra.android.config.Config;
import com.eltatra.android.deeplink.DeepLinkCreator;
import com.eltatra.android.deeplink.DeepLinkLauncher;
import com.eltatra.android.deeplink.DeeplinkParser;
import com.eltatra.android.gcm.DeviceHelper;
import com.eltatra.android.gcm.MessageThreadBroadcastHandler;
import com.eltatra.android.gcm.PushHandler;
import com.eltatra.android.gcm.RoverFirebaseMessagingService;
import com.eltatra.android.gcm.RoverFirebaseMessagingService_MembersInjector;
import com.eltatra.android.gcm.RoverNotificationBuilder;
import com.eltatra.android.gcm.RoverNotificationBuilder_Factory;
import com.eltatra.android.gcm.RoverNotificationBuilder_MembersInjector;
import com.eltatra.android.gcm.RoverNotificationManager;
import com.eltatra.android.gcm.VideoCallPushHandler;
import com.eltatra.android.messaging.STCHelper;
import com.eltatra.android.permissions.AndroidPermissionsWrapper;
import com.eltatra.android.permissions.PermissionRequestHandler;
import com.eltatra.android.requesteditor.RequestEditorRepository;
import com.eltatra.android.storage.RoverPreferences;
import com.eltatra.android.storage.room.DatabaseModule;
import com.eltatra.android.storage.room.DatabaseModule_ProvideTodayItemDaoFactory;
import com.eltatra.android.storage.room.RoverStorage;
import com.eltatra.android.storage.room.TodayItemDao;
import com.eltatra.android.tracking.ExperimentClient;
import com.eltatra.android.ui.calendar.avail.AvailCalLoader;
import com.eltatra.android.ui.dashboard.v2.SDVLogger;
import com.eltatra.android.ui.images.ImageListActivity;
import com.eltatra.android.ui.images.ImageListActivity_MembersInjector;
import com.eltatra.android.ui.relationships.RelationshipsDataClient;
import com.eltatra.android.ui.servicedelivery.ReportCardDataClient;
import com.eltatra.android.utils.ThirdPartyModule;
import com.eltatra.android.utils.date.UIDates;
import com.eltatra.android.utils.rx.RoverSchedulers;
import com.eltatra.android.videocalls.TwilioNotifyManager;
import com.eltatra.android.videocalls.VideoCallBroadcastReceiver;
import com.eltatra.android.videocalls.VideoCallBroadcastReceiver_MembersInjector;
import com.eltatra.android.videocalls.VideoCallConnectionService;
import com.eltatra.android.videocalls.VideoCallConnectionService_MembersInjector;
import com.eltatra.android.videocalls.VideoCallManager;
import com.eltatra.android.wrappers.IntentWrapper;
import com.eltatra.android.wrappers.MainDeepLinkLoaderWrapper;
import com.eltatra.android.wrappers.ToastWrapper;
import com.eltatra.android.wrappers.UriWrapper;
import com.eltatra.android.wrappers.ViewHelperWrapper;
import com.eltatra.api.Api;
import com.eltatra.api.RetrofitModule;
import com.eltatra.api.RetrofitModule_ProvideReportCardApiFactory;
import com.eltatra.api.RetrofitModule_ProvideRequestEditorApiFactory;
import com.eltatra.api.RetrofitModule_ProvideSearchApiFactory;
import com.eltatra.api.RetrofitModule_ProvideSessionApiFactory;
import com.eltatra.api.RetrofitModule_ProvideTodayDashboardApiFactory;
import com.eltatra.api.RetrofitModule_ProvideUnauthorizedRetrofitFactory;
import com.eltatra.api.RetrofitModule_ProvideUserApiFactory;
import com.eltatra.api.RetrofitModule_ProvideVideoCallApiFactory;
import com.eltatra.api.auth.SessionApi;
import com.eltatra.api.dashboard.TodayDashboardApi;
import com.eltatra.api.models.ApiKey;
import com.eltatra.api.profile.UserApi;
import com.eltatra.api.profile.UserClient;
import com.eltatra.api.requesteditor.RequestEditorApi;
import com.eltatra.api.requesteditor.RequestEditorClient;
import com.eltatra.api.search.SearchApi;
import com.eltatra.api.servicedelivery.ReportCardApi;
import com.eltatra.api.servicedelivery.ReportCardNetworkClient;
import com.eltatra.api.urls.BaseUrlsClient;
import com.eltatra.api.videocall.VideoCallApi;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Root object graph for the application. Objects that come from a provider field are shared
 * through that provider. Objects built by the private methods are created fresh on every call, so
 * two consumers of those never share one instance.
 */
@DaggerGenerated
public final class DaggerApplicationComponentV2 implements ApplicationComponentV2 {
  private final ApplicationModuleV2 applicationModuleV2;

  private final RoverApplication application;

  private final DatabaseModule databaseModule;

  private final RetrofitModule retrofitModule;

  private final LoggerModule loggerModule;

  private final ApiModuleV2 apiModuleV2;

  private final LocaleModule localeModule;

  /**
   * These provider fields stay null until initialize and initialize2 run in the constructor. Any
   * private method that calls get() on one of them fails with a NullPointerException if it runs
   * earlier.
   */
  private Provider<STCHelper> sTCHelperProvider;

  private Provider<DeviceHelper> deviceHelperProvider;

  private Provider<VideoCallManager> videoCallManagerProvider;

  private Provider<TwilioNotifyManager> twilioNotifyManagerProvider;

  private Provider<ExperimentClient> experimentClientProvider;

  private Provider<RoverStorage> provideRoverStorageProvider;

  private Provider<Retrofit> provideRetrofitProvider;

  private Provider<BaseUrlsClient> baseUrlsClientProvider;

  private Provider<ApiKey> provideApiKeyProvider;

  private Provider<OkHttpClient> provideUnauthorizedClientProvider;

  private Provider<RoverDataContainer> roverDataContainerProvider;

  private Provider<RelationshipsDataClient> provideRelationshipsDataClientProvider;

  private Provider<Config> configProvider;

  private Provider<Api> apiProvider;

  private UserApi userApi() {
    return RetrofitModule_ProvideUserApiFactory.provideUserApi(retrofitModule , provideRetrofitProvider.get());
  }

  private UserClient userClient() {
    return new UserClient(userApi());
  }

  private ReportCardApi reportCardApi() {
    return RetrofitModule_ProvideReportCardApiFactory.provideReportCardApi(retrofitModule , provideRetrofitProvider.get());
  }

  private ReportCardNetworkClient reportCardNetworkClient() {
    // ReportCardApi is recreated on each call from the one Retrofit held by
    // provideRetrofitProvider. Every call therefore gets a new API object built against that
    // Retrofit.
    return new ReportCardNetworkClient(reportCardApi(), conversationsClient());
  }

  private ReportCardDataClient reportCardDataClient() {
    return ApplicationModuleV2_ProvideReportCardDataClientFactory.provideReportCardDataClient(applicationModuleV2, reportCardNetworkClient(), roverData(), apiProvider.get());
  }

  private SearchApi searchApi() {
    return RetrofitModule_ProvideSearchApiFactory.provideSearchApi(retrofitModule , provideRetrofitProvider.get());
  }

  private SessionApi sessionApi() {
    return RetrofitModule_ProvideSessionApiFactory.provideSessionApi(retrofitModule , provideRetrofitProvider.get());
  }

  private Resources resources() {
    return ApplicationModuleV2_ProvideResourcesFactory.provideResources(applicationModuleV2, useAppContextContext());
  }

  private RequestEditorApi requestEditorApi() {
    return RetrofitModule_ProvideRequestEditorApiFactory.provideRequestEditorApi(retrofitModule , provideRetrofitProvider.get());
  }

  private RequestEditorClient requestEditorClient() {
    return new RequestEditorClient(requestEditorApi());
  }

  private RequestEditorRepository requestEditorRepository() {
    // The relationships client and base URLs client are shared through providers. The request
    // editor client, phone verification client and user client are built new for each repository.
    return new RequestEditorRepository(requestEditorClient(), roverData(), provideRelationshipsDataClientProvider.get(), phoneVerificationClient(), userClient(), baseUrlsClientProvider.get(), LoggerModule_ProvidesRemoteLoggerFactory.providesRemoteLogger(loggerModule));
  }

  private RoverData roverData() {
    // RoverData is produced from the shared RoverDataContainer on every call. Whatever the module
    // returns reflects that one container.
    return ApplicationModuleV2_ProvideRoverDataFactory.provideRoverData(applicationModuleV2, roverDataContainerProvider.get());
  }

  private RoverNotificationManager roverNotificationManager() {
    // The ApiKey provider is passed itself rather than a resolved key. The notification manager
    // can then read the key when it needs it, not once at construction.
    return new RoverNotificationManager(useAppContextContext(), notificationManagerWrapper(), provideApiKeyProvider, experimentClientProvider.get());
  }

  private RoverPreferences roverPreferences() {
    return new RoverPreferences(useAppContextContext());
  }

  private SharedPreferences sharedPreferences() {
    return ApplicationModuleV2_ProvideSharedPreferencesFactory.provideSharedPreferences(applicationModuleV2, useAppContextContext());
  }

  private ToastWrapper toastWrapper() {
    return new ToastWrapper(useAppContextContext());
  }

  private TodayDashboardApi todayDashboardApi() {
    return RetrofitModule_ProvideTodayDashboardApiFactory.provideTodayDashboardApi(retrofitModule , provideRetrofitProvider.get());
  }

  private SDVLogger sDVLogger() {
    return new SDVLogger(LoggerModule_ProvidesRemoteLoggerFactory.providesRemoteLogger(loggerModule));
  }

  private TodayItemDao todayItemDao() {
    return DatabaseModule_ProvideTodayItemDaoFactory.provideTodayItemDao(databaseModule, provideRoverStorageProvider.get());
  }

  private UIDates uIDates() {
    return LocaleModule_ProvidesFactory.provides(localeModule, useAppContextContext());
  }

  private Retrofit unauthorizedRetrofit() {
    // DoubleCheck.lazy defers building the OkHttpClient until Retrofit first asks for it, and then
    // keeps that first client for later calls. Passing provideUnauthorizedClientProvider.get()
    // here instead would build the client eagerly each time this method runs.
    return RetrofitModule_ProvideUnauthorizedRetrofitFactory.provideUnauthorizedRetrofit(retrofitModule, DoubleCheck.lazy(provideUnauthorizedClientProvider), networkEnvironment());
  }

  private Context useAppContextContext() {
    // Called for every Context dependency, so the module is asked again each time. It always
    // receives the same application instance.
    return ApplicationModuleV2_BindAppContextFactory.bindAppContext(applicationModuleV2, application);
  }

  private VideoCallApi videoCallApi() {
    return RetrofitModule_ProvideVideoCallApiFactory.provideVideoCallApi(retrofitModule , provideRetrofitProvider.get());
  }

  @Override
  public AppWorkerFactory factory() {
    // The worker factory map is rebuilt on each call. Callers that call factory() twice get two
    // separate AppWorkerFactory objects.
    return new AppWorkerFactory(mapOfClassOfAndProviderOfChildWorkerFactory());
  }

  @Override
  public void inject(RoverApplication app) {
    // Sets the application's injected members. It needs the provider fields, so it only works
    // after construction has finished.
    injectRoverApplication(app);
  }

  private DaggerApplicationComponentV2(ApplicationModuleV2 applicationModuleV2,
      ApiModuleV2 apiModuleV2, RetrofitModule retrofitModule, LoggerModule loggerModule,
      DatabaseModule databaseModule, ThirdPartyModule thirdPartyModule, LocaleModule localeModule,
      RoverApplication applicationParam) {
    this.applicationModuleV2 = applicationModuleV2;
    this.application = applicationParam;
    this.databaseModule = databaseModule;
    this.retrofitModule = retrofitModule;
    this.loggerModule = loggerModule;
    this.apiModuleV2 = apiModuleV2;
    this.localeModule = localeModule;
    initialize(applicationModuleV2, apiModuleV2, retrofitModule, loggerModule, databaseModule, thirdPartyModule, localeModule, applicationParam);
    // The module fields are assigned above before either initialize method runs. These two calls
    // must finish before any inject method or private factory method is used, because they fill
    // the provider fields.
    initialize2(applicationModuleV2, apiModuleV2, retrofitModule, loggerModule, databaseModule, thirdPartyModule, localeModule, applicationParam);

  }

  /**
   * Inner, non-static class, so it reads the enclosing component's provider fields. The receiver
   * shares videoCallManagerProvider with every other consumer of that provider.
   */
  private final class VideoCallBroadcastReceiverSubcomponentImpl implements ContributeBroadcastReceiverModule_ContributeVideoCallBroadcastReceiver.VideoCallBroadcastReceiverSubcomponent {
    private VideoCallBroadcastReceiver injectVideoCallBroadcastReceiver(VideoCallBroadcastReceiver instance) {
      VideoCallBroadcastReceiver_MembersInjector.injectVideoCallManager(instance, videoCallManagerProvider.get());
      return instance;
    }

    /**
     * The argument is not stored. The same instance is passed again to inject(), which sets its
     * fields.
     */
    private VideoCallBroadcastReceiverSubcomponentImpl(VideoCallBroadcastReceiver arg) {
    }

    @Override
    public void inject(VideoCallBroadcastReceiver arg) {
      injectVideoCallBroadcastReceiver(arg);
    }
  }

  private final class VideoCallBroadcastReceiverSubcomponentFactory implements ContributeBroadcastReceiverModule_ContributeVideoCallBroadcastReceiver.VideoCallBroadcastReceiverSubcomponent.Factory {
    @Override
    public ContributeBroadcastReceiverModule_ContributeVideoCallBroadcastReceiver.VideoCallBroadcastReceiverSubcomponent create(
        VideoCallBroadcastReceiver arg) {
      // A null receiver is rejected here with a NullPointerException, before a subcomponent
      // exists. inject is then never reached with a null instance.
      Preconditions.checkNotNull(arg);
      return new VideoCallBroadcastReceiverSubcomponentImpl(arg);
    }
  }

  private final class VideoCallConnectionServiceSubcomponentImpl implements ContributeServiceModule_ContributeVideoCallConnectionService.VideoCallConnectionServiceSubcomponent {
    private VideoCallConnectionService injectVideoCallConnectionService(VideoCallConnectionService instance) {
      VideoCallConnectionService_MembersInjector.injectVideoCallManager(instance, videoCallManagerProvider.get());
      // ToastWrapper is built new for each service injection, while the VideoCallManager comes
      // from the shared provider.
      VideoCallConnectionService_MembersInjector.injectToastWrapper(instance, toastWrapper());
      return instance;
    }

    private VideoCallConnectionServiceSubcomponentImpl(VideoCallConnectionService arg) {
    }

    @Override
    public void inject(VideoCallConnectionService arg) {
      injectVideoCallConnectionService(arg);
    }
  }

  private final class VideoCallConnectionServiceSubcomponentFactory implements ContributeServiceModule_ContributeVideoCallConnectionService.VideoCallConnectionServiceSubcomponent.Factory {
    @Override
    public ContributeServiceModule_ContributeVideoCallConnectionService.VideoCallConnectionServiceSubcomponent create(
        VideoCallConnectionService arg) {
      // Same null check as the other factories. A null service fails here, not during injection.
      Preconditions.checkNotNull(arg);
      return new VideoCallConnectionServiceSubcomponentImpl(arg);
    }
  }

  /**
   * Each Firebase messaging service injection builds a full new PushHandler graph. Only
   * DeviceHelper, STCHelper, TwilioNotifyManager, ExperimentClient and Api come from shared
   * providers.
   */
  private final class RoverFirebaseMessagingServiceSubcomponentImpl implements ContributeServiceModule_ContributeRoverFirebaseMessagingService.RoverFirebaseMessagingServiceSubcomponent {
    private DeepLinkCreator deepLinkCreator() {
      return new DeepLinkCreator(new UriWrapper(), new IntentWrapper());
    }

    private DeeplinkParser deeplinkParser() {
      return new DeeplinkParser(apiProvider.get());
    }

    private RoverFirebaseMessagingService injectRoverFirebaseMessagingService(RoverFirebaseMessagingService instance) {
      RoverFirebaseMessagingService_MembersInjector.injectPushHandler(instance, pushHandler());
      RoverFirebaseMessagingService_MembersInjector.injectTwilioNotifyManager(instance, twilioNotifyManagerProvider.get());
      return instance;
    }

    /**
     * Each field gets a newly built object, except roverData() and conversationsClient(), which
     * draw on shared providers. For example, deeplinkParser() and deepLinkCreator() are rebuilt
     * for every builder.
     */
    private RoverNotificationBuilder injectRoverNotificationBuilder(RoverNotificationBuilder instance) {
      RoverNotificationBuilder_MembersInjector.injectContext(instance, useAppContextContext());
      RoverNotificationBuilder_MembersInjector.injectData(instance, roverData());
      RoverNotificationBuilder_MembersInjector.injectDeeplinkParser(instance, deeplinkParser());
      RoverNotificationBuilder_MembersInjector.injectClient(instance, conversationsClient());
      RoverNotificationBuilder_MembersInjector.injectLoginHelper(instance, loginHelper());
      RoverNotificationBuilder_MembersInjector.injectDeepLinkCreator(instance, deepLinkCreator());
      // A new RoverSchedulers per builder. Nothing here shares a scheduler set between builders.
      RoverNotificationBuilder_MembersInjector.injectSchedulers(instance, new RoverSchedulers());
      return instance;
    }

    private MessageThreadBroadcastHandler messageThreadBroadcastHandler() {
      return new MessageThreadBroadcastHandler(useAppContextContext(), sTCHelperProvider.get(), roverNotificationBuilder());
    }

    /**
     * Each push handler gets its own VideoCallPushHandler and MessageThreadBroadcastHandler.
     * localBroadcastManagerWrapper() is called twice along this path, once directly and once
     * inside videoCallPushHandler(), so those two calls are not guaranteed to share one wrapper.
     */
    private PushHandler pushHandler() {
      return new PushHandler(useAppContextContext(), deviceHelperProvider.get(), videoCallPushHandler(), messageThreadBroadcastHandler(), localBroadcastManagerWrapper());
    }

    private RoverNotificationBuilder roverNotificationBuilder() {
      // The builder is created empty and filled by field injection. Going through this method is
      // the only path here that hands out a builder with its context, data and clients set.
      return injectRoverNotificationBuilder(RoverNotificationBuilder_Factory.newInstance());
    }

    private VideoCallPushHandler videoCallPushHandler() {
      return new VideoCallPushHandler(useAppContextContext(), localBroadcastManagerWrapper(), experimentClientProvider.get());
    }

    private RoverFirebaseMessagingServiceSubcomponentImpl(RoverFirebaseMessagingService arg) {
    }

    @Override
    public void inject(RoverFirebaseMessagingService arg) {
      injectRoverFirebaseMessagingService(arg);
    }
  }

  private final class RoverFirebaseMessagingServiceSubcomponentFactory implements ContributeServiceModule_ContributeRoverFirebaseMessagingService.RoverFirebaseMessagingServiceSubcomponent.Factory {
    @Override
    public ContributeServiceModule_ContributeRoverFirebaseMessagingService.RoverFirebaseMessagingServiceSubcomponent create(
        RoverFirebaseMessagingService arg) {
      // Rejects a null service with a NullPointerException before building the subcomponent.
      Preconditions.checkNotNull(arg);
      return new RoverFirebaseMessagingServiceSubcomponentImpl(arg);
    }
  }

  private final class ImageListActivitySubcomponentImpl implements ContributeActivityModule_ImageListActivity.ImageListActivitySubcomponent {
    private DeepLinkCreator deepLinkCreator() {
      return new DeepLinkCreator(new UriWrapper(), new IntentWrapper());
    }

    private DeepLinkLauncher deepLinkLauncher() {
      return new DeepLinkLauncher(new UriWrapper(), deeplinkParser(), new ViewHelperWrapper(), new MainDeepLinkLoaderWrapper());
    }

    private DeeplinkParser deeplinkParser() {
      return new DeeplinkParser(apiProvider.get());
    }

    private ImageListActivity injectImageListActivity(ImageListActivity instance) {
      // One injection builds two DeepLinkLaunchers, one here and one inside navigationPresenter().
      // That also means two DeeplinkParsers, so the activity and its NavigationPresenter each hold
      // their own launcher.
      BaseRoverActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      BaseRoverActivity_MembersInjector.injectPermissionRequestHandler(instance, permissionRequestHandler());
      BaseRoverActivity_MembersInjector.injectDeepLinkLauncher(instance, deepLinkLauncher());
      BaseRoverActivity_MembersInjector.injectNavigationPresenter(instance, navigationPresenter());
      BaseRoverActivity_MembersInjector.injectExperimentClient(instance, experimentClientProvider.get());
      BaseRoverActivity_MembersInjector.injectLoginHelper(instance, loginHelper());
      // A new RoverSchedulers per activity injection, separate from the one given to any
      // notification builder.
      BaseRoverActivity_MembersInjector.injectSchedulers(instance, new RoverSchedulers());
      ImageListActivity_MembersInjector.injectImageUploadClient(instance, imageUploadClient());
      // As in roverNotificationManager, the activity receives the provider, so the key is looked
      // up on each get() rather than fixed at injection time.
      ImageListActivity_MembersInjector.injectApiKey(instance, provideApiKeyProvider);
      return instance;
    }

    private NavigationPresenter navigationPresenter() {
      return new NavigationPresenter(deepLinkCreator(), deepLinkLauncher());
    }

    private PermissionRequestHandler permissionRequestHandler() {
      return new PermissionRequestHandler(new AndroidPermissionsWrapper(), deviceHelperProvider.get());
    }

    private ImageListActivitySubcomponentImpl(ImageListActivity arg) {
    }

    @Override
    public void inject(ImageListActivity arg) {
      injectImageListActivity(arg);
    }
  }

  private final class ImageListActivitySubcomponentFactory implements ContributeActivityModule_ImageListActivity.ImageListActivitySubcomponent.Factory {
    @Override
    public ContributeActivityModule_ImageListActivity.ImageListActivitySubcomponent create(
        ImageListActivity arg) {
      // Rejects a null activity with a NullPointerException before building the subcomponent.
      Preconditions.checkNotNull(arg);
      return new ImageListActivitySubcomponentImpl(arg);
    }
  }

  private final class SurveyDialogFragmentSubcomponentImpl implements ContributeActivityModule_SurveyDialogFragment.SurveyDialogFragmentSubcomponent {
    private AvailCalLoader availCalLoader() {
      // The ApiKey stays a provider and is resolved later. Config is resolved now, and the loader
      // holds that single Config value. RoverSchedulers is a new instance per loader.
      return new AvailCalLoader(availabilityCalendarRepository(), provideApiKeyProvider, configProvider.get(), new RoverSchedulers());
    }
  }
}
