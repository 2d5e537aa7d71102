package com.eltatra.android;

import bolts.Task;
import com.eltatra.android.config.Config;
import com.eltatra.android.gcm.DeviceHelper;
import com.eltatra.android.tracking.ExperimentClient;
import com.eltatra.android.tracking.Trackers;
import com.eltatra.android.ui.calendar.avail.SurveyDialogFragment;
import com.eltatra.android.ui.calendar.avail.SurveyDialogFragment_MembersInjector;
import com.eltatra.android.ui.core.PagedRecyclerViewAdapterBase;
import com.eltatra.android.ui.profile.Contacter;
import com.eltatra.android.ui.profile.Contacter_MembersInjector;
import com.eltatra.android.ui.profile.ProfileActivity;
import com.eltatra.android.ui.profile.ProfileActivityComponent;
import com.eltatra.android.ui.profile.ProfileActivityModule;
import com.eltatra.android.ui.profile.ProfileActivityModule_ProvideActivityFactory;
import com.eltatra.android.ui.profile.ProfileActivityModule_ProvideFutureServicesFactory;
import com.eltatra.android.ui.profile.ProfileActivityModule_ProvidePersonFactory;
import com.eltatra.android.ui.profile.ProfileActivityModule_ProvidePersonProviderProfileFactory;
import com.eltatra.android.ui.profile.ProfileActivityModule_ProvidePetsFactory;
import com.eltatra.android.ui.profile.ProfileActivityModule_ProvideProfileActivityFactory;
import com.eltatra.android.ui.profile.ProfileActivityModule_ProvideServiceLocationFactory;
import com.eltatra.android.ui.profile.ProfileActivityModule_ProvideServiceMetaFactory;
import com.eltatra.android.ui.profile.ProfileActivityModule_ProvidesAvailableDaysFactory;
import com.eltatra.android.ui.profile.ProfileActivityModule_ProvidesReviewAdapterFactory;
import com.eltatra.android.ui.profile.ProfileActivity_MembersInjector;
import com.eltatra.android.ui.profile.ProfileActivity_SitterPagerAdapter_Factory;
import com.eltatra.android.ui.profile.ProfileActivity_SitterPagerAdapter_MembersInjector;
import com.eltatra.android.ui.profile.ProfileActivity_ViewHolder_Factory;
import com.eltatra.android.ui.profile.ProfileActivity_ViewHolder_MembersInjector;
import com.eltatra.android.ui.profile.ProfileAnalytics;
import com.eltatra.android.ui.profile.ProfilePresenter;
import com.eltatra.android.ui.profile.ProfileRepository;
import com.eltatra.android.ui.profile.ProfileVariant;
import com.eltatra.android.ui.profile.ProfileVariant_Factory;
import com.eltatra.android.ui.profile.ProfileVariant_MembersInjector;
import com.eltatra.android.ui.profile.ShareLinkRepository;
import com.eltatra.android.ui.profile.builders.AttributeCardBuilderBase_MembersInjector;
import com.eltatra.android.ui.profile.builders.LocationCardBuilder;
import com.eltatra.android.ui.profile.builders.LocationCardBuilder_Factory;
import com.eltatra.android.ui.profile.builders.LocationCardBuilder_MembersInjector;
import com.eltatra.android.ui.profile.builders.LocationSummaryCardBuilderBase_MembersInjector;
import com.eltatra.android.ui.profile.builders.OwnerHomeCardBuilder;
import com.eltatra.android.ui.profile.builders.PetCardBuilder;
import com.eltatra.android.ui.profile.builders.PetCardBuilder_Factory;
import com.eltatra.android.ui.profile.builders.PetCardBuilder_MembersInjector;
import com.eltatra.android.ui.profile.builders.ProviderHomeCardBuilder;
import com.eltatra.android.ui.profile.builders.ProviderHomeCardBuilder_Factory;
import com.eltatra.android.ui.profile.builders.ProviderHomeCardBuilder_MembersInjector;
import com.eltatra.android.ui.profile.builders.ServiceCardBuilder;
import com.eltatra.android.ui.profile.builders.SkillsCardBuilder;
import com.eltatra.android.ui.profile.builders.SkillsCardBuilder_MembersInjector;
import com.eltatra.android.ui.profile.builders.views.ProfilePetView;
import com.eltatra.android.ui.profile.builders.views.ProfilePetView_MembersInjector;
import com.eltatra.android.ui.profile.tabs.InfoTabView;
import com.eltatra.android.ui.profile.tabs.InfoTabView_MembersInjector;
import com.eltatra.android.ui.profile.tabs.ProfileTabView_MembersInjector;
import com.eltatra.android.ui.profile.tabs.ReviewsMeta;
import com.eltatra.android.ui.profile.tabs.ReviewsTabView;
import com.eltatra.android.ui.profile.tabs.ReviewsTabView_MembersInjector;
import com.eltatra.android.ui.profile.tabs.ServicesTabView;
import com.eltatra.android.ui.profile.tabs.ServicesTabView_MembersInjector;
import com.eltatra.android.ui.web.WebViewLauncher;
import com.eltatra.android.utils.NetworkConnection;
import com.eltatra.android.utils.rx.RoverSchedulers;
import com.eltatra.api.Api;
import com.eltatra.api.location.Location;
import com.eltatra.api.models.AddOn;
import com.eltatra.api.models.ApiKey;
import com.eltatra.api.models.PersonProviderProfile;
import com.eltatra.api.models.ServiceMeta;
import com.eltatra.api.models.calendar.AvailabilityCalendar;
import com.eltatra.api.profile.ShareLinkClient;
import com.eltatra.api.urls.BaseUrlsClient;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;

