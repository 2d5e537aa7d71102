package com.eltatra.android.injection;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.location.LocationManager;

import androidx.lifecycle.ViewModel;
import androidx.work.WorkManager;

import com.facebook.react.ReactInstanceManager;
import com.google.android.gms.location.a_2;
import com.google.android.libraries.places.api.net.PlacesClient;
import com.google.firebase.iid.FirebaseInstanceId;
import com.eltatra.android.RoverApplication;
import com.eltatra.android.RoverData;
import com.eltatra.android.config.Config;
import com.eltatra.android.config.ConfigStorage;
import com.eltatra.android.config.StorageWrapper;
import com.eltatra.android.gcm.BranchioHelper;
import com.eltatra.android.gcm.DeviceHelper;
import com.eltatra.android.gcm.FirebaseHelper;
import com.eltatra.android.gcm.RoverNotificationManager;
import com.eltatra.android.gcm.model.EventStreamHelper;
import com.eltatra.android.images.HandlerBasedRemoteImageProcessor;
import com.eltatra.android.images.JobBasedRemoteImageProcessor;
import com.eltatra.android.images.RemoteImageProcessor;
import com.eltatra.android.images.repository.GlideBitmapLoader;
import com.eltatra.android.images.repository.ImageUploadRepository;
import com.eltatra.android.location.CleanUpDBWorker_AssistedFactory;
import com.eltatra.android.location.LocationHistory;
import com.eltatra.android.lockrates.LockRatesRepository;
import com.eltatra.android.lockrates.LockRatesViewModel;
import com.eltatra.android.messaging.STCHelper;
import com.eltatra.android.notifications.NotificationRepository;
import com.eltatra.android.reactNative.ReactNativeDataManager;
import com.eltatra.android.requesteditor.RequestEditorRepository;
import com.eltatra.android.requesteditor.RequestEditorViewModel;
import com.eltatra.android.requesteditor.utils.DateMessageFormatter;
import com.eltatra.android.storage.RoverPreferences;
import com.eltatra.android.storage.room.ActiveVisitDao;
import com.eltatra.android.storage.room.RoverStorage;
import com.eltatra.android.tracking.ApiTrackerImpl;
import com.eltatra.android.tracking.BranchWrapper;
import com.eltatra.android.tracking.DeveloperMetricsLogger;
import com.eltatra.android.tracking.EventStreamNetworkTracker;
import com.eltatra.android.tracking.ExperimentClient;
import com.eltatra.android.tracking.MediaUploadLogger;
import com.eltatra.android.tracking.Trackers;
import com.eltatra.android.ui.dashboard.v2.ActiveVisitRepository;
import com.eltatra.android.ui.dashboard.v2.SDVLogger;
import com.eltatra.android.ui.dashboard.v2.precommit.ActiveVisitImageChecks;
import com.eltatra.android.ui.notification.NotificationPresenter;
import com.eltatra.android.ui.pet.editor.PetEditorRepository;
import com.eltatra.android.ui.relationships.RelationshipsDataClient;
import com.eltatra.android.ui.servicedelivery.ActiveVisitNotificationManager;
import com.eltatra.android.ui.servicedelivery.EndVisitWorker_AssistedFactory;
import com.eltatra.android.ui.views.CatAnnouncementFactory;
import com.eltatra.android.utils.CloudflareSharedPreferences;
import com.eltatra.android.utils.FileDeleter;
import com.eltatra.android.utils.LoginHelper;
import com.eltatra.android.utils.NetworkConnection;
import com.eltatra.android.utils.date.UIDates;
import com.eltatra.android.wrappers.AudioManagerWrapper;
import com.eltatra.android.wrappers.LocalBroadcastManagerWrapper;
import com.eltatra.android.wrappers.NotificationManagerWrapper;
import com.eltatra.api.Api;
import com.eltatra.api.ApiTracker;
import com.eltatra.api.LockRatesApi;
import com.eltatra.api.LockRatesClient;
import com.eltatra.api.LogManager;
import com.eltatra.api.NetworkEnvironment;
import com.eltatra.api.assignment.AssignmentApi;
import com.eltatra.api.assignment.dashboard.ActiveVisitApi;
import com.eltatra.api.assignment.dashboard.ActiveVisitClient;
import com.eltatra.api.cancellation.CancellationApi;
import com.eltatra.api.conversation.ConversationsApi;
import com.eltatra.api.conversation.ConversationsClient;
import com.eltatra.api.dates.LongDateProvider;
import com.eltatra.api.devices.DevicesApi;
import com.eltatra.api.devices.DevicesClient;
import com.eltatra.api.images.ImageUploadApi;
import com.eltatra.api.images.ImageUploadClient;
import com.eltatra.api.images.ImagesApi;
import com.eltatra.api.inbox.InboxApi;
import com.eltatra.api.inbox.InboxClient;
import com.eltatra.api.interceptors.AuthenticationInterceptor;
import com.eltatra.api.interceptors.NetworkConnectionInterceptor;
import com.eltatra.api.interceptors.NetworkStatus;
import com.eltatra.api.messaging.MessagingApi;
import com.eltatra.api.models.ApiKey;
import com.eltatra.api.models.CountryConfiguration;
import com.eltatra.api.notifications.NotificationApi;
import com.eltatra.api.notifications.NotificationClient;
import com.eltatra.api.peteditor.PetEditorApi;
import com.eltatra.api.peteditor.PetEditorClient;
import com.eltatra.api.profile.UserApi;
import com.eltatra.api.requesteditor.PhoneVerificationAPI;
import com.eltatra.api.requesteditor.PhoneVerificationClient;
import com.eltatra.api.requesteditor.RelationshipsApi;
import com.eltatra.api.requesteditor.RelationshipsClient;
import com.eltatra.api.requesteditor.RequestEditorApi;
import com.eltatra.api.requesteditor.RequestEditorClient;
import com.eltatra.api.search.SearchApi;
import com.eltatra.api.servicedelivery.ReportCardApi;
import com.eltatra.api.servicedelivery.ReportCardNetworkClient;
import com.eltatra.api.tracking.ExperimentApi;
import com.eltatra.api.urls.BaseUrlsApi;
import com.eltatra.api.urls.BaseUrlsClient;
import com.eltatra.api.videocall.TwilioNotifyApi;
import com.eltatra.api.videocall.VideoCallApi;
import dagger.internal.DaggerGenerated;

