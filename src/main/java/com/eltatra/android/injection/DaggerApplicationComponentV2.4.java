package com.eltatra.android.injection;

import android.content.Context;
import android.content.res.Resources;
import android.location.LocationManager;

import androidx.lifecycle.ViewModel;

import com.facebook.react.ReactInstanceManager;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.eltatra.android.LocaleModule;
import com.eltatra.android.LocaleModule_ProvidesFactory;
import com.eltatra.android.RoverApplication;
import com.eltatra.android.RoverData;
import com.eltatra.android.config.Config;
import com.eltatra.android.gcm.BranchioHelper;
import com.eltatra.android.gcm.BranchioHelper_Factory;
import com.eltatra.android.gcm.RoverNotificationManager_Factory;
import com.eltatra.android.images.HandlerBasedRemoteImageProcessor;
import com.eltatra.android.images.HandlerBasedRemoteImageProcessor_Factory;
import com.eltatra.android.images.JobBasedRemoteImageProcessor;
import com.eltatra.android.images.JobBasedRemoteImageProcessor_Factory;
import com.eltatra.android.images.RemoteImageProcessor;
import com.eltatra.android.images.repository.GlideBitmapLoader;
import com.eltatra.android.images.repository.GlideBitmapLoader_Factory;
import com.eltatra.android.images.repository.ImageUploadRepository;
import com.eltatra.android.images.repository.ImageUploadRepository_Factory;
import com.eltatra.android.location.CleanUpDBWorker_AssistedFactory;
import com.eltatra.android.location.CleanUpDBWorker_AssistedFactory_Factory;
import com.eltatra.android.location.LocationHistory;
import com.eltatra.android.lockrates.LockRatesRepository;
import com.eltatra.android.lockrates.LockRatesRepository_Factory;
import com.eltatra.android.lockrates.LockRatesViewModel;
import com.eltatra.android.lockrates.LockRatesViewModel_Factory;
import com.eltatra.android.messaging.STCHelper_Factory;
import com.eltatra.android.notifications.NotificationRepository;
import com.eltatra.android.notifications.NotificationRepository_Factory;
import com.eltatra.android.reactNative.ReactNativeDataManager_Factory;
import com.eltatra.android.requesteditor.RequestEditorRepository_Factory;
import com.eltatra.android.requesteditor.RequestEditorViewModel;
import com.eltatra.android.requesteditor.RequestEditorViewModel_Factory;
import com.eltatra.android.requesteditor.utils.DateMessageFormatter;
import com.eltatra.android.requesteditor.utils.DateMessageFormatter_Factory;
import com.eltatra.android.storage.RoverPreferences_Factory;
import com.eltatra.android.storage.room.ActiveVisitDao;
import com.eltatra.android.storage.room.DatabaseModule;
import com.eltatra.android.storage.room.DatabaseModule_ProvideActiveVisitDaoFactory;
import com.eltatra.android.storage.room.RoverStorage;
import com.eltatra.android.tracking.BranchWrapper;
import com.eltatra.android.tracking.BranchWrapper_Factory;
import com.eltatra.android.tracking.EventStreamNetworkTracker;
import com.eltatra.android.tracking.ExperimentClient;
import com.eltatra.android.tracking.MediaUploadLogger;
import com.eltatra.android.tracking.MediaUploadLogger_Factory;
import com.eltatra.android.ui.dashboard.v2.ActiveVisitRepository;
import com.eltatra.android.ui.dashboard.v2.ActiveVisitRepository_Factory;
import com.eltatra.android.ui.dashboard.v2.FileWriter_Factory;
import com.eltatra.android.ui.dashboard.v2.SDVLogger_Factory;
import com.eltatra.android.ui.dashboard.v2.precommit.ActiveVisitImageChecks;
import com.eltatra.android.ui.dashboard.v2.precommit.ActiveVisitImageChecks_Factory;
import com.eltatra.android.ui.notification.NotificationPresenter;
import com.eltatra.android.ui.notification.NotificationPresenter_Factory;
import com.eltatra.android.ui.pet.editor.PetEditorRepository;
import com.eltatra.android.ui.pet.editor.PetEditorRepository_Factory;
import com.eltatra.android.ui.relationships.RelationshipsDataClient;
import com.eltatra.android.ui.servicedelivery.ActiveVisitNotificationManager;
import com.eltatra.android.ui.servicedelivery.ActiveVisitNotificationManager_Factory;
import com.eltatra.android.ui.servicedelivery.EndVisitWorker_AssistedFactory;
import com.eltatra.android.ui.servicedelivery.EndVisitWorker_AssistedFactory_Factory;
import com.eltatra.android.ui.views.CatAnnouncementFactory;
import com.eltatra.android.ui.views.CatAnnouncementFactory_Factory;
import com.eltatra.android.utils.CloudflareSharedPreferences;
import com.eltatra.android.utils.ConversionUtils_Factory;
import com.eltatra.android.utils.FileDeleter;
import com.eltatra.android.utils.NetworkConnection;
import com.eltatra.android.utils.ThirdPartyModule;
import com.eltatra.android.utils.ThirdPartyModule_ProvideReactInstanceManagerFactory;
import com.eltatra.android.utils.rx.RoverSchedulers_Factory;
import com.eltatra.android.videocalls.VideoCallManager_Factory;
import com.eltatra.android.wrappers.AudioManagerWrapper;
import com.eltatra.android.wrappers.AudioManagerWrapper_Factory;
import com.eltatra.android.wrappers.BuildWrapper_Factory;
import com.eltatra.android.wrappers.HandlerWrapper_Factory;
import com.eltatra.android.wrappers.LocalBroadcastManagerWrapper;
import com.eltatra.android.wrappers.LocalBroadcastManagerWrapper_Factory;
import com.eltatra.android.wrappers.LooperWrapper_Factory;
import com.eltatra.android.wrappers.NotificationManagerWrapper;
import com.eltatra.android.wrappers.TelecomManagerWrapper_Factory;
import com.eltatra.android.wrappers.ToastWrapper_Factory;
import com.eltatra.api.Api;
import com.eltatra.api.Api_Factory;
import com.eltatra.api.LockRatesApi;
import com.eltatra.api.LockRatesClient;
import com.eltatra.api.LockRatesClient_Factory;
import com.eltatra.api.RetrofitModule;
import com.eltatra.api.RetrofitModule_ProvideActiveVisitApiFactory;
import com.eltatra.api.RetrofitModule_ProvideAssignmentApiFactory;
import com.eltatra.api.RetrofitModule_ProvideBaseUrlsFactory;
import com.eltatra.api.RetrofitModule_ProvideCancellationApiFactory;
import com.eltatra.api.RetrofitModule_ProvideImageUploadApiFactory;
import com.eltatra.api.RetrofitModule_ProvideImagesApiFactory;
import com.eltatra.api.RetrofitModule_ProvideLockRatesApiFactory;
import com.eltatra.api.RetrofitModule_ProvideMessagingApiFactory;
import com.eltatra.api.RetrofitModule_ProvideNotificationApiFactory;
import com.eltatra.api.RetrofitModule_ProvidePetEditorApiFactory;
import com.eltatra.api.RetrofitModule_ProvidePhoneVerificationAPIFactory;
import com.eltatra.api.RetrofitModule_ProvideRequestEditorApiFactory;
import com.eltatra.api.RetrofitModule_ProvideSearchApiFactory;
import com.eltatra.api.RetrofitModule_ProvideUnauthorizedRetrofitFactory;
import com.eltatra.api.RetrofitModule_ProvideUserApiFactory;
import com.eltatra.api.RetrofitModule_ProvideVideoCallApiFactory;
import com.eltatra.api.assignment.AssignmentApi;
import com.eltatra.api.assignment.dashboard.ActiveVisitApi;
import com.eltatra.api.assignment.dashboard.ActiveVisitClient;
import com.eltatra.api.assignment.dashboard.ActiveVisitClient_Factory;
import com.eltatra.api.cancellation.CancellationApi;
import com.eltatra.api.dates.LongDateProvider;
import com.eltatra.api.dates.LongDateProvider_Factory;
import com.eltatra.api.images.ImageUploadApi;
import com.eltatra.api.images.ImageUploadClient;
import com.eltatra.api.images.ImageUploadClient_Factory;
import com.eltatra.api.images.ImagesApi;
import com.eltatra.api.interceptors.NetworkConnectionInterceptor;
import com.eltatra.api.messaging.MessagingApi;
import com.eltatra.api.models.ApiKey;
import com.eltatra.api.models.CountryConfiguration;
import com.eltatra.api.notifications.NotificationApi;
import com.eltatra.api.notifications.NotificationClient;
import com.eltatra.api.notifications.NotificationClient_Factory;
import com.eltatra.api.peteditor.PetEditorApi;
import com.eltatra.api.peteditor.PetEditorClient;
import com.eltatra.api.peteditor.PetEditorClient_Factory;
import com.eltatra.api.profile.UserClient_Factory;
import com.eltatra.api.requesteditor.PhoneVerificationAPI;
import com.eltatra.api.requesteditor.PhoneVerificationClient;
import com.eltatra.api.requesteditor.PhoneVerificationClient_Factory;
import com.eltatra.api.requesteditor.RequestEditorApi;
import com.eltatra.api.requesteditor.RequestEditorClient_Factory;
import com.eltatra.api.urls.BaseUrlsApi;
import com.eltatra.api.urls.BaseUrlsClient;
import com.eltatra.api.urls.BaseUrlsClient_Factory;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.MapProviderFactory;

