package com.eltatra.android.injection;
import com.eltatra.android.RoverData;
import com.eltatra.android.config.Config;
import com.eltatra.android.deeplink.DeepLinkCreator;
import com.eltatra.android.deeplink.DeepLinkLauncher;
import com.eltatra.android.deeplink.DeepLinkReceiverActivity;
import com.eltatra.android.deeplink.DeepLinkReceiverActivity_MembersInjector;
import com.eltatra.android.deeplink.DeepLinkWithSplashActivity;
import com.eltatra.android.deeplink.DeeplinkParser;
import com.eltatra.android.deeplink.StartupChecker;
import com.eltatra.android.deeplink.StartupChecker_Factory;
import com.eltatra.android.gcm.BranchioHelper;
import com.eltatra.android.gcm.DeviceHelper;
import com.eltatra.android.permissions.AndroidPermissionsWrapper;
import com.eltatra.android.permissions.PermissionRequestHandler;
import com.eltatra.android.tracking.DeveloperMetricsLogger;
import com.eltatra.android.tracking.ExperimentClient;
import com.eltatra.android.tracking.Trackers;
import com.eltatra.android.ui.calendar.avail.AvailabilityCalendarFragment;
import com.eltatra.android.ui.calendar.avail.AvailabilityCalendarFragment_MembersInjector;
import com.eltatra.android.ui.calendar.avail.AvailabilityCalendarPresenter;
import com.eltatra.android.ui.calendar.avail.AvailabilityCalendarRepository;
import com.eltatra.android.ui.onboarding.OnboardingActivity;
import com.eltatra.android.ui.onboarding.OnboardingActivity_MembersInjector;
import com.eltatra.android.ui.settings.RemoteConfigurationRepository;
import com.eltatra.android.ui.settings.RemoteConfigurationRepository_Factory;
import com.eltatra.android.ui.today.SdvOnboardingActivity;
import com.eltatra.android.ui.today.SdvOnboardingActivity_MembersInjector;
import com.eltatra.android.ui.web.WebViewLauncher;
import com.eltatra.android.utils.LoginHelper;
import com.eltatra.android.utils.rx.RoverSchedulers;
import com.eltatra.android.wrappers.ButtonMerchantWrapper_Factory;
import com.eltatra.android.wrappers.ClientHelperWrapper_Factory;
import com.eltatra.android.wrappers.DbOpenHelperWrapper_Factory;
import com.eltatra.android.wrappers.GoogleApiAvailabilityWrapper_Factory;
import com.eltatra.android.wrappers.IntentWrapper;
import com.eltatra.android.wrappers.MainDeepLinkLoaderWrapper;
import com.eltatra.android.wrappers.SystemWrapper_Factory;
import com.eltatra.android.wrappers.ToastWrapper;
import com.eltatra.android.wrappers.UriWrapper;
import com.eltatra.android.wrappers.ViewHelperWrapper;
import com.eltatra.api.Api;
import com.eltatra.api.calendar.AvailabilityCalendarClient;
import com.eltatra.api.models.ApiKey;
import com.eltatra.api.profile.UserClient;
import com.eltatra.api.urls.BaseUrlsClient;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Root injector for the application. Each nested subcomponent serves one screen type and reads
 * shared bindings through the enclosing instance, so the fields below must be assigned before any
 * subcomponent factory runs.
 */
@DaggerGenerated
public final class DaggerApplicationComponentV2 implements ApplicationComponentV2 {
  /**
   * Component-wide providers. Subcomponents either call get() on them or hold the Provider itself,
   * so one field feeds every screen type below.
   */
  private Provider<Api> apiProvider;

  private Provider<Trackers> provideTrackersProvider;

  private Provider<DeviceHelper> deviceHelperProvider;

  private Provider<LoginHelper> loginHelperProvider;

  private Provider<ExperimentClient> experimentClientProvider;

  private Provider<ToastWrapper> toastWrapperProvider;

  private Provider<ApiKey> provideApiKeyProvider;

  private Provider<RoverData> provideRoverDataProvider;

  private Provider<BaseUrlsClient> baseUrlsClientProvider;

  private Provider<UserClient> userClientProvider;

  private Provider<Config> configProvider;