import java.util.Map;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Implements ApplicationComponentV2 and keeps one javax.inject.Provider per binding in its own
 * field. Several fields share a type (Context, OkHttpClient, Retrofit, String), so a binding is
 * picked by which field is read, not by type. Swapping two same-typed fields still compiles but
 * hands out the wrong object.
 */
@DaggerGenerated
public final class DaggerApplicationComponentV2 implements ApplicationComponentV2 {
  /**
   * None of these fields is final, so each is assigned after the instance exists. Reading one
   * before it has been set gives null, not a provider.
   */
  private Provider<RoverApplication> applicationProvider;

  /**
   * Two Provider<Context> fields sit side by side. Keep bindAppContextProvider and
   * bindContextProvider apart, because the compiler cannot catch a mix-up between them.
   */
  private Provider<Context> bindAppContextProvider;

  private Provider<Context> bindContextProvider;

  private Provider<ContributeActivityModule_ContributeCareInfoActivity.CareInfoActivitySubcomponent.Factory> careInfoActivitySubcomponentFactoryProvider;

  private Provider<ContributeActivityModule_AskForZipActivity.AskForZipActivitySubcomponent.Factory> askForZipActivitySubcomponentFactoryProvider;

  private Provider<Resources> provideResourcesProvider;

  private Provider<SharedPreferences> provideSharedPreferencesProvider;

  private Provider<RoverPreferences> roverPreferencesProvider;

  private Provider<ConfigStorage> configStorageProvider;

  private Provider<StorageWrapper> storageWrapperProvider;

  private Provider<Config> configProvider;

  /**
   * The concrete tracker and the ApiTracker interface each have a provider. Code that needs
   * ApiTrackerImpl's own members reads this field, and code written against the interface reads
   * bindApiTrackerProvider.
   */
  private Provider<ApiTrackerImpl> apiTrackerImplProvider;

  private Provider<ApiTracker> bindApiTrackerProvider;

