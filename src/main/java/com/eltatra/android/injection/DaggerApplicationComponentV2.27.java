package com.eltatra.android.injection;
import com.eltatra.android.config.Config;
import com.eltatra.android.deeplink.DeepLinkCreator;
import com.eltatra.android.deeplink.DeepLinkLauncher;
import com.eltatra.android.deeplink.DeeplinkParser;
import com.eltatra.android.gcm.DeviceHelper;
import com.eltatra.android.lockrates.LockRatesActivity;
import com.eltatra.android.lockrates.LockRatesActivity_MembersInjector;
import com.eltatra.android.messaging.STCHelper;
import com.eltatra.android.navigation.RxActivityNavigation;
import com.eltatra.android.permissions.AndroidPermissionsWrapper;
import com.eltatra.android.permissions.PermissionRequestHandler;
import com.eltatra.android.requesteditor.RequestEditorActivity;
import com.eltatra.android.requesteditor.RequestEditorActivityModule;
import com.eltatra.android.requesteditor.RequestEditorActivityModule_ProvidesWebViewLauncherFactory;
import com.eltatra.android.requesteditor.RequestEditorActivity_MembersInjector;
import com.eltatra.android.tracking.ExperimentClient;
import com.eltatra.android.tracking.Trackers;
import com.eltatra.android.ui.home.NavBarActivity;
import com.eltatra.android.ui.home.NavBarActivityModule_InboxFragment;
import com.eltatra.android.ui.home.NavBarActivityModule_InboxPageFragment;
import com.eltatra.android.ui.home.NavBarActivityModule_MoreMenuFragment;
import com.eltatra.android.ui.home.inbox.InboxAnalytics;
import com.eltatra.android.ui.home.inbox.InboxFragment;
import com.eltatra.android.ui.home.inbox.InboxFragment_MembersInjector;
import com.eltatra.android.ui.home.inbox.InboxPageFragment;
import com.eltatra.android.ui.home.inbox.InboxPageFragment_MembersInjector;
import com.eltatra.android.ui.home.inbox.InboxPagePresenter;
import com.eltatra.android.ui.home.inbox.InboxPresenter;
import com.eltatra.android.ui.home.inbox.InboxRepository;
import com.eltatra.android.ui.home.inbox.InboxStateManager;
import com.eltatra.android.ui.home.more.MoreMenuAnalytics;
import com.eltatra.android.ui.home.more.MoreMenuFragment;
import com.eltatra.android.ui.home.more.MoreMenuFragment_MembersInjector;
import com.eltatra.android.ui.home.more.MoreMenuPresenter;
import com.eltatra.android.ui.home.more.MoreMenuRepository;
import com.eltatra.android.ui.web.WebViewLauncher;
import com.eltatra.android.utils.NetworkConnection;
import com.eltatra.android.utils.PhoneNumberFormatter;
import com.eltatra.android.utils.PhoneNumberFormatter_Factory;
import com.eltatra.android.utils.PhoneNumberFormatter_MembersInjector;
import com.eltatra.android.utils.rx.RoverSchedulers;
import com.eltatra.android.wrappers.IntentWrapper;
import com.eltatra.android.wrappers.MainDeepLinkLoaderWrapper;
import com.eltatra.android.wrappers.UriWrapper;
import com.eltatra.android.wrappers.ViewHelperWrapper;
import com.eltatra.api.Api;
import com.eltatra.api.models.ApiKey;
import com.eltatra.api.profile.ProfileClient;
import com.eltatra.api.urls.BaseUrlsClient;
import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
public final class DaggerApplicationComponentV2 implements ApplicationComponentV2 {
    /**
     * Application-wide providers. Every use calls get(), so whether callers share an instance
     * depends on how each binding is scoped.
     */
    private Provider<Api> apiProvider;
    private Provider<Config> configProvider;
    private Provider<DeviceHelper> deviceHelperProvider;
    private Provider<ExperimentClient> experimentClientProvider;
    private Provider<NetworkConnection> networkConnectionProvider;
    private Provider<ApiKey> provideApiKeyProvider;
    private Provider<Trackers> provideTrackersProvider;
    private Provider<STCHelper> sTCHelperProvider;
    private Provider<BaseUrlsClient> baseUrlsClientProvider;
    private Provider<ViewModelFactory> viewModelFactoryProvider;

    private final class NavBarActivitySubcomponentImpl implements ContributeActivityModule_ContributeNavBarActivity.NavBarActivitySubcomponent {
        private final NavBarActivity arg0;

