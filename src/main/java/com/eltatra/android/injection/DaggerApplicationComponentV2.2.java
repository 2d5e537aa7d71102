package com.eltatra.android.injection;

import android.content.Context;
import com.google.common.collect.ImmutableMap;
import com.eltatra.android.LocaleModule;
import com.eltatra.android.RoverApplication;
import com.eltatra.android.config.Config;
import com.eltatra.android.gcm.BranchioHelper;
import com.eltatra.android.images.ImageAnalyzer;
import com.eltatra.android.images.repository.GlideBitmapLoader;
import com.eltatra.android.images.repository.ImageUploadRepository;
import com.eltatra.android.location.LocationHistory;
import com.eltatra.android.storage.room.ActiveVisitDao;
import com.eltatra.android.storage.room.DatabaseModule;
import com.eltatra.android.storage.room.DatabaseModule_ProvideActiveVisitDaoFactory;
import com.eltatra.android.storage.room.RoverStorage;
import com.eltatra.android.tracking.BranchWrapper;
import com.eltatra.android.tracking.ExperimentClient;
import com.eltatra.android.tracking.Trackers;
import com.eltatra.android.ui.dashboard.v2.ActiveVisitRepository;
import com.eltatra.android.ui.dashboard.v2.FileWriter;
import com.eltatra.android.ui.dashboard.v2.precommit.ActiveVisitImageChecks;
import com.eltatra.android.ui.views.CatAnnouncementFactory;
import com.eltatra.android.utils.ConversionUtils;
import com.eltatra.android.utils.rx.RoverSchedulers;
import com.eltatra.android.videocalls.TwilioNotifyManager;
import com.eltatra.android.videocalls.VideoCallManager;
import com.eltatra.android.wrappers.HandlerWrapper;
import com.eltatra.android.wrappers.LooperWrapper;
import com.eltatra.android.wrappers.TelecomManagerWrapper;
import com.eltatra.android.wrappers.ToastWrapper;
import com.eltatra.api.RetrofitModule;
import com.eltatra.api.RetrofitModule_ProvideActiveVisitApiFactory;
import com.eltatra.api.RetrofitModule_ProvideArchiveReasonApiFactory;
import com.eltatra.api.RetrofitModule_ProvideAssignmentApiFactory;
import com.eltatra.api.RetrofitModule_ProvideAssignmentSettingsApiFactory;
import com.eltatra.api.RetrofitModule_ProvideAuthApiFactory;
import com.eltatra.api.RetrofitModule_ProvideAvailabilityCalendarApiFactory;
import com.eltatra.api.RetrofitModule_ProvideConsolidatedServicesApiFactory;
import com.eltatra.api.RetrofitModule_ProvideConversationsApiFactory;
import com.eltatra.api.RetrofitModule_ProvideDogBuddyApiFactory;
import com.eltatra.api.RetrofitModule_ProvideImageUploadApiFactory;
import com.eltatra.api.RetrofitModule_ProvideImagesApiFactory;
import com.eltatra.api.RetrofitModule_ProvideInboxApiFactory;
import com.eltatra.api.assignment.AssignmentApi;
import com.eltatra.api.assignment.dashboard.ActiveVisitApi;
import com.eltatra.api.assignment.dashboard.ActiveVisitClient;
import com.eltatra.api.assignment.settings.AssignmentSettingsApi;
import com.eltatra.api.auth.AuthApi;
import com.eltatra.api.calendar.AvailabilityCalendarApi;
import com.eltatra.api.conversation.ArchiveReasonApi;
import com.eltatra.api.conversation.ConversationsApi;
import com.eltatra.api.conversation.ConversationsClient;
import com.eltatra.api.dates.LongDateProvider;
import com.eltatra.api.dogbuddy.DogBuddyApi;
import com.eltatra.api.images.ImageUploadApi;
import com.eltatra.api.images.ImageUploadClient;
import com.eltatra.api.images.ImagesApi;
import com.eltatra.api.inbox.InboxApi;
import com.eltatra.api.inbox.InboxClient;
import com.eltatra.api.interceptors.TrackingInterceptor;
import com.eltatra.api.interceptors.UserAgentInterceptor;
import com.eltatra.api.models.ApiKey;
import com.eltatra.api.models.CountryConfiguration;
import com.eltatra.api.profile.UserClient;
import com.eltatra.api.servicesselection.ConsolidatedServicesApi;
import com.eltatra.api.videocall.TwilioNotifyClient;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DaggerGenerated;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * The component wires application-wide objects. Fields holding a Provider are reused across calls,
 * while the private factory methods below construct a new object each time they run.
 */
@DaggerGenerated
public final class DaggerApplicationComponentV2 implements ApplicationComponentV2 {
  private Provider<Config> configProvider;

  private Provider<ExperimentClient> experimentClientProvider;

  private Provider<LongDateProvider> longDateProvider;

  private Provider<LocationHistory> provideLocationHistoryProvider;

  private Provider<Retrofit> provideRetrofitProvider;

