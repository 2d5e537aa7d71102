package com.eltatra.android;
import android.view.LayoutInflater;
import com.eltatra.android.config.Config;
import com.eltatra.android.gcm.DeviceHelper;
import com.eltatra.android.injection.BaseRoverFragment_MembersInjector;
import com.eltatra.android.location.LocationSelectionDialog;
import com.eltatra.android.location.LocationSelectionDialog_MembersInjector;
import com.eltatra.android.navigation.RxActivityNavigation;
import com.eltatra.android.tracking.ExperimentClient;
import com.eltatra.android.ui.app.RoverFragment;
import com.eltatra.android.ui.app.RoverFragment_MembersInjector;
import com.eltatra.android.ui.assignment.owner.ConsolidatedOfferingAnalytics;
import com.eltatra.android.ui.assignment.owner.ConsolidatedOfferingFragment;
import com.eltatra.android.ui.assignment.owner.ConsolidatedOfferingFragment_MembersInjector;
import com.eltatra.android.ui.assignment.settings.AssignmentSettingsManager;
import com.eltatra.android.ui.assignment.sitter.AssignmentConfirmationActivity;
import com.eltatra.android.ui.assignment.sitter.AssignmentConfirmationActivity_MembersInjector;
import com.eltatra.android.ui.assignment.sitter.assignmentrequest.AssignmentRequestListFragmentV2;
import com.eltatra.android.ui.assignment.sitter.assignmentrequest.AssignmentRequestListFragmentV2_MembersInjector;
import com.eltatra.android.ui.assignment.sitter.assignmentrequest.AssignmentRequestListPresenter;
import com.eltatra.android.ui.assignment.sitter.assignmentrequest.AssignmentRequestRepository;
import com.eltatra.android.ui.images.MediaSourceWrangler;
import com.eltatra.android.ui.web.WebViewLauncher;
import com.eltatra.android.ui.web2.RWebChromeClient;
import com.eltatra.android.ui.web2.RWebViewClient;
import com.eltatra.android.ui.web2.RoverWebBridge;
import com.eltatra.android.ui.web2.WebViewActivity;
import com.eltatra.android.ui.web2.WebViewActivityComponent;
import com.eltatra.android.ui.web2.WebViewActivityModule;
import com.eltatra.android.ui.web2.WebViewActivity_MembersInjector;
import com.eltatra.android.utils.EmergencyContact;
import com.eltatra.android.utils.InAppBrowserLinkMovementMethod;
import com.eltatra.android.utils.NetworkConnection;
import com.eltatra.android.utils.rx.RoverSchedulers;
import com.eltatra.api.Api;
import com.eltatra.api.assignment.settings.AssignmentSettingsClient;
import com.eltatra.api.models.ApiKey;
import com.eltatra.api.models.CountryConfiguration;
import com.eltatra.api.urls.BaseUrlsClient;
import dagger.internal.DaggerGenerated;

import javax.inject.Provider;

/**
 * Wires the application-wide objects into activities, fragments and dialogs. Provider fields hold
 * shared bindings. Every other dependency is built fresh by a helper method on each call.
 */
@DaggerGenerated
public final class DaggerApplicationComponent implements ApplicationComponent {
  private final ApplicationModule applicationModule;

  private final Config config;

  private Provider<Api> apiProvider;

  private Provider<BaseUrlsClient> baseUrlsClientProvider;

  private Provider<NetworkConnection> networkConnectionProvider;

  private Provider<ApiKey> providesApiKeyProvider;

  private Provider<CountryConfiguration> providesCountryConfigurationProvider;

  private Provider<ExperimentClient> experimentClientProvider;

  private Provider<DeviceHelper> deviceHelperProvider;

  /**
   * Activity-level component for a web view screen. Being an inner class, it reads the outer
   * component's providers and config. Anything it injects therefore shares those application
   * bindings.
   */
  private final class WebViewActivityComponentImpl implements WebViewActivityComponent {
    private final WebViewActivityModule webViewActivityModule;