import java.util.List;

import javax.inject.Provider;

/**
 * Application-wide Dagger component. Singletons are held as Provider fields and shared by every
 * subcomponent; Config is held as one plain instance.
 */
@DaggerGenerated
public final class DaggerApplicationComponent implements ApplicationComponent {
  /**
   * Passed by reference to every consumer, so all builders and activities see the same Config
   * object.
   */
  private final Config config;

  /**
   * These Provider fields are read with get() at injection time. A consumer that receives the
   * Provider itself instead resolves it later, on each use.
   */
  private Provider<Api> apiProvider;

  private Provider<DeviceHelper> deviceHelperProvider;

  private Provider<ExperimentClient> experimentClientProvider;

  private Provider<BaseUrlsClient> baseUrlsClientProvider;

  private Provider<NetworkConnection> networkConnectionProvider;

  private Provider<Trackers> providesTrackersProvider;

  private Provider<ApiKey> providesApiKeyProvider;

  /**
   * Per-profile-screen subcomponent. Its unscoped helpers below build a new object on every call,
   * so two consumers never share an instance unless it comes from a Provider field or the module.
   */
  private final class ProfileActivityComponentImpl extends ProfileActivityComponent {
    private Provider<ReviewsMeta> reviewsMetaProvider;

    private Provider<InfoTabView> infoTabViewProvider;

    private Provider<ReviewsTabView> reviewsTabViewProvider;

    private Provider<ServiceCardBuilder> serviceCardBuilderProvider;

    private Provider<ServicesTabView> servicesTabViewProvider;

    /**
     * Source of every profile-specific value (person, pets, activity, service meta). Most helpers
     * call into it again rather than caching the result.
     */
    private final ProfileActivityModule profileActivityModule;

    /**
     * Receives the subcomponent itself, so the tab can resolve further dependencies from it after
     * injection.
     */
    private InfoTabView injectInfoTabView(InfoTabView instance) {
      ProfileTabView_MembersInjector.injectComponent(instance, this);
      InfoTabView_MembersInjector.injectCertifications(instance, certificationsCardBuilder());
      InfoTabView_MembersInjector.injectSkills(instance, SkillsCardBuilder());
      InfoTabView_MembersInjector.injectProviderHome(instance, ProviderHomeCardBuilder());
      InfoTabView_MembersInjector.injectOwnerHome(instance, ownerHomeCardBuilder());
      InfoTabView_MembersInjector.injectAbout(instance, aboutCardBuilder());
      InfoTabView_MembersInjector.injectAssignmentAboutCardBuilder(instance,
          assignmentAboutCardBuilder());
      InfoTabView_MembersInjector.injectLocation(instance, locationCardBuilder());
      InfoTabView_MembersInjector.injectPets(instance, petCardBuilder());
      return instance;
    }