        /**
         * This provider is held by the activity-level subcomponent. Every InboxFragment injected
         * under the same NavBarActivity draws its state manager from this one provider, not from a
         * per-fragment one.
         */
        private Provider<com.eltatra.android.ui.home.inbox.InboxStateManager> inboxStateManagerProvider;

        private final class InboxFragmentSubcomponentImpl implements NavBarActivityModule_InboxFragment.InboxFragmentSubcomponent {
            /**
             * The fragment argument is ignored here; the instance only matters when inject is
             * called with it.
             */
            private InboxFragmentSubcomponentImpl(InboxFragment inboxFragment) {
            }

            @Override
            public void inject(InboxFragment inboxFragment) {
                injectInboxFragment(inboxFragment);
            }

            private RxActivityNavigation rxActivityNavigation() {
                // Navigation is bound to the host NavBarActivity rather than to the fragment. The
                // API key goes in as a provider, so it is read when needed and not fixed here. A
                // fresh RxActivityNavigation is built on every call, so the presenter and any
                // other user never share one.
                return new RxActivityNavigation(NavBarActivitySubcomponentImpl.this.arg0, DaggerApplicationComponentV2.this.provideApiKeyProvider, DaggerApplicationComponentV2.this.configProvider.get(), DaggerApplicationComponentV2.this.experimentClientProvider.get());
            }

            private ProfileClient profileClient() {
                return new ProfileClient(DaggerApplicationComponentV2.this.profileApi());
            }

            private InboxRepository inboxRepository() {
                return new InboxRepository(profileClient(), DaggerApplicationComponentV2.this.roverData(), DaggerApplicationComponentV2.this.provideApiKeyProvider);
            }

            private InboxAnalytics inboxAnalytics() {
                return new InboxAnalytics(DaggerApplicationComponentV2.this.provideTrackersProvider.get());
            }

            private InboxPresenter inboxPresenter() {
                return new InboxPresenter(inboxRepository(), NavBarActivitySubcomponentImpl.this.inboxPageRepository(), NavBarActivitySubcomponentImpl.this.notificationRepository(), rxActivityNavigation(), DaggerApplicationComponentV2.this.resources(), DaggerApplicationComponentV2.this.loginHelper(), inboxAnalytics(), NavBarActivitySubcomponentImpl.this.inboxStateManagerProvider.get());
            }

            /**
             * Base-class members are set before InboxFragment's own. Each call builds a new
             * presenter graph, including its own repository, analytics and navigation.
             */
            private InboxFragment injectInboxFragment(InboxFragment instance) {
                // Every fragment injection receives its own RoverSchedulers instance.
                BaseRoverFragment_MembersInjector.injectSchedulers(instance, new RoverSchedulers());
                BaseRoverFragment_MembersInjector.injectLoginHelper(instance, DaggerApplicationComponentV2.this.loginHelper());
                InboxFragment_MembersInjector.injectPresenter(instance, inboxPresenter());
                InboxFragment_MembersInjector.injectStcHelper(instance, DaggerApplicationComponentV2.this.sTCHelperProvider.get());
                return instance;
            }
        }

        private final class InboxFragmentSubcomponentFactory implements NavBarActivityModule_InboxFragment.InboxFragmentSubcomponent.Factory {
            @Override
            public NavBarActivityModule_InboxFragment.InboxFragmentSubcomponent create(InboxFragment inboxFragment) {
                // A null fragment throws NullPointerException here, before any subcomponent
                // exists.
                Preconditions.checkNotNull(inboxFragment);
                return new InboxFragmentSubcomponentImpl(inboxFragment);
            }
        }

        private final class InboxPageFragmentSubcomponentImpl implements NavBarActivityModule_InboxPageFragment.InboxPageFragmentSubcomponent {
            private InboxPageFragmentSubcomponentImpl(InboxPageFragment inboxPageFragment) {
            }

            @Override
            public void inject(InboxPageFragment inboxPageFragment) {
                injectInboxPageFragment(inboxPageFragment);
            }

            private InboxPageFragment injectInboxPageFragment(InboxPageFragment instance) {
                BaseRoverFragment_MembersInjector.injectSchedulers(instance, new RoverSchedulers());
                BaseRoverFragment_MembersInjector.injectLoginHelper(instance, DaggerApplicationComponentV2.this.loginHelper());
                InboxPageFragment_MembersInjector.injectPresenter(instance, inboxPagePresenter());
                return instance;
            }

