package com.eltatra.android;

import android.app.Activity;
import android.content.Intent;
import com.google.common.collect.ImmutableMap;
import com.eltatra.android.config.Config;
import com.eltatra.android.gcm.DeviceHelper;
import com.eltatra.android.messaging.STCHelper;
import com.eltatra.android.tracking.ExperimentClient;
import com.eltatra.android.tracking.Trackers;
import com.eltatra.android.ui.assignment.InquiryDetailsDialog;
import com.eltatra.android.ui.assignment.InquiryDetailsDialog_MembersInjector;
import com.eltatra.android.ui.calendar.avail.AvailabilityCalendarFragment;
import com.eltatra.android.ui.calendar.avail.SurveyDialogFragment;
import com.eltatra.android.ui.calendar.avail.SurveyDialogFragment_MembersInjector;
import com.eltatra.android.ui.conversation.ModifyBookingActionSheet;
import com.eltatra.android.ui.conversation.ModifyBookingActionSheet_MembersInjector;
import com.eltatra.android.ui.conversation.StayActionHandler;
import com.eltatra.android.ui.conversation.StayActionHandlerRepository;
import com.eltatra.android.ui.dashboard.DashboardFragment;
import com.eltatra.android.ui.dashboard.PetEventEditCard;
import com.eltatra.android.ui.dashboard.PetEventEditCard_MembersInjector;
import com.eltatra.android.ui.home.NavBarActivityComponent;
import com.eltatra.android.ui.home.NavBarActivityModuleV1;
import com.eltatra.android.ui.home.NavBarActivityModuleV1_ProvideLayoutInflaterFactory;
import com.eltatra.android.ui.home.NavBarActivityModuleV1_ProvidesAppCompatActivityFactory;
import com.eltatra.android.ui.home.NavBarActivityModuleV1_ProvidesStayActionHandlerFactory;
import com.eltatra.android.ui.home.NavBarActivityModuleV1_ProvidesWebViewLauncherFactory;
import com.eltatra.android.ui.payments.PaymentsDataClient;
import com.eltatra.android.ui.relationships.RelationshipsDataClient;
import com.eltatra.android.ui.serviceselection.ServiceSelectionFragment;
import com.eltatra.android.ui.serviceselection.ServiceSelectionFragment_MembersInjector;
import com.eltatra.android.ui.stay.StayDataClient;
import com.eltatra.android.ui.stay.StayDataClient_Impl_Factory;
import com.eltatra.android.ui.stay.StayDetailsDialog;
import com.eltatra.android.ui.stay.StayDetailsDialog_Holder_MembersInjector;
import com.eltatra.android.ui.stay.StayDetailsDialog_MembersInjector;
import com.eltatra.android.ui.stay.UpdateStayActivity;
import com.eltatra.android.ui.stay.UpdateStayActivityComponent;
import com.eltatra.android.ui.stay.UpdateStayActivityModule;
import com.eltatra.android.ui.stay.UpdateStayActivityModule_ProvideIntentFactory;
import com.eltatra.android.ui.stay.UpdateStayActivityModule_ProvidesActivityFactory;
import com.eltatra.android.ui.stay.UpdateStayActivityModule_ProvidesEditStayDataClientFactory;
import com.eltatra.android.ui.stay.UpdateStayActivity_MembersInjector;
import com.eltatra.android.ui.today.SendCardDialogFragmentV2;
import com.eltatra.android.ui.today.SendCardDialogFragmentV2_MembersInjector;
import com.eltatra.android.ui.views.CatAnnouncementFactory;
import com.eltatra.android.ui.web.WebViewLauncher;
import com.eltatra.android.utils.Executor_ThreadModule_ProvideExecutorFactory;
import com.eltatra.android.utils.NetworkConnection;
import com.eltatra.android.utils.rx.RoverSchedulers;
import com.eltatra.android.wrappers.SnackbarWrapper;
import com.eltatra.api.Api;
import com.eltatra.api.Client;
import com.eltatra.api.conversation.StayActionHandlerClient;
import com.eltatra.api.models.ApiKey;
import com.eltatra.api.requesteditor.PhoneVerificationClient;
import com.eltatra.api.urls.BaseUrlsClient;