    private WebViewActivityComponentImpl(WebViewActivityModule webViewActivityModuleParam) {
      this.webViewActivityModule = webViewActivityModuleParam;
      // The module is assigned before initialize runs so initialize can use it. The web client
      // providers must be set there before any inject call, or the get calls on them will fail.
      initialize(webViewActivityModuleParam);
    }

    /**
     * A new navigation object is built on every call. The API key goes in as a provider, so it is
     * read at use time. The experiment client is resolved now.
     */
    private RxActivityNavigation rxActivityNavigation() {
      return new RxActivityNavigation(RoverActivityModule_ProvidesFragmentActivityFactory.providesFragmentActivity(webViewActivityModule), providesApiKeyProvider, config, experimentClientProvider.get());
    }

    private Provider<RWebChromeClient> rWebChromeClientProvider;

    private Provider<RWebViewClient> rWebViewClientProvider;

    /**
     * A new bridge is built for each injection. It is bound to the activity the module supplies,
     * so it is never shared across screens.
     */
    private RoverWebBridge roverWebBridge() {
      return new RoverWebBridge(RoverActivityModule_ProvidesRoverActivityFactory.providesRoverActivity(webViewActivityModule), DaggerApplicationComponent.this.countryConfiguration(), cloudflareSharedPreferences());
    }

    /**
     * Comes straight from the activity module. Its lifetime follows that module's activity.
     */
    @Override
    public MediaSourceWrangler mediaSourceWrangler() {
      return RoverActivityModule_ProvidesMediaSourceWranglerFactory.providesMediaSourceWrangler(webViewActivityModule);
    }

    @Override
    public EmergencyContact emergencyContact() {
      return DaggerApplicationComponent.this.emergencyContact();
    }

    // Nothing to inject into the link movement method.
    @Override
    public void inject(InAppBrowserLinkMovementMethod inAppBrowserLinkMovementMethod) {
    }

    /**
     * Field order mirrors the activity's own dependency list. WebViewActivity and
     * AssignmentConfirmationActivity repeat this same sequence, so a new field added here needs
     * adding there too.
     */
    private RoverActivity injectRoverActivity(RoverActivity instance) {
      RoverActivity_MembersInjector.injectRoverData(instance, DaggerApplicationComponent.this.data());
      // The key is passed as a provider rather than a value. The activity sees the current key
      // each time it asks, not the one present at injection.
      RoverActivity_MembersInjector.injectApiKey(instance, providesApiKeyProvider);
      RoverActivity_MembersInjector.injectDeeplinkParser(instance, DaggerApplicationComponent.this.deeplinkParser());
      RoverActivity_MembersInjector.injectApi(instance, apiProvider.get());
      RoverActivity_MembersInjector.injectClient(instance, DaggerApplicationComponent.this.client());
      RoverActivity_MembersInjector.injectConfig(instance, config);
      RoverActivity_MembersInjector.injectUiDates(instance, DaggerApplicationComponent.this.uiDates());
      RoverActivity_MembersInjector.injectLoginHelper(instance, DaggerApplicationComponent.this.loginHelper());
      RoverActivity_MembersInjector.injectNetworkConnection(instance, networkConnectionProvider.get());
      RoverActivity_MembersInjector.injectDeepLinkCreator(instance, DaggerApplicationComponent.this.deepLinkCreator());
      RoverActivity_MembersInjector.injectDeepLinkLauncher(instance, DaggerApplicationComponent.this.deepLinkLauncher());
      // Each injected target gets its own RoverSchedulers instance. Nothing here shares one
      // between screens.
      RoverActivity_MembersInjector.injectRoverSchedulers(instance, new RoverSchedulers());
      RoverActivity_MembersInjector.injectBaseUrlsClient(instance, baseUrlsClientProvider.get());
      RoverActivity_MembersInjector.injectPermissionRequestHandler(instance, DaggerApplicationComponent.this.permissionRequestHandler());
      RoverActivity_MembersInjector.injectMeetAndGreetSurveyClient(instance, DaggerApplicationComponent.this.meetAndGreetSurveyClient());
      RoverActivity_MembersInjector.injectDeviceHelper(instance, deviceHelperProvider.get());
      RoverActivity_MembersInjector.injectNavigationPresenter(instance, DaggerApplicationComponent.this.navigationPresenter());
      RoverActivity_MembersInjector.injectBmLauncher(instance, DaggerApplicationComponent.this.blockingModalLauncher());
      RoverActivity_MembersInjector.injectCountryConfiguration(instance, DaggerApplicationComponent.this.countryConfiguration());
      return instance;
    }