  private Provider<RoverStorage> provideRoverStorageProvider;

  private Provider<Trackers> provideTrackersProvider;

  private Provider<ContributeActivityModule_StyleGuideHome.StyleGuideHomeActivitySubcomponent.Factory> styleGuideHomeActivitySubcomponentFactoryProvider;

  private Provider<ContributeActivityModule_StyleGuideDrawer.StyleGuideRDrawerActivitySubcomponent.Factory> styleGuideRDrawerActivitySubcomponentFactoryProvider;

  private Provider<ContributeActivityModule_SurveyDialogFragment.SurveyDialogFragmentSubcomponent.Factory> surveyDialogFragmentSubcomponentFactoryProvider;

  private Provider<TelecomManagerWrapper> telecomManagerWrapperProvider;

  private Provider<ToastWrapper> toastWrapperProvider;

  private Provider<TrackingInterceptor> trackingInterceptorProvider;

  private Provider<TwilioNotifyClient> twilioNotifyClientProvider;

  private Provider<TwilioNotifyManager> twilioNotifyManagerProvider;

  private Provider<UserAgentInterceptor> userAgentInterceptorProvider;

  private Provider<UserClient> userClientProvider;

  private Provider<ContributeBroadcastReceiverModule_ContributeVideoCallBroadcastReceiver.VideoCallBroadcastReceiverSubcomponent.Factory> videoCallBroadcastReceiverSubcomponentFactoryProvider;

  private Provider<ContributeServiceModule_ContributeVideoCallConnectionService.VideoCallConnectionServiceSubcomponent.Factory> videoCallConnectionServiceSubcomponentFactoryProvider;

  private Provider<VideoCallManager> videoCallManagerProvider;

  private Provider<ContributeActivityModule_VideoCallOnboardingActivity.VideoCallOnboardingActivitySubcomponent.Factory> videoCallOnboardingActivitySubcomponentFactoryProvider;

  private Provider<ContributeActivityModule_VideoCallReceiverActivity.VideoCallReceiverActivitySubcomponent.Factory> videoCallReceiverActivitySubcomponentFactoryProvider;

  private Provider<ContributeActivityModule_VideoInCallActivity.VideoInCallActivitySubcomponent.Factory> videoInCallActivitySubcomponentFactoryProvider;

  private Provider<ContributeActivityModule_VideoRecordFragment.VideoRecordFragmentSubcomponent.Factory> videoRecordFragmentSubcomponentFactoryProvider;

  private Provider<ViewModelFactory> viewModelFactoryProvider;

  /**
   * The module and application references are final and passed into every factory call. Each must
   * be non-null once the component exists.
   */
  private final ApplicationModuleV2 applicationModuleV2;

  private final RoverApplication application;

  private final DatabaseModule databaseModule;

  private final RetrofitModule retrofitModule;

  private final LoggerModule loggerModule;

  private final ApiModuleV2 apiModuleV2;

  private final LocaleModule localeModule;

  /**
   * Each Retrofit-backed API method calls provideRetrofitProvider.get() on every invocation.
   * Whether the same Retrofit comes back depends on that provider's binding.
   */
  private ActiveVisitApi activeVisitApi() {
    return RetrofitModule_ProvideActiveVisitApiFactory.provideActiveVisitApi(retrofitModule, provideRetrofitProvider.get());
  }

  private ActiveVisitClient activeVisitClient() {
    return new ActiveVisitClient(activeVisitApi());
  }

  private ActiveVisitDao activeVisitDao() {
    return DatabaseModule_ProvideActiveVisitDaoFactory.provideActiveVisitDao(databaseModule, provideRoverStorageProvider.get());
  }

  /**
   * The checks get their own ActiveVisitRepository and ImageUploadRepository, not ones shared with
   * other consumers of this component.
   */
  private ActiveVisitImageChecks activeVisitImageChecks() {
    return new ActiveVisitImageChecks(activeVisitRepository(), imageUploadRepository(), sDVLogger());
  }

  /**
   * A fresh repository is built on every call, with new FileWriter, RoverSchedulers and
   * ConversionUtils instances. Callers that need shared state must hold on to one instance rather
   * than call this again.
   */
  private ActiveVisitRepository activeVisitRepository() {
    return new ActiveVisitRepository(activeVisitDao(), useAppContextContext(), glideBitmapLoader(), new FileWriter(), new RoverSchedulers(), roverData(), activeVisitClient(), longDateProvider.get(), countryConfiguration(), new ConversionUtils(), provideLocationHistoryProvider.get(), sDVLogger(), experimentClientProvider.get());
  }

  private ApiKey apiKey() {
    return applicationModuleV2.provideApiKey(roverData());
  }

  private ArchiveReasonApi archiveReasonApi() {
    return RetrofitModule_ProvideArchiveReasonApiFactory.provideArchiveReasonApi(retrofitModule, provideRetrofitProvider.get());
  }