import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DaggerGenerated;

import javax.inject.Provider;

/**
 * Root component for the application graph. The two inner subcomponent classes read this object's
 * fields and call its methods directly, so anything they need from the application graph comes
 * from here.
 */
@DaggerGenerated
public final class DaggerApplicationComponent implements ApplicationComponent {
  /**
   * The four final fields are plain instances and are handed out unchanged to every injection. The
   * remaining dependencies are reached through Provider fields, whose get() is called at each
   * injection.
   */
  private final Config config;

  private final ApplicationModule applicationModule;

  private final com.eltatra.android.utils.Executor.ThreadModule threadModule;

  private final RelationshipsDataClient relationshipsDataClient;

  private Provider<Api> apiProvider;

  private Provider<Client> provideClientProvider;

  private Provider<ApiKey> providesApiKeyProvider;

  private Provider<RoverData> provideRoverDataProvider;

  private Provider<NetworkConnection> networkConnectionProvider;

  private Provider<DeviceHelper> deviceHelperProvider;

  private Provider<BaseUrlsClient> baseUrlsClientProvider;

  private Provider<ExperimentClient> experimentClientProvider;

  private Provider<PaymentsDataClient> providesPaymentsDataClientProvider;

  private Provider<Trackers> providesTrackersProvider;

  private Provider<STCHelper> sTCHelperProvider;

  /**
   * Subcomponent for one UpdateStayActivity, built from that activity's own module. Activity,
   * Intent and stay data client are bound per instance of this class. Everything else comes from
   * the enclosing component.
   */
  private final class UpdateStayActivityComponentImpl extends UpdateStayActivityComponent {
    private final UpdateStayActivityModule updateStayActivityModule;

    private Provider<Activity> providesActivityProvider;

    private Provider<Intent> provideIntentProvider;

    private Provider<StayDataClient.Impl> implProvider;

    /**
     * The module must be stored before initialize runs, because the other methods of this class
     * read it from the field.
     */
    private UpdateStayActivityComponentImpl(
        UpdateStayActivityModule updateStayActivityModuleParam) {
      this.updateStayActivityModule = updateStayActivityModuleParam;
      initialize(updateStayActivityModuleParam);
    }

    /**
     * Order matters here. The activity and intent providers are captured by reference in the
     * create call below, so they must be assigned first or the factory receives null. The outer
     * provider fields are read at this moment too, so they must already be set.
     */
    private void initialize(final UpdateStayActivityModule updateStayActivityModuleParam) {
      this.providesActivityProvider = UpdateStayActivityModule_ProvidesActivityFactory.create(updateStayActivityModuleParam);
      this.provideIntentProvider = UpdateStayActivityModule_ProvideIntentFactory.create(updateStayActivityModuleParam);
      // Dependencies are passed as providers, so nothing is resolved until the factory's get() is
      // called.
      this.implProvider = StayDataClient_Impl_Factory.create(providesActivityProvider, provideClientProvider, providesApiKeyProvider, provideIntentProvider, provideRoverDataProvider);
    }

    @Override
    public void inject(UpdateStayActivity activity) {
      injectUpdateStayActivity(activity);
    }

    /**
     * A new client is built on every call; nothing here caches it.
     */
    private PhoneVerificationClient phoneVerificationClient() {
      return new PhoneVerificationClient(DaggerApplicationComponent.this.phoneVerificationAPI()
      );
    }

    /**
     * Passes the provider rather than an instance, so the module decides whether and when a
     * StayDataClient.Impl is actually created.
     */
    private StayDataClient stayDataClient() {
      return UpdateStayActivityModule_ProvidesEditStayDataClientFactory.providesEditStayDataClient(updateStayActivityModule, implProvider);
    }

    /**
     * A new factory is built on each call. The trackers provider is resolved once here and the
     * factory keeps that result.
     */
    private CatAnnouncementFactory catAnnouncementFactory() {
      return new CatAnnouncementFactory(ApplicationModule_ProvidesContextFactory.providesContext(DaggerApplicationComponent.this.applicationModule), DaggerApplicationComponent.this.sharedPreferences(), DaggerApplicationComponent.this.data(), providesTrackersProvider.get());
    }