import java.util.Map;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * The component holds Provider fields rather than instances, so objects are created lazily on
 * get(). Providers wrapped in DoubleCheck return one instance for the life of this component. All
 * other providers return a new instance on every get.
 */
@DaggerGenerated
public final class DaggerApplicationComponentV2 implements ApplicationComponentV2 {
    private Provider<ActiveVisitNotificationManager> activeVisitNotificationManagerProvider;

    private Provider<ActiveVisitDao> provideActiveVisitDaoProvider;

    private Provider<RoverStorage> provideRoverStorageProvider;

    private Provider<GlideBitmapLoader> glideBitmapLoaderProvider;

    private Provider<ActiveVisitRepository> activeVisitRepositoryProvider;

    private Provider<ActiveVisitClient> activeVisitClientProvider;

    private Provider<ActiveVisitApi> provideActiveVisitApiProvider;

    private Provider<Retrofit> provideRetrofitProvider;

    private Provider<LongDateProvider> longDateProvider;

    private Provider<CountryConfiguration> provideCountryConfigurationProvider;

    private Provider<Config> configProvider;

    private Provider<ApiKey> provideApiKeyProvider;

    private Provider<LocationHistory> provideLocationHistoryProvider;

    private Provider<ImageUploadRepository> imageUploadRepositoryProvider;

