package com.eltatra.android;

import android.app.Activity;
import android.os.Handler;
import androidx.fragment.app.FragmentManager;

import bolts.Task;
import com.google.common.base.Optional;
import com.eltatra.android.config.Config;
import com.eltatra.android.gcm.DeviceHelper;
import com.eltatra.android.location.LocationSelectionDialog;
import com.eltatra.android.location.LocationSelectionDialog_MembersInjector;
import com.eltatra.android.meetandgreet.MeetAndGreetSurveyService;
import com.eltatra.android.navigation.RxActivityNavigation;
import com.eltatra.android.tracking.ExperimentClient;
import com.eltatra.android.tracking.Trackers;
import com.eltatra.android.ui.app.RoverFragment;
import com.eltatra.android.ui.app.RoverFragment_MembersInjector;
import com.eltatra.android.ui.assignment.InquiryDetailsDialog;
import com.eltatra.android.ui.assignment.InquiryDetailsDialog_MembersInjector;
import com.eltatra.android.ui.assignment.owner.ConsolidatedOfferingFragment;
import com.eltatra.android.ui.assignment.sitter.AssignmentConfirmationActivity;
import com.eltatra.android.ui.assignment.sitter.assignmentrequest.AssignmentRequestListFragmentV2;
import com.eltatra.android.ui.conversation.AttachmentsFragment;
import com.eltatra.android.ui.conversation.ConversationActivity;
import com.eltatra.android.ui.conversation.ConversationActivityComponent;
import com.eltatra.android.ui.conversation.ConversationActivityModule;
import com.eltatra.android.ui.conversation.ConversationActivity_Holder_Factory;
import com.eltatra.android.ui.conversation.ConversationHelpActionSheet;
import com.eltatra.android.ui.conversation.ModifyBookingActionSheet;
import com.eltatra.android.ui.conversation.ModifyBookingActionSheet_MembersInjector;
import com.eltatra.android.ui.conversation.StayActionHandler;
import com.eltatra.android.ui.conversation.report.ReportConversationDialog;
import com.eltatra.android.ui.conversation.report.ReportConversationDialog_MembersInjector;
import com.eltatra.android.ui.conversation.report.ReportConversationPresenter;
import com.eltatra.android.ui.conversation.report.ReportConversationRepository;
import com.eltatra.android.ui.conversation.report.confirmation.ReportConfirmationDialog;
import com.eltatra.android.ui.conversation.report.confirmation.ReportConfirmationDialog_MembersInjector;
import com.eltatra.android.ui.conversation.report.confirmation.ReportConfirmationPresenter;
import com.eltatra.android.ui.conversation.report.confirmation.ReportConfirmationRepository;
import com.eltatra.android.ui.core.PagedRecyclerViewAdapterBase;
import com.eltatra.android.ui.images.MediaSourceWrangler;
import com.eltatra.android.ui.profile.ProfileActivity;
import com.eltatra.android.ui.profile.ProfileActivityComponent;
import com.eltatra.android.ui.profile.ProfileVariant;
import com.eltatra.android.ui.profile.builders.AboutCardBuilder;
import com.eltatra.android.ui.profile.builders.AssignmentAboutCardBuilder;
import com.eltatra.android.ui.profile.builders.CalendarBuilder;
import com.eltatra.android.ui.profile.builders.CertificationsCardBuilder;
import com.eltatra.android.ui.profile.builders.LocationCardBuilder;
import com.eltatra.android.ui.profile.builders.OwnerHomeCardBuilder;
import com.eltatra.android.ui.profile.builders.PetCardBuilder;
import com.eltatra.android.ui.profile.builders.ProviderHomeCardBuilder;
import com.eltatra.android.ui.profile.builders.ReviewCardBuilder;
import com.eltatra.android.ui.profile.reviews.DeleteReplyDialog;
import com.eltatra.android.ui.profile.reviews.ReviewsPresenter;
import com.eltatra.android.ui.profile.tabs.InfoTabView;
import com.eltatra.android.ui.profile.tabs.ReviewsMeta;
import com.eltatra.android.ui.servicedelivery.ActiveVisitNotificationManager;
import com.eltatra.android.ui.servicedelivery.ServiceDeliveryClient;
import com.eltatra.android.ui.servicedelivery.ServiceDeliveryDataClient;
import com.eltatra.android.ui.servicedelivery.ServiceDeliveryModule;
import com.eltatra.android.ui.servicedelivery.ServiceDeliveryModule_ProvideServiceDeliveryClientFactory;
import com.eltatra.android.ui.servicedelivery.ServiceDeliveryModule_ProvideServiceDeliveryDataClientFactory;
import com.eltatra.android.ui.stay.StayDetailsDialog;
import com.eltatra.android.ui.stay.StayDetailsDialog_MembersInjector;
import com.eltatra.android.ui.views.EmergencyCardView;
import com.eltatra.android.ui.web.WebViewLauncher;
import com.eltatra.android.utils.EmergencyContact;
import com.eltatra.android.utils.FileDeleter;
import com.eltatra.android.utils.InAppBrowserLinkMovementMethod;
import com.eltatra.android.utils.NetworkConnection;
import com.eltatra.android.utils.rx.RoverSchedulers;
import com.eltatra.api.Api;
import com.eltatra.api.location.Location;
import com.eltatra.api.models.AddOn;
import com.eltatra.api.models.ApiKey;
import com.eltatra.api.models.CountryConfiguration;
import com.eltatra.api.models.PersonProviderProfile;
import com.eltatra.api.models.PersonSummary;
import com.eltatra.api.models.Pet;
import com.eltatra.api.models.ServiceMeta;
import com.eltatra.api.models.calendar.AvailabilityCalendar;
import com.eltatra.api.urls.BaseUrlsClient;
import com.eltatra.api.videocall.VideoCallClient;
import dagger.internal.DaggerGenerated;