            private InboxPagePresenter inboxPagePresenter() {
                // The presenter shares the activity-level inbox page repository accessor with
                // InboxPresenter, but gets its own navigation object.
                return new InboxPagePresenter(NavBarActivitySubcomponentImpl.this.inboxPageRepository(), rxActivityNavigation(), DaggerApplicationComponentV2.this.context());
            }

            private RxActivityNavigation rxActivityNavigation() {
                return new RxActivityNavigation(NavBarActivitySubcomponentImpl.this.arg0, DaggerApplicationComponentV2.this.provideApiKeyProvider, DaggerApplicationComponentV2.this.configProvider.get(), DaggerApplicationComponentV2.this.experimentClientProvider.get());
            }
        }

        private final class InboxPageFragmentSubcomponentFactory implements NavBarActivityModule_InboxPageFragment.InboxPageFragmentSubcomponent.Factory {
            @Override
            public NavBarActivityModule_InboxPageFragment.InboxPageFragmentSubcomponent create(InboxPageFragment inboxPageFragment) {
                Preconditions.checkNotNull(inboxPageFragment);
                return new InboxPageFragmentSubcomponentImpl(inboxPageFragment);
            }
        }

        private final class MoreMenuFragmentSubcomponentImpl implements NavBarActivityModule_MoreMenuFragment.MoreMenuFragmentSubcomponent {
            private MoreMenuFragmentSubcomponentImpl(MoreMenuFragment moreMenuFragment) {
            }

            @Override
            public void inject(MoreMenuFragment moreMenuFragment) {
                injectMoreMenuFragment(moreMenuFragment);
            }

            private MoreMenuAnalytics moreMenuAnalytics() {
                return new MoreMenuAnalytics(DaggerApplicationComponentV2.this.provideTrackersProvider.get());
            }

            private RxActivityNavigation rxActivityNavigation() {
                return new RxActivityNavigation(NavBarActivitySubcomponentImpl.this.arg0, DaggerApplicationComponentV2.this.provideApiKeyProvider, DaggerApplicationComponentV2.this.configProvider.get(), DaggerApplicationComponentV2.this.experimentClientProvider.get());
            }

            private MoreMenuRepository moreMenuRepository() {
                // This repository gets the API key as a value read once at construction, unlike
                // the provider passed to InboxRepository and RxActivityNavigation. A later key
                // change reaches it only when a new MoreMenuFragment is injected.
                return new MoreMenuRepository(DaggerApplicationComponentV2.this.roverData(), DaggerApplicationComponentV2.this.apiKey(), DaggerApplicationComponentV2.this.configProvider.get(), DaggerApplicationComponentV2.this.countryConfiguration(), DaggerApplicationComponentV2.this.baseUrlsClientProvider.get());
            }

            private MoreMenuPresenter moreMenuPresenter() {
                // The presenter gets its own RoverSchedulers, separate from the one injected into
                // the fragment's base class.
                return new MoreMenuPresenter(moreMenuRepository(), NavBarActivitySubcomponentImpl.this.notificationRepository(), DaggerApplicationComponentV2.this.resources(), DaggerApplicationComponentV2.this.emergencyCallDialog(), rxActivityNavigation(), DaggerApplicationComponentV2.this.context(), new RoverSchedulers(), moreMenuAnalytics(), DaggerApplicationComponentV2.this.experimentClientProvider.get());
            }

            private MoreMenuFragment injectMoreMenuFragment(MoreMenuFragment instance) {
                BaseRoverFragment_MembersInjector.injectSchedulers(instance, new RoverSchedulers());
                BaseRoverFragment_MembersInjector.injectLoginHelper(instance, DaggerApplicationComponentV2.this.loginHelper());
                MoreMenuFragment_MembersInjector.injectPresenter(instance, moreMenuPresenter());
                return instance;
            }
        }

        private final class MoreMenuFragmentSubcomponentFactory implements NavBarActivityModule_MoreMenuFragment.MoreMenuFragmentSubcomponent.Factory {
            @Override
            public NavBarActivityModule_MoreMenuFragment.MoreMenuFragmentSubcomponent create(MoreMenuFragment moreMenuFragment) {
                Preconditions.checkNotNull(moreMenuFragment);
                return new MoreMenuFragmentSubcomponentImpl(moreMenuFragment);
            }
        }
    }

