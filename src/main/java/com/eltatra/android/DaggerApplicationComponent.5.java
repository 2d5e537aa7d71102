package com.eltatra.android;

import com.facebook.react.ReactInstanceManager;
import com.eltatra.android.api.ApiModule;
import com.eltatra.android.api.ApiModule_ProvideHttpFactory;
import com.eltatra.android.config.Config;
import com.eltatra.android.deeplink.DeepLinkNavigator;
import com.eltatra.android.deeplink.MainDeeplinkLoader;
import com.eltatra.android.deeplink.MainDeeplinkLoader_MembersInjector;
import com.eltatra.android.gcm.DeviceHelper;
import com.eltatra.android.gcm.OpenNotificationReceiver;
import com.eltatra.android.gcm.OpenNotificationReceiver_MembersInjector;
import com.eltatra.android.images.JobBasedRemoteImageProcessor;
import com.eltatra.android.images.RemoteImageProcessor_MembersInjector;
import com.eltatra.android.location.LocationHistory;
import com.eltatra.android.location.LocationTrackingEventReceiver;
import com.eltatra.android.location.LocationTrackingEventReceiver_MembersInjector;
import com.eltatra.android.messaging.STCHelper;
import com.eltatra.android.messaging.services.MessageInTransitStatusReceiver;
import com.eltatra.android.messaging.services.MessageSender;
import com.eltatra.android.messaging.services.MessageSender_MembersInjector;
import com.eltatra.android.messaging.services.MessageTransitService;
import com.eltatra.android.messaging.services.MessageTransitService_MembersInjector;
import com.eltatra.android.tracking.DeveloperMetricsLogger;
import com.eltatra.android.tracking.ExperimentClient;
import com.eltatra.android.tracking.MediaUploadLogger;
import com.eltatra.android.ui.address.NewHomeDialog;
import com.eltatra.android.ui.address.NewHomeDialog_MembersInjector;
import com.eltatra.android.ui.app.RoverFragment_MembersInjector;
import com.eltatra.android.ui.assignment.InquiryInstructionDialog;
import com.eltatra.android.ui.assignment.InquiryInstructionDialog_MembersInjector;
import com.eltatra.android.ui.assignment.owner.InquiryFormBaseFragment_MembersInjector;
import com.eltatra.android.ui.assignment.owner.InquiryFormPreBookSummaryFragment;
import com.eltatra.android.ui.assignment.owner.InquiryFormPreBookSummaryFragment_MembersInjector;
import com.eltatra.android.ui.forms.widgets.PetsSelectorView;
import com.eltatra.android.ui.forms.widgets.PetsSelectorView_MembersInjector;
import com.eltatra.android.ui.images.RemoteMediaSourceWrangler;
import com.eltatra.android.ui.images.RemoteMediaSourceWrangler_MembersInjector;
import com.eltatra.android.ui.meetgreet.MeetAndGreetActivity;
import com.eltatra.android.ui.meetgreet.MeetAndGreetActivity_MembersInjector;
import com.eltatra.android.ui.notification.NotificationCenterFragment;
import com.eltatra.android.ui.notification.NotificationCenterFragment_MembersInjector;
import com.eltatra.android.ui.notification.NotificationPresenter;
import com.eltatra.android.ui.payments.PaymentsDataClient;
import com.eltatra.android.ui.payments.PromoEntryView;
import com.eltatra.android.ui.payments.PromoEntryView_MembersInjector;
import com.eltatra.android.ui.pet.PetActivityModule;
import com.eltatra.android.ui.pet.PetActivityModule_MembersInjector;
import com.eltatra.android.ui.pet.editor.PetEditorActivityModule;
import com.eltatra.android.ui.pet.editor.PetEditorActivityModule_MembersInjector;
import com.eltatra.android.ui.profile.ProfileActivityModule;
import com.eltatra.android.ui.profile.ProfileActivityModule_MembersInjector;
import com.eltatra.android.ui.profile.builders.views.ProfilePetView;
import com.eltatra.android.ui.profile.builders.views.ProfilePetView_MembersInjector;
import com.eltatra.android.ui.referrals.NavigationReferralHeader;
import com.eltatra.android.ui.referrals.NavigationReferralHeader_MembersInjector;
import com.eltatra.android.ui.servicedelivery.ServiceDeliveryDataClient;
import com.eltatra.android.ui.servicedelivery.ServiceDeliveryOutboxService;
import com.eltatra.android.ui.servicedelivery.ServiceDeliveryOutboxService_Outbox_MembersInjector;
import com.eltatra.android.ui.stay.PendingScheduleDialog;
import com.eltatra.android.ui.stay.PendingScheduleDialog_MembersInjector;
import com.eltatra.android.utils.FileDeleter;
import com.eltatra.android.utils.NetworkConnection;
import com.eltatra.android.utils.PhoneNumberFormatter;
import com.eltatra.android.utils.PhoneNumberFormatter_MembersInjector;
import com.eltatra.android.utils.rx.RoverSchedulers;
import com.eltatra.api.Api;
import com.eltatra.api.models.ApiKey;
import com.eltatra.api.models.CountryConfiguration;
import com.eltatra.api.urls.BaseUrlsClient;
import dagger.internal.DaggerGenerated;