  /**
   * This is one of three Provider<Retrofit> fields, next to provideUnauthorizedRetrofitProvider
   * and provideTwilioRetrofitProvider. Check the field name before wiring an API interface to one,
   * since all three have the same type.
   */
  private Provider<Retrofit> provideRetrofitProvider;

  private Provider<Api> apiProvider;

  private Provider<FileDeleter> provideFileDeleterProvider;

  private Provider<LocationManager> provideLocationManagerProvider;

  private Provider<DateMessageFormatter> dateMessageFormatterProvider;

  private Provider<AudioManagerWrapper> audioManagerWrapperProvider;

  private Provider<CleanUpDBWorker_AssistedFactory> cleanUpDBWorker_AssistedFactoryProvider;

  private Provider<WorkManager> providesWorkManagerProvider;

  private Provider<LongDateProvider> longDateProvider;

  private Provider<UIDates> providesProvider;

  /**
   * There are two Provider<OkHttpClient> fields, this one and provideClientProvider further down.
   * Their names set the unauthorized client apart from the other.
   */
  private Provider<OkHttpClient> provideUnauthorizedClientProvider;

  /**
   * This Retrofit is the unauthorized one. provideBaseUrlsProvider and baseUrlsClientProvider
   * follow it, so keep them tied to this field and not to provideRetrofitProvider.
   */
  private Provider<Retrofit> provideUnauthorizedRetrofitProvider;

  private Provider<BaseUrlsApi> provideBaseUrlsProvider;

  private Provider<BaseUrlsClient> baseUrlsClientProvider;

  /**
   * The type alone is Provider<String>, which many unrelated values could satisfy. Only the field
   * name says this one is the user agent.
   */
  private Provider<String> provideUserAgentProvider;

  private Provider<NetworkEnvironment> provideRoverNetworkEnvironmentProvider;

  /**
   * The authentication interceptor comes before provideClientProvider. Keep that separate from the
   * unauthorized client declared above.
   */
  private Provider<AuthenticationInterceptor> authenticationInterceptorProvider;

  private Provider<OkHttpClient> provideClientProvider;

  private Provider<RoverStorage> provideRoverStorageProvider;

  private Provider<LocationHistory> provideLocationHistoryProvider;

  private Provider<ExperimentApi> provideExperimentApiProvider;

  private Provider<ExperimentClient> experimentClientProvider;

  private Provider<Trackers> provideTrackersProvider;

  private Provider<ContributeActivityModule_PreSearchPetQuestionFragment.PreSearchPetQuestionFragmentSubcomponent.Factory> preSearchPetQuestionFragmentSubcomponentFactoryProvider;

  private Provider<ContributeActivityModule_ContributeLoginWebViewActivity.LoginWebViewActivitySubcomponent.Factory> loginWebViewActivitySubcomponentFactoryProvider;

  private Provider<ReactInstanceManager> provideReactInstanceManagerProvider;

  private Provider<ReactNativeDataManager> reactNativeDataManagerProvider;

  private Provider<ContributeActivityModule_PreSearchTimePlaceFragment.PreSearchTimePlaceFragmentSubcomponent.Factory> preSearchTimePlaceFragmentSubcomponentFactoryProvider;

  private Provider<BranchWrapper> branchWrapperProvider;

  private Provider<ConversationsApi> provideConversationsApiProvider;

  private Provider<ConversationsClient> conversationsClientProvider;

  private Provider<MessagingApi> provideMessagingApiProvider;

  private Provider<BranchioHelper> branchioHelperProvider;

  private Provider<ContributeActivityModule_ImageListActivity.ImageListActivitySubcomponent.Factory> imageListActivitySubcomponentFactoryProvider;

  private Provider<ContributeActivityModule_MyPetsActivity.MyPetsActivitySubcomponent.Factory> myPetsActivitySubcomponentFactoryProvider;

  /**
   * This is a separate binding from provideRoverDataProvider further down. One yields
   * RoverDataContainer and the other RoverData, so they are not interchangeable.
   */
  private Provider<RoverDataContainer> roverDataContainerProvider;

  private Provider<NetworkConnection> networkConnectionProvider;

  private Provider<ContributeActivityModule_LockRatesActivity.LockRatesActivitySubcomponent.Factory> lockRatesActivitySubcomponentFactoryProvider;