  private AssignmentApi assignmentApi() {
    return RetrofitModule_ProvideAssignmentApiFactory.provideAssignmentApi(retrofitModule, provideRetrofitProvider.get());
  }

  private AssignmentSettingsApi assignmentSettingsApi() {
    return RetrofitModule_ProvideAssignmentSettingsApiFactory.provideAssignmentSettingsApi(retrofitModule, provideRetrofitProvider.get());
  }

  /**
   * Auth calls are built on unauthorizedRetrofit() rather than the shared provideRetrofitProvider,
   * so they do not depend on the instance the other APIs use. Moving this to the shared provider
   * changes which client setup sign-in traffic goes through.
   */
  private AuthApi authApi() {
    return RetrofitModule_ProvideAuthApiFactory.provideAuthApi(retrofitModule, unauthorizedRetrofit());
  }

  private AvailabilityCalendarApi availabilityCalendarApi() {
    return RetrofitModule_ProvideAvailabilityCalendarApiFactory.provideAvailabilityCalendarApi(retrofitModule, provideRetrofitProvider.get());
  }

  /**
   * Needs configProvider, so Config must be resolvable before any Branch-related object is
   * requested.
   */
  private BranchWrapper branchWrapper() {
    return new BranchWrapper(useAppContextContext(), configProvider.get());
  }

  private BranchioHelper branchioHelper() {
    return new BranchioHelper(branchWrapper(), new LooperWrapper(), new HandlerWrapper());
  }

  private CatAnnouncementFactory catAnnouncementFactory() {
    return new CatAnnouncementFactory(useAppContextContext(), sharedPreferences(), roverData(), provideTrackersProvider.get());
  }

  private ConsolidatedServicesApi consolidatedServicesApi() {
    return RetrofitModule_ProvideConsolidatedServicesApiFactory.provideConsolidatedServicesApi(retrofitModule, provideRetrofitProvider.get());
  }

  /**
   * The Context is taken from the application instance through applicationModuleV2, not stored as
   * a field.
   */
  private Context context() {
    return ApplicationModuleV2_BindContextFactory.bindContext(applicationModuleV2, application);
  }

  private ConversationsApi conversationsApi() {
    return RetrofitModule_ProvideConversationsApiFactory.provideConversationsApi(retrofitModule, provideRetrofitProvider.get());
  }

  private ConversationsClient conversationsClient() {
    return new ConversationsClient(conversationsApi());
  }

  /**
   * Country settings need both configProvider and apiKey(). apiKey() is itself derived from
   * roverData(), so every call re-runs that whole chain.
   */
  private CountryConfiguration countryConfiguration() {
    return ApplicationModuleV2_ProvideCountryConfigurationFactory.provideCountryConfiguration(applicationModuleV2, configProvider.get(), apiKey());
  }

  private DispatchingAndroidInjector<Object> dispatchingAndroidInjectorOfObject() {
    // The string-keyed injector map is always empty here. Injectors are looked up only through the
    // class-keyed map, so a type missing from that map has no fallback.
    return DispatchingAndroidInjector_Factory.<Object>newInstance(mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), ImmutableMap.<String, Provider<AndroidInjector.Factory<?>>>of());
  }

  private DogBuddyApi dogBuddyApi() {
    return RetrofitModule_ProvideDogBuddyApiFactory.provideDogBuddyApi(retrofitModule, provideRetrofitProvider.get());
  }

  private GlideBitmapLoader glideBitmapLoader() {
    return new GlideBitmapLoader(useAppContextContext());
  }

  private ImageAnalyzer imageAnalyzer() {
    return ApplicationModuleV2_ProvideImageAnalyzerFactory.provideImageAnalyzer(applicationModuleV2, useAppContextContext());
  }

  /**
   * Uploads use unauthorizedRetrofit(), while imagesApi() uses the shared provider.
   * ImageUploadClient therefore holds APIs from two different Retrofit sources, and the two should
   * not be unified without checking both call paths.
   */
  private ImageUploadApi imageUploadApi() {
    return RetrofitModule_ProvideImageUploadApiFactory.provideImageUploadApi(retrofitModule, unauthorizedRetrofit());
  }

  private ImageUploadClient imageUploadClient() {
    return new ImageUploadClient(imageUploadApi(), imagesApi());
  }

  private ImageUploadRepository imageUploadRepository() {
    return new ImageUploadRepository(roverData(), imageUploadClient(), sDVLogger());
  }

  private ImagesApi imagesApi() {
    return RetrofitModule_ProvideImagesApiFactory.provideImagesApi(retrofitModule, provideRetrofitProvider.get());
  }

  private InboxApi inboxApi() {
    return RetrofitModule_ProvideInboxApiFactory.provideInboxApi(retrofitModule, provideRetrofitProvider.get());
  }

  private InboxClient inboxClient() {
    return new InboxClient(inboxApi());
  }

  /**
   * Instances are obtained only through the builder, which supplies the modules and application
   * held in the final fields.
   */
  public static ApplicationComponentV2.Builder builder() {
    return new Builder();
  }
}
