package com.eltatra.android;

import android.app.Activity;
import android.os.Handler;
import androidx.fragment.app.FragmentManager;

import bolts.Task;
import com.google.common.base.Optional;
import com.eltatra.android.config.Config;
import com.eltatra.android.injection.BaseRoverFragment_MembersInjector;
import com.eltatra.android.tracking.ExperimentClient;
import com.eltatra.android.tracking.Trackers;
import com.eltatra.android.ui.AsyncTaskWithDialogWrapper;
import com.eltatra.android.ui.calendar.avail.AvailCalLoader;
import com.eltatra.android.ui.calendar.avail.AvailabilityCalendarAnalytics;
import com.eltatra.android.ui.calendar.avail.AvailabilityCalendarFragment;
import com.eltatra.android.ui.calendar.avail.AvailabilityCalendarFragment_MembersInjector;
import com.eltatra.android.ui.calendar.avail.AvailabilityCalendarPresenter;
import com.eltatra.android.ui.core.PagedRecyclerViewAdapterBase;
import com.eltatra.android.ui.profile.Contacter;
import com.eltatra.android.ui.profile.Contacter_Factory;
import com.eltatra.android.ui.profile.ProfileActivity;
import com.eltatra.android.ui.profile.ProfileActivityComponent;
import com.eltatra.android.ui.profile.ProfileActivityModule;
import com.eltatra.android.ui.profile.ProfileActivityModule_ProvideActivityFactory;
import com.eltatra.android.ui.profile.ProfileActivityModule_ProvideFutureServicesFactory;
import com.eltatra.android.ui.profile.ProfileActivityModule_ProvidePersonFactory;
import com.eltatra.android.ui.profile.ProfileActivityModule_ProvidePersonProviderProfileFactory;
import com.eltatra.android.ui.profile.ProfileActivityModule_ProvidePetsFactory;
import com.eltatra.android.ui.profile.ProfileActivityModule_ProvideProfileActivityFactory;
import com.eltatra.android.ui.profile.ProfileActivityModule_ProvideRoverActivityFactory;
import com.eltatra.android.ui.profile.ProfileActivityModule_ProvideServiceLocationFactory;
import com.eltatra.android.ui.profile.ProfileActivityModule_ProvideServiceMetaFactory;
import com.eltatra.android.ui.profile.ProfileActivityModule_ProvideSupportFragmentManagerFactory;
import com.eltatra.android.ui.profile.ProfileActivityModule_ProvidesAvailableDaysFactory;
import com.eltatra.android.ui.profile.ProfileActivityModule_ProvidesHandlerFactory;
import com.eltatra.android.ui.profile.ProfileActivityModule_ProvidesReviewAdapterFactory;
import com.eltatra.android.ui.profile.ProfileVariant;
import com.eltatra.android.ui.profile.ProfileVariant_Factory;
import com.eltatra.android.ui.profile.builders.AboutCardBuilder;
import com.eltatra.android.ui.profile.builders.AboutCardBuilder_Factory;
import com.eltatra.android.ui.profile.builders.AboutCardBuilder_MembersInjector;
import com.eltatra.android.ui.profile.builders.AssignmentAboutCardBuilder;
import com.eltatra.android.ui.profile.builders.AssignmentAboutCardBuilder_Factory;
import com.eltatra.android.ui.profile.builders.AssignmentAboutCardBuilder_MembersInjector;
import com.eltatra.android.ui.profile.builders.CalendarBuilder;
import com.eltatra.android.ui.profile.builders.CalendarBuilder_Factory;
import com.eltatra.android.ui.profile.builders.CalendarBuilder_MembersInjector;
import com.eltatra.android.ui.profile.builders.CertificationsCardBuilder;
import com.eltatra.android.ui.profile.builders.CertificationsCardBuilder_Factory;
import com.eltatra.android.ui.profile.builders.CertificationsCardBuilder_MembersInjector;
import com.eltatra.android.ui.profile.builders.LocationCardBuilder;
import com.eltatra.android.ui.profile.builders.LocationCardBuilder_Factory;
import com.eltatra.android.ui.profile.builders.OwnerHomeCardBuilder;
import com.eltatra.android.ui.profile.builders.OwnerHomeCardBuilder_Factory;
import com.eltatra.android.ui.profile.builders.PetCardBuilder;
import com.eltatra.android.ui.profile.builders.PetCardBuilder_Factory;
import com.eltatra.android.ui.profile.builders.ProviderHomeCardBuilder;
import com.eltatra.android.ui.profile.builders.ProviderHomeCardBuilder_Factory;
import com.eltatra.android.ui.profile.builders.ReviewCardBuilder;
import com.eltatra.android.ui.profile.builders.ReviewCardBuilder_Factory;
import com.eltatra.android.ui.profile.builders.ServiceCardBuilder;
import com.eltatra.android.ui.profile.builders.ServiceCardBuilder_Factory;
import com.eltatra.android.ui.profile.builders.SkillsCardBuilder;
import com.eltatra.android.ui.profile.builders.SkillsCardBuilder_Factory;
import com.eltatra.android.ui.profile.reviews.DeleteReplyDialog;
import com.eltatra.android.ui.profile.reviews.DeleteReplyDialog_Factory;
import com.eltatra.android.ui.profile.reviews.ReviewsPresenter;
import com.eltatra.android.ui.profile.reviews.ReviewsPresenter_Factory;
import com.eltatra.android.ui.profile.reviews.ReviewsRepository;
import com.eltatra.android.ui.profile.reviews.ReviewsRepository_Factory;
import com.eltatra.android.ui.profile.tabs.InfoTabView;
import com.eltatra.android.ui.profile.tabs.InfoTabView_Factory;
import com.eltatra.android.ui.profile.tabs.ReviewsMeta;
import com.eltatra.android.ui.profile.tabs.ReviewsMeta_Factory;
import com.eltatra.android.ui.profile.tabs.ReviewsTabView;
import com.eltatra.android.ui.profile.tabs.ReviewsTabView_Factory;
import com.eltatra.android.ui.profile.tabs.ServicesTabView;
import com.eltatra.android.ui.profile.tabs.ServicesTabView_Factory;
import com.eltatra.android.ui.relationships.RelationshipsDataClient;
import com.eltatra.android.utils.Executor_Factory;
import com.eltatra.android.utils.date.UIDates;
import com.eltatra.android.utils.rx.RoverSchedulers;
import com.eltatra.android.utils.rx.RoverSchedulers_Factory;
import com.eltatra.api.AvailabilityDataClient;
import com.eltatra.api.Client;
import com.eltatra.api.async.Executor;
import com.eltatra.api.conversation.ConversationsClient;
import com.eltatra.api.location.Location;
import com.eltatra.api.models.AddOn;
import com.eltatra.api.models.ApiKey;
import com.eltatra.api.models.PersonProviderProfile;
import com.eltatra.api.models.PersonSummary;
import com.eltatra.api.models.Pet;
import com.eltatra.api.models.ServiceMeta;
import com.eltatra.api.models.calendar.AvailabilityCalendar;
import dagger.internal.DaggerGenerated;
import dagger.internal.InstanceFactory;