    /**
     * Takes the API key as a Provider, not a value, so the key is read when the builder needs it
     * rather than fixed at injection.
     */
    private LocationCardBuilder injectLocationCardBuilder(LocationCardBuilder instance) {
      LocationCardBuilder_MembersInjector.injectProviderLocation(instance, namedLocation());
      LocationCardBuilder_MembersInjector.injectActivity(instance,
          ProfileActivityModule_ProvideActivityFactory
              .provideActivity(profileActivityModule));
      LocationCardBuilder_MembersInjector.injectConfig(instance, DaggerApplicationComponent.this.config);
      LocationCardBuilder_MembersInjector.injectApiKey(instance, providesApiKeyProvider);
      return instance;
    }

    /**
     * Uses only the base-class injectors. Each profileVariant() call here creates a separate
     * ProfileVariant for this builder.
     */
    private OwnerHomeCardBuilder injectOwnerHomeCardBuilder(OwnerHomeCardBuilder instance) {
      AttributeCardBuilderBase_MembersInjector
          .injectProviderProfile(instance, personProviderProfile());
      AttributeCardBuilderBase_MembersInjector
          .injectContext(instance, ProfileActivityModule_ProvideActivityFactory
              .provideActivity(profileActivityModule));
      LocationSummaryCardBuilderBase_MembersInjector
          .injectVariant(instance, profileVariant());
      return instance;
    }

    private PetCardBuilder injectPetCardBuilder(PetCardBuilder instance) {
      PetCardBuilder_MembersInjector.injectConfig(instance, DaggerApplicationComponent.this.config);
      PetCardBuilder_MembersInjector.injectPerson(instance,
          ProfileActivityModule_ProvidePersonFactory.providePerson(profileActivityModule));
      PetCardBuilder_MembersInjector.injectPets(instance,
          ProfileActivityModule_ProvidePetsFactory.providePets(profileActivityModule));
      PetCardBuilder_MembersInjector.injectContext(instance,
          ProfileActivityModule_ProvideProfileActivityFactory.provideProfileActivity(profileActivityModule));
      // Another fresh ProfileVariant, distinct from those given to the view holder, pager adapter
      // and Contacter.
      PetCardBuilder_MembersInjector.injectVariant(instance, profileVariant());
      // Resolved once at injection; the builder keeps the instance it gets here.
      PetCardBuilder_MembersInjector.injectExperimentClient(instance,
          DaggerApplicationComponent.this.experimentClientProvider.get());
      return instance;
    }

    private ProfilePetView injectProfilePetView(ProfilePetView instance) {
      ProfilePetView_MembersInjector.injectRoverData(instance, DaggerApplicationComponent.this.data());
      ProfilePetView_MembersInjector.injectExperimentClient(instance,
          DaggerApplicationComponent.this.experimentClientProvider.get());
      ProfilePetView_MembersInjector.injectCountry(instance,
          DaggerApplicationComponent.this.countryConfiguration());
      ProfilePetView_MembersInjector.injectConfig(instance, DaggerApplicationComponent.this.config);
      return instance;
    }

    /**
     * Only the person is injected after construction. The activity is passed to the constructor in
     * profileVariant().
     */
    private ProfileVariant injectProfileVariant(ProfileVariant instance) {
      ProfileVariant_MembersInjector
          .injectPerson(instance, ProfileActivityModule_ProvidePersonFactory
              .providePerson(profileActivityModule));
      return instance;
    }

    /**
     * Base-class members go in first, then the subclass's own person field, matching the class
     * hierarchy.
     */
    private ProviderHomeCardBuilder injectProviderHomeCardBuilder(
        ProviderHomeCardBuilder instance) {
      AttributeCardBuilderBase_MembersInjector
          .injectProviderProfile(instance, personProviderProfile());
      AttributeCardBuilderBase_MembersInjector
          .injectContext(instance, ProfileActivityModule_ProvideActivityFactory
              .provideActivity(profileActivityModule));
      LocationSummaryCardBuilderBase_MembersInjector
          .injectVariant(instance, profileVariant());
      ProviderHomeCardBuilder_MembersInjector.injectPerson(instance,
          ProfileActivityModule_ProvidePersonFactory.providePerson(profileActivityModule));
      return instance;
    }

    private ReviewsTabView injectReviewsTabView(ReviewsTabView instance) {
      ProfileTabView_MembersInjector.injectComponent(instance, this);
      ReviewsTabView_MembersInjector.injectAdapter(instance, pagedRecyclerViewAdapterBase());
      return instance;
    }

