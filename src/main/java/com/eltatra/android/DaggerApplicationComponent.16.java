package com.eltatra.android;

import android.content.res.AssetManager;
import android.webkit.CookieManager;
import com.eltatra.android.config.Config;
import com.eltatra.android.deeplink.DeepLinkLauncher;
import com.eltatra.android.gcm.DeviceHelper;
import com.eltatra.android.injection.BaseRoverFragment_MembersInjector;
import com.eltatra.android.tracking.DeveloperMetricsLogger;
import com.eltatra.android.tracking.ExperimentClient;
import com.eltatra.android.ui.assignment.settings.AssignmentSettingsManager;
import com.eltatra.android.ui.assignment.sitter.AssignmentConfirmationActivity;
import com.eltatra.android.ui.assignment.sitter.AssignmentConfirmationActivity_MembersInjector;
import com.eltatra.android.ui.assignment.sitter.assignmentrequest.AssignmentRequestListFragmentV2;
import com.eltatra.android.ui.assignment.sitter.assignmentrequest.AssignmentRequestListFragmentV2_MembersInjector;
import com.eltatra.android.ui.assignment.sitter.assignmentrequest.AssignmentRequestListPresenter;
import com.eltatra.android.ui.assignment.sitter.assignmentrequest.AssignmentRequestRepository;
import com.eltatra.android.ui.calendar.avail.AvailabilityCalendarFragment;
import com.eltatra.android.ui.calendar.avail.SurveyDialogFragment;
import com.eltatra.android.ui.pet.PetActivity;
import com.eltatra.android.ui.pet.PetActivityComponent;
import com.eltatra.android.ui.pet.PetActivityModule;
import com.eltatra.android.ui.pet.PetActivityModule_GetPetFactory;
import com.eltatra.android.ui.pet.PetActivityModule_ProvideContextFactory;
import com.eltatra.android.ui.pet.PetActivityModule_ProvidePetAttributesFactory;
import com.eltatra.android.ui.pet.PetActivity_MembersInjector;
import com.eltatra.android.ui.pet.builders.CareInstructionsCardBuilder;
import com.eltatra.android.ui.pet.builders.CareInstructionsCardBuilder_Factory;
import com.eltatra.android.ui.pet.builders.CareInstructionsCardBuilder_MembersInjector;
import com.eltatra.android.ui.pet.builders.DescriptionCardBuilder;
import com.eltatra.android.ui.pet.builders.DescriptionCardBuilder_Factory;
import com.eltatra.android.ui.pet.builders.DescriptionCardBuilder_MembersInjector;
import com.eltatra.android.ui.pet.builders.DetailsCardBuilder;
import com.eltatra.android.ui.pet.builders.DetailsCardBuilder_Factory;
import com.eltatra.android.ui.pet.builders.DetailsCardBuilder_MembersInjector;
import com.eltatra.android.ui.pet.builders.InfoCardBuilder;
import com.eltatra.android.ui.pet.builders.InfoCardBuilder_Factory;
import com.eltatra.android.ui.pet.builders.InfoCardBuilder_MembersInjector;
import com.eltatra.android.ui.profile.ProfileActivity;
import com.eltatra.android.ui.profile.ProfileActivityComponent;
import com.eltatra.android.ui.profile.ProfileActivityModule;
import com.eltatra.android.ui.profile.builders.AboutCardBuilder;
import com.eltatra.android.ui.profile.builders.AboutCardBuilder_Factory;
import com.eltatra.android.ui.profile.builders.AssignmentAboutCardBuilder;
import com.eltatra.android.ui.profile.builders.AssignmentAboutCardBuilder_Factory;
import com.eltatra.android.ui.profile.builders.OwnerHomeCardBuilder;
import com.eltatra.android.ui.profile.builders.OwnerHomeCardBuilder_Factory;
import com.eltatra.android.ui.profile.builders.SkillsCardBuilder;
import com.eltatra.android.ui.profile.builders.SkillsCardBuilder_Factory;
import com.eltatra.android.ui.profile.builders.views.ProfilePetView;
import com.eltatra.android.ui.profile.tabs.InfoTabView;
import com.eltatra.android.ui.profile.tabs.ReviewsTabView;
import com.eltatra.android.ui.profile.tabs.ServicesTabView;
import com.eltatra.android.ui.web2.CordovaBridge;
import com.eltatra.android.ui.web2.CordovaBridge_Factory;
import com.eltatra.android.ui.web2.LocalAssetLoader;
import com.eltatra.android.ui.web2.LocalAssetLoader_Factory;
import com.eltatra.android.ui.web2.RWebChromeClient;
import com.eltatra.android.ui.web2.RWebChromeClient_Factory;
import com.eltatra.android.ui.web2.RWebTransport;
import com.eltatra.android.ui.web2.RWebTransport_Factory;
import com.eltatra.android.ui.web2.RWebViewClient;
import com.eltatra.android.ui.web2.RWebViewClient_Factory;
import com.eltatra.android.ui.web2.WebViewActivityComponent;
import com.eltatra.android.ui.web2.WebViewActivityModule;
import com.eltatra.android.ui.web2.WebViewActivityModule_ProvidesAssetManagerFactory;
import com.eltatra.android.ui.web2.WebViewActivityModule_ProvidesCookieMonsterFactory;
import com.eltatra.android.utils.CloudflareSharedPreferences;
import com.eltatra.android.utils.FileDeleter;
import com.eltatra.android.utils.NetworkConnection;
import com.eltatra.android.utils.rx.RoverSchedulers;
import com.eltatra.api.Api;
import com.eltatra.api.assignment.settings.AssignmentSettingsClient;
import com.eltatra.api.models.ApiKey;
import com.eltatra.api.models.CountryConfiguration;
import com.eltatra.api.urls.BaseUrlsClient;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;
import okhttp3.OkHttpClient;