import java.util.List;

import javax.inject.Provider;

/**
 * Holds the application-wide providers. ProfileActivityComponentImpl reads them when it wires its
 * own graph.
 */
@DaggerGenerated
public final class DaggerApplicationComponent implements ApplicationComponent {

  private Provider<Config> configProvider;

  private Provider<ConversationsClient> conversationsClientProvider;

  private Provider<ExperimentClient> experimentClientProvider;

  private Provider<Client> provideClientProvider;

  private Provider<Executor> provideExecutorProvider;

  private Provider<RoverData> provideRoverDataProvider;

  private Provider<ApiKey> providesApiKeyProvider;

  private Provider<AvailabilityDataClient> providesAvailabilityClientAdapterProvider;

  private Provider<UIDates> providesProvider;

  private Provider<AsyncTaskWithDialogWrapper> providesTaskDialogModuleProvider;

  private Provider<Trackers> providesTrackersProvider;

  private Provider<RelationshipsDataClient> relationshipsDataClientProvider;

  /**
   * The same Config object goes straight into member injection. Factory-built objects receive
   * configProvider instead.
   */
  private final Config config;

  private final ApplicationModule applicationModule;

  /**
   * An inner, non-static class, so it can read the outer component's providers, config and
   * applicationModule. No provider here is wrapped for caching, so each lookup runs its factory
   * again.
   */
  private final class ProfileActivityComponentImpl extends ProfileActivityComponent {