    /**
     * The cards Provider lets the tab create one ServiceCardBuilder per service instead of sharing
     * one.
     */
    private ServicesTabView injectServicesTabView(ServicesTabView instance) {
      ProfileTabView_MembersInjector.injectComponent(instance, this);
      ServicesTabView_MembersInjector.injectCards(instance, serviceCardBuilderProvider);
      // The add-on list is derived from the person each time this tab is injected.
      ServicesTabView_MembersInjector.injectFuturesServices(instance, listOfAddOn());
      ServicesTabView_MembersInjector.injectCalendarBuilder(instance, calendarBuilder());
      ServicesTabView_MembersInjector
          .injectPerson(instance, ProfileActivityModule_ProvidePersonFactory
              .providePerson(profileActivityModule));
      return instance;
    }

    /**
     * The adapter is handled as Object here, so nothing in this class depends on its concrete
     * type.
     */
    private Object injectSitterPagerAdapter(Object instance) {
      // DoubleCheck.lazy defers building each tab view until the adapter first asks for it, and
      // then returns the same instance on later calls.
      ProfileActivity_SitterPagerAdapter_MembersInjector.injectInfo(instance,
          DoubleCheck.lazy(infoTabViewProvider));
      ProfileActivity_SitterPagerAdapter_MembersInjector.injectReviews(instance,
          DoubleCheck.lazy(reviewsTabViewProvider));
      ProfileActivity_SitterPagerAdapter_MembersInjector.injectServices(instance,
          DoubleCheck.lazy(servicesTabViewProvider));
      ProfileActivity_SitterPagerAdapter_MembersInjector.injectVariant(instance, profileVariant());
      return instance;
    }

    private SkillsCardBuilder injectSkillsCardBuilder(SkillsCardBuilder instance) {
      AttributeCardBuilderBase_MembersInjector
          .injectProviderProfile(instance, personProviderProfile());
      AttributeCardBuilderBase_MembersInjector
          .injectContext(instance, ProfileActivityModule_ProvideActivityFactory
              .provideActivity(profileActivityModule));
      SkillsCardBuilder_MembersInjector.injectPerson(instance,
          ProfileActivityModule_ProvidePersonFactory.providePerson(profileActivityModule));
      return instance;
    }

    private SurveyDialogFragment injectSurveyDialogFragment(SurveyDialogFragment instance) {
      SurveyDialogFragment_MembersInjector
          .injectAvailabilityCalendarPresenter(instance, availabilityCalendarPresenter());
      // Each injection gets its own RoverSchedulers instance.
      SurveyDialogFragment_MembersInjector.injectSchedulers(instance,
          new RoverSchedulers());
      return instance;
    }

    private Contacter injectContacter(Contacter instance) {
      Contacter_MembersInjector.injectPerson(instance,
          ProfileActivityModule_ProvidePersonFactory.providePerson(profileActivityModule));
      Contacter_MembersInjector.injectContext(instance,
          ProfileActivityModule_ProvideActivityFactory
              .provideActivity(profileActivityModule));
      Contacter_MembersInjector.injectRoverData(instance, DaggerApplicationComponent.this.data());
      Contacter_MembersInjector.injectVariant(instance, profileVariant());
      Contacter_MembersInjector.injectConfig(instance, DaggerApplicationComponent.this.config);
      Contacter_MembersInjector.injectExperimentClient(instance,
          DaggerApplicationComponent.this.experimentClientProvider.get());
      return instance;
    }

    /**
     * The plain fields go in before injectInitializeSelf runs. That method receives the activity,
     * data and person directly, so it does not depend on them being set as fields.
     */
    private ProfileActivity.ViewHolder injectViewHolder(ProfileActivity.ViewHolder instance) {
      ProfileActivity_ViewHolder_MembersInjector.injectPerson(instance,
          ProfileActivityModule_ProvidePersonFactory.providePerson(profileActivityModule));
      // Location comes from serviceMeta(), which is derived from the person. Changing either
      // module method changes what this view shows.
      ProfileActivity_ViewHolder_MembersInjector.injectGeoLocation(instance, namedLocation());
      // A new pager adapter is built for each view holder, with its own lazily created tabs.
      ProfileActivity_ViewHolder_MembersInjector.injectSitterPagerAdapter(instance,
          sitterPagerAdapter());
      ProfileActivity_ViewHolder_MembersInjector.injectInfoTabView(instance, infoTabView());
      ProfileActivity_ViewHolder_MembersInjector.injectVariant(instance, profileVariant());
      ProfileActivity_ViewHolder_MembersInjector.injectInitializeSelf(instance,
          ProfileActivityModule_ProvideProfileActivityFactory.provideProfileActivity(profileActivityModule),
          DaggerApplicationComponent.this.data(),
          ProfileActivityModule_ProvidePersonFactory.providePerson(profileActivityModule));
      return instance;
    }