  private Provider<DeveloperMetricsLogger> developerMetricsLoggerProvider;

  private Provider<BranchioHelper> branchioHelperProvider;

  /**
   * Builds the presenter graph for one AvailabilityCalendarFragment. The constructor ignores the
   * fragment, so nothing here depends on which fragment is injected.
   */
  private final class AvailabilityCalendarFragmentSubcomponentImpl implements ContributeActivityModule_AvailabilityCalendarFragment.AvailabilityCalendarFragmentSubcomponent {
    private AvailabilityCalendarClient availabilityCalendarClient() {
      return new AvailabilityCalendarClient(DaggerApplicationComponentV2.this.availabilityCalendarApi());
    }

    private AvailabilityCalendarPresenter availabilityCalendarPresenter() {
      // The API key goes in as a Provider, not a value, so the presenter reads it when it needs it
      // rather than fixing it at injection time.
      return new AvailabilityCalendarPresenter(DaggerApplicationComponentV2.this.useAppContextContext(), availabilityCalendarRepository(), availabilityCalendarAnalytics(), DaggerApplicationComponentV2.this.roverData(), DaggerApplicationComponentV2.this.configProvider.get(), DaggerApplicationComponentV2.this.provideApiKeyProvider, availCalLoader());
    }

    private AvailabilityCalendarRepository availabilityCalendarRepository() {
      // The repository builds its own AvailabilityCalendarClient and RoverSchedulers, so it shares
      // neither with the presenter's other dependencies.
      return new AvailabilityCalendarRepository(availabilityCalendarClient(), DaggerApplicationComponentV2.this.baseUrlsClientProvider.get(), DaggerApplicationComponentV2.this.userClient(), new RoverSchedulers(), DaggerApplicationComponentV2.this.provideApiKeyProvider);
    }

    /**
     * Base-class members are set before fragment-specific ones. Each call builds a fresh presenter
     * and repository chain, so re-injecting the same fragment replaces them.
     */
    private AvailabilityCalendarFragment injectAvailabilityCalendarFragment(AvailabilityCalendarFragment instance) {
      BaseRoverFragment_MembersInjector.injectSchedulers(instance, new RoverSchedulers());
      BaseRoverFragment_MembersInjector.injectLoginHelper(instance, DaggerApplicationComponentV2.this.loginHelper());
      AvailabilityCalendarFragment_MembersInjector.injectAvailabilityCalendarPresenter(instance, availabilityCalendarPresenter());
      // configProvider.get() is called separately here and in availabilityCalendarPresenter(). The
      // fragment and presenter share one Config only if that provider returns the same instance.
      AvailabilityCalendarFragment_MembersInjector.injectConfig(instance, DaggerApplicationComponentV2.this.configProvider.get());
      return instance;
    }

    private AvailabilityCalendarFragmentSubcomponentImpl(AvailabilityCalendarFragment fragment) {
    }

    @Override
    public void inject(AvailabilityCalendarFragment fragment) {
      injectAvailabilityCalendarFragment(fragment);
    }
  }

  private final class AvailabilityCalendarFragmentSubcomponentFactory implements ContributeActivityModule_AvailabilityCalendarFragment.AvailabilityCalendarFragmentSubcomponent.Factory {
    @Override
    public ContributeActivityModule_AvailabilityCalendarFragment.AvailabilityCalendarFragmentSubcomponent create(AvailabilityCalendarFragment fragment) {
      // A null fragment fails here with an exception, before any subcomponent is built.
      Preconditions.checkNotNull(fragment);
      return new AvailabilityCalendarFragmentSubcomponentImpl(fragment);
    }
  }

  /**
   * Besides the helpers shared with the other activity subcomponents, this one keeps the activity
   * it was created with, because WebViewLauncher takes it.
   */
  private final class OnboardingActivitySubcomponentImpl implements ContributeActivityModule_OnboardingActivity.OnboardingActivitySubcomponent {
    private DeepLinkCreator deepLinkCreator() {
      return new DeepLinkCreator(new UriWrapper(), new IntentWrapper());
    }

    private DeepLinkLauncher deepLinkLauncher() {
      return new DeepLinkLauncher(new UriWrapper(), deeplinkParser(), new ViewHelperWrapper(), new MainDeepLinkLoaderWrapper());
    }