    /**
     * Both maps are empty, so this injector has no injector factories registered for any class.
     */
    private DispatchingAndroidInjector<Object> dispatchingAndroidInjectorOfObject() {
      return DispatchingAndroidInjector_Factory.newInstance(ImmutableMap.of(), ImmutableMap.of());
    }

    /**
     * Members declared for RoverActivity are injected first, then those declared on
     * UpdateStayActivity. Several bindings (data, config, client, country configuration, API key)
     * are set through both, one for each declaring class.
     */
    private UpdateStayActivity injectUpdateStayActivity(UpdateStayActivity instance) {
      RoverActivity_MembersInjector.injectRoverData(instance, DaggerApplicationComponent.this.data());
      // The API key is injected as a Provider, not a value, so the activity looks it up each time
      // it calls get().
      RoverActivity_MembersInjector.injectApiKey(instance, DaggerApplicationComponent.this.providesApiKeyProvider);
      RoverActivity_MembersInjector.injectDeeplinkParser(instance, DaggerApplicationComponent.this.deeplinkParser());
      RoverActivity_MembersInjector.injectApi(instance, apiProvider.get());
      RoverActivity_MembersInjector.injectClient(instance, DaggerApplicationComponent.this.client());
      RoverActivity_MembersInjector.injectConfig(instance, DaggerApplicationComponent.this.config);
      RoverActivity_MembersInjector.injectUiDates(instance, DaggerApplicationComponent.this.uiDates());
      RoverActivity_MembersInjector.injectLoginHelper(instance, DaggerApplicationComponent.this.loginHelper());
      RoverActivity_MembersInjector.injectNetworkConnection(instance, networkConnectionProvider.get());
      RoverActivity_MembersInjector.injectDeepLinkCreator(instance, DaggerApplicationComponent.this.deepLinkCreator());
      RoverActivity_MembersInjector.injectDeepLinkLauncher(instance, DaggerApplicationComponent.this.deepLinkLauncher());
      // A new RoverSchedulers is created for each injected activity.
      RoverActivity_MembersInjector.injectRoverSchedulers(instance, new RoverSchedulers());
      RoverActivity_MembersInjector.injectBaseUrlsClient(instance, baseUrlsClientProvider.get());
      RoverActivity_MembersInjector.injectPermissionRequestHandler(instance, DaggerApplicationComponent.this.permissionRequestHandler());
      RoverActivity_MembersInjector.injectMeetAndGreetSurveyClient(instance, DaggerApplicationComponent.this.meetAndGreetSurveyClient());
      RoverActivity_MembersInjector.injectDeviceHelper(instance, deviceHelperProvider.get());
      RoverActivity_MembersInjector.injectNavigationPresenter(instance, DaggerApplicationComponent.this.navigationPresenter());
      RoverActivity_MembersInjector.injectBmLauncher(instance, DaggerApplicationComponent.this.blockingModalLauncher());
      RoverActivity_MembersInjector.injectCountryConfiguration(instance, DaggerApplicationComponent.this.countryConfiguration());
      UpdateStayActivity_MembersInjector.injectPhoneFormatter(instance, DaggerApplicationComponent.this.phoneNumberFormatter());
      // Calls the module method directly instead of going through providesActivityProvider. Both
      // end up in the same module method.
      UpdateStayActivity_MembersInjector.injectActivity(instance, UpdateStayActivityModule_ProvidesActivityFactory.providesActivity(updateStayActivityModule));
      UpdateStayActivity_MembersInjector.injectData(instance, DaggerApplicationComponent.this.data());
      UpdateStayActivity_MembersInjector.injectConfig(instance, DaggerApplicationComponent.this.config);
      UpdateStayActivity_MembersInjector.injectCountryConfiguration(instance, DaggerApplicationComponent.this.countryConfiguration());
      UpdateStayActivity_MembersInjector.injectClient(instance, DaggerApplicationComponent.this.client());
      UpdateStayActivity_MembersInjector.injectPhoneVerificationClient(instance, phoneVerificationClient());
      UpdateStayActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      UpdateStayActivity_MembersInjector.injectApiKey(instance, DaggerApplicationComponent.this.providesApiKeyProvider);
      // Goes through stayDataClient(), so the client is built for this injection from this
      // subcomponent's activity and intent.
      UpdateStayActivity_MembersInjector.injectDataClient(instance, stayDataClient());
      UpdateStayActivity_MembersInjector.injectRelationshipsDataClient(instance, DaggerApplicationComponent.this.relationshipsDataClient);
      UpdateStayActivity_MembersInjector.injectTaskDialogWrapper(instance, ApplicationModule_ProvidesTaskDialogModuleFactory.providesTaskDialogModule(DaggerApplicationComponent.this.applicationModule));
      UpdateStayActivity_MembersInjector.injectCatAnnouncementFactory(instance, catAnnouncementFactory());
      UpdateStayActivity_MembersInjector.injectExperimentClient(instance, experimentClientProvider.get());
      UpdateStayActivity_MembersInjector.injectUiExecutor(instance, Executor_ThreadModule_ProvideExecutorFactory.provideExecutor(threadModule));
      return instance;
    }
  }