    private final class NavBarActivitySubcomponentFactory implements ContributeActivityModule_ContributeNavBarActivity.NavBarActivitySubcomponent.Factory {
        @Override
        public ContributeActivityModule_ContributeNavBarActivity.NavBarActivitySubcomponent create(NavBarActivity navBarActivity) {
            Preconditions.checkNotNull(navBarActivity);
            // Each NavBarActivity gets its own ActivityModule and subcomponent, so nothing held by
            // the subcomponent outlives that activity's graph.
            return new NavBarActivitySubcomponentImpl(new ActivityModule(), navBarActivity);
        }
    }

    private final class VideoCallOnboardingActivitySubcomponentImpl implements ContributeActivityModule_VideoCallOnboardingActivity.VideoCallOnboardingActivitySubcomponent {
        private DeepLinkLauncher deepLinkLauncher() {
            return new DeepLinkLauncher(new UriWrapper(), deeplinkParser(), new ViewHelperWrapper(), new MainDeepLinkLoaderWrapper());
        }

        private DeepLinkCreator deepLinkCreator() {
            return new DeepLinkCreator(new UriWrapper(), new IntentWrapper());
        }

        private DeeplinkParser deeplinkParser() {
            // A new parser is built on every call, each taking whatever apiProvider returns at
            // that moment.
            return new DeeplinkParser(apiProvider.get());
        }
    }

    private final class RequestEditorActivitySubcomponentImpl implements ContributeActivityModule_RequestEditorActivity.RequestEditorActivitySubcomponent {
        private final RequestEditorActivityModule requestEditorActivityModule;

        private final RequestEditorActivity arg0;

        /**
         * Module and activity are fixed for the lifetime of this subcomponent. Every
         * WebViewLauncher it builds uses this same pair.
         */
        private RequestEditorActivitySubcomponentImpl(RequestEditorActivityModule requestEditorActivityModuleArg, RequestEditorActivity requestEditorActivityArg) {

            this.requestEditorActivityModule = requestEditorActivityModuleArg;
            this.arg0 = requestEditorActivityArg;
        }

        @Override
        public void inject(RequestEditorActivity requestEditorActivity) {
            injectRequestEditorActivity(requestEditorActivity);
        }

        private DeepLinkCreator deepLinkCreator() {
            return new DeepLinkCreator(new UriWrapper(), new IntentWrapper());
        }

        private WebViewLauncher webViewLauncher() {
            // The module instance and the activity are the ones captured at creation of this
            // subcomponent. The API key stays a provider so the launcher can resolve it later.
            return RequestEditorActivityModule_ProvidesWebViewLauncherFactory.providesWebViewLauncher(requestEditorActivityModule, arg0, provideApiKeyProvider, configProvider.get());
        }

        /**
         * Base activity members go in first, then RequestEditorActivity's own. Every call to a
         * helper such as deepLinkLauncher() or phoneNumberFormatter() yields a new object.
         */
        private RequestEditorActivity injectRequestEditorActivity(RequestEditorActivity instance) {
            BaseRoverActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
            BaseRoverActivity_MembersInjector.injectPermissionRequestHandler(instance, permissionRequestHandler());
            BaseRoverActivity_MembersInjector.injectDeepLinkLauncher(instance, deepLinkLauncher());
            // NavigationPresenter builds its own DeepLinkLauncher, a separate instance from the
            // one injected on the line above.
            BaseRoverActivity_MembersInjector.injectNavigationPresenter(instance, navigationPresenter());
            BaseRoverActivity_MembersInjector.injectExperimentClient(instance, (ExperimentClient) experimentClientProvider.get());
            BaseRoverActivity_MembersInjector.injectLoginHelper(instance, loginHelper());
            BaseRoverActivity_MembersInjector.injectSchedulers(instance, new RoverSchedulers());
            RequestEditorActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
            RequestEditorActivity_MembersInjector.injectPhoneNumberFormatter(instance, phoneNumberFormatter());
            RequestEditorActivity_MembersInjector.injectConfig(instance, configProvider.get());
            RequestEditorActivity_MembersInjector.injectWebViewLauncher(instance, webViewLauncher());
            RequestEditorActivity_MembersInjector.injectCountryConfiguration(instance, countryConfiguration());
            return instance;
        }

        private DeepLinkLauncher deepLinkLauncher() {
            return new DeepLinkLauncher(new UriWrapper(), deeplinkParser(), new ViewHelperWrapper(), new MainDeepLinkLoaderWrapper());
        }