    /**
     * Superclass (RoverActivity) members are injected before ProfileActivity's own. Later
     * injections can build on objects the activity already holds, but not the other way round.
     */
    private ProfileActivity injectProfileActivity(ProfileActivity instance) {
      RoverActivity_MembersInjector.injectRoverData(instance, DaggerApplicationComponent.this.data());
      RoverActivity_MembersInjector.injectApiKey(instance, providesApiKeyProvider);
      RoverActivity_MembersInjector.injectDeeplinkParser(instance,
          DaggerApplicationComponent.this.deeplinkParser());
      // Singletons are resolved here once; the activity keeps these instances for its lifetime.
      RoverActivity_MembersInjector.injectApi(instance, apiProvider.get());
      RoverActivity_MembersInjector.injectClient(instance, DaggerApplicationComponent.this.client());
      RoverActivity_MembersInjector.injectConfig(instance, DaggerApplicationComponent.this.config);
      RoverActivity_MembersInjector.injectUiDates(instance, DaggerApplicationComponent.this.uiDates());
      RoverActivity_MembersInjector.injectLoginHelper(instance,
          DaggerApplicationComponent.this.loginHelper());
      RoverActivity_MembersInjector.injectNetworkConnection(instance, networkConnectionProvider.get());
      RoverActivity_MembersInjector.injectDeepLinkCreator(instance,
          DaggerApplicationComponent.this.deepLinkCreator());
      RoverActivity_MembersInjector.injectDeepLinkLauncher(instance,
          DaggerApplicationComponent.this.deepLinkLauncher());
      // A fresh RoverSchedulers, separate from those given to SurveyDialogFragment and
      // ProfileRepository.
      RoverActivity_MembersInjector.injectRoverSchedulers(instance,
          new RoverSchedulers());
      RoverActivity_MembersInjector.injectBaseUrlsClient(instance, baseUrlsClientProvider.get());
      RoverActivity_MembersInjector
          .injectPermissionRequestHandler(instance,
              DaggerApplicationComponent.this.permissionRequestHandler());
      RoverActivity_MembersInjector.injectMeetAndGreetSurveyClient(instance,
          DaggerApplicationComponent.this.meetAndGreetSurveyClient());
      RoverActivity_MembersInjector.injectDeviceHelper(instance, deviceHelperProvider.get());
      RoverActivity_MembersInjector.injectNavigationPresenter(instance,
          DaggerApplicationComponent.this.navigationPresenter());
      RoverActivity_MembersInjector.injectBmLauncher(instance,
          DaggerApplicationComponent.this.blockingModalLauncher());
      RoverActivity_MembersInjector.injectCountryConfiguration(instance,
          DaggerApplicationComponent.this.countryConfiguration());
      // Building the view holder also builds its pager adapter, info tab and ProfileVariant, so
      // this one call creates much of the screen's object graph.
      ProfileActivity_MembersInjector.injectViewHolder(instance, viewHolder());
      ProfileActivity_MembersInjector.injectContacter(instance, contacter());
      ProfileActivity_MembersInjector.injectData(instance, DaggerApplicationComponent.this.data());
      ProfileActivity_MembersInjector.injectExperimentClient(instance,
          DaggerApplicationComponent.this.experimentClientProvider.get());
      // Each call builds a complete new presenter graph: repositories, share-link client, web
      // launcher and analytics.
      ProfileActivity_MembersInjector.injectProfilePresenter(instance, profilePresenter());
      return instance;
    }

    /**
     * Future services are computed from the person on every call. Callers each get a list from a
     * fresh module call.
     */
    private List<AddOn> listOfAddOn() {
      return ProfileActivityModule_ProvideFutureServicesFactory
          .provideFutureServices(profileActivityModule,
              ProfileActivityModule_ProvidePersonFactory
                  .providePerson(profileActivityModule));
    }

    private LocationCardBuilder locationCardBuilder() {
      return injectLocationCardBuilder(LocationCardBuilder_Factory.newInstance());
    }