    /**
     * A new launcher is built per call. It holds the key provider and reads the key only when it
     * needs it.
     */
    @Override
    public WebViewLauncher webViewLauncher() {
      return new WebViewLauncher(RoverActivityModule_ProvidesActivityFactory.providesActivity(webViewActivityModule), providesApiKeyProvider, config);
    }

    /**
     * Base activity fields are filled first, then the web-specific ones. The bridges may be built
     * with the base state already in place.
     */
    private WebViewActivity injectWebViewActivity(WebViewActivity instance) {
      RoverActivity_MembersInjector.injectRoverData(instance, DaggerApplicationComponent.this.data());
      RoverActivity_MembersInjector.injectApiKey(instance, providesApiKeyProvider);
      RoverActivity_MembersInjector.injectDeeplinkParser(instance, DaggerApplicationComponent.this.deeplinkParser());
      RoverActivity_MembersInjector.injectApi(instance, apiProvider.get());
      RoverActivity_MembersInjector.injectClient(instance, DaggerApplicationComponent.this.client());
      RoverActivity_MembersInjector.injectConfig(instance, config);
      RoverActivity_MembersInjector.injectUiDates(instance, DaggerApplicationComponent.this.uiDates());
      RoverActivity_MembersInjector.injectLoginHelper(instance, DaggerApplicationComponent.this.loginHelper());
      RoverActivity_MembersInjector.injectNetworkConnection(instance, networkConnectionProvider.get());
      RoverActivity_MembersInjector.injectDeepLinkCreator(instance, DaggerApplicationComponent.this.deepLinkCreator());
      RoverActivity_MembersInjector.injectDeepLinkLauncher(instance, DaggerApplicationComponent.this.deepLinkLauncher());
      RoverActivity_MembersInjector.injectRoverSchedulers(instance, new RoverSchedulers());
      RoverActivity_MembersInjector.injectBaseUrlsClient(instance, baseUrlsClientProvider.get());
      RoverActivity_MembersInjector.injectPermissionRequestHandler(instance, DaggerApplicationComponent.this.permissionRequestHandler());
      RoverActivity_MembersInjector.injectMeetAndGreetSurveyClient(instance, DaggerApplicationComponent.this.meetAndGreetSurveyClient());
      RoverActivity_MembersInjector.injectDeviceHelper(instance, deviceHelperProvider.get());
      RoverActivity_MembersInjector.injectNavigationPresenter(instance, DaggerApplicationComponent.this.navigationPresenter());
      RoverActivity_MembersInjector.injectBmLauncher(instance, DaggerApplicationComponent.this.blockingModalLauncher());
      RoverActivity_MembersInjector.injectCountryConfiguration(instance, DaggerApplicationComponent.this.countryConfiguration());
      // Both clients come from providers filled in initialize. Each injection asks for an instance
      // at this point.
      WebViewActivity_MembersInjector.injectWebChromeClient(instance, rWebChromeClientProvider.get());
      WebViewActivity_MembersInjector.injectWebViewClient(instance, rWebViewClientProvider.get());
      WebViewActivity_MembersInjector.injectCordovaBridge(instance, cordovaBridge());
      WebViewActivity_MembersInjector.injectRoverWebBridge(instance, roverWebBridge());
      return instance;
    }