import javax.inject.Provider;

/**
 * Implements ApplicationComponent by filling the injectable members of objects this component does
 * not construct, such as activities, fragments, views, receivers and services. Each inject method
 * writes into the instance it is given and returns that same instance, so a caller can inject and
 * use the object in one expression.
 */
@DaggerGenerated
public final class DaggerApplicationComponent implements ApplicationComponent {
    /**
     * These providers are read through get() at the moment of injection, so the target stores a
     * resolved value. The exceptions pass the provider itself, and the target resolves it later.
     */
    private Provider<Api> apiProvider;

    private Provider<BaseUrlsClient> baseUrlsClientProvider;

    private Provider<DeviceHelper> deviceHelperProvider;

    private Provider<ExperimentClient> experimentClientProvider;

    private Provider<MediaUploadLogger> mediaUploadLoggerProvider;

    private Provider<NetworkConnection> networkConnectionProvider;

    private Provider<NotificationPresenter> notificationPresenterProvider;

    private Provider<FileDeleter> provideFileDeleterProvider;

    private Provider<ReactInstanceManager> provideReactInstanceManagerProvider;

    private Provider<ServiceDeliveryDataClient> provideServiceDeliveryDataClientProvider;

    private Provider<ApiKey> providesApiKeyProvider;

    private Provider<CountryConfiguration> providesCountryConfigurationProvider;

    private Provider<PaymentsDataClient> providesPaymentsDataClientProvider;

    private Provider<STCHelper> sTCHelperProvider;

    /**
     * The final fields are set once and passed as-is to every target that needs them. All injected
     * objects therefore share the same module, config, logger and location history instances for
     * the component's lifetime.
     */
    private final ApiModule apiModule;

    private final ApplicationModule applicationModule;

    private final Config config;

    private final DeveloperMetricsLogger developerMetricsLogger;

    private final LocationHistory locationHistory;

    private InquiryFormPreBookSummaryFragment injectInquiryFormPreBookSummaryFragment(InquiryFormPreBookSummaryFragment instance) {
        // Members declared on RoverFragment are written first, then those of
        // InquiryFormBaseFragment, then those of the leaf class. That keeps superclass-to-subclass
        // order.
        RoverFragment_MembersInjector.injectConfig(instance, config);
        // The country configuration is handed over as its Provider rather than a resolved value,
        // so the fragment decides when to call get(). Activities receive a resolved instance from
        // countryConfiguration() instead. Each form must match the type the target declares, or
        // the injector call will not compile.
        RoverFragment_MembersInjector.injectCountryConfiguration(instance, providesCountryConfigurationProvider);
        RoverFragment_MembersInjector.injectRoverData(instance, data());
        RoverFragment_MembersInjector.injectNetworkConnection(instance, networkConnectionProvider.get());
        RoverFragment_MembersInjector.injectUiDates(instance, uiDates());
        RoverFragment_MembersInjector.injectExperimentClient(instance, experimentClientProvider.get());
        // A new RoverSchedulers is constructed on every injection. No two targets, and no two
        // injections of the same target, share one.
        RoverFragment_MembersInjector.injectRoverSchedulers(instance, new RoverSchedulers());
        RoverFragment_MembersInjector.injectBaseUrlsClient(instance, baseUrlsClientProvider.get());
        InquiryFormBaseFragment_MembersInjector.injectInquiryFormPresenter(instance, inquiryFormPresenter());
        InquiryFormPreBookSummaryFragment_MembersInjector.injectAssignmentDataClient(instance, assignmentDataClient());
        InquiryFormPreBookSummaryFragment_MembersInjector.injectPaymentsDataClient(instance, providesPaymentsDataClientProvider.get());
        InquiryFormPreBookSummaryFragment_MembersInjector.injectDeepLinkLauncher(instance, deepLinkLauncher());
        // Config is set again here through the leaf class's own injector. It targets that class's
        // member, separate from the one RoverFragment filled above, and both receive the same
        // config object.
        InquiryFormPreBookSummaryFragment_MembersInjector.injectConfig(instance, config);
        return instance;
    }