    /**
     * Every module-backed provide call in this class goes through this one module instance, which
     * belongs to one ProfileActivity.
     */
    private final ProfileActivityModule profileActivityModule;

    private Provider<Activity> provideActivityProvider;

    private Provider<ProfileActivityComponent> profileActivityComponentProvider;

    private Provider<ProfileActivity> provideProfileActivityProvider;

    private Provider<CertificationsCardBuilder> certificationsCardBuilderProvider;

    private Provider<Optional<PersonSummary>> providePersonProvider;

    private Provider<ProfileVariant> profileVariantProvider;

    private Provider<SkillsCardBuilder> skillsCardBuilderProvider;

    private Provider<PersonProviderProfile> providePersonProviderProfileProvider;

    private Provider<ProviderHomeCardBuilder> providerHomeCardBuilderProvider;

    private Provider<OwnerHomeCardBuilder> ownerHomeCardBuilderProvider;

    private Provider<AboutCardBuilder> aboutCardBuilderProvider;

    private Provider<AssignmentAboutCardBuilder> assignmentAboutCardBuilderProvider;

    private Provider<Location> provideServiceLocationProvider;

    private Provider<ServiceMeta> provideServiceMetaProvider;

    private Provider<LocationCardBuilder> locationCardBuilderProvider;

    private Provider<List<Pet>> providePetsProvider;

    private Provider<PetCardBuilder> petCardBuilderProvider;

    private Provider<InfoTabView> infoTabViewProvider;

    private Provider<RoverActivity> provideRoverActivityProvider;

    private Provider<DeleteReplyDialog> deleteReplyDialogProvider;

    private Provider<ReviewsRepository> reviewsRepositoryProvider;

    private Provider<ReviewsPresenter> reviewsPresenterProvider;

    private Provider<ReviewCardBuilder> reviewCardBuilderProvider;

    private Provider<PagedRecyclerViewAdapterBase> providesReviewAdapterProvider;

    private Provider<ReviewsTabView> reviewsTabViewProvider;

    private Provider<FragmentManager> provideSupportFragmentManagerProvider;

    private Provider<ServiceCardBuilder> serviceCardBuilderProvider;

    private Provider<List<AddOn>> provideFutureServicesProvider;

    private Provider<Task<AvailabilityCalendar>> providesAvailableDaysProvider;

    private Provider<Handler> providesHandlerProvider;

    /**
     * Fully qualified because the simple name Executor already refers to
     * com.eltatra.api.async.Executor in this file.
     */
    private Provider<com.eltatra.android.utils.Executor> executorProvider;

    private Provider<CalendarBuilder> calendarBuilderProvider;

    private Provider<ServicesTabView> servicesTabViewProvider;

    private Provider<ReviewsMeta> reviewsMetaProvider;

    /**
     * Builds a new Executor on every call, asking the module for its Handler each time.
     */
    private com.eltatra.android.utils.Executor executor() {
      return new com.eltatra.android.utils.Executor(ProfileActivityModule_ProvidesHandlerFactory.providesHandler(profileActivityModule));
    }

    private Contacter contacter() {
      // The Contacter is constructed with the module's Activity and then receives its remaining
      // fields through injectContacter.
      return injectContacter(Contacter_Factory.newInstance(ProfileActivityModule_ProvideActivityFactory.provideActivity(profileActivityModule)));
    }

    /**
     * Constructed with the module's Activity only. The card builders and component given to
     * InfoTabView_Factory.create are not passed on this path.
     */
    private InfoTabView infoTabView() {
      return injectInfoTabView(InfoTabView_Factory.newInstance(ProfileActivityModule_ProvideActivityFactory.provideActivity(profileActivityModule)));
    }