    private Provider<ImageUploadClient> imageUploadClientProvider;

    private Provider<ImageUploadApi> provideImageUploadApiProvider;

    private Provider<ImagesApi> provideImagesApiProvider;

    private Provider<ActiveVisitImageChecks> activeVisitImageChecksProvider;

    private Provider<EndVisitWorker_AssistedFactory> endVisitWorker_AssistedFactoryProvider;

    private Provider<CleanUpDBWorker_AssistedFactory> cleanUpDBWorker_AssistedFactoryProvider;

    private Provider<RoverApplication> applicationProvider;

    private Provider<Api> apiProvider;

    private Provider<Context> bindContextProvider;

    private Provider<FusedLocationProviderClient> provideFusedLocationProviderClientProvider;

    private Provider<LocationManager> provideLocationManagerProvider;

    private Provider<BaseUrlsClient> baseUrlsClientProvider;

    private Provider<BaseUrlsApi> provideBaseUrlsProvider;

    private Provider<RequestEditorApi> provideRequestEditorApiProvider;

    private Provider<PhoneVerificationClient> phoneVerificationClientProvider;

    private Provider<PhoneVerificationAPI> providePhoneVerificationAPIProvider;

    private Provider<CatAnnouncementFactory> catAnnouncementFactoryProvider;