  /**
   * Subcomponent bound to one nav bar activity's module. Activity, layout inflater, web view
   * launcher and stay action handler all come from that module, so they belong to that activity.
   */
  private final class NavBarActivityComponentImpl extends NavBarActivityComponent {
    private final NavBarActivityModuleV1 navBarActivityModuleV1;

    /**
     * The module must be stored before initialize runs, because the methods below read the field.
     */
    private NavBarActivityComponentImpl(NavBarActivityModuleV1 navBarActivityModuleV1Param) {
      this.navBarActivityModuleV1 = navBarActivityModuleV1Param;
      initialize(navBarActivityModuleV1Param);
    }

    @Override
    public void inject(DashboardFragment fragment) {
      injectDashboardFragment(fragment);
    }

    @Override
    public void inject(PetEventEditCard petEventEditCardV2) {
      injectPetEventEditCard(petEventEditCardV2);
    }

    @Override
    public void inject(StayDetailsDialog stayDetailsDialog) {
      injectStayDetailsDialog(stayDetailsDialog);
    }

    @Override
    public void inject(ModifyBookingActionSheet modifyBookingActionSheet) {
      injectModifyBookingActionSheet(modifyBookingActionSheet);
    }

    @Override
    public void inject(SendCardDialogFragmentV2 sendCardDialogFragmentV2) {
      injectSendCardDialogFragmentV2(sendCardDialogFragmentV2);
    }

    @Override
    public void inject(InquiryDetailsDialog inquiryDetailsDialog) {
      injectInquiryDetailsDialog(inquiryDetailsDialog);
    }

