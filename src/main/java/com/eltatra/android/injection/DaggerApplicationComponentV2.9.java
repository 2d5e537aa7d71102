package com.eltatra.android.injection;

import android.content.Context;
import android.location.LocationManager;
import com.google.common.collect.ImmutableMap;
import com.eltatra.android.RoverData;
import com.eltatra.android.config.Config;
import com.eltatra.android.deeplink.DeepLinkCreator;
import com.eltatra.android.deeplink.DeepLinkLauncher;
import com.eltatra.android.deeplink.DeepLinkLauncher_Factory;
import com.eltatra.android.deeplink.DeeplinkParser;
import com.eltatra.android.deeplink.DeeplinkParser_Factory;
import com.eltatra.android.dialogs.GlobalNotificationDialog;
import com.eltatra.android.location.LocationProvider;
import com.eltatra.android.location.LocationProvider_Factory;
import com.eltatra.android.location.LocationRequester;
import com.eltatra.android.search.SearchRepository;
import com.eltatra.android.search.SearchRepository_Factory;
import com.eltatra.android.storage.RoverPreferences;
import com.eltatra.android.tracking.ExperimentClient;
import com.eltatra.android.tracking.Trackers;
import com.eltatra.android.ui.app.BadgeInfoStyledDialog;
import com.eltatra.android.ui.app.BadgeInfoStyledDialog_Factory;
import com.eltatra.android.ui.nav.CommonNavigation;
import com.eltatra.android.ui.nav.DrawerActivity_MembersInjector;
import com.eltatra.android.ui.notification.NotificationPresenter;
import com.eltatra.android.ui.search.SearchActivity;
import com.eltatra.android.ui.search.SearchActivityModule_QueryDialog;
import com.eltatra.android.ui.search.SearchActivityModule_SearchFragment;
import com.eltatra.android.ui.search.SearchActivity_MembersInjector;
import com.eltatra.android.ui.search.SearchAnalytics;
import com.eltatra.android.ui.search.SearchAnalytics_Factory;
import com.eltatra.android.ui.search.SearchPresenter;
import com.eltatra.android.ui.search.SearchPresenter_Factory;
import com.eltatra.android.ui.serviceselection.ServiceSelectionFragment;
import com.eltatra.android.ui.serviceselection.ServiceSelectorActivity;
import com.eltatra.android.ui.serviceselection.ServiceSelectorActivityModule_ServiceSelectionFragment;
import com.eltatra.android.utils.EmergencyContact;
import com.eltatra.android.utils.EmergencyContact_Factory;
import com.eltatra.android.utils.EmergencyContact_MembersInjector;
import com.eltatra.android.utils.NetworkConnection;
import com.eltatra.android.utils.rx.RoverSchedulers;
import com.eltatra.android.utils.rx.RoverSchedulers_Factory;
import com.eltatra.android.wrappers.BuildWrapper;
import com.eltatra.android.wrappers.BuildWrapper_Factory;
import com.eltatra.android.wrappers.IntentWrapper;
import com.eltatra.android.wrappers.MainDeepLinkLoaderWrapper;
import com.eltatra.android.wrappers.MainDeepLinkLoaderWrapper_Factory;
import com.eltatra.android.wrappers.UriWrapper;
import com.eltatra.android.wrappers.UriWrapper_Factory;
import com.eltatra.android.wrappers.ViewHelperWrapper;
import com.eltatra.android.wrappers.ViewHelperWrapper_Factory;
import com.eltatra.api.Api;
import com.eltatra.api.models.ApiKey;
import com.eltatra.api.search.SearchApi;
import com.eltatra.api.search.SearchClient;
import com.eltatra.api.search.SearchClient_Factory;
import com.eltatra.api.urls.BaseUrlsClient;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Application-wide bindings. The activity subcomponents below read these providers through
 * DaggerApplicationComponentV2.this, so every field must be set before any subcomponent is
 * created.
 */
@DaggerGenerated
public final class DaggerApplicationComponentV2 implements ApplicationComponentV2 {
    private Provider<Context> bindAppContextProvider;

    private Provider<NetworkConnection> networkConnectionProvider;

    private Provider<NotificationPresenter> notificationPresenterProvider;