    private InquiryInstructionDialog injectInquiryInstructionDialog(InquiryInstructionDialog instance) {
        InquiryInstructionDialog_MembersInjector.injectRoverData(instance, data());
        InquiryInstructionDialog_MembersInjector.injectAssignmentDataClient(instance, assignmentDataClient());
        return instance;
    }

    private JobBasedRemoteImageProcessor injectJobBasedRemoteImageProcessor(JobBasedRemoteImageProcessor instance) {
        // The context comes straight from the module factory on every call. This class keeps no
        // copy of it between injections.
        RemoteImageProcessor_MembersInjector.injectContext(instance, ApplicationModule_ProvidesContextFactory.providesContext(applicationModule));
        RemoteImageProcessor_MembersInjector.injectData(instance, store());
        RemoteImageProcessor_MembersInjector.injectImageUploadClient(instance, imageUploadClient());
        // The ApiKey Provider itself is passed, not the result of get(). The processor resolves
        // the key when it uses it, not once during injection.
        RemoteImageProcessor_MembersInjector.injectApiKey(instance, providesApiKeyProvider);
        return instance;
    }

    private LocationTrackingEventReceiver injectLocationTrackingEventReceiver(LocationTrackingEventReceiver instance) {
        // Location history is the single final instance, so every receiver shares it.
        LocationTrackingEventReceiver_MembersInjector.injectLocationHistory(instance, locationHistory);
        LocationTrackingEventReceiver_MembersInjector.injectLogger(instance, logger());
        return instance;
    }

    private MainDeeplinkLoader injectMainDeeplinkLoader(MainDeeplinkLoader instance) {
        MainDeeplinkLoader_MembersInjector.injectRoverData(instance, data());
        MainDeeplinkLoader_MembersInjector.injectApi(instance, apiProvider.get());
        MainDeeplinkLoader_MembersInjector.injectConfig(instance, config);
        // Like the image processor, the loader receives the ApiKey Provider and resolves it later.
        MainDeeplinkLoader_MembersInjector.injectApiKeyProvider(instance, providesApiKeyProvider);
        // Each loader gets its own DeepLinkNavigator, built here rather than taken from a
        // provider.
        MainDeeplinkLoader_MembersInjector.injectDeepLinkNavigator(instance, new DeepLinkNavigator());
        MainDeeplinkLoader_MembersInjector.injectExperimentClient(instance, experimentClientProvider.get());
        MainDeeplinkLoader_MembersInjector.injectStcHelper(instance, sTCHelperProvider.get());
        MainDeeplinkLoader_MembersInjector.injectLocationProvider(instance, locationProvider());
        MainDeeplinkLoader_MembersInjector.injectAuthPresenter(instance, authPresenter());
        MainDeeplinkLoader_MembersInjector.injectToastWrapper(instance, toastWrapper());
        MainDeeplinkLoader_MembersInjector.injectSchedulers(instance, new RoverSchedulers());
        return instance;
    }