import java.util.List;

import javax.inject.Provider;

/**
 * Dagger component for the whole application. Activity-level subcomponents are inner classes so
 * they can reach these bindings directly.
 */
@DaggerGenerated
public final class DaggerApplicationComponent implements ApplicationComponent {
  /**
   * Provider fields are not final and are assigned after construction; calling get() on one before
   * it is set throws a NullPointerException.
   */
  private Provider<Api> apiProvider;

  private Provider<BaseUrlsClient> baseUrlsClientProvider;

  private Provider<CountryConfiguration> providesCountryConfigurationProvider;

  private Provider<Trackers> providesTrackersProvider;

  private Provider<NetworkConnection> networkConnectionProvider;

  private Provider<ApiKey> providesApiKeyProvider;

  private Provider<DeviceHelper> deviceHelperProvider;

  private Provider<ExperimentClient> experimentClientProvider;

  private Provider<FileDeleter> provideFileDeleterProvider;

  /**
   * The modules and config are final: they are set once for the component's life and shared by
   * every subcomponent.
   */
  private final ApplicationModule applicationModule;

  private final ServiceDeliveryModule serviceDeliveryModule;

  private final Config config;

  private Provider<ActiveVisitNotificationManager> activeVisitNotificationManagerProvider;

  /**
   * Profile activity scope: one provider field per binding. The fields are not final and are
   * assigned after construction.
   */
  private final class ProfileActivityComponentImpl extends ProfileActivityComponent {
    private Provider<ReviewCardBuilder> reviewCardBuilderProvider;

    private Provider<Handler> providesHandlerProvider;

    private Provider<Optional<PersonSummary>> providePersonProvider;

    private Provider<FragmentManager> provideSupportFragmentManagerProvider;

    private Provider<com.eltatra.android.utils.Executor> executorProvider;

    private Provider<InfoTabView> infoTabViewProvider;

    private Provider<CalendarBuilder> calendarBuilderProvider;

    private Provider<Task<AvailabilityCalendar>> providesAvailableDaysProvider;

    private Provider<ProviderHomeCardBuilder> providerHomeCardBuilderProvider;

    private Provider<AssignmentAboutCardBuilder> assignmentAboutCardBuilderProvider;