/**
 * This class was generated by Dagger. If you make any changes, they may be lost the next time
 * you regenerate the object graph.
 */
@DaggerGenerated
public final class DaggerApplicationComponent implements ApplicationComponent {
  /**
   * These providers are not final because they are assigned after construction, and subcomponents
   * read them when they set up their own graphs.
   */
  private Provider<Api> apiProvider;
  private Provider<ApiKey> providesApiKeyProvider;
  private Provider<Config> configProvider;
  private Provider<CountryConfiguration> providesCountryConfigurationProvider;
  private Provider<CloudflareSharedPreferences> cloudflareSharedPreferencesProvider;
  private Provider<DeveloperMetricsLogger> developerMetricsLoggerProvider;
  private Provider<DeviceHelper> deviceHelperProvider;
  private Provider<DeepLinkLauncher> deepLinkLauncherProvider;
  private Provider<BaseUrlsClient> baseUrlsClientProvider;
  private Provider<NetworkConnection> networkConnectionProvider;
  private Provider<OkHttpClient.Builder> provideSlowHttpClientBuilderProvider;
  private Provider<ExperimentClient> experimentClientProvider;
  private Provider<FileDeleter> provideFileDeleterProvider;
  /**
   * Kept so the subcomponents can supply the application context to the objects they build.
   */
  private final ApplicationModule applicationModule;
  /**
   * A single Config instance passed directly, not through a provider, wherever it is injected.
   */
  private final Config config;

  /**
   * Inner, non-static class so it can reach the application-level providers and methods through
   * DaggerApplicationComponent.this.
   */
  private final class ProfileActivityComponentImpl extends ProfileActivityComponent {
    private final ProfileActivityModule profileActivityModule;

    private ProfileActivityComponentImpl(ProfileActivityModule profileActivityModule) {
      this.profileActivityModule = profileActivityModule;
      initialize(profileActivityModule);
    }

    @Override
    public void inject(InfoTabView infoTabView) {
      injectInfoTabView(infoTabView);
    }

    @Override
    public void inject(ProfilePetView profilePetView) {
      injectProfilePetView(profilePetView);
    }

    @Override
    public void inject(ReviewsTabView reviewsTabView) {
      injectReviewsTabView(reviewsTabView);
    }

    @Override
    public void inject(ServicesTabView servicesTabView) {
      injectServicesTabView(servicesTabView);
    }

    @Override
    public void inject(ProfileActivity profileActivity) {
      injectProfileActivity(profileActivity);
    }