  private Provider<ContributeActivityModule_MessageThreadActivity.MessageThreadActivitySubcomponent.Factory> messageThreadActivitySubcomponentFactoryProvider;

  private Provider<SearchApi> provideSearchApiProvider;

  private Provider<NotificationApi> provideNotificationApiProvider;

  private Provider<NotificationClient> notificationClientProvider;

  private Provider<PetEditorClient> petEditorClientProvider;

  private Provider<ImageUploadRepository> imageUploadRepositoryProvider;

  private Provider<RequestEditorApi> provideRequestEditorApiProvider;

  private Provider<RequestEditorClient> requestEditorClientProvider;

  private Provider<ContributeActivityModule_ContributeAssignmentConfirmationActivity.AssignmentConfirmationActivitySubcomponent.Factory> assignmentConfirmationActivitySubcomponentFactoryProvider;

  private Provider<AssignmentApi> provideAssignmentApiProvider;

  private Provider<CancellationApi> provideCancellationApiProvider;

  private Provider<LockRatesRepository> lockRatesRepositoryProvider;

  private Provider<ActiveVisitApi> provideActiveVisitApiProvider;

  private Provider<DevicesApi> provideDevicesApiProvider;

  private Provider<DevicesClient> devicesClientProvider;

  private Provider<CatAnnouncementFactory> catAnnouncementFactoryProvider;

  private Provider<ContributeActivityModule_SearchActivity.SearchActivitySubcomponent.Factory> searchActivitySubcomponentFactoryProvider;

  private Provider<ContributeActivityModule_OnboardingActivity.OnboardingActivitySubcomponent.Factory> onboardingActivitySubcomponentFactoryProvider;

  private Provider<NotificationManagerWrapper> notificationManagerWrapperProvider;

  private Provider<LoginHelper> loginHelperProvider;

  private Provider<PlacesClient> providesPlacesClientProvider;

  private Provider<ContributeActivityModule_LocationSelectionDialog.LocationSelectionDialogSubcomponent.Factory> locationSelectionDialogSubcomponentFactoryProvider;

  private Provider<Retrofit> provideTwilioRetrofitProvider;

  private Provider<TwilioNotifyApi> provideTwilioNotifyApiProvider;

  private Provider<VideoCallApi> provideVideoCallApiProvider;

  private Provider<ContributeActivityModule_MainActivity.MainActivitySubcomponent.Factory> mainActivitySubcomponentFactoryProvider;

  private Provider<LocalBroadcastManagerWrapper> localBroadcastManagerWrapperProvider;

  private Provider<ContributeActivityModule_PromoActivity.PromoActivitySubcomponent.Factory> promoActivitySubcomponentFactoryProvider;

  private Provider<ContributeActivityModule_ContributeStartAdHocVisitActivity.StartAdHocVisitActivitySubcomponent.Factory> startAdHocVisitActivitySubcomponentFactoryProvider;

  private Provider<ContributeActivityModule_AvailabilityCalendarFragment.AvailabilityCalendarFragmentSubcomponent.Factory> availabilityCalendarFragmentSubcomponentFactoryProvider;

  private Provider<ContributeActivityModule_PermissionActivity.PermissionActivitySubcomponent.Factory> permissionActivitySubcomponentFactoryProvider;

  private Provider<ContributeActivityModule_ArchiveReasonDialogActivity.RoverDialogFragmentActivitySubcomponent.Factory> roverDialogFragmentActivitySubcomponentFactoryProvider;

  private Provider<ContributeActivityModule_ReportCardActivity.ReportCardActivitySubcomponent.Factory> reportCardActivitySubcomponentFactoryProvider;

  private Provider<ReportCardApi> provideReportCardApiProvider;

  private Provider<ReportCardNetworkClient> reportCardNetworkClientProvider;

  private Provider<ImageUploadApi> provideImageUploadApiProvider;

  private Provider<ImagesApi> provideImagesApiProvider;

  private Provider<ImageUploadClient> imageUploadClientProvider;

  private Provider<GlideBitmapLoader> glideBitmapLoaderProvider;