    private Provider<Activity> provideActivityProvider;

    private Provider<Location> provideServiceLocationProvider;

    private Provider<ServiceMeta> provideServiceMetaProvider;

    private Provider<OwnerHomeCardBuilder> ownerHomeCardBuilderProvider;

    private Provider<List<Pet>> providePetsProvider;

    private Provider<PetCardBuilder> petCardBuilderProvider;

    private Provider<List<AddOn>> provideFutureServicesProvider;

    private Provider<RoverActivity> provideRoverActivityProvider;

    private Provider<ProfileActivity> provideProfileActivityProvider;

    private Provider<CertificationsCardBuilder> certificationsCardBuilderProvider;

    private Provider<LocationCardBuilder> locationCardBuilderProvider;

    private Provider<ReviewsPresenter> reviewsPresenterProvider;

    private Provider<ReviewsMeta> reviewsMetaProvider;

    private Provider<PersonProviderProfile> providePersonProviderProfileProvider;

    private Provider<PagedRecyclerViewAdapterBase> providesReviewAdapterProvider;

    private Provider<DeleteReplyDialog> deleteReplyDialogProvider;

    private Provider<AboutCardBuilder> aboutCardBuilderProvider;

    private Provider<ProfileVariant> profileVariantProvider;

    private Provider<ProfileActivityComponent> profileActivityComponentProvider;
  }

  /**
   * Conversation activity scope. Its bindings resolve either from conversationActivityModule or
   * from the enclosing application component through DaggerApplicationComponent.this.
   */
  private final class ConversationActivityComponentImpl extends ConversationActivityComponent {
    private final ConversationActivityModule conversationActivityModule;

    private Provider<StayActionHandler> providesStayActionHandlerProvider;

    /**
     * Fills every injected member of the dialog and returns the same instance. The presenter and
     * cancel UI come from this component; the other members come from the application component.
     */
    private InquiryDetailsDialog injectInquiryDetailsDialog(InquiryDetailsDialog instance) {
      InquiryDetailsDialog_MembersInjector.injectAssignmentDataClient(instance, DaggerApplicationComponent.this.assignmentDataClient());
      // The dialog receives the API key provider rather than a key, so the key is read whenever
      // the dialog calls get(), not fixed at injection time.
      InquiryDetailsDialog_MembersInjector.injectApiKey(instance, DaggerApplicationComponent.this.providesApiKeyProvider);
      InquiryDetailsDialog_MembersInjector.injectEmergencyContact(instance, DaggerApplicationComponent.this.emergencyContact());
      InquiryDetailsDialog_MembersInjector.injectCancelUI(instance, cancelInquiryEntryUIController());
      InquiryDetailsDialog_MembersInjector.injectNetworkConnection(instance, DaggerApplicationComponent.this.networkConnectionProvider.get());
      InquiryDetailsDialog_MembersInjector.injectUiDates(instance, DaggerApplicationComponent.this.uiDates());
      InquiryDetailsDialog_MembersInjector.injectConfig(instance, DaggerApplicationComponent.this.config);
      InquiryDetailsDialog_MembersInjector.injectRoverData(instance, DaggerApplicationComponent.this.data());
      InquiryDetailsDialog_MembersInjector.injectExperimentClient(instance, DaggerApplicationComponent.this.experimentClientProvider.get());
      InquiryDetailsDialog_MembersInjector.injectPresenter(instance, detailsDialogPresenter());
      return instance;
    }