    /**
     * The builder is created with no arguments, and its activity and variant are set only by
     * injectCertificationsCardBuilder. Until that returns, those fields are unset.
     */
    private CertificationsCardBuilder certificationsCardBuilder() {
      return injectCertificationsCardBuilder(CertificationsCardBuilder_Factory.newInstance());
    }

    /**
     * Order matters here. Each create call receives the current value of the provider fields it is
     * given, so every provider must be assigned before a later line passes it on. Moving a line
     * above the one that sets its input would hand that factory null. The outer provider fields
     * read here, such as configProvider and providesApiKeyProvider, must also be set before this
     * runs.
     */
    private void initialize(final ProfileActivityModule profileActivityModuleParam) {
      this.provideActivityProvider = ProfileActivityModule_ProvideActivityFactory.create(profileActivityModuleParam);
      // This exposes the component itself as a provider, so the tab views built below can get it
      // back. It must run before infoTabViewProvider, reviewsTabViewProvider and
      // servicesTabViewProvider are created.
      this.profileActivityComponentProvider = InstanceFactory.create(this);
      this.provideProfileActivityProvider = ProfileActivityModule_ProvideProfileActivityFactory.create(profileActivityModuleParam);
      this.providePersonProvider = ProfileActivityModule_ProvidePersonFactory.create(profileActivityModuleParam);
      // Needs the profile-activity and person providers from the lines above. Many builders below
      // take profileVariantProvider, so it has to stay this early.
      this.profileVariantProvider = ProfileVariant_Factory.create(provideProfileActivityProvider, providePersonProvider);
      this.certificationsCardBuilderProvider = CertificationsCardBuilder_Factory.create(this.provideProfileActivityProvider, profileVariantProvider);
      this.providePersonProviderProfileProvider = ProfileActivityModule_ProvidePersonProviderProfileFactory.create(profileActivityModuleParam, providePersonProvider);
      this.skillsCardBuilderProvider = SkillsCardBuilder_Factory.create(providePersonProviderProfileProvider, provideActivityProvider, providePersonProvider);
      this.providerHomeCardBuilderProvider = ProviderHomeCardBuilder_Factory.create(providePersonProviderProfileProvider, provideActivityProvider, profileVariantProvider, providePersonProvider);
      this.ownerHomeCardBuilderProvider = OwnerHomeCardBuilder_Factory.create(providePersonProviderProfileProvider, provideActivityProvider, profileVariantProvider);
      this.aboutCardBuilderProvider = AboutCardBuilder_Factory.create(providePersonProviderProfileProvider, providePersonProvider, provideActivityProvider, profileVariantProvider, configProvider);
      this.assignmentAboutCardBuilderProvider = AssignmentAboutCardBuilder_Factory.create(providePersonProvider, providePersonProviderProfileProvider, provideActivityProvider, profileVariantProvider);
      this.provideServiceMetaProvider = ProfileActivityModule_ProvideServiceMetaFactory.create(profileActivityModuleParam, providePersonProvider);
      // The location is derived from the service meta provider, which is derived from the person.
      // The order is person, then meta, then location.
      this.provideServiceLocationProvider = ProfileActivityModule_ProvideServiceLocationFactory.create(profileActivityModuleParam, provideServiceMetaProvider);
      this.locationCardBuilderProvider = LocationCardBuilder_Factory.create(provideServiceLocationProvider, provideActivityProvider, configProvider, providesApiKeyProvider);
      this.providePetsProvider = ProfileActivityModule_ProvidePetsFactory.create(profileActivityModuleParam);
      this.petCardBuilderProvider = PetCardBuilder_Factory.create(configProvider, providePersonProvider, providePetsProvider, provideProfileActivityProvider, profileVariantProvider, experimentClientProvider);
      this.infoTabViewProvider = InfoTabView_Factory.create(provideActivityProvider, profileActivityComponentProvider, certificationsCardBuilderProvider, skillsCardBuilderProvider, providerHomeCardBuilderProvider, ownerHomeCardBuilderProvider, aboutCardBuilderProvider, assignmentAboutCardBuilderProvider, locationCardBuilderProvider, petCardBuilderProvider);
      this.provideRoverActivityProvider = ProfileActivityModule_ProvideRoverActivityFactory.create(profileActivityModuleParam);
      this.deleteReplyDialogProvider = DeleteReplyDialog_Factory.create(provideRoverActivityProvider);
      this.reviewsRepositoryProvider = ReviewsRepository_Factory.create(conversationsClientProvider);
      this.reviewsPresenterProvider = ReviewsPresenter_Factory.create(reviewsRepositoryProvider);
      // RoverSchedulers_Factory.create() takes no inputs, so the schedulers do not depend on
      // anything set earlier in this method.
      this.reviewCardBuilderProvider = ReviewCardBuilder_Factory.create(provideRoverActivityProvider, providesProvider, configProvider, provideRoverDataProvider, deleteReplyDialogProvider, reviewsPresenterProvider, RoverSchedulers_Factory.create(), providesTaskDialogModuleProvider);
      this.reviewsMetaProvider = ReviewsMeta_Factory.create(providesApiKeyProvider, provideClientProvider, provideExecutorProvider, providePersonProvider, reviewCardBuilderProvider, configProvider);
      // The review adapter is built from reviewsMetaProvider, so it must follow the line that sets
      // it.
      this.providesReviewAdapterProvider = ProfileActivityModule_ProvidesReviewAdapterFactory.create(profileActivityModuleParam, reviewsMetaProvider);
      this.reviewsTabViewProvider = ReviewsTabView_Factory.create(provideActivityProvider, profileActivityComponentProvider, providesReviewAdapterProvider);
      this.provideSupportFragmentManagerProvider = ProfileActivityModule_ProvideSupportFragmentManagerFactory.create(profileActivityModuleParam);
      this.serviceCardBuilderProvider = ServiceCardBuilder_Factory.create(provideActivityProvider, provideSupportFragmentManagerProvider, providePersonProvider, providePersonProviderProfileProvider, configProvider, providesApiKeyProvider, relationshipsDataClientProvider);
      this.provideFutureServicesProvider = ProfileActivityModule_ProvideFutureServicesFactory.create(profileActivityModuleParam, providePersonProvider);
      // The availability task is built from the API key, the availability client and the person,
      // so all three providers must already be set.
      this.providesAvailableDaysProvider = ProfileActivityModule_ProvidesAvailableDaysFactory.create(profileActivityModuleParam, providesApiKeyProvider, providesAvailabilityClientAdapterProvider, providePersonProvider);
      this.providesHandlerProvider = ProfileActivityModule_ProvidesHandlerFactory.create(profileActivityModuleParam);
      // The executor wraps the handler provider from the line above. This is the
      // com.eltatra.android.utils Executor, not the imported API one.
      this.executorProvider = Executor_Factory.create(providesHandlerProvider);
      this.calendarBuilderProvider = CalendarBuilder_Factory.create(providesAvailableDaysProvider, executorProvider, providePersonProvider, provideSupportFragmentManagerProvider, provideActivityProvider);
      this.servicesTabViewProvider = ServicesTabView_Factory.create(provideActivityProvider, profileActivityComponentProvider, serviceCardBuilderProvider, provideFutureServicesProvider, calendarBuilderProvider, providePersonProvider);
    }