    private Provider<DateMessageFormatter> dateMessageFormatterProvider;

    /**
     * The keys are ViewModel classes and the values are unmemoized providers cast to
     * Provider<ViewModel>. See where the map is built.
     */
    private Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> mapOfClassOfAndProviderOfViewModelProvider;

    private Provider<LockRatesViewModel> lockRatesViewModelProvider;

    private Provider<LockRatesRepository> lockRatesRepositoryProvider;

    private Provider<LockRatesClient> lockRatesClientProvider;

    private Provider<LockRatesApi> provideLockRatesApiProvider;

    private Provider<PetEditorClient> petEditorClientProvider;

    private Provider<PetEditorApi> providePetEditorApiProvider;

    private Provider<PetEditorRepository> petEditorRepositoryProvider;

    private Provider<ReactInstanceManager> provideReactInstanceManagerProvider;

    private Provider<CancellationApi> provideCancellationApiProvider;

    private Provider<Resources> provideResourcesProvider;

    private Provider<AssignmentApi> provideAssignmentApiProvider;

    private Provider<MessagingApi> provideMessagingApiProvider;

    private Provider<FileDeleter> provideFileDeleterProvider;

    private Provider<HandlerBasedRemoteImageProcessor> handlerBasedRemoteImageProcessorProvider;

    private Provider<JobBasedRemoteImageProcessor> jobBasedRemoteImageProcessorProvider;

    private Provider<RemoteImageProcessor> provideRemoteImageProcessorProvider;

    private Provider<MediaUploadLogger> mediaUploadLoggerProvider;

    private Provider<BranchioHelper> branchioHelperProvider;

    private Provider<BranchWrapper> branchWrapperProvider;

    private Provider<NotificationRepository> notificationRepositoryProvider;

    private Provider<NotificationClient> notificationClientProvider;

    private Provider<NotificationApi> provideNotificationApiProvider;

    private Provider<NotificationPresenter> notificationPresenterProvider;

    private Provider<AudioManagerWrapper> audioManagerWrapperProvider;

    private Provider<Context> bindAppContextProvider;

    private Provider<CloudflareSharedPreferences> cloudflareSharedPreferencesProvider;

    private Provider<EventStreamNetworkTracker> eventStreamNetworkTrackerProvider;

    private Provider<ExperimentClient> experimentClientProvider;

    private Provider<LocalBroadcastManagerWrapper> localBroadcastManagerWrapperProvider;

    private Provider<NetworkConnectionInterceptor> networkConnectionInterceptorProvider;

    private Provider<NetworkConnection> networkConnectionProvider;

    private Provider<NotificationManagerWrapper> notificationManagerWrapperProvider;

    private Provider<RelationshipsDataClient> provideRelationshipsDataClientProvider;

    private Provider<RoverData> provideRoverDataProvider;