    private RoverFragment injectRoverFragment(RoverFragment instance) {
      RoverFragment_MembersInjector.injectConfig(instance, DaggerApplicationComponent.this.config);
      // Country configuration is handed over as a provider here, while RoverActivity gets a
      // resolved value from countryConfiguration(); the fragment resolves it only when it calls
      // get().
      RoverFragment_MembersInjector.injectCountryConfiguration(instance, DaggerApplicationComponent.this.providesCountryConfigurationProvider);
      RoverFragment_MembersInjector.injectRoverData(instance, DaggerApplicationComponent.this.data());
      RoverFragment_MembersInjector.injectNetworkConnection(instance, DaggerApplicationComponent.this.networkConnectionProvider.get());
      RoverFragment_MembersInjector.injectUiDates(instance, DaggerApplicationComponent.this.uiDates());
      RoverFragment_MembersInjector.injectExperimentClient(instance, DaggerApplicationComponent.this.experimentClientProvider.get());
      // Every injection builds its own RoverSchedulers, so no two injected objects share a
      // schedulers instance through this component.
      RoverFragment_MembersInjector.injectRoverSchedulers(instance, new RoverSchedulers());
      RoverFragment_MembersInjector.injectBaseUrlsClient(instance, DaggerApplicationComponent.this.baseUrlsClientProvider.get());
      return instance;
    }

    private StayDetailsDialog injectStayDetailsDialog(StayDetailsDialog instance) {
      // holder2() supplies the Holder for the stay dialog; the emergency contact comes from the
      // application component.
      StayDetailsDialog_MembersInjector.injectHolder(instance, holder2());
      StayDetailsDialog_MembersInjector.injectEmergencyContact(instance, DaggerApplicationComponent.this.emergencyContact());
      return instance;
    }

    private ModifyBookingActionSheet injectModifyBookingActionSheet(ModifyBookingActionSheet instance) {
      // The stay action handler comes from this component's own provider, not from the application
      // component; its lifetime depends on how that provider was set up.
      ModifyBookingActionSheet_MembersInjector.injectStayActionHandler(instance, providesStayActionHandlerProvider.get());
      return instance;
    }

    private ReportConversationDialog injectReportConversationDialog(ReportConversationDialog instance) {
      ReportConversationDialog_MembersInjector.injectReportConversationPresenter(instance, reportConversationPresenter());
      ReportConversationDialog_MembersInjector.injectRoverSchedulers(instance, new RoverSchedulers());
      ReportConversationDialog_MembersInjector.injectNetworkConnection(instance, DaggerApplicationComponent.this.networkConnectionProvider.get());
      ReportConversationDialog_MembersInjector.injectTrackers(instance, DaggerApplicationComponent.this.providesTrackersProvider.get());
      return instance;
    }

    private LocationSelectionDialog injectLocationSelectionDialog(LocationSelectionDialog instance) {
      LocationSelectionDialog_MembersInjector.injectLocationFilter(instance, DaggerApplicationComponent.this.locationAutoCompleteFilter());
      LocationSelectionDialog_MembersInjector.injectRoverSchedulers(instance, new RoverSchedulers());
      return instance;
    }

    private ReportConfirmationDialog injectReportConfirmationDialog(ReportConfirmationDialog instance) {
      ReportConfirmationDialog_MembersInjector.injectReportConfirmationPresenter(instance, reportConfirmationPresenter());
      ReportConfirmationDialog_MembersInjector.injectRoverSchedulers(instance, new RoverSchedulers());
      ReportConfirmationDialog_MembersInjector.injectDeepLinkLauncher(instance, DaggerApplicationComponent.this.deepLinkLauncher());
      return instance;
    }

    /**
     * Fills all injected members of RoverActivity. Most values are resolved now with get(); only
     * the API key stays a provider.
     */
    private RoverActivity injectRoverActivity(RoverActivity instance) {
      RoverActivity_MembersInjector.injectRoverData(instance, DaggerApplicationComponent.this.data());
      // The activity gets the API key provider itself, not a resolved key, so each get() it makes
      // reads the binding at that moment.
      RoverActivity_MembersInjector.injectApiKey(instance, DaggerApplicationComponent.this.providesApiKeyProvider);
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
      RoverActivity_MembersInjector.injectBaseUrlsClient(instance, DaggerApplicationComponent.this.baseUrlsClientProvider.get());
      RoverActivity_MembersInjector.injectPermissionRequestHandler(instance, DaggerApplicationComponent.this.permissionRequestHandler());
      RoverActivity_MembersInjector.injectMeetAndGreetSurveyClient(instance, DaggerApplicationComponent.this.meetAndGreetSurveyClient());
      RoverActivity_MembersInjector.injectDeviceHelper(instance, DaggerApplicationComponent.this.deviceHelperProvider.get());
      RoverActivity_MembersInjector.injectNavigationPresenter(instance, DaggerApplicationComponent.this.navigationPresenter());
      RoverActivity_MembersInjector.injectBmLauncher(instance, DaggerApplicationComponent.this.blockingModalLauncher());
      RoverActivity_MembersInjector.injectCountryConfiguration(instance, DaggerApplicationComponent.this.countryConfiguration());
      return instance;
    }