    @Override
    public void inject(AvailabilityCalendarFragment availabilityCalendarFragment) {
      injectAvailabilityCalendarFragment(availabilityCalendarFragment);
    }

    @Override
    public void inject(SurveyDialogFragment surveyDialogFragment) {
      injectSurveyDialogFragment(surveyDialogFragment);
    }

    /**
     * Every call returns a new, fully injected builder; builders are not cached.
     */
    @Override
    public AboutCardBuilder aboutCardBuilder() {
      return injectAboutCardBuilder(AboutCardBuilder_Factory.newInstance());
    }

    @Override
    public AssignmentAboutCardBuilder assignmentAboutCardBuilder() {
      return injectAssignmentAboutCardBuilder(AssignmentAboutCardBuilder_Factory.newInstance());
    }

    @Override
    public OwnerHomeCardBuilder ownerHomeCardBuilder() {
      return injectOwnerHomeCardBuilder(OwnerHomeCardBuilder_Factory.newInstance());
    }

    @Override
    public SkillsCardBuilder SkillsCardBuilder() {
      return injectSkillsCardBuilder(SkillsCardBuilder_Factory.newInstance());
    }
  }

  /**
   * Scoped to one instance of this subcomponent: the chrome client and view client are wrapped in
   * DoubleCheck, so every get() on those two providers returns the same object for the life of
   * this component. All other providers built here are unscoped and create a new object on each
   * get().
   */
  private final class WebViewActivityComponentImpl implements WebViewActivityComponent {
    private Provider<RoverActivity> providesRoverActivityProvider;

    private Provider<RWebChromeClient> rWebChromeClientProvider;

    private Provider<AssetManager> providesAssetManagerProvider;

    private Provider<LocalAssetLoader> localAssetLoaderProvider;

    private Provider<CookieManager> providesCookieMonsterProvider;

    private Provider<CordovaBridge> cordovaBridgeProvider;

    private Provider<RWebTransport> rWebTransportProvider;

    private Provider<RWebViewClient> rWebViewClientProvider;

    private final WebViewActivityModule webViewActivityModule;

    private WebViewActivityComponentImpl(WebViewActivityModule webViewActivityModule) {
      this.webViewActivityModule = webViewActivityModule;
      this.initialize(webViewActivityModule);
    }

    /**
     * Builds a bridge straight from the module, outside the provider graph. It is a separate
     * instance from any produced by cordovaBridgeProvider.
     */
    private CordovaBridge cordovaBridge() {
      return new CordovaBridge(
        RoverActivityModule_ProvidesRoverActivityFactory
          .providesRoverActivity(webViewActivityModule));
    }

    /**
     * Order matters: each create() call stores the provider references it is handed, so any
     * provider must be assigned before it is passed on. Moving an assignment below its first use
     * would hand a null provider to the factory and fail on the first get().
     */
    private void initialize(final WebViewActivityModule webViewActivityModule) {
      this.providesRoverActivityProvider =
          RoverActivityModule_ProvidesRoverActivityFactory.create(webViewActivityModule);
      // Unscoped, so each get() makes a new CordovaBridge. The chrome client and the transport
      // therefore each receive their own bridge, not a shared one.
      this.cordovaBridgeProvider = CordovaBridge_Factory.create(providesRoverActivityProvider);
      // Needs the activity and bridge providers set above. The single chrome client created here
      // is the same one later handed to the view client.
      this.rWebChromeClientProvider =
          DoubleCheck.provider(
              RWebChromeClient_Factory.create(
                  providesRoverActivityProvider,
                  cordovaBridgeProvider,
                  DaggerApplicationComponent.this.developerMetricsLoggerProvider));
      this.providesAssetManagerProvider =
          WebViewActivityModule_ProvidesAssetManagerFactory.create(
              webViewActivityModule, providesRoverActivityProvider);
      this.localAssetLoaderProvider =
          LocalAssetLoader_Factory.create(providesAssetManagerProvider);
      this.providesCookieMonsterProvider =
          WebViewActivityModule_ProvidesCookieMonsterFactory.create(webViewActivityModule);
      // The HTTP client builder, API key, config and Cloudflare preferences come from the
      // application component and live longer than this activity. The asset loader, cookie manager
      // and bridge are per-activity bindings from this subcomponent.
      this.rWebTransportProvider =
          RWebTransport_Factory.create(
              provideSlowHttpClientBuilderProvider,
              localAssetLoaderProvider,
              providesCookieMonsterProvider,
              providesApiKeyProvider,
              cordovaBridgeProvider,
              DaggerApplicationComponent.this.configProvider,
              DaggerApplicationComponent.this.cloudflareSharedPreferencesProvider);
      // Assigned last because it depends on both the scoped chrome client and the transport set up
      // above.
      this.rWebViewClientProvider =
          DoubleCheck.provider(
              RWebViewClient_Factory.create(
                  rWebChromeClientProvider,
                  rWebTransportProvider,
                  providesRoverActivityProvider,
                  DaggerApplicationComponent.this.deepLinkLauncherProvider));
    }

