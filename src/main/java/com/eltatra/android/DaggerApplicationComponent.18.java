package com.eltatra.android;

import android.view.LayoutInflater;
import com.eltatra.android.api.ApiModule;
import com.eltatra.android.config.Config;
import com.eltatra.android.gcm.DeviceHelper;
import com.eltatra.android.gcm.model.EventStreamHelper;
import com.eltatra.android.injection.LoggerModule;
import com.eltatra.android.injection.RoverDataContainer;
import com.eltatra.android.location.LocationHistory;
import com.eltatra.android.location.LocationSelectionDialog;
import com.eltatra.android.navigation.RxActivityNavigation;
import com.eltatra.android.storage.room.DatabaseModule;
import com.eltatra.android.tracking.DeveloperMetricsLogger;
import com.eltatra.android.tracking.ExperimentClient;
import com.eltatra.android.ui.app.RoverFragment;
import com.eltatra.android.ui.app.RoverFragment_MembersInjector;
import com.eltatra.android.ui.assignment.AssignmentModule;
import com.eltatra.android.ui.assignment.PaymentsModule;
import com.eltatra.android.ui.assignment.owner.ConsolidatedOfferingFragment;
import com.eltatra.android.ui.assignment.sitter.AssignmentConfirmationActivity;
import com.eltatra.android.ui.assignment.sitter.assignmentrequest.AssignmentRequestListFragmentV2;
import com.eltatra.android.ui.images.MediaSourceWrangler;
import com.eltatra.android.ui.relationships.RelationshipModule;
import com.eltatra.android.ui.relationships.RelationshipsDataClient;
import com.eltatra.android.ui.servicedelivery.ServiceDeliveryModule;
import com.eltatra.android.ui.web.WebViewLauncher;
import com.eltatra.android.utils.EmergencyContact;
import com.eltatra.android.utils.InAppBrowserLinkMovementMethod;
import com.eltatra.android.utils.NetworkConnection;
import com.eltatra.android.utils.ThirdPartyModule;
import com.eltatra.android.utils.rx.RoverSchedulers;
import com.eltatra.api.Api;
import com.eltatra.api.RetrofitModule;
import com.eltatra.api.models.ApiKey;
import com.eltatra.api.models.CountryConfiguration;
import com.eltatra.api.urls.BaseUrlsClient;
import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Generated Dagger component for the application, with the activity-scoped subcomponent
 * and the builder that assembles the component from its modules and bound instances.
 */
@DaggerGenerated
public final class DaggerApplicationComponent implements ApplicationComponent {
    private final ApiModule apiModule;

    private final ApplicationModule applicationModule;

    private final ServiceDeliveryModule serviceDeliveryModule;

    private final AssignmentModule assignmentModule;

    private final com.eltatra.android.utils.Executor.ThreadModule threadModule;

    private final Config config;

    private final RelationshipsDataClient relationshipsDataClient;

    private final EventStreamHelper aloomaHelper;

    private final DeveloperMetricsLogger developerMetricsLogger;

    private final LocationHistory locationHistory;

    private final RoverDataContainer dataContainer;

    private Provider<Api> apiProvider;

    private Provider<DeviceHelper> deviceHelperProvider;

    private Provider<NetworkConnection> networkConnectionProvider;

    private Provider<ApiKey> providesApiKeyProvider;

    private Provider<CountryConfiguration> providesCountryConfigurationProvider;

    private Provider<BaseUrlsClient> baseUrlsClientProvider;

    private Provider<ExperimentClient> experimentClientProvider;

    /**
     * Collects the bound instances and modules until build(). Every setter returns this so calls
     * can be chained, and calling one twice keeps only the last value.
     */
    private static final class Builder implements ApplicationComponent.Builder {
        private PaymentsModule paymentsModule;

        private ApiModule apiModule;

        private ApplicationModule applicationModule;

        private AssignmentModule assignmentModule;

        private ThirdPartyModule thirdPartyModule;

        private Config config;

        private RelationshipsDataClient relationshipsDataClient;

        private EventStreamHelper aloomaHelper;

        private DeveloperMetricsLogger developerMetricsLogger;

        private LocationHistory locationHistory;

        private RoverDataContainer dataContainer;

        private ServiceDeliveryModule serviceDeliveryModule;

        private com.eltatra.android.utils.Executor.ThreadModule threadModule;

        /**
         * Each setter rejects null right away through checkNotNull, so a missing value fails at
         * the call site rather than later at build().
         */
        @Override
        public DaggerApplicationComponent.Builder config(Config config) {
            this.config = Preconditions.checkNotNull(config);
            return this;
        }

        @Override
        public DaggerApplicationComponent.Builder relationshipsDataClient(RelationshipsDataClient config) {
            this.relationshipsDataClient = Preconditions.checkNotNull(config);
            return this;
        }

        @Override
        public DaggerApplicationComponent.Builder aloomaHelper(EventStreamHelper eventStreamHelper) {
            this.aloomaHelper = Preconditions.checkNotNull(eventStreamHelper);
            return this;
        }