    @Override
    public void inject(ServiceSelectionFragment serviceSelectionFragment) {
      injectServiceSelectionFragment(serviceSelectionFragment);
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
     * A new handler is built on every call, with a new repository and a new RoverSchedulers. Two
     * injections in the same activity therefore never share one.
     */
    private StayActionHandler stayActionHandler() {
      return NavBarActivityModuleV1_ProvidesStayActionHandlerFactory.providesStayActionHandler(navBarActivityModuleV1, conversationDataHelper(), conversationLiveData(), NavBarActivityModuleV1_ProvidesAppCompatActivityFactory.providesAppCompatActivity(navBarActivityModuleV1), DaggerApplicationComponent.this.data(), DaggerApplicationComponent.this.client(), externalCalls(), DaggerApplicationComponent.this.config, DaggerApplicationComponent.this.uiDates(), experimentClientProvider.get(), sTCHelperProvider.get(), baseUrlsClientProvider.get(), DaggerApplicationComponent.this.todayDashboardRepository(), stayActionHandlerRepository(), new RoverSchedulers(), archiveReasonPresenter());
    }

    /**
     * The inflater comes from the nav bar module, so the card inflates with that activity's
     * context.
     */
    private PetEventEditCard injectPetEventEditCard(PetEventEditCard instance) {
      PetEventEditCard_MembersInjector.injectLayoutInflater(instance, NavBarActivityModuleV1_ProvideLayoutInflaterFactory.provideLayoutInflater(navBarActivityModuleV1));
      return instance;
    }

    /**
     * Injection order follows the member injector: the holder is obtained before the emergency
     * contact.
     */
    private StayDetailsDialog injectStayDetailsDialog(StayDetailsDialog instance) {
      StayDetailsDialog_MembersInjector.injectHolder(instance, holder());
      StayDetailsDialog_MembersInjector.injectEmergencyContact(instance, DaggerApplicationComponent.this.emergencyContact());
      return instance;
    }

    /**
     * The holder is filled with its own stay action handler, a fresh SnackbarWrapper and a fresh
     * RoverSchedulers on each call. The API key stays a Provider and is looked up at use.
     */
    private StayDetailsDialog.Holder injectHolder(StayDetailsDialog.Holder instance) {
      StayDetailsDialog_Holder_MembersInjector.injectConversationLiveData(instance, conversationLiveData());
      StayDetailsDialog_Holder_MembersInjector.injectStayActionHandler(instance, stayActionHandler());
      StayDetailsDialog_Holder_MembersInjector.injectSddc(instance, DaggerApplicationComponent.this.serviceDeliveryDataClient());
      StayDetailsDialog_Holder_MembersInjector.injectNetworkConnection(instance, networkConnectionProvider.get());
      StayDetailsDialog_Holder_MembersInjector.injectData(instance, DaggerApplicationComponent.this.data());
      StayDetailsDialog_Holder_MembersInjector.injectConfig(instance, DaggerApplicationComponent.this.config);
      StayDetailsDialog_Holder_MembersInjector.injectUiDates(instance, DaggerApplicationComponent.this.uiDates());
      StayDetailsDialog_Holder_MembersInjector.injectExperimentClient(instance, experimentClientProvider.get());
      StayDetailsDialog_Holder_MembersInjector.injectStcHelper(instance, sTCHelperProvider.get());
      StayDetailsDialog_Holder_MembersInjector.injectApiKey(instance, DaggerApplicationComponent.this.providesApiKeyProvider);
      StayDetailsDialog_Holder_MembersInjector.injectEmergencyContact(instance, DaggerApplicationComponent.this.emergencyContact());
      // Calls the module method directly for the activity, the same source the stay action handler
      // and web view launcher use.
      StayDetailsDialog_Holder_MembersInjector.injectActivity(instance, NavBarActivityModuleV1_ProvidesAppCompatActivityFactory.providesAppCompatActivity(navBarActivityModuleV1));
      StayDetailsDialog_Holder_MembersInjector.injectDeepLinkLauncher(instance, DaggerApplicationComponent.this.deepLinkLauncher());
      StayDetailsDialog_Holder_MembersInjector.injectWebViewLauncher(instance, webViewLauncher());
      StayDetailsDialog_Holder_MembersInjector.injectConversationsClient(instance, DaggerApplicationComponent.this.conversationsClient());
      StayDetailsDialog_Holder_MembersInjector.injectRoverSchedulers(instance, new RoverSchedulers());
      StayDetailsDialog_Holder_MembersInjector.injectPresenter(instance, detailsDialogPresenter());
      StayDetailsDialog_Holder_MembersInjector.injectSnackbarWrapper(instance, new SnackbarWrapper());
      return instance;
    }

    /**
     * The client wraps the API obtained from the enclosing component and is created again on each
     * call.
     */
    private StayActionHandlerClient stayActionHandlerClient() {
      return new StayActionHandlerClient(DaggerApplicationComponent.this.stayActionHandlerApi());
    }

    /**
     * One repository per call, each holding its own client.
     */
    private StayActionHandlerRepository stayActionHandlerRepository() {
      return new StayActionHandlerRepository(stayActionHandlerClient());
    }

    /**
     * Gets a stay action handler of its own, separate from the one inside any
     * StayDetailsDialog.Holder.
     */
    private ModifyBookingActionSheet injectModifyBookingActionSheet(
        ModifyBookingActionSheet instance) {
      ModifyBookingActionSheet_MembersInjector.injectStayActionHandler(instance, stayActionHandler());
      return instance;
    }

    /**
     * Built per call from the nav bar activity. The API key is passed as a Provider and config as
     * the shared instance.
     */
    private WebViewLauncher webViewLauncher() {
      return NavBarActivityModuleV1_ProvidesWebViewLauncherFactory.providesWebViewLauncher(navBarActivityModuleV1, NavBarActivityModuleV1_ProvidesAppCompatActivityFactory.providesAppCompatActivity(navBarActivityModuleV1), providesApiKeyProvider, config);
    }

    /**
     * The network connection provider is resolved at injection time. The fragment does not hold
     * the provider itself.
     */
    private SendCardDialogFragmentV2 injectSendCardDialogFragmentV2(
        SendCardDialogFragmentV2 instance) {
      SendCardDialogFragmentV2_MembersInjector.injectNetwork(instance, networkConnectionProvider.get());
      SendCardDialogFragmentV2_MembersInjector.injectRepository(instance, DaggerApplicationComponent.this.activeVisitRepository());
      return instance;
    }

    /**
     * The API key is injected as a Provider, as in the stay dialogs. All other members are
     * resolved once at injection time.
     */
    private InquiryDetailsDialog injectInquiryDetailsDialog(InquiryDetailsDialog instance) {
      InquiryDetailsDialog_MembersInjector.injectAssignmentDataClient(instance, DaggerApplicationComponent.this.assignmentDataClient());
      InquiryDetailsDialog_MembersInjector.injectApiKey(instance, DaggerApplicationComponent.this.providesApiKeyProvider);
      InquiryDetailsDialog_MembersInjector.injectEmergencyContact(instance, DaggerApplicationComponent.this.emergencyContact());
      InquiryDetailsDialog_MembersInjector.injectCancelUI(instance, cancelInquiryEntryUIController());
      InquiryDetailsDialog_MembersInjector.injectNetworkConnection(instance, networkConnectionProvider.get());
      InquiryDetailsDialog_MembersInjector.injectUiDates(instance, DaggerApplicationComponent.this.uiDates());
      InquiryDetailsDialog_MembersInjector.injectConfig(instance, DaggerApplicationComponent.this.config);
      InquiryDetailsDialog_MembersInjector.injectRoverData(instance, DaggerApplicationComponent.this.data());
      InquiryDetailsDialog_MembersInjector.injectExperimentClient(instance, experimentClientProvider.get());
      InquiryDetailsDialog_MembersInjector.injectPresenter(instance, detailsDialogPresenter());
      return instance;
    }

    /**
     * The payments and experiment clients come from the enclosing component's providers, resolved
     * when the fragment is injected.
     */
    private ServiceSelectionFragment injectServiceSelectionFragment(
        ServiceSelectionFragment instance) {
      ServiceSelectionFragment_MembersInjector.injectData(instance, DaggerApplicationComponent.this.data());
      ServiceSelectionFragment_MembersInjector.injectConfig(instance, DaggerApplicationComponent.this.config);
      ServiceSelectionFragment_MembersInjector.injectPaymentsDataClient(instance, providesPaymentsDataClientProvider.get());
      ServiceSelectionFragment_MembersInjector.injectAssignmentDataClient(instance, DaggerApplicationComponent.this.assignmentDataClient());
      ServiceSelectionFragment_MembersInjector.injectExperimentClient(instance, experimentClientProvider.get());
      ServiceSelectionFragment_MembersInjector.injectAdapter(instance, consolidatedServiceSelectionAdapter());
      ServiceSelectionFragment_MembersInjector.injectDeepLinkLauncher(instance, DaggerApplicationComponent.this.deepLinkLauncher());
      return instance;
    }

    /**
     * Each injection gets a new RoverSchedulers, and a presenter obtained through
     * availabilityCalendarPresenter().
     */
    private SurveyDialogFragment injectSurveyDialogFragment(SurveyDialogFragment instance) {
      SurveyDialogFragment_MembersInjector.injectAvailabilityCalendarPresenter(instance, availabilityCalendarPresenter());
      SurveyDialogFragment_MembersInjector.injectSchedulers(instance, new RoverSchedulers());
      return instance;
    }
  }
}