    private AssignmentSettingsClient assignmentSettingsClient() {
      return new AssignmentSettingsClient(DaggerApplicationComponent.this.assignmentSettingsApi());
    }

    private AssignmentSettingsManager assignmentSettingsManager() {
      return new AssignmentSettingsManager(
        assignmentSettingsClient(),
        DaggerApplicationComponent.this.data());
    }

    private AssignmentRequestRepository assignmentRequestRepository() {
      return new AssignmentRequestRepository(DaggerApplicationComponent.this.assignmentRetrofitClient());
    }

    /**
     * Every call builds a new presenter with its own settings manager and repository; nothing is
     * shared between two fragments injected from this component. The API key and country
     * configuration go in as providers, so the presenter resolves them when it reads them. Config
     * is passed as the fixed instance.
     */
    private AssignmentRequestListPresenter assignmentRequestListPresenter() {
      return new AssignmentRequestListPresenter(
        DaggerApplicationComponent.this.data(),
        assignmentSettingsManager(),
        DaggerApplicationComponent.this.networkEnvironment(),
        DaggerApplicationComponent.this.uiDates(),
        experimentClientProvider.get(),
        new RoverSchedulers(),
        providesApiKeyProvider,
        config,
        providesCountryConfigurationProvider,
        assignmentRequestRepository(),
        rxActivityNavigation(),
        ApplicationModule_ProvidesContextFactory.providesContext(applicationModule));
    }

    /**
     * Fills the RoverActivity members first and the subclass's own members after, following
     * Dagger's supertype-first order. The activity is returned as the same instance it received.
     */
    private AssignmentConfirmationActivity injectAssignmentConfirmationActivity(AssignmentConfirmationActivity instance) {
      RoverActivity_MembersInjector.injectRoverData(instance, DaggerApplicationComponent.this.data());
      // The provider itself is injected, not its value, so the activity reads the key when it
      // calls get().
      RoverActivity_MembersInjector.injectApiKey(instance, providesApiKeyProvider);
      RoverActivity_MembersInjector.injectDeeplinkParser(instance, DaggerApplicationComponent.this.deeplinkParser());
      RoverActivity_MembersInjector.injectApi(instance, DaggerApplicationComponent.this.apiProvider.get());
      RoverActivity_MembersInjector.injectClient(instance, DaggerApplicationComponent.this.client());
      RoverActivity_MembersInjector.injectConfig(instance, DaggerApplicationComponent.this.config);
      RoverActivity_MembersInjector.injectUiDates(instance, DaggerApplicationComponent.this.uiDates());
      RoverActivity_MembersInjector.injectLoginHelper(instance, DaggerApplicationComponent.this.loginHelper());
      RoverActivity_MembersInjector.injectNetworkConnection(instance, DaggerApplicationComponent.this.networkConnectionProvider.get());
      RoverActivity_MembersInjector.injectDeepLinkCreator(instance, DaggerApplicationComponent.this.deepLinkCreator());
      RoverActivity_MembersInjector.injectDeepLinkLauncher(instance, DaggerApplicationComponent.this.deepLinkLauncher());
      // A new RoverSchedulers on every injection; no instance is shared across activities.
      RoverActivity_MembersInjector.injectRoverSchedulers(instance, new RoverSchedulers());
      RoverActivity_MembersInjector.injectBaseUrlsClient(instance, baseUrlsClientProvider.get());
      RoverActivity_MembersInjector.injectPermissionRequestHandler(instance, permissionRequestHandler());
      RoverActivity_MembersInjector.injectMeetAndGreetSurveyClient(instance, meetAndGreetSurveyClient());
      RoverActivity_MembersInjector.injectDeviceHelper(instance, deviceHelperProvider.get());
      RoverActivity_MembersInjector.injectNavigationPresenter(instance, navigationPresenter());
      RoverActivity_MembersInjector.injectBmLauncher(instance, blockingModalLauncher());
      RoverActivity_MembersInjector.injectCountryConfiguration(instance, countryConfiguration());
      AssignmentConfirmationActivity_MembersInjector.injectDataClient(instance, assignmentDataClient());
      // get() runs on each injection, so whether activities share an ExperimentClient depends on
      // how that binding is scoped.
      AssignmentConfirmationActivity_MembersInjector.injectExperimentClient(instance, experimentClientProvider.get());
      return instance;
    }