    /**
     * Sets all five fields on an instance built without arguments. Each call gets a new executor
     * and a new availability task, not shared ones. The context is the module's Activity.
     */
    private CalendarBuilder injectCalendarBuilder(CalendarBuilder instance) {
      CalendarBuilder_MembersInjector.injectData(instance, taskOfAvailabilityCalendar());
      CalendarBuilder_MembersInjector.injectExecutor(instance, executor());
      CalendarBuilder_MembersInjector.injectPerson(instance, ProfileActivityModule_ProvidePersonFactory.providePerson(profileActivityModule));
      CalendarBuilder_MembersInjector.injectFragmentManager(instance, ProfileActivityModule_ProvideSupportFragmentManagerFactory.provideSupportFragmentManager(profileActivityModule));
      CalendarBuilder_MembersInjector.injectContext(instance, ProfileActivityModule_ProvideActivityFactory.provideActivity(profileActivityModule));
      return instance;
    }

    private CertificationsCardBuilder injectCertificationsCardBuilder(CertificationsCardBuilder instance) {
      CertificationsCardBuilder_MembersInjector.injectActivity(instance, ProfileActivityModule_ProvideProfileActivityFactory.provideProfileActivity(profileActivityModule));
      // profileVariant() is called anew for every builder injected, as it is in the other inject
      // methods.
      CertificationsCardBuilder_MembersInjector.injectVariant(instance, profileVariant());
      return instance;
    }