    private MeetAndGreetActivity injectMeetAndGreetActivity(MeetAndGreetActivity instance) {
        // RoverActivity members are filled before the subclass's own. The same sequence appears in
        // every activity injector, and a change to one should be mirrored in the other.
        RoverActivity_MembersInjector.injectRoverData(instance, data());
        RoverActivity_MembersInjector.injectApiKey(instance, providesApiKeyProvider);
        RoverActivity_MembersInjector.injectDeeplinkParser(instance, deeplinkParser());
        RoverActivity_MembersInjector.injectApi(instance, apiProvider.get());
        RoverActivity_MembersInjector.injectClient(instance, client());
        RoverActivity_MembersInjector.injectConfig(instance, config);
        RoverActivity_MembersInjector.injectUiDates(instance, uiDates());
        RoverActivity_MembersInjector.injectLoginHelper(instance, loginHelper());
        RoverActivity_MembersInjector.injectNetworkConnection(instance, networkConnectionProvider.get());
        RoverActivity_MembersInjector.injectDeepLinkCreator(instance, deepLinkCreator());
        RoverActivity_MembersInjector.injectDeepLinkLauncher(instance, deepLinkLauncher());
        RoverActivity_MembersInjector.injectRoverSchedulers(instance, new RoverSchedulers());
        RoverActivity_MembersInjector.injectBaseUrlsClient(instance, baseUrlsClientProvider.get());
        RoverActivity_MembersInjector.injectPermissionRequestHandler(instance, permissionRequestHandler());
        RoverActivity_MembersInjector.injectMeetAndGreetSurveyClient(instance, meetAndGreetSurveyClient());
        RoverActivity_MembersInjector.injectDeviceHelper(instance, deviceHelperProvider.get());
        RoverActivity_MembersInjector.injectNavigationPresenter(instance, navigationPresenter());
        RoverActivity_MembersInjector.injectBmLauncher(instance, blockingModalLauncher());
        RoverActivity_MembersInjector.injectCountryConfiguration(instance, countryConfiguration());
        // The activity's own client and data members are filled by separate calls to client() and
        // data(), made after the ones that filled the RoverActivity members.
        MeetAndGreetActivity_MembersInjector.injectClient(instance, client());
        MeetAndGreetActivity_MembersInjector.injectData(instance, data());
        MeetAndGreetActivity_MembersInjector.injectLocationFilter(instance, locationAutoCompleteFilter());
        return instance;
    }

    private MessageSender injectMessageSender(MessageSender instance) {
        MessageSender_MembersInjector.injectClient(instance, client());
        MessageSender_MembersInjector.injectApiKey(instance, providesApiKeyProvider);
        MessageSender_MembersInjector.injectData(instance, data());
        // The file deleter is resolved once here and kept by the sender, unlike the ApiKey, which
        // stays a Provider.
        MessageSender_MembersInjector.injectDeleter(instance, provideFileDeleterProvider.get());
        MessageSender_MembersInjector.injectRemoteImageProcessor(instance, remoteImageProcessor());
        MessageSender_MembersInjector.injectImageUploadClient(instance, imageUploadClient());
        MessageSender_MembersInjector.injectMediaUploadLogger(instance, mediaUploadLoggerProvider.get());
        MessageSender_MembersInjector.injectMessagingRepository(instance, messagingRepository());
        return instance;
    }

    private MessageTransitService injectMessageTransitService(MessageTransitService instance) {
        MessageTransitService_MembersInjector.injectData(instance, data());
        // The sender comes from messageSender(), not from injectMessageSender directly, so the
        // service receives whatever that method yields.
        MessageTransitService_MembersInjector.injectSender(instance, messageSender());
        // A fresh Notifier is created per injected service and is not shared with any other
        // target.
        MessageTransitService_MembersInjector.injectNotifier(instance, new MessageInTransitStatusReceiver.Notifier());
        MessageTransitService_MembersInjector.injectNetwork(instance, networkConnectionProvider.get());
        return instance;
    }

    private NavigationReferralHeader injectNavigationReferralHeader(NavigationReferralHeader instance) {
        NavigationReferralHeader_MembersInjector.injectCountryConfiguration(instance, countryConfiguration());
        return instance;
    }

    private NewHomeDialog injectNewHomeDialog(NewHomeDialog instance) {
        NewHomeDialog_MembersInjector.injectRoverData(instance, data());
        NewHomeDialog_MembersInjector.injectAddressRepository(instance, addressRepository());
        NewHomeDialog_MembersInjector.injectExperimentClient(instance, experimentClientProvider.get());
        // The task dialog wrapper is produced by the module factory on each injection, not read
        // from a stored provider.
        NewHomeDialog_MembersInjector.injectTaskDialogWrapper(instance, ApplicationModule_ProvidesTaskDialogModuleFactory.providesTaskDialogModule(applicationModule));
        return instance;
    }

