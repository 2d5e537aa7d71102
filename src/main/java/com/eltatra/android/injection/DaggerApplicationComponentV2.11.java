package com.eltatra.android.injection;
import com.google.common.collect.ImmutableMap;
import com.eltatra.android.config.Config;
import com.eltatra.android.deeplink.DeepLinkCreator;
import com.eltatra.android.deeplink.DeepLinkLauncher;
import com.eltatra.android.deeplink.DeeplinkParser;
import com.eltatra.android.gcm.DeviceHelper;
import com.eltatra.android.location.LocationProvider;
import com.eltatra.android.permissions.AndroidPermissionsWrapper;
import com.eltatra.android.permissions.PermissionRequestHandler;
import com.eltatra.android.search.results.SearchResultsAdapter;
import com.eltatra.android.search.views.QueryDialog;
import com.eltatra.android.tracking.ExperimentClient;
import com.eltatra.android.ui.auth.AuthenticationActivity;
import com.eltatra.android.ui.auth.AuthenticationActivityModule_LoginFragment;
import com.eltatra.android.ui.auth.AuthenticationActivityModule_SignupFragment;
import com.eltatra.android.ui.auth.AuthenticationActivityModule_WelcomeFragment;
import com.eltatra.android.ui.auth.AuthenticationActivity_MembersInjector;
import com.eltatra.android.ui.dogbuddy.DogBuddyOnboardingActivity;
import com.eltatra.android.ui.dogbuddy.DogBuddyOnboardingActivity_MembersInjector;
import com.eltatra.android.ui.dogbuddy.DogBuddyOnboardingPresenter;
import com.eltatra.android.ui.search.SearchActivity;
import com.eltatra.android.ui.search.SearchActivityModule_QueryDialog;
import com.eltatra.android.ui.search.SearchActivityModule_SearchFragment;
import com.eltatra.android.ui.search.SearchFragment;
import com.eltatra.android.ui.search.SearchFragment_MembersInjector;
import com.eltatra.android.ui.search.SearchPresenter;
import com.eltatra.android.ui.web.WebViewLauncher;
import com.eltatra.android.utils.ConversionUtils;
import com.eltatra.android.utils.NetworkConnection;
import com.eltatra.android.utils.rx.RoverSchedulers;
import com.eltatra.android.wrappers.IntentWrapper;
import com.eltatra.android.wrappers.MainDeepLinkLoaderWrapper;
import com.eltatra.android.wrappers.UriWrapper;
import com.eltatra.android.wrappers.ViewHelperWrapper;
import com.eltatra.api.Api;
import com.eltatra.api.dogbuddy.DogBuddyClient;
import com.eltatra.api.models.ApiKey;
import com.eltatra.api.models.CountryConfiguration;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Application-level graph. Each activity subcomponent reaches the providers below through the
 * enclosing instance, so every activity draws on the same provider objects.
 */
@DaggerGenerated
public final class DaggerApplicationComponentV2 implements ApplicationComponentV2 {
  private Provider<Api> apiProvider;

  private Provider<CountryConfiguration> provideCountryConfigurationProvider;

  private Provider<Config> configProvider;

  private Provider<ApiKey> provideApiKeyProvider;

  private Provider<NetworkConnection> networkConnectionProvider;

  private Provider<DeviceHelper> deviceHelperProvider;

  private Provider<ExperimentClient> experimentClientProvider;

  private final class SearchActivitySubcomponentFactory implements ContributeActivityModule_SearchActivity.SearchActivitySubcomponent.Factory {
    @Override
    public ContributeActivityModule_SearchActivity.SearchActivitySubcomponent create(SearchActivity searchActivity) {
      // A null activity throws a NullPointerException here, before any subcomponent state exists.
      Preconditions.checkNotNull(searchActivity);
      return new SearchActivitySubcomponentImpl(searchActivity);
    }
  }

  private final class DogBuddyOnboardingActivitySubcomponentFactory implements ContributeActivityModule_DogBuddyOnboardingActivity.DogBuddyOnboardingActivitySubcomponent.Factory {
    @Override
    public ContributeActivityModule_DogBuddyOnboardingActivity.DogBuddyOnboardingActivitySubcomponent create(
        DogBuddyOnboardingActivity dogBuddyOnboardingActivity) {
      Preconditions.checkNotNull(dogBuddyOnboardingActivity);
      return new DogBuddyOnboardingActivitySubcomponentImpl(dogBuddyOnboardingActivity);
    }
  }