    private Provider<Api> apiProvider;

    private Provider<ExperimentClient> experimentClientProvider;

    private Provider<RoverData> provideRoverDataProvider;

    private Provider<SearchApi> provideSearchApiProvider;

    private Provider<RoverPreferences> roverPreferencesProvider;

    private Provider<ApiKey> provideApiKeyProvider;

    private Provider<Trackers> provideTrackersProvider;

    private Provider<BaseUrlsClient> baseUrlsClientProvider;

    private Provider<Config> configProvider;

    private Provider<LocationManager> provideLocationManagerProvider;

    /**
     * Dependency graph for one SearchActivity. The activity passed in is bound as a value, so
     * everything built here belongs to that single screen.
     */
    private final class SearchActivitySubcomponentImpl implements ContributeActivityModule_SearchActivity.SearchActivitySubcomponent {
        private Provider<SearchAnalytics> searchAnalyticsProvider;

        private Provider<SearchClient> searchClientProvider;

        private Provider<SearchRepository> searchRepositoryProvider;

        private Provider<LocationProvider> locationProvider;

        private Provider<DeeplinkParser> deeplinkParserProvider;

        private Provider<DeepLinkLauncher> deepLinkLauncherProvider;

        private Provider<BadgeInfoStyledDialog> badgeInfoStyledDialogProvider;

        private Provider<SearchPresenter> searchPresenterProvider;

        private Provider<SearchActivityModule_SearchFragment.SearchFragmentSubcomponent.Factory> searchFragmentSubcomponentFactoryProvider;

        private Provider<SearchActivityModule_QueryDialog.QueryDialogSubcomponent.Factory> queryDialogSubcomponentFactoryProvider;

        private Provider<SearchActivity> arg0Provider;

        private final SearchActivity arg0;

        /**
         * Unchecked warnings are suppressed because of the raw Provider casts below.
         */
        @SuppressWarnings("unchecked")
        private void initialize(final SearchActivity searchActivity) {
            // Each get() returns a new child factory. Building it waits until a fragment of that
            // type actually asks to be injected.
            this.searchFragmentSubcomponentFactoryProvider = new Provider<SearchActivityModule_SearchFragment.SearchFragmentSubcomponent.Factory>() {
                @Override
                public SearchActivityModule_SearchFragment.SearchFragmentSubcomponent.Factory get() {
                    return new SearchFragmentSubcomponentFactory();
                }
            };
            this.queryDialogSubcomponentFactoryProvider = new Provider<SearchActivityModule_QueryDialog.QueryDialogSubcomponent.Factory>() {
                @Override
                public SearchActivityModule_QueryDialog.QueryDialogSubcomponent.Factory get() {
                    return new QueryDialogSubcomponentFactory();
                }
            };
            // Wraps the activity so factories can take it as a Provider. Every get() returns this
            // same activity.
            this.arg0Provider = InstanceFactory.create(searchActivity);
            this.searchAnalyticsProvider = SearchAnalytics_Factory.create(provideTrackersProvider);
            this.searchClientProvider = SearchClient_Factory.create(provideSearchApiProvider);
            this.searchRepositoryProvider = SearchRepository_Factory.create(searchClientProvider, provideRoverDataProvider, roverPreferencesProvider, apiProvider, RoverSchedulers_Factory.create());
            this.locationProvider = LocationProvider_Factory.create(bindAppContextProvider, provideRoverDataProvider);
            this.deeplinkParserProvider = DeeplinkParser_Factory.create(apiProvider);
            this.deepLinkLauncherProvider = DeepLinkLauncher_Factory.create(UriWrapper_Factory.create(), deeplinkParserProvider, ViewHelperWrapper_Factory.create(), MainDeepLinkLoaderWrapper_Factory.create());
            // The raw cast drops the type argument of Provider<SearchActivity>, so the factory
            // accepts it whatever Provider type it declares.
            this.badgeInfoStyledDialogProvider = BadgeInfoStyledDialog_Factory.create((Provider) arg0Provider, deepLinkLauncherProvider);
            // DoubleCheck makes the presenter lazy and single per subcomponent. The first get()
            // builds it, and later calls return that instance even across threads. The other
            // providers here are unscoped and build a new object on each get().
            this.searchPresenterProvider = DoubleCheck.provider(SearchPresenter_Factory.create((Provider) arg0Provider, searchAnalyticsProvider, searchRepositoryProvider, locationProvider, BuildWrapper_Factory.create(), experimentClientProvider, RoverSchedulers_Factory.create(), configProvider, badgeInfoStyledDialogProvider));
        }