    /**
     * Base fragment members are filled before the presenter. Each call creates a new presenter
     * through assignmentRequestListPresenter().
     */
    private AssignmentRequestListFragmentV2 injectAssignmentRequestListFragmentV2(AssignmentRequestListFragmentV2 instance) {
      BaseRoverFragment_MembersInjector.injectSchedulers(instance, new RoverSchedulers());
      BaseRoverFragment_MembersInjector.injectLoginHelper(instance, DaggerApplicationComponent.this.loginHelper());
      AssignmentRequestListFragmentV2_MembersInjector.injectPresenter(instance, assignmentRequestListPresenter());
      return instance;
    }
  }

  /**
   * Has no provider fields and no initialize step. Each binding is resolved from petActivityModule
   * at the moment it is injected.
   */
  private final class PetActivityComponentImpl extends PetActivityComponent {
    private final PetActivityModule petActivityModule;

    /**
     * The module is kept so the inject methods below can pull the pet, context and attributes from
     * it on each call.
     */
    private PetActivityComponentImpl(PetActivityModule petActivityModule) {
      this.petActivityModule = petActivityModule;
    }

    @Override
    public void inject(PetActivity petActivity) {
      injectPetActivity(petActivity);
    }

    /**
     * Each call returns a new builder. Its fields stay empty until member injection finishes.
     */
    @Override
    public InfoCardBuilder infoCardBuilder() {
      return injectInfoCardBuilder(InfoCardBuilder_Factory.newInstance());
    }

    @Override
    public DescriptionCardBuilder descriptionCardBuilder() {
      return injectDescriptionCardBuilder(DescriptionCardBuilder_Factory.newInstance());
    }

    @Override
    public DetailsCardBuilder detailsCardBuilder() {
      return injectDetailsCardBuilder(DetailsCardBuilder_Factory.newInstance());
    }

    @Override
    public CareInstructionsCardBuilder careInstructionsCardBuilder() {
      return injectCareInstructionsCardBuilder(CareInstructionsCardBuilder_Factory.newInstance());
    }

    private InfoCardBuilder injectInfoCardBuilder(InfoCardBuilder instance) {
      // getPet is called again for every builder and for the activity. Whether they all see the
      // same pet depends on what the module returns each time.
      InfoCardBuilder_MembersInjector.injectPet(instance, PetActivityModule_GetPetFactory.getPet(petActivityModule));
      InfoCardBuilder_MembersInjector.injectContext(instance, PetActivityModule_ProvideContextFactory.provideContext(petActivityModule));
      // Only the info card receives the country configuration; the other card builders get the pet
      // and context only.
      InfoCardBuilder_MembersInjector.injectCountry(instance, countryConfiguration());
      return instance;
    }

    private DescriptionCardBuilder injectDescriptionCardBuilder(DescriptionCardBuilder instance) {
      DescriptionCardBuilder_MembersInjector.injectPet(instance, PetActivityModule_GetPetFactory.getPet(petActivityModule));
      DescriptionCardBuilder_MembersInjector.injectContext(instance, PetActivityModule_ProvideContextFactory.provideContext(petActivityModule));
      return instance;
    }