    private DeeplinkParser deeplinkParser() {
      return new DeeplinkParser(DaggerApplicationComponentV2.this.apiProvider.get());
    }

    private NavigationPresenter navigationPresenter() {
      return new NavigationPresenter(deepLinkCreator(), deepLinkLauncher());
    }

    private PermissionRequestHandler permissionRequestHandler() {
      return new PermissionRequestHandler(new AndroidPermissionsWrapper(), DaggerApplicationComponentV2.this.deviceHelperProvider.get());
    }

    private WebViewLauncher webViewLauncher() {
      // This uses the activity given to the factory's create(), not the one later passed to
      // inject(). If the two differ, the launcher stays bound to the first.
      return new WebViewLauncher(activity, DaggerApplicationComponentV2.this.provideApiKeyProvider, DaggerApplicationComponentV2.this.configProvider.get());
    }

    /**
     * Base-activity members go first, then onboarding-specific ones. deepLinkLauncher() runs once
     * here and again inside navigationPresenter(), so the activity and its presenter hold two
     * separate DeepLinkLauncher and DeeplinkParser instances.
     */
    private OnboardingActivity injectOnboardingActivity(OnboardingActivity instance) {
      BaseRoverActivity_MembersInjector.injectAndroidInjector(instance, DaggerApplicationComponentV2.this.dispatchingAndroidInjectorOfObject());
      BaseRoverActivity_MembersInjector.injectPermissionRequestHandler(instance, permissionRequestHandler());
      BaseRoverActivity_MembersInjector.injectDeepLinkLauncher(instance, deepLinkLauncher());
      BaseRoverActivity_MembersInjector.injectNavigationPresenter(instance, navigationPresenter());
      BaseRoverActivity_MembersInjector.injectExperimentClient(instance, DaggerApplicationComponentV2.this.experimentClientProvider.get());
      BaseRoverActivity_MembersInjector.injectLoginHelper(instance, DaggerApplicationComponentV2.this.loginHelper());
      // This RoverSchedulers and the one at injectRoverSchedulers below are two distinct objects
      // on the same activity.
      BaseRoverActivity_MembersInjector.injectSchedulers(instance, new RoverSchedulers());
      OnboardingActivity_MembersInjector.injectClient(instance, DaggerApplicationComponentV2.this.baseUrlsClientProvider.get());
      OnboardingActivity_MembersInjector.injectRoverSchedulers(instance, new RoverSchedulers());
      OnboardingActivity_MembersInjector.injectTrackers(instance, DaggerApplicationComponentV2.this.provideTrackersProvider.get());
      OnboardingActivity_MembersInjector.injectWebViewLauncher(instance, webViewLauncher());
      return instance;
    }

    private OnboardingActivitySubcomponentImpl(OnboardingActivity activityParam) {
      this.activity = activityParam;

    }
    private final OnboardingActivity activity;

    /**
     * The parameter shadows the field. Injection targets this argument, while the stored field
     * only feeds webViewLauncher().
     */
    @Override
    public void inject(OnboardingActivity activity) {
      injectOnboardingActivity(activity);
    }
  }

  private final class OnboardingActivitySubcomponentFactory implements ContributeActivityModule_OnboardingActivity.OnboardingActivitySubcomponent.Factory {
    @Override
    public ContributeActivityModule_OnboardingActivity.OnboardingActivitySubcomponent create(OnboardingActivity activity) {
      // Rejects a null activity before it is stored for WebViewLauncher.
      Preconditions.checkNotNull(activity);
      return new OnboardingActivitySubcomponentImpl(activity);
    }
  }

  /**
   * Same base-activity graph as the onboarding subcomponent, plus a country configuration. The
   * constructor discards the activity because nothing here takes it.
   */
  private final class SdvOnboardingActivitySubcomponentImpl implements ContributeActivityModule_SdvOnboardingActivity.SdvOnboardingActivitySubcomponent {
    private DeepLinkCreator deepLinkCreator() {
      return new DeepLinkCreator(new UriWrapper(), new IntentWrapper());
    }

    private DeepLinkLauncher deepLinkLauncher() {
      return new DeepLinkLauncher(new UriWrapper(), deeplinkParser(), new ViewHelperWrapper(), new MainDeepLinkLoaderWrapper());
    }