  private final class SearchActivitySubcomponentImpl implements ContributeActivityModule_SearchActivity.SearchActivitySubcomponent {
    private Provider<SearchPresenter> searchPresenterProvider;

    private Provider<LocationProvider> locationProvider;

    /**
     * The activity this subcomponent was built for. It is held for the subcomponent's whole
     * lifetime and passed on as the adapter's first constructor argument.
     */
    private final SearchActivity arg0;

    private final class SearchFragmentSubcomponentFactory implements SearchActivityModule_SearchFragment.SearchFragmentSubcomponent.Factory {
      @Override
      public SearchActivityModule_SearchFragment.SearchFragmentSubcomponent create(SearchFragment searchFragment) {
        Preconditions.checkNotNull(searchFragment);
        return new SearchFragmentSubcomponentImpl(searchFragment);
      }
    }

    private final class QueryDialogSubcomponentFactory implements SearchActivityModule_QueryDialog.QueryDialogSubcomponent.Factory {
      @Override
      public SearchActivityModule_QueryDialog.QueryDialogSubcomponent create(QueryDialog queryDialog) {
        Preconditions.checkNotNull(queryDialog);
        return new QueryDialogSubcomponentImpl(queryDialog);
      }
    }

    private final class SearchFragmentSubcomponentImpl implements SearchActivityModule_SearchFragment.SearchFragmentSubcomponent {
      /**
       * The fragment given here is not kept; injection acts only on the instance later passed to
       * inject().
       */
      private SearchFragmentSubcomponentImpl(SearchFragment searchFragmentParam) {
      }

      @Override
      public void inject(SearchFragment searchFragment) {
        injectSearchFragment(searchFragment);
      }

      /**
       * Base-class members are set before the fragment's own members, and every field is assigned
       * before the instance is returned.
       */
      private SearchFragment injectSearchFragment(SearchFragment searchFragmentInstance) {
        // A new RoverSchedulers is built per call, so this and the one injected below are two
        // distinct instances on the same fragment.
        BaseRoverFragment_MembersInjector.injectSchedulers(searchFragmentInstance, new RoverSchedulers());
        BaseRoverFragment_MembersInjector.injectLoginHelper(searchFragmentInstance, loginHelper());
        SearchFragment_MembersInjector.injectConnection(searchFragmentInstance, networkConnectionProvider.get());
        SearchFragment_MembersInjector.injectRoverData(searchFragmentInstance, roverData());
        SearchFragment_MembersInjector.injectSearchResultsAdapter(searchFragmentInstance, searchResultsAdapter());
        SearchFragment_MembersInjector.injectSearchRepository(searchFragmentInstance, SearchActivitySubcomponentImpl.this.searchRepository());
        SearchFragment_MembersInjector.injectRoverSchedulers(searchFragmentInstance, new RoverSchedulers());
        SearchFragment_MembersInjector.injectPresenter(searchFragmentInstance, searchPresenterProvider.get());
        SearchFragment_MembersInjector.injectExperimentClient(searchFragmentInstance, experimentClientProvider.get());
        SearchFragment_MembersInjector.injectLocationProvider(searchFragmentInstance, SearchActivitySubcomponentImpl.this.locationProvider());
        SearchFragment_MembersInjector.injectConversionUtils(searchFragmentInstance, new ConversionUtils());
        SearchFragment_MembersInjector.injectUiDates(searchFragmentInstance, uIDates());
        // The provider itself is handed over, not a value, so the fragment reads the country
        // configuration each time it calls get() rather than once here.
        SearchFragment_MembersInjector.injectCountryConfigurationProvider(searchFragmentInstance, provideCountryConfigurationProvider);
        return searchFragmentInstance;
      }

      /**
       * Built fresh on every fragment injection; adapters are never shared between fragments.
       */
      private SearchResultsAdapter searchResultsAdapter() {
        return new SearchResultsAdapter(SearchActivitySubcomponentImpl.this.arg0, new ConversionUtils(), provideCountryConfigurationProvider, searchPresenterProvider.get(), experimentClientProvider.get());
      }
    }
  }