    private Location namedLocation() {
      return ProfileActivityModule_ProvideServiceLocationFactory
          .provideServiceLocation(profileActivityModule, serviceMeta());
    }

    /**
     * Review metadata is wrapped lazily, so the adapter reads it only when first needed and then
     * reuses that value.
     */
    private PagedRecyclerViewAdapterBase pagedRecyclerViewAdapterBase() {
      return ProfileActivityModule_ProvidesReviewAdapterFactory
          .providesReviewAdapter(profileActivityModule,
              DoubleCheck.lazy(reviewsMetaProvider));
    }

    private PersonProviderProfile personProviderProfile() {
      return ProfileActivityModule_ProvidePersonProviderProfileFactory
          .providePersonProviderProfile(profileActivityModule,
              ProfileActivityModule_ProvidePersonFactory
                  .providePerson(profileActivityModule));
    }

    private PetCardBuilder petCardBuilder() {
      return injectPetCardBuilder(PetCardBuilder_Factory.newInstance());
    }

    /**
     * Trackers is a shared singleton; only the ProfileAnalytics wrapper is new per call.
     */
    private ProfileAnalytics profileAnalytics() {
      return new ProfileAnalytics(DaggerApplicationComponent.this.providesTrackersProvider.get());
    }

    private ProfilePresenter profilePresenter() {
      return new ProfilePresenter(shareLinkRepository(),
          DaggerApplicationComponent.this.config, webViewLauncher(),
          ProfileActivityModule_ProvideActivityFactory.provideActivity(profileActivityModule),
          profileRepository(), profileAnalytics(), DaggerApplicationComponent.this.data());
    }

    private ProfileRepository profileRepository() {
      return new ProfileRepository(DaggerApplicationComponent.this.profileClient(),
          DaggerApplicationComponent.this.userClient(), DaggerApplicationComponent.this.data(),
          new RoverSchedulers());
    }

    /**
     * The activity goes to the constructor, then the person is injected. Every call yields a
     * distinct ProfileVariant.
     */
    private ProfileVariant profileVariant() {
      return injectProfileVariant(ProfileVariant_Factory
          .newInstance(ProfileActivityModule_ProvideProfileActivityFactory.provideProfileActivity(profileActivityModule)));
    }

    /**
     * Service meta depends on the person. namedLocation() builds on it, so the location follows
     * the same person.
     */
    private ServiceMeta serviceMeta() {
      return ProfileActivityModule_ProvideServiceMetaFactory
          .provideServiceMeta(profileActivityModule,
              ProfileActivityModule_ProvidePersonFactory
                  .providePerson(profileActivityModule));
    }

    /**
     * Public accessor with a capitalised name, as declared by the component it overrides.
     * InfoTabView injection also calls it, so each tab gets a new builder.
     */
    @Override
    public ProviderHomeCardBuilder ProviderHomeCardBuilder() {
      return injectProviderHomeCardBuilder(ProviderHomeCardBuilder_Factory.newInstance());
    }

    private ShareLinkClient shareLinkClient() {
      return new ShareLinkClient(DaggerApplicationComponent.this.shareLinkApi());
    }

    private ShareLinkRepository shareLinkRepository() {
      return new ShareLinkRepository(shareLinkClient());
    }

    private Object sitterPagerAdapter() {
      return injectSitterPagerAdapter(ProfileActivity_SitterPagerAdapter_Factory.newInstance());
    }

    /**
     * Builds the availability task from the app API key, the availability client and the person.
     * Each call asks the module for a new Task.
     */
    private Task<AvailabilityCalendar> taskOfAvailabilityCalendar() {
      return ProfileActivityModule_ProvidesAvailableDaysFactory
          .providesAvailableDays(profileActivityModule, DaggerApplicationComponent.this.apiKey(),
              DaggerApplicationComponent.this.availabilityDataClient(),
              ProfileActivityModule_ProvidePersonFactory
                  .providePerson(profileActivityModule));
    }

    private ProfileActivity.ViewHolder viewHolder() {
      return injectViewHolder(ProfileActivity_ViewHolder_Factory.newInstance());
    }

    /**
     * The API key is passed as a Provider, so the launcher reads the current key when it opens a
     * page.
     */
    private WebViewLauncher webViewLauncher() {
      return new WebViewLauncher(ProfileActivityModule_ProvideActivityFactory.provideActivity(profileActivityModule),
          providesApiKeyProvider, DaggerApplicationComponent.this.config);
    }
  }
}