    private DeeplinkParser deeplinkParser() {
      return new DeeplinkParser(DaggerApplicationComponentV2.this.apiProvider.get());
    }

    private NavigationPresenter navigationPresenter() {
      return new NavigationPresenter(deepLinkCreator(), deepLinkLauncher());
    }

    private PermissionRequestHandler permissionRequestHandler() {
      return new PermissionRequestHandler(new AndroidPermissionsWrapper(), DaggerApplicationComponentV2.this.deviceHelperProvider.get());
    }

    private SdvOnboardingActivity injectSdvOnboardingActivity(SdvOnboardingActivity instance) {
      BaseRoverActivity_MembersInjector.injectAndroidInjector(instance, DaggerApplicationComponentV2.this.dispatchingAndroidInjectorOfObject());
      BaseRoverActivity_MembersInjector.injectPermissionRequestHandler(instance, permissionRequestHandler());
      BaseRoverActivity_MembersInjector.injectDeepLinkLauncher(instance, deepLinkLauncher());
      BaseRoverActivity_MembersInjector.injectNavigationPresenter(instance, navigationPresenter());
      BaseRoverActivity_MembersInjector.injectExperimentClient(instance, DaggerApplicationComponentV2.this.experimentClientProvider.get());
      BaseRoverActivity_MembersInjector.injectLoginHelper(instance, DaggerApplicationComponentV2.this.loginHelper());
      BaseRoverActivity_MembersInjector.injectSchedulers(instance, new RoverSchedulers());
      // countryConfiguration() is taken from the enclosing component on every injection, so this
      // subcomponent holds no copy of its own.
      SdvOnboardingActivity_MembersInjector.injectCountryConfiguration(instance, DaggerApplicationComponentV2.this.countryConfiguration());
      return instance;
    }

    private SdvOnboardingActivitySubcomponentImpl(SdvOnboardingActivity activity) {
    }

    @Override
    public void inject(SdvOnboardingActivity activity) {
      injectSdvOnboardingActivity(activity);
    }
  }

  private final class SdvOnboardingActivitySubcomponentFactory implements ContributeActivityModule_SdvOnboardingActivity.SdvOnboardingActivitySubcomponent.Factory {
    @Override
    public ContributeActivityModule_SdvOnboardingActivity.SdvOnboardingActivitySubcomponent create(SdvOnboardingActivity activity) {
      Preconditions.checkNotNull(activity);
      return new SdvOnboardingActivitySubcomponentImpl(activity);
    }
  }

  /**
   * Unlike the plain helpers, this subcomponent wires providers once at construction, so one
   * StartupChecker is kept for each subcomponent instance.
   */
  private final class DeepLinkReceiverActivitySubcomponentImpl implements ContributeActivityModule_DeepLinkReceiverActivity.DeepLinkReceiverActivitySubcomponent {
    private Provider<DeepLinkReceiverActivity> activityProvider;

    private Provider<RemoteConfigurationRepository> remoteConfigurationRepositoryProvider;

    private Provider<StartupChecker> startupCheckerProvider;

    private DeepLinkCreator deepLinkCreator() {
      return new DeepLinkCreator(new UriWrapper(), new IntentWrapper());
    }

    private DeepLinkLauncher deepLinkLauncher() {
      return new DeepLinkLauncher(new UriWrapper(), deeplinkParser(), new ViewHelperWrapper(), new MainDeepLinkLoaderWrapper());
    }

    private DeeplinkParser deeplinkParser() {
      return new DeeplinkParser(DaggerApplicationComponentV2.this.apiProvider.get());
    }

    private NavigationPresenter navigationPresenter() {
      return new NavigationPresenter(deepLinkCreator(), deepLinkLauncher());
    }

    private PermissionRequestHandler permissionRequestHandler() {
      return new PermissionRequestHandler(new AndroidPermissionsWrapper(), DaggerApplicationComponentV2.this.deviceHelperProvider.get());
    }