    private DetailsCardBuilder injectDetailsCardBuilder(DetailsCardBuilder instance) {
      DetailsCardBuilder_MembersInjector.injectPet(instance, PetActivityModule_GetPetFactory.getPet(petActivityModule));
      DetailsCardBuilder_MembersInjector.injectContext(instance, PetActivityModule_ProvideContextFactory.provideContext(petActivityModule));
      // Only the details card gets the pet attributes.
      DetailsCardBuilder_MembersInjector.injectAttributes(instance, PetActivityModule_ProvidePetAttributesFactory.providePetAttributes(petActivityModule));
      return instance;
    }

    private CareInstructionsCardBuilder injectCareInstructionsCardBuilder(CareInstructionsCardBuilder instance) {
      CareInstructionsCardBuilder_MembersInjector.injectPet(instance, PetActivityModule_GetPetFactory.getPet(petActivityModule));
      CareInstructionsCardBuilder_MembersInjector.injectContext(instance, PetActivityModule_ProvideContextFactory.provideContext(petActivityModule));
      return instance;
    }

    /**
     * RoverActivity members are set before the PetActivity members, matching the supertype-first
     * order used for the other activities.
     */
    private PetActivity injectPetActivity(PetActivity instance) {
      RoverActivity_MembersInjector.injectRoverData(instance, DaggerApplicationComponent.this.data());
      RoverActivity_MembersInjector.injectApiKey(instance, providesApiKeyProvider);
      RoverActivity_MembersInjector.injectDeeplinkParser(instance, DaggerApplicationComponent.this.deeplinkParser());
      RoverActivity_MembersInjector.injectApi(instance, DaggerApplicationComponent.this.apiProvider.get());
      RoverActivity_MembersInjector.injectClient(instance, DaggerApplicationComponent.this.client());
      RoverActivity_MembersInjector.injectConfig(instance, DaggerApplicationComponent.this.config);
      RoverActivity_MembersInjector.injectUiDates(instance, DaggerApplicationComponent.this.uiDates());
      RoverActivity_MembersInjector.injectLoginHelper(instance, DaggerApplicationComponent.this.loginHelper());
      RoverActivity_MembersInjector.injectNetworkConnection(instance, DaggerApplicationComponent.this.networkConnectionProvider.get());
      RoverActivity_MembersInjector.injectDeepLinkCreator(instance, DaggerApplicationComponent.this.deepLinkCreator());
      RoverActivity_MembersInjector.injectDeepLinkLauncher(instance, DaggerApplicationComponent.this.deepLinkLauncher());
      RoverActivity_MembersInjector.injectRoverSchedulers(instance, new RoverSchedulers());
      RoverActivity_MembersInjector.injectBaseUrlsClient(instance, baseUrlsClientProvider.get());
      RoverActivity_MembersInjector.injectPermissionRequestHandler(instance, permissionRequestHandler());
      RoverActivity_MembersInjector.injectMeetAndGreetSurveyClient(instance, meetAndGreetSurveyClient());
      RoverActivity_MembersInjector.injectDeviceHelper(instance, deviceHelperProvider.get());
      RoverActivity_MembersInjector.injectNavigationPresenter(instance, navigationPresenter());
      RoverActivity_MembersInjector.injectBmLauncher(instance, blockingModalLauncher());
      RoverActivity_MembersInjector.injectCountryConfiguration(instance, countryConfiguration());
      PetActivity_MembersInjector.injectPet(instance, PetActivityModule_GetPetFactory.getPet(petActivityModule));
      PetActivity_MembersInjector.injectDeleter(instance, provideFileDeleterProvider.get());
      // The four card builders are made fresh at this point, one of each per injected activity.
      PetActivity_MembersInjector.injectInfo(instance, infoCardBuilder());
      PetActivity_MembersInjector.injectDescription(instance, descriptionCardBuilder());
      PetActivity_MembersInjector.injectDetails(instance, detailsCardBuilder());
      PetActivity_MembersInjector.injectCare(instance, careInstructionsCardBuilder());
      return instance;
    }
  }
}