        @Override
        public DaggerApplicationComponent.Builder developerMetricsLogger(DeveloperMetricsLogger developerMetricsLogger) {
            this.developerMetricsLogger = Preconditions.checkNotNull(developerMetricsLogger);
            return this;
        }

        @Override
        public DaggerApplicationComponent.Builder locationHistory(LocationHistory locationHistory) {
            this.locationHistory = Preconditions.checkNotNull(locationHistory);
            return this;
        }

        @Override
        public DaggerApplicationComponent.Builder dataContainer(RoverDataContainer dataContainer) {
            this.dataContainer = Preconditions.checkNotNull(dataContainer);
            return this;
        }

        @Override
        public DaggerApplicationComponent.Builder threadModule(com.eltatra.android.utils.Executor.ThreadModule threadModule) {
            this.threadModule = Preconditions.checkNotNull(threadModule);
            return this;
        }

        @Override
        public DaggerApplicationComponent.Builder applicationModule(ApplicationModule applicationModule) {
            this.applicationModule = Preconditions.checkNotNull(applicationModule);
            return this;
        }

        @Override
        public DaggerApplicationComponent.Builder serviceDeliveryModule(ServiceDeliveryModule serviceDeliveryModule) {
            this.serviceDeliveryModule = Preconditions.checkNotNull(serviceDeliveryModule);
            return this;
        }

        @Override
        public DaggerApplicationComponent.Builder paymentsModule(PaymentsModule paymentsModule) {
            this.paymentsModule = Preconditions.checkNotNull(paymentsModule);
            return this;
        }

        @Override
        public DaggerApplicationComponent.Builder assignmentModule(AssignmentModule assignmentModule) {
            this.assignmentModule = Preconditions.checkNotNull(assignmentModule);
            return this;
        }

        @Override
        public DaggerApplicationComponent.Builder apiModule(ApiModule apiModule) {
            this.apiModule = Preconditions.checkNotNull(apiModule);
            return this;
        }

        @Override
        @Deprecated
        public DaggerApplicationComponent.Builder relationshipModule(RelationshipModule relationshipModule) {
            // The module is null-checked and then dropped: nothing keeps it, so passing a
            // RelationshipModule has no effect on the built component.
            Preconditions.checkNotNull(relationshipModule);
            return this;
        }

        @Override
        public DaggerApplicationComponent.Builder thirdPartyModule(ThirdPartyModule thirdPartyModule) {
            this.thirdPartyModule = Preconditions.checkNotNull(thirdPartyModule);
            return this;
        }

        @Override
        public ApplicationComponent build() {
            // These eight must be set before build(); checkBuilderRequirement throws naming the
            // missing class. Nothing is built until all of them pass.
            Preconditions.checkBuilderRequirement(config, Config.class);
            Preconditions.checkBuilderRequirement(relationshipsDataClient, RelationshipsDataClient.class);
            Preconditions.checkBuilderRequirement(aloomaHelper, EventStreamHelper.class);
            Preconditions.checkBuilderRequirement(developerMetricsLogger, DeveloperMetricsLogger.class);
            Preconditions.checkBuilderRequirement(locationHistory, LocationHistory.class);
            Preconditions.checkBuilderRequirement(dataContainer, RoverDataContainer.class);
            Preconditions.checkBuilderRequirement(apiModule, ApiModule.class);
            Preconditions.checkBuilderRequirement(applicationModule, ApplicationModule.class);
            // These modules are optional: when not supplied, a fresh instance from the no-argument
            // constructor is used instead.
            if (paymentsModule == null) {
                this.paymentsModule = new PaymentsModule();
            }
            if (thirdPartyModule == null) {
                this.thirdPartyModule = new ThirdPartyModule();
            }
            if (threadModule == null) {
                this.threadModule = new com.eltatra.android.utils.Executor.ThreadModule();
            }
            if (serviceDeliveryModule == null) {
                this.serviceDeliveryModule = new ServiceDeliveryModule();
            }
            if (assignmentModule == null) {
                this.assignmentModule = new AssignmentModule();
            }
            // DatabaseModule, LoggerModule, LocaleModule and RetrofitModule are always created
            // here and have no setter, so callers cannot substitute them. The argument order must
            // match the component constructor exactly.
            return new DaggerApplicationComponent(applicationModule, apiModule, new DatabaseModule(), threadModule, serviceDeliveryModule, new LoggerModule(), assignmentModule, thirdPartyModule, paymentsModule, new LocaleModule(), new RetrofitModule(), config, relationshipsDataClient, aloomaHelper, developerMetricsLogger, locationHistory, dataContainer);
        }
    }

    /**
     * Non-static inner class, so it reads the enclosing component's providers and config directly.
     * Each instance wraps one RoverActivityModule, and activity-level bindings come from that
     * module.
     */
    private final class RoverActivityComponentImpl implements RoverActivityComponent {
        private final RoverActivityModule roverActivityModule;

        @Override
        public final EmergencyContact emergencyContact() {
            return DaggerApplicationComponent.this.emergencyContact();
        }