    @Override
    public WebViewLauncher webViewLauncher() {
      // The launcher is bound to the activity supplied by this component's module, so it must not
      // outlive that activity's component.
      return new WebViewLauncher(RoverActivityModule_ProvidesActivityFactory.providesActivity(conversationActivityModule), DaggerApplicationComponent.this.providesApiKeyProvider, DaggerApplicationComponent.this.config);
    }

    /**
     * Delegates to the application component, so this is the same binding that the dialogs here
     * receive.
     */
    @Override
    public EmergencyContact emergencyContact() {
      return DaggerApplicationComponent.this.emergencyContact();
    }

    /**
     * Each call builds a new Holder and runs its member injection, so callers never share one
     * Holder.
     */
    @Override
    public ConversationActivity.Holder holder() {
      return injectHolder2(ConversationActivity_Holder_Factory.newInstance());
    }

    private MeetAndGreetSurveyService meetAndGreetSurveyService() {
      return new MeetAndGreetSurveyService(DaggerApplicationComponent.this.providesApiKeyProvider, DaggerApplicationComponent.this.meetAndGreetSurveyClient());
    }

    /**
     * Each call builds a fresh ServiceDeliveryClient through serviceDeliveryClient(), and the
     * context comes from the application module, not from the activity.
     */
    private ServiceDeliveryDataClient serviceDeliveryDataClient() {
      return ServiceDeliveryModule_ProvideServiceDeliveryDataClientFactory.provideServiceDeliveryDataClient(DaggerApplicationComponent.this.serviceDeliveryModule, ApplicationModule_ProvidesContextFactory.providesContext(DaggerApplicationComponent.this.applicationModule), serviceDeliveryClient(), DaggerApplicationComponent.this.data(), DaggerApplicationComponent.this.serviceLocationClient(), DaggerApplicationComponent.this.networkConnectionProvider.get(), DaggerApplicationComponent.this.activeVisitRepository(), DaggerApplicationComponent.this.locationRequester(), DaggerApplicationComponent.this.activeVisitNotificationManagerProvider.get(), DaggerApplicationComponent.this.todayDashboardRepository());
    }

    private ServiceDeliveryClient serviceDeliveryClient() {
      return ServiceDeliveryModule_ProvideServiceDeliveryClientFactory.provideServiceDeliveryClient(DaggerApplicationComponent.this.serviceDeliveryModule, DaggerApplicationComponent.this.client(), DaggerApplicationComponent.this.providesApiKeyProvider, DaggerApplicationComponent.this.provideFileDeleterProvider.get(), DaggerApplicationComponent.this.remoteImageProcessor(), DaggerApplicationComponent.this.data(), DaggerApplicationComponent.this.config, DaggerApplicationComponent.this.activeVisitRepository());
    }

    private VideoCallClient videoCallClient() {
      return new VideoCallClient(DaggerApplicationComponent.this.videoCallApi());
    }

    /**
     * Built from the module's FragmentActivity, so navigation is tied to the activity this
     * component was created for.
     */
    private RxActivityNavigation rxActivityNavigation() {
      return new RxActivityNavigation(RoverActivityModule_ProvidesFragmentActivityFactory.providesFragmentActivity(conversationActivityModule), DaggerApplicationComponent.this.providesApiKeyProvider, DaggerApplicationComponent.this.config, DaggerApplicationComponent.this.experimentClientProvider.get());
    }