  /**
   * Three image processor providers exist: job based, handler based and the RemoteImageProcessor
   * interface in provideRemoteImageProcessorProvider. Only the interface field fits code typed
   * against RemoteImageProcessor.
   */
  private Provider<JobBasedRemoteImageProcessor> jobBasedRemoteImageProcessorProvider;

  private Provider<ContributeActivityModule_PreSearchActivity.PreSearchActivitySubcomponent.Factory> preSearchActivitySubcomponentFactoryProvider;

  private Provider<ContributeActivityModule_ContributeCancellationActivity.CancellationActivitySubcomponent.Factory> cancellationActivitySubcomponentFactoryProvider;

  private Provider<ContributeActivityModule_PendingMessagesActivity.PendingMessagesActivitySubcomponent.Factory> pendingMessagesActivitySubcomponentFactoryProvider;

  private Provider<ContributeActivityModule_ContributePetEditorActivity.PetEditorActivitySubcomponent.Factory> petEditorActivitySubcomponentFactoryProvider;

  private Provider<CloudflareSharedPreferences> cloudflareSharedPreferencesProvider;

  private Provider<ContributeActivityModule_RequestEditorActivity.RequestEditorActivitySubcomponent.Factory> requestEditorActivitySubcomponentFactoryProvider;

  private Provider<ContributeActivityModule_AuthenticationActivity.AuthenticationActivitySubcomponent.Factory> authenticationActivitySubcomponentFactoryProvider;

  private Provider<ContributeActivityModule_ServiceSelectorActivity.ServiceSelectorActivitySubcomponent.Factory> serviceSelectorActivitySubcomponentFactoryProvider;

  private Provider<RoverData> provideRoverDataProvider;

  /**
   * Declared as the RemoteImageProcessor interface. The concrete processor it hands out is not
   * fixed by this field's type, so callers should rely only on the interface.
   */
  private Provider<RemoteImageProcessor> provideRemoteImageProcessorProvider;

  private Provider<ContributeActivityModule_DeepLinkReceiverActivity.DeepLinkReceiverActivitySubcomponent.Factory> deepLinkReceiverActivitySubcomponentFactoryProvider;

  private Provider<ContributeActivityModule_DeepLinkWithSplashActivity.DeepLinkWithSplashActivitySubcomponent.Factory> deepLinkWithSplashActivitySubcomponentFactoryProvider;

  private Provider<RelationshipsApi> provideRelationshipsApiProvider;

  private Provider<RelationshipsClient> relationshipsClientProvider;

  private Provider<PhoneVerificationAPI> providePhoneVerificationAPIProvider;

  private Provider<PhoneVerificationClient> phoneVerificationClientProvider;

  private Provider<FirebaseInstanceId> provideFirebaseInstanceIdProvider;

  private Provider<FirebaseHelper> firebaseHelperProvider;

  private Provider<DeviceHelper> deviceHelperProvider;

  private Provider<ActiveVisitClient> activeVisitClientProvider;

  private Provider<ActiveVisitRepository> activeVisitRepositoryProvider;

  private Provider<RelationshipsDataClient> provideRelationshipsDataClientProvider;

  private Provider<ContributeActivityModule_ContributeAssignmentUnitDetailsActivity.AssignmentUnitDetailsActivitySubcomponent.Factory> assignmentUnitDetailsActivitySubcomponentFactoryProvider;

  private Provider<ContributeActivityModule_ContributeGroomingBookedConfirmationActivity.GroomingBookedConfirmationActivitySubcomponent.Factory> groomingBookedConfirmationActivitySubcomponentFactoryProvider;

  private Provider<ContributeActivityModule_ContributeConversationActivity.ConversationActivityV2Subcomponent.Factory> conversationActivityV2SubcomponentFactoryProvider;

  private Provider<UserApi> provideUserApiProvider;

  private Provider<InboxApi> provideInboxApiProvider;

  private Provider<InboxClient> inboxClientProvider;

  private Provider<a_2> provideFusedLocationProviderClientProvider;

  private Provider<ContributeActivityModule_DogBuddyOnboardingActivity.DogBuddyOnboardingActivitySubcomponent.Factory> dogBuddyOnboardingActivitySubcomponentFactoryProvider;