    private AboutCardBuilder injectAboutCardBuilder(AboutCardBuilder instance) {
      AboutCardBuilder_MembersInjector.injectProviderProfile(instance, personProviderProfile());
      AboutCardBuilder_MembersInjector.injectPerson(instance, ProfileActivityModule_ProvidePersonFactory.providePerson(profileActivityModule));
      AboutCardBuilder_MembersInjector.injectContext(instance, ProfileActivityModule_ProvideActivityFactory.provideActivity(profileActivityModule));
      AboutCardBuilder_MembersInjector.injectVariant(instance, profileVariant());
      // Gets the config instance held by the outer component directly, while the factory path
      // above uses configProvider.
      AboutCardBuilder_MembersInjector.injectConfig(instance, config);
      return instance;
    }

    private AssignmentAboutCardBuilder injectAssignmentAboutCardBuilder(AssignmentAboutCardBuilder instance) {
      AssignmentAboutCardBuilder_MembersInjector.injectPerson(instance, ProfileActivityModule_ProvidePersonFactory.providePerson(profileActivityModule));
      AssignmentAboutCardBuilder_MembersInjector.injectProviderProfile(instance, personProviderProfile());
      AssignmentAboutCardBuilder_MembersInjector.injectContext(instance, ProfileActivityModule_ProvideActivityFactory.provideActivity(profileActivityModule));
      AssignmentAboutCardBuilder_MembersInjector.injectVariant(instance, profileVariant());
      return instance;
    }

    private AvailCalLoader availCalLoader() {
      // The loader is given the API key provider itself, not a key, so the key is read whenever
      // the loader asks for it rather than fixed here. Each call builds a new loader with its own
      // RoverSchedulers.
      return new AvailCalLoader(availabilityCalendarRepository(), providesApiKeyProvider, config, new RoverSchedulers());
    }

    private AvailabilityCalendarAnalytics availabilityCalendarAnalytics() {
      // The trackers are fetched at construction, so each analytics object keeps the instance
      // current at that moment.
      return new AvailabilityCalendarAnalytics(providesTrackersProvider.get());
    }

    private AvailabilityCalendarPresenter availabilityCalendarPresenter() {
      // availabilityCalendarRepository() is called once for the presenter and again inside
      // availCalLoader(). Whether both get the same repository depends on that method. The API key
      // again goes in as a provider.
      return new AvailabilityCalendarPresenter(ApplicationModule_ProvidesContextFactory.providesContext(applicationModule), availabilityCalendarRepository(), availabilityCalendarAnalytics(), data(), config, providesApiKeyProvider, availCalLoader());
    }

    /**
     * The BaseRoverFragment fields are set before the AvailabilityCalendarFragment fields, so
     * supertype members are filled first. Every call injects a new RoverSchedulers and a new
     * presenter.
     */
    private AvailabilityCalendarFragment injectAvailabilityCalendarFragment(AvailabilityCalendarFragment instance) {
      BaseRoverFragment_MembersInjector.injectSchedulers(instance, new RoverSchedulers());
      // The outer instance is named explicitly to reach the outer component's loginHelper() from
      // this inner class.
      BaseRoverFragment_MembersInjector.injectLoginHelper(instance, DaggerApplicationComponent.this.loginHelper());
      AvailabilityCalendarFragment_MembersInjector.injectAvailabilityCalendarPresenter(instance, availabilityCalendarPresenter());
      AvailabilityCalendarFragment_MembersInjector.injectConfig(instance, config);
      return instance;
    }

    /**
     * This direct path builds the object empty and then fills its fields. calendarBuilderProvider
     * instead passes the same inputs through CalendarBuilder_Factory.create.
     */
    private CalendarBuilder calendarBuilder() {
      return injectCalendarBuilder(CalendarBuilder_Factory.newInstance());
    }
  }
}