  private final class DogBuddyOnboardingActivitySubcomponentImpl implements ContributeActivityModule_DogBuddyOnboardingActivity.DogBuddyOnboardingActivitySubcomponent {
    private final DogBuddyOnboardingActivity arg0;

    /**
     * None of these helpers caches its result: each call builds a new object graph.
     */
    private DogBuddyClient dogBuddyClient() {
      return new DogBuddyClient(dogBuddyApi());
    }

    private DeepLinkCreator deepLinkCreator() {
      return new DeepLinkCreator(new UriWrapper(), new IntentWrapper());
    }

    private DeeplinkParser deeplinkParser() {
      return new DeeplinkParser(DaggerApplicationComponentV2.this.apiProvider.get());
    }

    private DeepLinkLauncher deepLinkLauncher() {
      return new DeepLinkLauncher(new UriWrapper(), deeplinkParser(), new ViewHelperWrapper(), new MainDeepLinkLoaderWrapper());
    }

    private PermissionRequestHandler permissionRequestHandler() {
      return new PermissionRequestHandler(new AndroidPermissionsWrapper(), DaggerApplicationComponentV2.this.deviceHelperProvider.get());
    }

    private NavigationPresenter navigationPresenter() {
      return new NavigationPresenter(deepLinkCreator(), deepLinkLauncher());
    }

    private WebViewLauncher webViewLauncher() {
      // The API key goes in as a provider, so the launcher reads the key when it uses it. Config
      // is resolved once, at construction.
      return new WebViewLauncher(arg0, DaggerApplicationComponentV2.this.provideApiKeyProvider, DaggerApplicationComponentV2.this.configProvider.get());
    }

    private DogBuddyOnboardingPresenter dogBuddyOnboardingPresenter() {
      return new DogBuddyOnboardingPresenter(dogBuddyClient(), userClient(), roverData());
    }

    private DogBuddyOnboardingActivitySubcomponentImpl(
        DogBuddyOnboardingActivity dogBuddyOnboardingActivityParam) {
      this.arg0 = dogBuddyOnboardingActivityParam;
    }

    /**
     * Only the argument given here is injected. arg0 is used only as a constructor argument to
     * dependencies such as the web view launcher.
     */
    @Override
    public void inject(DogBuddyOnboardingActivity dogBuddyOnboardingActivityParam) {
      injectDogBuddyOnboardingActivity(dogBuddyOnboardingActivityParam);
    }

    /**
     * Base-activity members are set first, then the activity's own presenter and launcher.
     */
    private DogBuddyOnboardingActivity injectDogBuddyOnboardingActivity(
        DogBuddyOnboardingActivity dogBuddyOnboardingActivityInstance) {
      BaseRoverActivity_MembersInjector.injectAndroidInjector(dogBuddyOnboardingActivityInstance, dispatchingAndroidInjectorOfObject());
      BaseRoverActivity_MembersInjector.injectPermissionRequestHandler(dogBuddyOnboardingActivityInstance, permissionRequestHandler());
      // This launcher and the one inside navigationPresenter() below are separate instances, each
      // with its own DeeplinkParser, and each calls apiProvider.get().
      BaseRoverActivity_MembersInjector.injectDeepLinkLauncher(dogBuddyOnboardingActivityInstance, deepLinkLauncher());
      BaseRoverActivity_MembersInjector.injectNavigationPresenter(dogBuddyOnboardingActivityInstance, navigationPresenter());
      BaseRoverActivity_MembersInjector.injectExperimentClient(dogBuddyOnboardingActivityInstance, experimentClientProvider.get());
      BaseRoverActivity_MembersInjector.injectLoginHelper(dogBuddyOnboardingActivityInstance, loginHelper());
      BaseRoverActivity_MembersInjector.injectSchedulers(dogBuddyOnboardingActivityInstance, new RoverSchedulers());
      DogBuddyOnboardingActivity_MembersInjector.injectPresenter(dogBuddyOnboardingActivityInstance, dogBuddyOnboardingPresenter());
      DogBuddyOnboardingActivity_MembersInjector.injectWebViewLauncher(dogBuddyOnboardingActivityInstance, webViewLauncher());
      return dogBuddyOnboardingActivityInstance;
    }
  }