    private NotificationCenterFragment injectNotificationCenterFragment(NotificationCenterFragment instance) {
        RoverFragment_MembersInjector.injectConfig(instance, config);
        RoverFragment_MembersInjector.injectCountryConfiguration(instance, providesCountryConfigurationProvider);
        RoverFragment_MembersInjector.injectRoverData(instance, data());
        RoverFragment_MembersInjector.injectNetworkConnection(instance, networkConnectionProvider.get());
        RoverFragment_MembersInjector.injectUiDates(instance, uiDates());
        RoverFragment_MembersInjector.injectExperimentClient(instance, experimentClientProvider.get());
        RoverFragment_MembersInjector.injectRoverSchedulers(instance, new RoverSchedulers());
        RoverFragment_MembersInjector.injectBaseUrlsClient(instance, baseUrlsClientProvider.get());
        // The presenter is resolved through its provider at injection time, after all
        // RoverFragment members are set.
        NotificationCenterFragment_MembersInjector.injectNotificationPresenter(instance, notificationPresenterProvider.get());
        NotificationCenterFragment_MembersInjector.injectDeepLinkLaucnher(instance, deepLinkLauncher());
        return instance;
    }

    private OpenNotificationReceiver injectOpenNotificationReceiver(OpenNotificationReceiver instance) {
        // Only the developer metrics logger is injected, and it is the same instance held in the
        // final field.
        OpenNotificationReceiver_MembersInjector.injectDevLogger(instance, developerMetricsLogger);
        return instance;
    }

    /**
     * Targets the nested Outbox type, whose generated injector is named after both the outer and
     * the inner class.
     */
    private ServiceDeliveryOutboxService.Outbox injectOutbox(ServiceDeliveryOutboxService.Outbox instance) {
        // Only the Provider is injected, so the outbox obtains a data client through get() when it
        // needs one rather than holding one fixed here.
        ServiceDeliveryOutboxService_Outbox_MembersInjector.injectClientProvider(instance, provideServiceDeliveryDataClientProvider);
        return instance;
    }

    private PendingScheduleDialog injectPendingScheduleDialog(PendingScheduleDialog instance) {
        PendingScheduleDialog_MembersInjector.injectConfig(instance, config);
        PendingScheduleDialog_MembersInjector.injectExperimentClient(instance, experimentClientProvider.get());
        PendingScheduleDialog_MembersInjector.injectUiDates(instance, uiDates());
        return instance;
    }

    private PetActivityModule injectPetActivityModule(PetActivityModule instance) {
        PetActivityModule_MembersInjector.injectDeeplinkParser(instance, deeplinkParser());
        PetActivityModule_MembersInjector.injectClient(instance, client());
        PetActivityModule_MembersInjector.injectApiKey(instance, providesApiKeyProvider);
        return instance;
    }

    private PetEditorActivityModule injectPetEditorActivityModule(PetEditorActivityModule instance) {
        PetEditorActivityModule_MembersInjector.injectClient(instance, client());
        PetEditorActivityModule_MembersInjector.injectApiKey(instance, providesApiKeyProvider);
        // provideHttp is invoked with the module each time a pet editor is injected, and the
        // component holds no reference to the result.
        PetEditorActivityModule_MembersInjector.injectHttpClient(instance, ApiModule_ProvideHttpFactory.provideHttp(apiModule));
        PetEditorActivityModule_MembersInjector.injectCountry(instance, countryConfiguration());
        return instance;
    }

    private PetsSelectorView injectPetsSelectorView(PetsSelectorView instance) {
        PetsSelectorView_MembersInjector.injectConfig(instance, config);
        PetsSelectorView_MembersInjector.injectCountry(instance, countryConfiguration());
        PetsSelectorView_MembersInjector.injectExperimentClient(instance, experimentClientProvider.get());
        return instance;
    }

    private PhoneNumberFormatter injectPhoneNumberFormatter(PhoneNumberFormatter instance) {
        PhoneNumberFormatter_MembersInjector.injectConfig(instance, config);
        PhoneNumberFormatter_MembersInjector.injectApiKey(instance, providesApiKeyProvider);
        return instance;
    }