        private DispatchingAndroidInjector<Object> dispatchingAndroidInjectorOfObject() {
            return DispatchingAndroidInjector_Factory.newInstance(mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), ImmutableMap.l());
        }

        /**
         * The private builders below make a fresh object on every call and cache nothing.
         */
        private DeepLinkCreator deepLinkCreator() {
            return new DeepLinkCreator(new UriWrapper(), new IntentWrapper());
        }

        /**
         * This is separate from deepLinkLauncherProvider. Injection uses this method, while the
         * provider only feeds BadgeInfoStyledDialog inside the presenter graph.
         */
        private DeepLinkLauncher deepLinkLauncher() {
            return new DeepLinkLauncher(new UriWrapper(), deeplinkParser(), new ViewHelperWrapper(), new MainDeepLinkLoaderWrapper());
        }

        /**
         * Each parser takes whatever apiProvider returns at the moment it is built.
         */
        private DeeplinkParser deeplinkParser() {
            return new DeeplinkParser(DaggerApplicationComponentV2.this.apiProvider.get());
        }

        private EmergencyContact emergencyContact() {
            // The object is created without arguments, then its members are filled in by
            // injectEmergencyContact.
            return injectEmergencyContact(EmergencyContact_Factory.newInstance());
        }

        /**
         * Gets the activity itself as arg0, not a Provider. It calls deeplinkParser() directly and
         * again through deepLinkLauncher(), so it ends up holding two separate parser instances.
         */
        private CommonNavigation commonNavigation() {
            return new CommonNavigation(arg0, roverData(), DaggerApplicationComponentV2.this.baseUrlsClientProvider.get(), new RoverSchedulers(), DaggerApplicationComponentV2.this.configProvider.get(), deeplinkParser(), DaggerApplicationComponentV2.this.apiProvider.get(), DaggerApplicationComponentV2.this.notificationPresenterProvider.get(), countryConfiguration(), DaggerApplicationComponentV2.this.experimentClientProvider.get(), deepLinkLauncher(), DaggerApplicationComponentV2.this.networkConnectionProvider.get(), emergencyContact());
        }

        private GlobalNotificationDialog globalNotificationDialog() {
            return new GlobalNotificationDialog(notificationRepository(), arg0, useAppContextContext());
        }

        private LocationRequester locationRequester() {
            return new LocationRequester(useAppContextContext(), DaggerApplicationComponentV2.this.provideLocationManagerProvider.get(), sDVLogger(), new BuildWrapper());
        }

        private LocationProvider locationProvider() {
            return new LocationProvider(useAppContextContext(), roverData());
        }