    /**
     * What this returns depends entirely on the module instance passed to the constructor.
     */
    @Override
    public MediaSourceWrangler mediaSourceWrangler() {
      return RoverActivityModule_ProvidesMediaSourceWranglerFactory.providesMediaSourceWrangler(conversationActivityModule);
    }

    /**
     * A new presenter and a new repository are built on every call, so each dialog injection gets
     * its own chain.
     */
    private ReportConversationPresenter reportConversationPresenter() {
      return new ReportConversationPresenter(DaggerApplicationComponent.this.config, reportConversationRepository());
    }

    /**
     * Like the conversation presenter, this builds a fresh repository on each call and takes the
     * trackers from the application-level provider.
     */
    private ReportConfirmationPresenter reportConfirmationPresenter() {
      return new ReportConfirmationPresenter(reportConfirmationRepository(), DaggerApplicationComponent.this.providesTrackersProvider.get());
    }

    private ReportConversationRepository reportConversationRepository() {
      return new ReportConversationRepository(DaggerApplicationComponent.this.conversationsClient(), new RoverSchedulers());
    }

    /**
     * The repository gets its own RoverSchedulers instance, separate from the one injected into
     * the dialog that uses it.
     */
    private ReportConfirmationRepository reportConfirmationRepository() {
      return new ReportConfirmationRepository(DaggerApplicationComponent.this.baseUrlsClientProvider.get(), DaggerApplicationComponent.this.countryConfiguration(), new RoverSchedulers());
    }

    /**
     * The module is stored in the field before initialize runs. webViewLauncher,
     * rxActivityNavigation and mediaSourceWrangler read it from the field, not from the parameter.
     */
    private ConversationActivityComponentImpl(
        ConversationActivityModule conversationActivityModuleParam) {
      this.conversationActivityModule = conversationActivityModuleParam;
      initialize(conversationActivityModuleParam);
    }

    @Override
    public void inject(RoverActivity roverActivity) {
      injectRoverActivity(roverActivity);
    }

    @Override
    public void inject(RoverFragment roverFragment) {
      injectRoverFragment(roverFragment);
    }

    @Override
    public void inject(LocationSelectionDialog fragment) {
      injectLocationSelectionDialog(fragment);
    }

    @Override
    public void inject(ConsolidatedOfferingFragment fragment) {
      injectConsolidatedOfferingFragment(fragment);
    }

    @Override
    public void inject(AssignmentConfirmationActivity activity) {
      injectAssignmentConfirmationActivity(activity);
    }

    @Override
    public void inject(AssignmentRequestListFragmentV2 fragment) {
      injectAssignmentRequestListFragmentV2(fragment);
    }

    @Override
    public void inject(ConversationActivity activity) {
      injectConversationActivity(activity);
    }

    @Override
    public void inject(AttachmentsFragment attachmentsFragment) {
      injectAttachmentsFragment(attachmentsFragment);
    }

    @Override
    public void inject(StayDetailsDialog stayDetailsDialogFragment) {
      injectStayDetailsDialog(stayDetailsDialogFragment);
    }

    @Override
    public void inject(InquiryDetailsDialog dialog) {
      injectInquiryDetailsDialog(dialog);
    }

    @Override
    public void inject(ConversationHelpActionSheet dialog) {
      injectConversationHelpActionSheet(dialog);
    }

    @Override
    public void inject(ModifyBookingActionSheet dialog) {
      injectModifyBookingActionSheet(dialog);
    }

    @Override
    public void inject(ReportConversationDialog reportConversationFragment) {
      injectReportConversationDialog(reportConversationFragment);
    }

    @Override
    public void inject(ReportConfirmationDialog reportConfirmationDialog) {
      injectReportConfirmationDialog(reportConfirmationDialog);
    }

    /**
     * Nothing is injected here: the call returns without touching the argument.
     */
    @Override
    public void inject(InAppBrowserLinkMovementMethod inAppBrowserLinkMovementMethod) {
    }

    /**
     * Nothing is injected here either: the view is left exactly as passed in.
     */
    @Override
    public void inject(EmergencyCardView emergencyCardView) {
    }
  }
}