        @Override
        public final MediaSourceWrangler mediaSourceWrangler() {
            // Goes through the module's factory on every call; nothing here caches the result.
            return RoverActivityModule_ProvidesMediaSourceWranglerFactory.providesMediaSourceWrangler(roverActivityModule);
        }

        @Override
        public final WebViewLauncher webViewLauncher() {
            // Passes the ApiKey provider itself rather than a resolved key, so the launcher reads
            // the key when it needs it, not when it is created.
            return new WebViewLauncher(RoverActivityModule_ProvidesActivityFactory.providesActivity(roverActivityModule), providesApiKeyProvider, config);
        }

        private RxActivityNavigation rxActivityNavigation() {
            return new RxActivityNavigation(RoverActivityModule_ProvidesFragmentActivityFactory.providesFragmentActivity(roverActivityModule), DaggerApplicationComponent.this.providesApiKeyProvider, DaggerApplicationComponent.this.config, experimentClientProvider.get());
        }

        private RoverActivityComponentImpl(RoverActivityModule roverActivityModuleParam) {
            this.roverActivityModule = roverActivityModuleParam;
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
        public void inject(LocationSelectionDialog locationSelectionDialog) {
            injectLocationSelectionDialog(locationSelectionDialog);
        }

        @Override
        public void inject(ConsolidatedOfferingFragment consolidatedOfferingFragment) {
            injectConsolidatedOfferingFragment(consolidatedOfferingFragment);
        }

        @Override
        public void inject(AssignmentConfirmationActivity assignmentConfirmationActivity) {
            injectAssignmentConfirmationActivity(assignmentConfirmationActivity);
        }

        @Override
        public void inject(AssignmentRequestListFragmentV2 assignmentRequestListFragmentV2) {
            injectAssignmentRequestListFragmentV2(assignmentRequestListFragmentV2);
        }

        /**
         * Hands back the same inflater it was given, unchanged.
         */
        @Override
        public LayoutInflater extend(LayoutInflater inflater) {
            return inflater;
        }

        @Override
        public void inject(InAppBrowserLinkMovementMethod inAppBrowserLinkMovementMethod) {
        }

        /**
         * Member injection for RoverActivity. Values from Provider.get() and from the parent's
         * helper methods are resolved once, here, so the activity holds what they returned at
         * injection time.
         */
        private RoverActivity injectRoverActivity(RoverActivity instance) {
            RoverActivity_MembersInjector.injectRoverData(instance, DaggerApplicationComponent.this.data());
            // The activity gets the ApiKey provider, not a key, so a later get() can return a
            // value set after injection.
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
            // A new RoverSchedulers is created on every injection, so activities and fragments
            // never share one instance through this path.
            RoverActivity_MembersInjector.injectRoverSchedulers(instance, new RoverSchedulers());
            RoverActivity_MembersInjector.injectBaseUrlsClient(instance, DaggerApplicationComponent.this.baseUrlsClientProvider.get());
            RoverActivity_MembersInjector.injectPermissionRequestHandler(instance, DaggerApplicationComponent.this.permissionRequestHandler());
            RoverActivity_MembersInjector.injectMeetAndGreetSurveyClient(instance, DaggerApplicationComponent.this.meetAndGreetSurveyClient());
            RoverActivity_MembersInjector.injectDeviceHelper(instance, DaggerApplicationComponent.this.deviceHelperProvider.get());
            RoverActivity_MembersInjector.injectNavigationPresenter(instance, DaggerApplicationComponent.this.navigationPresenter());
            RoverActivity_MembersInjector.injectBmLauncher(instance, DaggerApplicationComponent.this.blockingModalLauncher());
            // The activity receives a resolved CountryConfiguration, unlike RoverFragment, which
            // receives the provider. Changing one binding does not change the other.
            RoverActivity_MembersInjector.injectCountryConfiguration(instance, DaggerApplicationComponent.this.countryConfiguration());
            return instance;
        }

        /**
         * Member injection for RoverFragment. The injector calls run in order, and each
         * Provider.get() is evaluated when the fragment is injected.
         */
        private RoverFragment injectRoverFragment(RoverFragment instance) {
            RoverFragment_MembersInjector.injectConfig(instance, DaggerApplicationComponent.this.config);
            // A provider is injected here instead of a value, so the fragment resolves the
            // configuration each time it calls get().
            RoverFragment_MembersInjector.injectCountryConfiguration(instance, DaggerApplicationComponent.this.providesCountryConfigurationProvider);
            RoverFragment_MembersInjector.injectRoverData(instance, DaggerApplicationComponent.this.data());
            RoverFragment_MembersInjector.injectNetworkConnection(instance, DaggerApplicationComponent.this.networkConnectionProvider.get());
            RoverFragment_MembersInjector.injectUiDates(instance, DaggerApplicationComponent.this.uiDates());
            RoverFragment_MembersInjector.injectExperimentClient(instance, DaggerApplicationComponent.this.experimentClientProvider.get());
            RoverFragment_MembersInjector.injectRoverSchedulers(instance, new RoverSchedulers());
            RoverFragment_MembersInjector.injectBaseUrlsClient(instance, DaggerApplicationComponent.this.baseUrlsClientProvider.get());
            return instance;
        }
    }
}