    /**
     * Wires the second half of the object graph. Each create call only stores the providers passed
     * to it, and nothing is built until get() is called. A field read here is captured as it
     * stands at that moment. So bindAppContextProvider, provideRetrofitProvider, configProvider,
     * provideRoverDataProvider, provideApiKeyProvider, experimentClientProvider,
     * networkConnectionProvider, notificationManagerWrapperProvider and the other inputs this
     * method reads but never assigns must already be set before it runs. A field still null here
     * stays null inside the factory, and the first get() that reaches it fails.
     */
    private void initialize2(final ApplicationModuleV2 applicationModuleV2, final ApiModuleV2 apiModuleV2, final RetrofitModule retrofitModule, final LoggerModule loggerModule, final DatabaseModule databaseModule, final ThirdPartyModule thirdPartyModule, final LocaleModule localeModule, final RoverApplication applicationArg) {
        this.telecomManagerWrapperProvider = TelecomManagerWrapper_Factory.create(bindAppContextProvider);
        this.toastWrapperProvider = ToastWrapper_Factory.create(bindAppContextProvider);
        this.localBroadcastManagerWrapperProvider = LocalBroadcastManagerWrapper_Factory.create(bindAppContextProvider);
        this.audioManagerWrapperProvider = AudioManagerWrapper_Factory.create(bindAppContextProvider);
        // VideoCallManager is memoized. Its dependencies are resolved once, at the first get, and
        // are then held for the life of the component. It also reads
        // notificationManagerWrapperProvider and configProvider, which must already be assigned.
        this.videoCallManagerProvider = DoubleCheck.provider(VideoCallManager_Factory.create(bindAppContextProvider, telecomManagerWrapperProvider, notificationManagerWrapperProvider, toastWrapperProvider, localBroadcastManagerWrapperProvider, BuildWrapper_Factory.create(), audioManagerWrapperProvider, configProvider));
        this.providesRemoteLoggerProvider = LoggerModule_ProvidesRemoteLoggerFactory.create(loggerModule);
        // ActiveVisitNotificationManager is memoized, while the remote logger provider it uses is
        // not. The logger it holds is the one obtained at its first construction.
        this.activeVisitNotificationManagerProvider = DoubleCheck.provider(ActiveVisitNotificationManager_Factory.create(providesRemoteLoggerProvider, bindAppContextProvider));
        this.provideActiveVisitDaoProvider = DatabaseModule_ProvideActiveVisitDaoFactory.create(databaseModule, provideRoverStorageProvider);
        this.glideBitmapLoaderProvider = GlideBitmapLoader_Factory.create(bindAppContextProvider);
        this.provideActiveVisitApiProvider = RetrofitModule_ProvideActiveVisitApiFactory.create(retrofitModule, provideRetrofitProvider);
        this.activeVisitClientProvider = ActiveVisitClient_Factory.create(provideActiveVisitApiProvider);
        // This is memoized, so every consumer shares one LongDateProvider.
        this.longDateProvider = DoubleCheck.provider(LongDateProvider_Factory.create());
        // Country configuration is unmemoized and is derived from config and the API key on each
        // get.
        this.provideCountryConfigurationProvider = ApplicationModuleV2_ProvideCountryConfigurationFactory.create(applicationModuleV2, configProvider, provideApiKeyProvider);
        this.sDVLoggerProvider = SDVLogger_Factory.create(providesRemoteLoggerProvider);
        // The repository is not memoized, so every get builds a new ActiveVisitRepository. This
        // includes the gets made through the image checks and the end-visit worker factory below.
        // Only longDateProvider among its inputs is memoized in this method.
        this.activeVisitRepositoryProvider = ActiveVisitRepository_Factory.create(provideActiveVisitDaoProvider, bindAppContextProvider, glideBitmapLoaderProvider, FileWriter_Factory.create(), RoverSchedulers_Factory.create(), provideRoverDataProvider, activeVisitClientProvider, longDateProvider, provideCountryConfigurationProvider, ConversionUtils_Factory.create(), provideLocationHistoryProvider, sDVLoggerProvider, experimentClientProvider);
        // This is memoized, so one OkHttp-style client with these four interceptors or trackers is
        // shared by every unauthorized Retrofit built from it. Changes to the interceptor list
        // take effect only for a new component.
        this.provideUnauthorizedClientProvider = DoubleCheck.provider(ApiModuleV2_ProvideUnauthorizedClientFactory.create(apiModuleV2, trackingInterceptorProvider, userAgentInterceptorProvider, eventStreamNetworkTrackerProvider, networkConnectionInterceptorProvider));
        // The unauthorized Retrofit is not memoized, so each get builds a new one. All of them
        // wrap the single memoized unauthorized client from the line above.
        this.provideUnauthorizedRetrofitProvider = RetrofitModule_ProvideUnauthorizedRetrofitFactory.create(retrofitModule, provideUnauthorizedClientProvider, provideRoverNetworkEnvironmentProvider);
        // Image upload goes through the unauthorized Retrofit, while the images API on the next
        // line uses provideRetrofitProvider. The upload client therefore combines two different
        // HTTP stacks.
        this.provideImageUploadApiProvider = RetrofitModule_ProvideImageUploadApiFactory.create(retrofitModule, provideUnauthorizedRetrofitProvider);
        this.provideImagesApiProvider = RetrofitModule_ProvideImagesApiFactory.create(retrofitModule, provideRetrofitProvider);
        this.imageUploadClientProvider = ImageUploadClient_Factory.create(provideImageUploadApiProvider, provideImagesApiProvider);
        this.imageUploadRepositoryProvider = ImageUploadRepository_Factory.create(provideRoverDataProvider, imageUploadClientProvider, sDVLoggerProvider);
        // Each get builds its own ActiveVisitRepository and ImageUploadRepository, because neither
        // provider is memoized.
        this.activeVisitImageChecksProvider = ActiveVisitImageChecks_Factory.create(activeVisitRepositoryProvider, imageUploadRepositoryProvider, sDVLoggerProvider);
        // This is an unmemoized provider of an assisted factory, and each get returns a new
        // factory that holds these four providers.
        this.endVisitWorker_AssistedFactoryProvider = EndVisitWorker_AssistedFactory_Factory.create(provideRoverDataProvider, activeVisitRepositoryProvider, activeVisitImageChecksProvider, sDVLoggerProvider);
        this.cleanUpDBWorker_AssistedFactoryProvider = CleanUpDBWorker_AssistedFactory_Factory.create(provideRoverDataProvider);
        // Api is memoized and depends only on the network environment provider.
        this.apiProvider = DoubleCheck.provider(Api_Factory.create(provideRoverNetworkEnvironmentProvider));
        this.provideFusedLocationProviderClientProvider = DoubleCheck.provider(ApplicationModuleV2_ProvideFusedLocationProviderClientFactory.create(applicationModuleV2, bindAppContextProvider));
        // This is memoized, so all consumers share one WorkManager-typed instance obtained from
        // the application context.
        this.providesWorkManagerProvider = DoubleCheck.provider(ApplicationModuleV2_ProvidesWorkManagerFactory.create(applicationModuleV2, bindAppContextProvider));
        this.provideLocationManagerProvider = DoubleCheck.provider(ApplicationModuleV2_ProvideLocationManagerFactory.create(applicationModuleV2, bindAppContextProvider));
        this.provideBaseUrlsProvider = RetrofitModule_ProvideBaseUrlsFactory.create(retrofitModule, provideRetrofitProvider);
        // The BaseUrlsClient is memoized even though the API provider it is built from is not. The
        // client created at the first get is reused afterwards.
        this.baseUrlsClientProvider = DoubleCheck.provider(BaseUrlsClient_Factory.create(provideBaseUrlsProvider));
        this.provideRequestEditorApiProvider = RetrofitModule_ProvideRequestEditorApiFactory.create(retrofitModule, provideRetrofitProvider);
        this.requestEditorClientProvider = RequestEditorClient_Factory.create(provideRequestEditorApiProvider);
        this.providePhoneVerificationAPIProvider = RetrofitModule_ProvidePhoneVerificationAPIFactory.create(retrofitModule, provideRetrofitProvider);
        this.phoneVerificationClientProvider = PhoneVerificationClient_Factory.create(providePhoneVerificationAPIProvider);
        this.provideUserApiProvider = RetrofitModule_ProvideUserApiFactory.create(retrofitModule, provideRetrofitProvider);
        this.userClientProvider = UserClient_Factory.create(provideUserApiProvider);
        // The repository is unmemoized and draws on seven providers. userClientProvider,
        // phoneVerificationClientProvider and requestEditorClientProvider are assigned above, so
        // they are captured non-null.
        this.requestEditorRepositoryProvider = RequestEditorRepository_Factory.create(requestEditorClientProvider, provideRoverDataProvider, provideRelationshipsDataClientProvider, phoneVerificationClientProvider, userClientProvider, baseUrlsClientProvider, providesRemoteLoggerProvider);
        // bindContextProvider is built from applicationProvider and is a different
        // Provider<Context> from bindAppContextProvider, which most factories here use. It is
        // assigned here, before the first reads at the DateMessageFormatter and
        // RequestEditorViewModel lines, and that order must hold. Moving it below them would
        // capture null.
        this.bindContextProvider = ApplicationModuleV2_BindContextFactory.create(applicationModuleV2, applicationProvider);
        this.provideSharedPreferencesProvider = ApplicationModuleV2_ProvideSharedPreferencesFactory.create(applicationModuleV2, bindAppContextProvider);
        this.catAnnouncementFactoryProvider = CatAnnouncementFactory_Factory.create(bindAppContextProvider, provideSharedPreferencesProvider, provideRoverDataProvider, provideTrackersProvider);
        this.providesProvider = LocaleModule_ProvidesFactory.create(localeModule, bindAppContextProvider);
        // This uses bindContextProvider, while the locale provider it also takes was built from
        // bindAppContextProvider.
        this.dateMessageFormatterProvider = DateMessageFormatter_Factory.create(bindContextProvider, providesProvider);
        // RequestEditorViewModel is unmemoized, and through the map each request for it builds a
        // new instance.
        this.requestEditorViewModelProvider = RequestEditorViewModel_Factory.create(requestEditorRepositoryProvider, configProvider, provideCountryConfigurationProvider, bindContextProvider, catAnnouncementFactoryProvider, provideApiKeyProvider, networkConnectionProvider, provideRoverDataProvider, experimentClientProvider, dateMessageFormatterProvider, provideTrackersProvider);
        this.provideLockRatesApiProvider = RetrofitModule_ProvideLockRatesApiFactory.create(retrofitModule, provideRetrofitProvider);
        this.lockRatesClientProvider = LockRatesClient_Factory.create(provideLockRatesApiProvider);
        this.lockRatesRepositoryProvider = LockRatesRepository_Factory.create(lockRatesClientProvider);
        this.lockRatesViewModelProvider = LockRatesViewModel_Factory.create(lockRatesRepositoryProvider, networkConnectionProvider);
        // Both values are cast to the raw Provider because Provider<RequestEditorViewModel> is not
        // a Provider<ViewModel>, since Java generics are invariant. The 2 passed to builder is the
        // expected number of entries and matches the two put calls; keep it in step when a
        // ViewModel is added. The map values are the unmemoized providers, so each lookup through
        // the map builds a fresh ViewModel.
        this.mapOfClassOfAndProviderOfViewModelProvider = MapProviderFactory.<Class<? extends ViewModel>, ViewModel>builder(2).put(RequestEditorViewModel.class, ((Provider) requestEditorViewModelProvider)).put(LockRatesViewModel.class, ((Provider) lockRatesViewModelProvider)).build();
        // The ViewModelFactory is a single memoized instance that keeps the map above. The
        // ViewModels it hands out still come from unmemoized providers.
        this.viewModelFactoryProvider = DoubleCheck.provider(ViewModelFactory_Factory.create(mapOfClassOfAndProviderOfViewModelProvider));
        this.sTCHelperProvider = DoubleCheck.provider(STCHelper_Factory.create(experimentClientProvider, configProvider));
        this.providePetEditorApiProvider = RetrofitModule_ProvidePetEditorApiFactory.create(retrofitModule, provideRetrofitProvider);
        this.petEditorClientProvider = PetEditorClient_Factory.create(providePetEditorApiProvider);
        this.roverPreferencesProvider = RoverPreferences_Factory.create(bindAppContextProvider);
        // RoverSchedulers_Factory.create() is called again here and in the next line. Each call
        // yields a separate factory object.
        this.petEditorRepositoryProvider = PetEditorRepository_Factory.create(petEditorClientProvider, provideRoverDataProvider, roverPreferencesProvider, RoverSchedulers_Factory.create());
        this.reactNativeDataManagerProvider = ReactNativeDataManager_Factory.create(provideRoverDataProvider, configProvider, petEditorRepositoryProvider, RoverSchedulers_Factory.create());
        // ReactInstanceManager is memoized, so its inputs are resolved once. These include
        // cloudflareSharedPreferencesProvider and applicationProvider, which must already be
        // assigned.
        this.provideReactInstanceManagerProvider = DoubleCheck.provider(ThirdPartyModule_ProvideReactInstanceManagerFactory.create(thirdPartyModule, provideRoverDataProvider, reactNativeDataManagerProvider, bindAppContextProvider, applicationProvider, cloudflareSharedPreferencesProvider));
        this.provideCancellationApiProvider = RetrofitModule_ProvideCancellationApiFactory.create(retrofitModule, provideRetrofitProvider);
        this.provideResourcesProvider = ApplicationModuleV2_ProvideResourcesFactory.create(applicationModuleV2, bindAppContextProvider);
        this.provideAssignmentApiProvider = RetrofitModule_ProvideAssignmentApiFactory.create(retrofitModule, provideRetrofitProvider);
        this.provideMessagingApiProvider = RetrofitModule_ProvideMessagingApiFactory.create(retrofitModule, provideRetrofitProvider);
        this.provideVideoCallApiProvider = RetrofitModule_ProvideVideoCallApiFactory.create(retrofitModule, provideRetrofitProvider);
        this.roverNotificationManagerProvider = RoverNotificationManager_Factory.create(bindAppContextProvider, notificationManagerWrapperProvider, provideApiKeyProvider, experimentClientProvider);
        // FileDeleter is memoized and is built from applicationProvider, not from either context
        // provider.
        this.provideFileDeleterProvider = DoubleCheck.provider(ApplicationModuleV2_ProvideFileDeleterFactory.create(applicationModuleV2, applicationProvider));
        // provideRoverDataProvider is passed as a raw Provider here and in the next line, so its
        // element type is not checked against what these factories declare.
        this.handlerBasedRemoteImageProcessorProvider = DoubleCheck.provider(HandlerBasedRemoteImageProcessor_Factory.create(bindAppContextProvider, (Provider) provideRoverDataProvider, imageUploadClientProvider, provideApiKeyProvider, networkConnectionProvider));
        this.jobBasedRemoteImageProcessorProvider = JobBasedRemoteImageProcessor_Factory.create(bindAppContextProvider, (Provider) provideRoverDataProvider, imageUploadClientProvider, provideApiKeyProvider);
        // This receives both image processor implementations together with config. The
        // handler-based one is memoized, so every get that yields it returns one shared instance.
        // The job-based one is not memoized, so a new one is built on each get.
        this.provideRemoteImageProcessorProvider = ApplicationModuleV2_ProvideRemoteImageProcessorFactory.create(applicationModuleV2, configProvider, handlerBasedRemoteImageProcessorProvider, jobBasedRemoteImageProcessorProvider);
        this.mediaUploadLoggerProvider = DoubleCheck.provider(MediaUploadLogger_Factory.create(provideTrackersProvider));
        this.providesPlacesClientProvider = DoubleCheck.provider(ApplicationModuleV2_ProvidesPlacesClientFactory.create(applicationModuleV2, bindAppContextProvider));
        this.branchWrapperProvider = BranchWrapper_Factory.create(bindAppContextProvider, configProvider);
        this.branchioHelperProvider = BranchioHelper_Factory.create(branchWrapperProvider, LooperWrapper_Factory.create(), HandlerWrapper_Factory.create());
        this.provideNotificationApiProvider = RetrofitModule_ProvideNotificationApiFactory.create(retrofitModule, provideRetrofitProvider);
        this.notificationClientProvider = NotificationClient_Factory.create(provideNotificationApiProvider);
        this.notificationRepositoryProvider = NotificationRepository_Factory.create(notificationClientProvider);
        // NotificationPresenter is memoized, so the repository and locale it receives at its first
        // get are the ones it keeps.
        this.notificationPresenterProvider = DoubleCheck.provider(NotificationPresenter_Factory.create(configProvider, notificationRepositoryProvider, provideRoverDataProvider, providesProvider));
        this.provideSearchApiProvider = RetrofitModule_ProvideSearchApiFactory.create(retrofitModule, provideRetrofitProvider);
    }
}