    @Override
    public void inject(WebViewActivity webViewActivity) {
      injectWebViewActivity(webViewActivity);
    }

    /**
     * Covers only the fields declared on RoverFragment. Subclasses with extra fields have their
     * own injector method, like the offering fragment below.
     */
    private RoverFragment injectRoverFragment(RoverFragment instance) {
      RoverFragment_MembersInjector.injectConfig(instance, config);
      // Country configuration is handed over as a provider, unlike config, which is a fixed value.
      // The fragment reads it when used.
      RoverFragment_MembersInjector.injectCountryConfiguration(instance, providesCountryConfigurationProvider);
      RoverFragment_MembersInjector.injectRoverData(instance, data());
      RoverFragment_MembersInjector.injectNetworkConnection(instance, networkConnectionProvider.get());
      RoverFragment_MembersInjector.injectUiDates(instance, uiDates());
      RoverFragment_MembersInjector.injectExperimentClient(instance, experimentClientProvider.get());
      RoverFragment_MembersInjector.injectRoverSchedulers(instance, new RoverSchedulers());
      RoverFragment_MembersInjector.injectBaseUrlsClient(instance, baseUrlsClientProvider.get());
      return instance;
    }

    @Override
    public void inject(RoverActivity roverActivity) {
      injectRoverActivity(roverActivity);
    }

    @Override
    public void inject(RoverFragment roverFragment) {
      injectRoverFragment(roverFragment);
    }

    /**
     * Returns the inflater unchanged. This component adds nothing to layout inflation.
     */
    @Override
    public LayoutInflater extend(LayoutInflater inflater) {
      return inflater;
    }

    /**
     * The dialog needs only a location filter and schedulers, not the fragment base fields.
     */
    private LocationSelectionDialog injectLocationSelectionDialog(
        LocationSelectionDialog instance) {
      LocationSelectionDialog_MembersInjector.injectLocationFilter(instance, locationAutoCompleteFilter());
      LocationSelectionDialog_MembersInjector.injectRoverSchedulers(instance, new RoverSchedulers());
      return instance;
    }

    /**
     * Runs the full RoverFragment sequence first, then the fragment's own fields. Dropping the
     * first block would leave the inherited fields null.
     */
    private ConsolidatedOfferingFragment injectConsolidatedOfferingFragment(
        ConsolidatedOfferingFragment instance) {
      RoverFragment_MembersInjector.injectConfig(instance, config);
      RoverFragment_MembersInjector.injectCountryConfiguration(instance, providesCountryConfigurationProvider);
      RoverFragment_MembersInjector.injectRoverData(instance, data());
      RoverFragment_MembersInjector.injectNetworkConnection(instance, networkConnectionProvider.get());
      RoverFragment_MembersInjector.injectUiDates(instance, uiDates());
      RoverFragment_MembersInjector.injectExperimentClient(instance, experimentClientProvider.get());
      RoverFragment_MembersInjector.injectRoverSchedulers(instance, new RoverSchedulers());
      RoverFragment_MembersInjector.injectBaseUrlsClient(instance, baseUrlsClientProvider.get());
      // The experiment client is set twice, once through the base injector and once through the
      // subclass's own field. Each call asks the provider separately.
      ConsolidatedOfferingFragment_MembersInjector.injectExperimentClient(instance, experimentClientProvider.get());
      // A new analytics object is created for every injected fragment.
      ConsolidatedOfferingFragment_MembersInjector.injectAnalytics(instance, new ConsolidatedOfferingAnalytics());
      ConsolidatedOfferingFragment_MembersInjector.injectDeepLinkLauncher(instance, deepLinkLauncher());
      return instance;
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
  }

  /**
   * Activity-level component for general Rover screens. Like the web view component, it reads
   * shared bindings from the enclosing application component.
   */
  private final class RoverActivityComponentImpl implements RoverActivityComponent {
    private final RoverActivityModule roverActivityModule;