        private PhoneNumberFormatter phoneNumberFormatter() {
            // The formatter is created first and its fields are set afterwards. Config and the API
            // key provider are therefore not yet set while its constructor runs.
            return injectPhoneNumberFormatter(PhoneNumberFormatter_Factory.newInstance());
        }

        private PhoneNumberFormatter injectPhoneNumberFormatter(PhoneNumberFormatter instance) {
            PhoneNumberFormatter_MembersInjector.injectConfig(instance, configProvider.get());
            // The provider itself is stored, so the formatter sees the current key each time it
            // asks.
            PhoneNumberFormatter_MembersInjector.injectApiKey(instance, provideApiKeyProvider);
            return instance;
        }

        private DeeplinkParser deeplinkParser() {
            return new DeeplinkParser(apiProvider.get());
        }

        private PermissionRequestHandler permissionRequestHandler() {
            return new PermissionRequestHandler(new AndroidPermissionsWrapper(), deviceHelperProvider.get());
        }

        private NavigationPresenter navigationPresenter() {
            return new NavigationPresenter(deepLinkCreator(), deepLinkLauncher());
        }
    }

    private final class RequestEditorActivitySubcomponentFactory implements ContributeActivityModule_RequestEditorActivity.RequestEditorActivitySubcomponent.Factory {
        @Override
        public ContributeActivityModule_RequestEditorActivity.RequestEditorActivitySubcomponent create(RequestEditorActivity activity) {
            Preconditions.checkNotNull(activity);
            // A new RequestEditorActivityModule is made per activity. A null activity throws
            // NullPointerException before the module is built.
            return new RequestEditorActivitySubcomponentImpl(new RequestEditorActivityModule(), activity);
        }
    }

    private final class LockRatesActivitySubcomponentImpl implements ContributeActivityModule_LockRatesActivity.LockRatesActivitySubcomponent {
        private LockRatesActivitySubcomponentImpl(LockRatesActivity lockRatesActivity) {
        }

        @Override
        public void inject(LockRatesActivity lockRatesActivity) {
            injectLockRatesActivity(lockRatesActivity);
        }

        private DeepLinkCreator deepLinkCreator() {
            return new DeepLinkCreator(new UriWrapper(), new IntentWrapper());
        }

        private DeepLinkLauncher deepLinkLauncher() {
            return new DeepLinkLauncher(new UriWrapper(), deeplinkParser(), new ViewHelperWrapper(), new MainDeepLinkLoaderWrapper());
        }

        private DeeplinkParser deeplinkParser() {
            return new DeeplinkParser(apiProvider.get());
        }

        private PermissionRequestHandler permissionRequestHandler() {
            return new PermissionRequestHandler(new AndroidPermissionsWrapper(), deviceHelperProvider.get());
        }

        /**
         * Same base-class order as the other activities, then LockRatesActivity's view-model
         * factory and network connection.
         */
        private LockRatesActivity injectLockRatesActivity(LockRatesActivity instance) {
            BaseRoverActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
            BaseRoverActivity_MembersInjector.injectPermissionRequestHandler(instance, permissionRequestHandler());
            BaseRoverActivity_MembersInjector.injectDeepLinkLauncher(instance, deepLinkLauncher());
            BaseRoverActivity_MembersInjector.injectNavigationPresenter(instance, navigationPresenter());
            BaseRoverActivity_MembersInjector.injectExperimentClient(instance, (ExperimentClient) experimentClientProvider.get());
            BaseRoverActivity_MembersInjector.injectLoginHelper(instance, loginHelper());
            BaseRoverActivity_MembersInjector.injectSchedulers(instance, new RoverSchedulers());
            LockRatesActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
            LockRatesActivity_MembersInjector.injectNetworkConnection(instance, networkConnectionProvider.get());
            return instance;
        }

        private NavigationPresenter navigationPresenter() {
            return new NavigationPresenter(deepLinkCreator(), deepLinkLauncher());
        }
    }

    private final class LockRatesActivitySubcomponentFactory implements ContributeActivityModule_LockRatesActivity.LockRatesActivitySubcomponent.Factory {
        @Override
        public ContributeActivityModule_LockRatesActivity.LockRatesActivitySubcomponent create(LockRatesActivity activity) {
            Preconditions.checkNotNull(activity);
            // A null activity throws NullPointerException; the activity passed in is not kept by
            // the subcomponent.
            return new LockRatesActivitySubcomponentImpl(activity);
        }
    }
}