        /**
         * Members are injected in order from supertype to subtype: BaseRoverActivity, then
         * DrawerActivity, then SearchActivity. The same instance comes back so the call can be
         * chained.
         */
        private SearchActivity injectSearchActivity(SearchActivity instance) {
            BaseRoverActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
            BaseRoverActivity_MembersInjector.injectPermissionRequestHandler(instance, permissionRequestHandler());
            BaseRoverActivity_MembersInjector.injectDeepLinkLauncher(instance, deepLinkLauncher());
            BaseRoverActivity_MembersInjector.injectNavigationPresenter(instance, navigationPresenter());
            // The base class and DrawerActivity each receive their own get() result. Whether those
            // two are the same object depends on how experimentClientProvider is scoped.
            BaseRoverActivity_MembersInjector.injectExperimentClient(instance, DaggerApplicationComponentV2.this.experimentClientProvider.get());
            BaseRoverActivity_MembersInjector.injectLoginHelper(instance, loginHelper());
            BaseRoverActivity_MembersInjector.injectSchedulers(instance, new RoverSchedulers());
            DrawerActivity_MembersInjector.injectGlobalNotificationDialog(instance, globalNotificationDialog());
            DrawerActivity_MembersInjector.injectUserClient(instance, userClient());
            DrawerActivity_MembersInjector.injectActiveVisitRepository(instance, activeVisitRepository());
            DrawerActivity_MembersInjector.injectLoginHelper(instance, loginHelper());
            DrawerActivity_MembersInjector.injectRoverData(instance, roverData());
            DrawerActivity_MembersInjector.injectWebViewLauncher(instance, webViewLauncher());
            DrawerActivity_MembersInjector.injectConfig(instance, DaggerApplicationComponentV2.this.configProvider.get());
            DrawerActivity_MembersInjector.injectExperimentClient(instance, DaggerApplicationComponentV2.this.experimentClientProvider.get());
            DrawerActivity_MembersInjector.injectNotificationRepository(instance, notificationRepository());
            DrawerActivity_MembersInjector.injectSource(instance, commonNavigation());
            SearchActivity_MembersInjector.injectLocationProvider(instance, locationProvider());
            SearchActivity_MembersInjector.injectLocationRequester(instance, locationRequester());
            // Comes from the DoubleCheck provider, so injecting the same activity again reuses the
            // presenter already built.
            SearchActivity_MembersInjector.injectSearchPresenter(instance, searchPresenterProvider.get());
            return instance;
        }

        private EmergencyContact injectEmergencyContact(EmergencyContact instance) {
            // Client and config are resolved here, at injection time.
            EmergencyContact_MembersInjector.injectClient(instance, DaggerApplicationComponentV2.this.baseUrlsClientProvider.get());
            EmergencyContact_MembersInjector.injectConfig(instance, DaggerApplicationComponentV2.this.configProvider.get());
            // The Provider itself is handed over, not a resolved key. The key is fetched only when
            // EmergencyContact asks for it.
            EmergencyContact_MembersInjector.injectApiKey(instance, DaggerApplicationComponentV2.this.provideApiKeyProvider);
            return instance;
        }
    }

    private final class ServiceSelectorActivitySubcomponentImpl implements ContributeActivityModule_ServiceSelectorActivity.ServiceSelectorActivitySubcomponent {
        /**
         * Creates the subcomponent for one ServiceSelectionFragment inside a
         * ServiceSelectorActivity graph.
         */
        private final class SSAM_SSF_ServiceSelectionFragmentSubcomponentFactory implements ServiceSelectorActivityModule_ServiceSelectionFragment.ServiceSelectionFragmentSubcomponent.Factory {
            @Override
            public ServiceSelectorActivityModule_ServiceSelectionFragment.ServiceSelectionFragmentSubcomponent create(ServiceSelectionFragment serviceSelectionFragment) {
                // A null fragment throws NullPointerException here, before any subcomponent is
                // built.
                Preconditions.checkNotNull(serviceSelectionFragment);
                return new SSAM_SSF_ServiceSelectionFragmentSubcomponentImpl(serviceSelectionFragment);
            }
        }

        /**
         * Keeps no fields from the fragment. All injection happens in inject().
         */
        private final class SSAM_SSF_ServiceSelectionFragmentSubcomponentImpl implements ServiceSelectorActivityModule_ServiceSelectionFragment.ServiceSelectionFragmentSubcomponent {
            private SSAM_SSF_ServiceSelectionFragmentSubcomponentImpl(ServiceSelectionFragment serviceSelectionFragment) {
            }

            @Override
            public void inject(ServiceSelectionFragment arg0) {
                injectServiceSelectionFragment(arg0);
            }
        }
    }

    /**
     * Creates one ServiceSelectorActivity subcomponent per activity passed to create().
     */
    private final class ServiceSelectorActivitySubcomponentFactory implements ContributeActivityModule_ServiceSelectorActivity.ServiceSelectorActivitySubcomponent.Factory {
        @Override
        public ContributeActivityModule_ServiceSelectorActivity.ServiceSelectorActivitySubcomponent create(ServiceSelectorActivity serviceSelectorActivity) {
            // A null activity throws NullPointerException instead of building a subcomponent with
            // nothing bound.
            Preconditions.checkNotNull(serviceSelectorActivity);
            return new ServiceSelectorActivitySubcomponentImpl(serviceSelectorActivity);
        }
    }
}