    @SuppressWarnings("unchecked")
    private void initialize(final DeepLinkReceiverActivity activity) {
      // Wraps the creating activity as a provider so the StartupChecker factory can take it like
      // any other dependency.
      this.activityProvider = InstanceFactory.create(activity);
      // Left without DoubleCheck, so each get() on this provider can construct a new repository.
      // Only the StartupChecker built from it is kept.
      this.remoteConfigurationRepositoryProvider = RemoteConfigurationRepository_Factory.create(DaggerApplicationComponentV2.this.provideRoverDataProvider, DaggerApplicationComponentV2.this.userClientProvider, DaggerApplicationComponentV2.this.configProvider, DaggerApplicationComponentV2.this.experimentClientProvider);
      // The raw Provider cast lets the activity-typed provider pass where the factory's parameter
      // has a different type argument; the resulting unchecked warning is suppressed on the
      // method. DoubleCheck keeps the first StartupChecker, so repeated injections through this
      // subcomponent reuse it. The outer provider fields are captured here, so they must already
      // be assigned when the subcomponent is constructed.
      this.startupCheckerProvider = DoubleCheck.provider(StartupChecker_Factory.create((Provider) activityProvider, DaggerApplicationComponentV2.this.branchioHelperProvider, DaggerApplicationComponentV2.this.provideRoverDataProvider, DaggerApplicationComponentV2.this.loginHelperProvider, remoteConfigurationRepositoryProvider, GoogleApiAvailabilityWrapper_Factory.create(), DaggerApplicationComponentV2.this.toastWrapperProvider, DbOpenHelperWrapper_Factory.create(), ButtonMerchantWrapper_Factory.create(), ClientHelperWrapper_Factory.create(), SystemWrapper_Factory.create()));
    }

    /**
     * Base-activity members first, then the startup checker and developer logger. Two
     * DeepLinkLauncher instances result, as in the other subcomponents.
     */
    private DeepLinkReceiverActivity injectDeepLinkReceiverActivity(DeepLinkReceiverActivity instance) {
      BaseRoverActivity_MembersInjector.injectAndroidInjector(instance, DaggerApplicationComponentV2.this.dispatchingAndroidInjectorOfObject());
      BaseRoverActivity_MembersInjector.injectPermissionRequestHandler(instance, permissionRequestHandler());
      BaseRoverActivity_MembersInjector.injectDeepLinkLauncher(instance, deepLinkLauncher());
      BaseRoverActivity_MembersInjector.injectNavigationPresenter(instance, navigationPresenter());
      BaseRoverActivity_MembersInjector.injectExperimentClient(instance, DaggerApplicationComponentV2.this.experimentClientProvider.get());
      BaseRoverActivity_MembersInjector.injectLoginHelper(instance, DaggerApplicationComponentV2.this.loginHelper());
      BaseRoverActivity_MembersInjector.injectSchedulers(instance, new RoverSchedulers());
      // Returns the StartupChecker kept by DoubleCheck, built against the activity given at
      // construction, not necessarily this instance.
      DeepLinkReceiverActivity_MembersInjector.injectStartupChecker(instance, startupCheckerProvider.get());
      DeepLinkReceiverActivity_MembersInjector.injectDevLogger(instance, DaggerApplicationComponentV2.this.developerMetricsLoggerProvider.get());
      return instance;
    }

    private DeepLinkReceiverActivitySubcomponentImpl(DeepLinkReceiverActivity activity) {
      // Providers are wired here rather than lazily, so a null activity or unassigned outer
      // provider fails at construction.
      initialize(activity);

    }

    @Override
    public void inject(DeepLinkReceiverActivity activity) {
      injectDeepLinkReceiverActivity(activity);
    }
  }

  private final class DeepLinkReceiverActivitySubcomponentFactory implements ContributeActivityModule_DeepLinkReceiverActivity.DeepLinkReceiverActivitySubcomponent.Factory {
    @Override
    public ContributeActivityModule_DeepLinkReceiverActivity.DeepLinkReceiverActivitySubcomponent create(DeepLinkReceiverActivity activity) {
      // Checked here so initialize() never wraps a null activity.
      Preconditions.checkNotNull(activity);
      return new DeepLinkReceiverActivitySubcomponentImpl(activity);
    }
  }

  /**
   * Mirrors the deep-link receiver subcomponent, with its own StartupChecker kept for each
   * subcomponent instance.
   */
  private final class DeepLinkWithSplashActivitySubcomponentImpl implements ContributeActivityModule_DeepLinkWithSplashActivity.DeepLinkWithSplashActivitySubcomponent {
    private Provider<DeepLinkWithSplashActivity> activityProvider;