    private ProfileActivityModule injectProfileActivityModule(ProfileActivityModule instance) {
        ProfileActivityModule_MembersInjector.injectDeeplinkParser(instance, deeplinkParser());
        ProfileActivityModule_MembersInjector.injectClient(instance, profileClient());
        ProfileActivityModule_MembersInjector.injectData(instance, data());
        ProfileActivityModule_MembersInjector.injectExperimentClient(instance, experimentClientProvider.get());
        return instance;
    }

    private ProfilePetView injectProfilePetView(ProfilePetView instance) {
        ProfilePetView_MembersInjector.injectRoverData(instance, data());
        ProfilePetView_MembersInjector.injectExperimentClient(instance, experimentClientProvider.get());
        ProfilePetView_MembersInjector.injectCountry(instance, countryConfiguration());
        ProfilePetView_MembersInjector.injectConfig(instance, config);
        return instance;
    }

    private PromoEntryView injectPromoEntryView(PromoEntryView instance) {
        // The payments data client is resolved at injection time, so the view keeps the instance
        // current at that moment.
        PromoEntryView_MembersInjector.injectPaymentsDataClient(instance, providesPaymentsDataClientProvider.get());
        PromoEntryView_MembersInjector.injectConfig(instance, config);
        return instance;
    }

    /**
     * Uses the same RoverActivity sequence as MeetAndGreetActivity, then adds only the React
     * instance manager.
     */
    private ReactNativeActivity injectReactNativeActivity(ReactNativeActivity instance) {
        RoverActivity_MembersInjector.injectRoverData(instance, data());
        RoverActivity_MembersInjector.injectApiKey(instance, providesApiKeyProvider);
        RoverActivity_MembersInjector.injectDeeplinkParser(instance, deeplinkParser());
        RoverActivity_MembersInjector.injectApi(instance, apiProvider.get());
        RoverActivity_MembersInjector.injectClient(instance, client());
        RoverActivity_MembersInjector.injectConfig(instance, config);
        RoverActivity_MembersInjector.injectUiDates(instance, uiDates());
        RoverActivity_MembersInjector.injectLoginHelper(instance, loginHelper());
        RoverActivity_MembersInjector.injectNetworkConnection(instance, networkConnectionProvider.get());
        RoverActivity_MembersInjector.injectDeepLinkCreator(instance, deepLinkCreator());
        RoverActivity_MembersInjector.injectDeepLinkLauncher(instance, deepLinkLauncher());
        RoverActivity_MembersInjector.injectRoverSchedulers(instance, new RoverSchedulers());
        RoverActivity_MembersInjector.injectBaseUrlsClient(instance, baseUrlsClientProvider.get());
        RoverActivity_MembersInjector.injectPermissionRequestHandler(instance, permissionRequestHandler());
        RoverActivity_MembersInjector.injectMeetAndGreetSurveyClient(instance, meetAndGreetSurveyClient());
        RoverActivity_MembersInjector.injectDeviceHelper(instance, deviceHelperProvider.get());
        RoverActivity_MembersInjector.injectNavigationPresenter(instance, navigationPresenter());
        RoverActivity_MembersInjector.injectBmLauncher(instance, blockingModalLauncher());
        RoverActivity_MembersInjector.injectCountryConfiguration(instance, countryConfiguration());
        // The React instance manager is resolved through its provider when the activity is
        // injected, after all base activity members are set.
        ReactNativeActivity_MembersInjector.injectReactInstanceManager(instance, provideReactInstanceManagerProvider.get());
        return instance;
    }

    private RemoteMediaSourceWrangler injectRemoteMediaSourceWrangler(RemoteMediaSourceWrangler instance) {
        RemoteMediaSourceWrangler_MembersInjector.injectApiClient(instance, client());
        // As with the pet editor, the HTTP client is requested from the module on each injection
        // rather than read from a stored provider.
        RemoteMediaSourceWrangler_MembersInjector.injectHttp(instance, ApiModule_ProvideHttpFactory.provideHttp(apiModule));
        RemoteMediaSourceWrangler_MembersInjector.injectRip(instance, remoteImageProcessor());
        RemoteMediaSourceWrangler_MembersInjector.injectMediaUploadLogger(instance, mediaUploadLoggerProvider.get());
        return instance;
    }
}