  private final class AuthenticationActivitySubcomponentImpl implements ContributeActivityModule_AuthenticationActivity.AuthenticationActivitySubcomponent {
    private Provider<AuthenticationActivityModule_WelcomeFragment.WelcomeFragmentSubcomponent.Factory> welcomeFragmentSubcomponentFactoryProvider;

    private Provider<AuthenticationActivityModule_LoginFragment.LoginFragmentSubcomponent.Factory> loginFragmentSubcomponentFactoryProvider;

    private Provider<AuthenticationActivityModule_SignupFragment.SignupFragmentSubcomponent.Factory> signupFragmentSubcomponentFactoryProvider;

    private final AuthenticationActivity arg0;

    private DeepLinkCreator deepLinkCreator() {
      return new DeepLinkCreator(new UriWrapper(), new IntentWrapper());
    }

    private DeeplinkParser deeplinkParser() {
      return new DeeplinkParser(DaggerApplicationComponentV2.this.apiProvider.get());
    }

    private DeepLinkLauncher deepLinkLauncher() {
      return new DeepLinkLauncher(new UriWrapper(), deeplinkParser(), new ViewHelperWrapper(), new MainDeepLinkLoaderWrapper());
    }

    private DispatchingAndroidInjector<Object> dispatchingAndroidInjectorOfObject() {
      // The second map is empty, so injectors can be found only through the class-keyed map from
      // the first argument.
      return DispatchingAndroidInjector_Factory.newInstance(mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), ImmutableMap.of());
    }

    /**
     * Must run before any fragment factory is requested; until then the three factory providers
     * are null.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final AuthenticationActivity authenticationActivityParam) {
      // Each get() returns a new factory; nothing is cached between calls.
      this.welcomeFragmentSubcomponentFactoryProvider = new Provider<AuthenticationActivityModule_WelcomeFragment.WelcomeFragmentSubcomponent.Factory>() {
        @Override
        public AuthenticationActivityModule_WelcomeFragment.WelcomeFragmentSubcomponent.Factory get() {
          return new WelcomeFragmentSubcomponentFactory();
        }
      };
      this.loginFragmentSubcomponentFactoryProvider = new Provider<AuthenticationActivityModule_LoginFragment.LoginFragmentSubcomponent.Factory>() {
        @Override
        public AuthenticationActivityModule_LoginFragment.LoginFragmentSubcomponent.Factory get() {
          return new LoginFragmentSubcomponentFactory();
        }
      };
      this.signupFragmentSubcomponentFactoryProvider = new Provider<AuthenticationActivityModule_SignupFragment.SignupFragmentSubcomponent.Factory>() {
        @Override
        public AuthenticationActivityModule_SignupFragment.SignupFragmentSubcomponent.Factory get() {
          return new SignupFragmentSubcomponentFactory();
        }
      };
    }

    /**
     * Same base-activity order as the other activities, followed by the authentication activity's
     * own field.
     */
    private AuthenticationActivity injectAuthenticationActivity(
        AuthenticationActivity authenticationActivityInstance) {
      BaseRoverActivity_MembersInjector.injectAndroidInjector(authenticationActivityInstance, dispatchingAndroidInjectorOfObject());
      BaseRoverActivity_MembersInjector.injectPermissionRequestHandler(authenticationActivityInstance, permissionRequestHandler());
      BaseRoverActivity_MembersInjector.injectDeepLinkLauncher(authenticationActivityInstance, deepLinkLauncher());
      BaseRoverActivity_MembersInjector.injectNavigationPresenter(authenticationActivityInstance, navigationPresenter());
      BaseRoverActivity_MembersInjector.injectExperimentClient(authenticationActivityInstance, experimentClientProvider.get());
      BaseRoverActivity_MembersInjector.injectLoginHelper(authenticationActivityInstance, loginHelper());
      BaseRoverActivity_MembersInjector.injectSchedulers(authenticationActivityInstance, new RoverSchedulers());
      AuthenticationActivity_MembersInjector.injectRoverData(authenticationActivityInstance, roverData());
      return authenticationActivityInstance;
    }
  }
}