    /**
     * The client is built on every call from a fresh settings API. Callers do not share one
     * instance.
     */
    private AssignmentSettingsClient assignmentSettingsClient() {
      return new AssignmentSettingsClient(assignmentSettingsApi());
    }

    private AssignmentRequestRepository assignmentRequestRepository() {
      return new AssignmentRequestRepository(assignmentRetrofitClient());
    }

    private AssignmentSettingsManager assignmentSettingsManager() {
      return new AssignmentSettingsManager(assignmentSettingsClient(), data());
    }

    /**
     * The presenter is rebuilt for each injection, along with its settings manager, repository and
     * navigation. Key and country configuration go in as providers, so the presenter reads them
     * lazily. Context is the application context from the application module, not the activity.
     */
    private AssignmentRequestListPresenter assignmentRequestListPresenter() {
      return new AssignmentRequestListPresenter(data(), assignmentSettingsManager(), networkEnvironment(), uiDates(), experimentClientProvider.get(), new RoverSchedulers(), providesApiKeyProvider, config, providesCountryConfigurationProvider, assignmentRequestRepository(), rxActivityNavigation(), ApplicationModule_ProvidesContextFactory.providesContext(applicationModule));
    }

    private AssignmentConfirmationActivity injectAssignmentConfirmationActivity(
        AssignmentConfirmationActivity instance) {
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
      AssignmentConfirmationActivity_MembersInjector.injectDataClient(instance, assignmentDataClient());
      AssignmentConfirmationActivity_MembersInjector.injectExperimentClient(instance, experimentClientProvider.get());
      return instance;
    }

    /**
     * This fragment uses the BaseRoverFragment injector rather than RoverFragment's. It gets only
     * schedulers, the login helper and its presenter, not config or country configuration.
     */
    private AssignmentRequestListFragmentV2 injectAssignmentRequestListFragmentV2(
        AssignmentRequestListFragmentV2 instance) {
      BaseRoverFragment_MembersInjector.injectSchedulers(instance, new RoverSchedulers());
      BaseRoverFragment_MembersInjector.injectLoginHelper(instance, loginHelper());
      // Each fragment instance gets a newly built presenter. Two fragments therefore never share
      // presenter state.
      AssignmentRequestListFragmentV2_MembersInjector.injectPresenter(instance, assignmentRequestListPresenter());
      return instance;
    }

    private ConsolidatedOfferingFragment injectConsolidatedOfferingFragment(
        ConsolidatedOfferingFragment instance) {
      RoverFragment_MembersInjector.injectConfig(instance, config);
      RoverFragment_MembersInjector.injectCountryConfiguration(instance, providesCountryConfigurationProvider);
      RoverFragment_MembersInjector.injectRoverData(instance, data());
      RoverFragment_MembersInjector.injectNetworkConnection(instance, networkConnectionProvider.get());
      RoverFragment_MembersInjector.injectUiDates(instance, uiDates());
      RoverFragment_MembersInjector.injectExperimentClient(instance, experimentClientProvider.get());
      RoverFragment_MembersInjector.injectRoverSchedulers(instance, new RoverSchedulers());
      RoverFragment_MembersInjector.injectBaseUrlsClient(instance, baseUrlsClientProvider.get());
      ConsolidatedOfferingFragment_MembersInjector.injectExperimentClient(instance, experimentClientProvider.get());
      ConsolidatedOfferingFragment_MembersInjector.injectAnalytics(instance, new ConsolidatedOfferingAnalytics());
      ConsolidatedOfferingFragment_MembersInjector.injectDeepLinkLauncher(instance, deepLinkLauncher());
      return instance;
    }

    private LocationSelectionDialog injectLocationSelectionDialog(
        LocationSelectionDialog instance) {
      LocationSelectionDialog_MembersInjector.injectLocationFilter(instance, locationAutoCompleteFilter());
      LocationSelectionDialog_MembersInjector.injectRoverSchedulers(instance, new RoverSchedulers());
      return instance;
    }
  }
}