  private Provider<ContributeActivityModule_ContributeActiveVisitActivity.ActiveVisitActivitySubcomponent.Factory> activeVisitActivitySubcomponentFactoryProvider;

  private Provider<ContributeActivityModule_SdvOnboardingActivity.SdvOnboardingActivitySubcomponent.Factory> sdvOnboardingActivitySubcomponentFactoryProvider;

  private Provider<ContributeActivityModule_ContributeNavBarActivity.NavBarActivitySubcomponent.Factory> navBarActivitySubcomponentFactoryProvider;

  private Provider<ContributeActivityModule_ContributeActiveVisitNoteActivity.ActiveVisitNoteActivitySubcomponent.Factory> activeVisitNoteActivitySubcomponentFactoryProvider;

  private Provider<PetEditorApi> providePetEditorApiProvider;

  private Provider<PetEditorRepository> petEditorRepositoryProvider;

  private Provider<RequestEditorRepository> requestEditorRepositoryProvider;

  private Provider<ContributeServiceModule_ContributeRoverFirebaseMessagingService.RoverFirebaseMessagingServiceSubcomponent.Factory> roverFirebaseMessagingServiceSubcomponentFactoryProvider;

  private Provider<NotificationPresenter> notificationPresenterProvider;

  private Provider<STCHelper> sTCHelperProvider;

  private Provider<DeveloperMetricsLogger> developerMetricsLoggerProvider;

  /**
   * The interface binding comes first, then the interceptor. The interceptor's type is declared
   * separately from NetworkStatus, so both fields stay needed.
   */
  private Provider<NetworkStatus> bindNetworkStatusProvider;

  private Provider<NetworkConnectionInterceptor> networkConnectionInterceptorProvider;

  private Provider<HandlerBasedRemoteImageProcessor> handlerBasedRemoteImageProcessorProvider;

  private Provider<EventStreamHelper> eventStreamHelperProvider;

  private Provider<EventStreamNetworkTracker> eventStreamNetworkTrackerProvider;

  private Provider<NotificationRepository> notificationRepositoryProvider;

  private Provider<LogManager.RemoteLoggerImpl> providesRemoteLoggerProvider;

  private Provider<MediaUploadLogger> mediaUploadLoggerProvider;

  private Provider<ActiveVisitNotificationManager> activeVisitNotificationManagerProvider;

  private Provider<EndVisitWorker_AssistedFactory> endVisitWorker_AssistedFactoryProvider;

  private Provider<ActiveVisitDao> provideActiveVisitDaoProvider;

  /**
   * Each value in this map is a Provider<ViewModel>, not a ViewModel, so a lookup yields a
   * provider that must still be asked with get(). Because it is a Map, a class with no entry gives
   * null from get. The keys are Class objects, so a subclass does not match its parent's entry.
   */
  private Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> mapOfClassOfAndProviderOfViewModelProvider;

  private Provider<ApiKey> provideApiKeyProvider;

  private Provider<SDVLogger> sDVLoggerProvider;

  private Provider<ActiveVisitImageChecks> activeVisitImageChecksProvider;

  private Provider<ContributeActivityModule_StyleGuideDesignSystem.StyleGuideDesignSystemSubcomponent.Factory> styleGuideDesignSystemSubcomponentFactoryProvider;

  private Provider<CountryConfiguration> provideCountryConfigurationProvider;

  /**
   * The client and API fields for lock rates are declared in either order. Field declaration order
   * in Java has no effect on how the fields are set or read.
   */
  private Provider<LockRatesClient> lockRatesClientProvider;

  private Provider<LockRatesApi> provideLockRatesApiProvider;

  /**
   * lockRatesViewModelProvider and requestEditorViewModelProvider are held as concrete types. The
   * ViewModel map above holds Provider<ViewModel>, so going through the map loses the concrete
   * type.
   */
  private Provider<LockRatesViewModel> lockRatesViewModelProvider;

  private Provider<RequestEditorViewModel> requestEditorViewModelProvider;

  private Provider<RoverNotificationManager> roverNotificationManagerProvider;

  /**
   * This is the last field declared. Adding a binding means adding its own Provider field, and
   * reusing one with a matching type would alias two bindings.
   */
  private Provider<DaggerV1Factory> daggerV1FactoryProvider;
}