    private Provider<RemoteConfigurationRepository> remoteConfigurationRepositoryProvider;

    private Provider<StartupChecker> startupCheckerProvider;

    private DeepLinkCreator deepLinkCreator() {
      return new DeepLinkCreator(new UriWrapper(), new IntentWrapper());
    }

    private DeepLinkLauncher deepLinkLauncher() {
      return new DeepLinkLauncher(new UriWrapper(), deeplinkParser(), new ViewHelperWrapper(), new MainDeepLinkLoaderWrapper());
    }

    private DeeplinkParser deeplinkParser() {
      return new DeeplinkParser(DaggerApplicationComponentV2.this.apiProvider.get());
    }

    private NavigationPresenter navigationPresenter() {
      return new NavigationPresenter(deepLinkCreator(), deepLinkLauncher());
    }

    private PermissionRequestHandler permissionRequestHandler() {
      return new PermissionRequestHandler(new AndroidPermissionsWrapper(), DaggerApplicationComponentV2.this.deviceHelperProvider.get());
    }

    @SuppressWarnings("unchecked")
    private void initialize(final DeepLinkWithSplashActivity activity) {
      this.activityProvider = InstanceFactory.create(activity);
      this.remoteConfigurationRepositoryProvider = RemoteConfigurationRepository_Factory.create(DaggerApplicationComponentV2.this.provideRoverDataProvider, DaggerApplicationComponentV2.this.userClientProvider, DaggerApplicationComponentV2.this.configProvider, DaggerApplicationComponentV2.this.experimentClientProvider);
      // Same wiring as the receiver's initialize(). The two subcomponents never share a
      // StartupChecker or repository.
      this.startupCheckerProvider = DoubleCheck.provider(StartupChecker_Factory.create((Provider) activityProvider, DaggerApplicationComponentV2.this.branchioHelperProvider, DaggerApplicationComponentV2.this.provideRoverDataProvider, DaggerApplicationComponentV2.this.loginHelperProvider, remoteConfigurationRepositoryProvider, GoogleApiAvailabilityWrapper_Factory.create(), DaggerApplicationComponentV2.this.toastWrapperProvider, DbOpenHelperWrapper_Factory.create(), ButtonMerchantWrapper_Factory.create(), ClientHelperWrapper_Factory.create(), SystemWrapper_Factory.create()));
    }

    private DeepLinkWithSplashActivity injectDeepLinkWithSplashActivity(DeepLinkWithSplashActivity instance) {
      BaseRoverActivity_MembersInjector.injectAndroidInjector(instance, DaggerApplicationComponentV2.this.dispatchingAndroidInjectorOfObject());
      BaseRoverActivity_MembersInjector.injectPermissionRequestHandler(instance, permissionRequestHandler());
      BaseRoverActivity_MembersInjector.injectDeepLinkLauncher(instance, deepLinkLauncher());
      BaseRoverActivity_MembersInjector.injectNavigationPresenter(instance, navigationPresenter());
      BaseRoverActivity_MembersInjector.injectExperimentClient(instance, DaggerApplicationComponentV2.this.experimentClientProvider.get());
      BaseRoverActivity_MembersInjector.injectLoginHelper(instance, DaggerApplicationComponentV2.this.loginHelper());
      BaseRoverActivity_MembersInjector.injectSchedulers(instance, new RoverSchedulers());
      // The receiver's member-injection methods accept this activity type, so both activities
      // receive the startup checker and developer logger the same way.
      DeepLinkReceiverActivity_MembersInjector.injectStartupChecker(instance, startupCheckerProvider.get());
      DeepLinkReceiverActivity_MembersInjector.injectDevLogger(instance, DaggerApplicationComponentV2.this.developerMetricsLoggerProvider.get());
      return instance;
    }

    private DeepLinkWithSplashActivitySubcomponentImpl(DeepLinkWithSplashActivity activity) {
      initialize(activity);

    }

    @Override
    public void inject(DeepLinkWithSplashActivity activity) {
      injectDeepLinkWithSplashActivity(activity);
    }
  }
}
