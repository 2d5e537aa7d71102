package com.eltatra.android.injection;
import android.location.LocationManager;
import com.eltatra.android.config.Config;
import com.eltatra.android.deeplink.DeepLinkCreator;
import com.eltatra.android.deeplink.DeepLinkLauncher;
import com.eltatra.android.deeplink.DeeplinkParser;
import com.eltatra.android.gcm.DeviceHelper;
import com.eltatra.android.location.LocationProvider;
import com.eltatra.android.location.LocationRequester;
import com.eltatra.android.messaging.pending.PendingMessageStateTracker;
import com.eltatra.android.messaging.pending.PendingMessageStateTracker_Factory;
import com.eltatra.android.messaging.pending.PendingMessageStateTracker_MembersInjector;
import com.eltatra.android.messaging.pending.PendingMessagesActivity;
import com.eltatra.android.messaging.pending.PendingMessagesActivity_MembersInjector;
import com.eltatra.android.permissions.AndroidPermissionsWrapper;
import com.eltatra.android.permissions.PermissionRequestHandler;
import com.eltatra.android.rating.AppRatingPrePromptDialog;
import com.eltatra.android.rating.AppRatingPrePromptDialog_Factory;
import com.eltatra.android.rating.AppRatingPresenter;
import com.eltatra.android.rating.AppRatingPresenter_Factory;
import com.eltatra.android.search.presearch.PreSearchActivity;
import com.eltatra.android.search.presearch.PreSearchPetQuestionFragment;
import com.eltatra.android.search.presearch.PreSearchPetQuestionFragment_MembersInjector;
import com.eltatra.android.search.presearch.PreSearchTimePlaceFragment;
import com.eltatra.android.search.presearch.PreSearchTimePlaceFragment_MembersInjector;
import com.eltatra.android.tracking.ExperimentClient;
import com.eltatra.android.tracking.Trackers;
import com.eltatra.android.ui.calendar.avail.AvailCalLoader;
import com.eltatra.android.ui.calendar.avail.AvailabilityCalendarAnalytics;
import com.eltatra.android.ui.servicedelivery.ReportCardActivity;
import com.eltatra.android.ui.servicedelivery.ReportCardActivity_MembersInjector;
import com.eltatra.android.ui.today.PermissionActivity;
import com.eltatra.android.ui.video.VideoRecordFragment;
import com.eltatra.android.ui.web.WebViewLauncher;
import com.eltatra.android.ui.web.WebViewLauncher_Factory;
import com.eltatra.android.utils.rx.RoverSchedulers;
import com.eltatra.android.wrappers.BuildWrapper;
import com.eltatra.android.wrappers.IntentWrapper;
import com.eltatra.android.wrappers.MainDeepLinkLoaderWrapper;
import com.eltatra.android.wrappers.UriWrapper;
import com.eltatra.android.wrappers.ViewHelperWrapper;
import com.eltatra.api.Api;
import com.eltatra.api.models.ApiKey;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds the per-screen subcomponents. Providers held on this outer instance are shared by every
 * subcomponent, while helper methods inside a subcomponent build new objects on each call.
 */
@DaggerGenerated
public final class DaggerApplicationComponentV2 implements ApplicationComponentV2 {
  /**
   * Subcomponents read this provider through the outer instance. Some pass the provider on and
   * others call get at injection time.
   */
  private Provider<ApiKey> provideApiKeyProvider;

  private Provider<Api> apiProvider;

  private Provider<Trackers> provideTrackersProvider;

  private Provider<Config> configProvider;

  private Provider<LocationManager> provideLocationManagerProvider;

  private Provider<DeviceHelper> deviceHelperProvider;

  private Provider<ExperimentClient> experimentClientProvider;

  private final class PreSearchActivitySubcomponentFactory implements ContributeActivityModule_PreSearchActivity.PreSearchActivitySubcomponent.Factory {
    @Override
    public ContributeActivityModule_PreSearchActivity.PreSearchActivitySubcomponent create(PreSearchActivity arg0) {
      // A null activity throws NullPointerException here, before any subcomponent is built.
      Preconditions.checkNotNull(arg0);
      return new PreSearchActivitySubcomponentImpl(arg0);
    }
  }

  private final class PreSearchTimePlaceFragmentSubcomponentImpl implements ContributeActivityModule_PreSearchTimePlaceFragment.PreSearchTimePlaceFragmentSubcomponent {
    /**
     * The fragment is not stored. It is only used when inject is called.
     */
    private PreSearchTimePlaceFragmentSubcomponentImpl(PreSearchTimePlaceFragment arg0) {

    }

    private PreSearchTimePlaceFragment injectPreSearchTimePlaceFragment(PreSearchTimePlaceFragment instance) {
      // Each injection gets its own RoverSchedulers instance.
      BaseRoverFragment_MembersInjector.injectSchedulers(instance, new RoverSchedulers());
      BaseRoverFragment_MembersInjector.injectLoginHelper(instance, DaggerApplicationComponentV2.this.loginHelper());
      PreSearchTimePlaceFragment_MembersInjector.injectLocationProvider(instance, locationProvider());
      PreSearchTimePlaceFragment_MembersInjector.injectLocationRequester(instance, locationRequester());
      PreSearchTimePlaceFragment_MembersInjector.injectRoverData(instance, DaggerApplicationComponentV2.this.roverData());
      PreSearchTimePlaceFragment_MembersInjector.injectUiDates(instance, DaggerApplicationComponentV2.this.uIDates());
      PreSearchTimePlaceFragment_MembersInjector.injectExperimentClient(instance, DaggerApplicationComponentV2.this.experimentClientProvider.get());
      return instance;
    }

    /**
     * Builds a new LocationProvider on each call, using the application context.
     */
    private LocationProvider locationProvider() {
      return new LocationProvider(DaggerApplicationComponentV2.this.useAppContextContext(), DaggerApplicationComponentV2.this.roverData());
    }

    /**
     * Builds a new requester on each call. Only the LocationManager comes from a shared provider.
     */
    private LocationRequester locationRequester() {
      return new LocationRequester(DaggerApplicationComponentV2.this.useAppContextContext(), DaggerApplicationComponentV2.this.provideLocationManagerProvider.get(), DaggerApplicationComponentV2.this.sDVLogger(), new BuildWrapper());
    }

    @Override
    public void inject(PreSearchTimePlaceFragment arg0) {
      injectPreSearchTimePlaceFragment(arg0);
    }
  }

  private final class PreSearchTimePlaceFragmentSubcomponentFactory implements ContributeActivityModule_PreSearchTimePlaceFragment.PreSearchTimePlaceFragmentSubcomponent.Factory {
    @Override
    public ContributeActivityModule_PreSearchTimePlaceFragment.PreSearchTimePlaceFragmentSubcomponent create(PreSearchTimePlaceFragment arg0) {
      // A null fragment fails fast here instead of during later injection.
      Preconditions.checkNotNull(arg0);
      return new PreSearchTimePlaceFragmentSubcomponentImpl(arg0);
    }
  }

  private final class VideoRecordFragmentSubcomponentImpl implements ContributeActivityModule_VideoRecordFragment.VideoRecordFragmentSubcomponent {
    private VideoRecordFragmentSubcomponentImpl(VideoRecordFragment arg0) {

    }

    private VideoRecordFragment injectVideoRecordFragment(VideoRecordFragment instance) {
      // This fragment gets only the base fragment members, namely schedulers and the login helper.
      BaseRoverFragment_MembersInjector.injectSchedulers(instance, new RoverSchedulers());
      BaseRoverFragment_MembersInjector.injectLoginHelper(instance, DaggerApplicationComponentV2.this.loginHelper());
      return instance;
    }

    @Override
    public void inject(VideoRecordFragment arg0) {
      injectVideoRecordFragment(arg0);
    }
  }

  private final class VideoRecordFragmentSubcomponentFactory implements ContributeActivityModule_VideoRecordFragment.VideoRecordFragmentSubcomponent.Factory {
    @Override
    public ContributeActivityModule_VideoRecordFragment.VideoRecordFragmentSubcomponent create(VideoRecordFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new VideoRecordFragmentSubcomponentImpl(arg0);
    }
  }

  private final class PermissionActivitySubcomponentImpl implements ContributeActivityModule_PermissionActivity.PermissionActivitySubcomponent {
    private PermissionActivitySubcomponentImpl(PermissionActivity arg0) {

    }

    /**
     * Each call builds a new parser around the current Api from the shared provider.
     */
    private DeeplinkParser deeplinkParser() {
      return new DeeplinkParser(DaggerApplicationComponentV2.this.apiProvider.get());
    }

    private DeepLinkLauncher deepLinkLauncher() {
      return new DeepLinkLauncher(new UriWrapper(), deeplinkParser(), new ViewHelperWrapper(), new MainDeepLinkLoaderWrapper());
    }

    private DeepLinkCreator deepLinkCreator() {
      return new DeepLinkCreator(new UriWrapper(), new IntentWrapper());
    }

    private NavigationPresenter navigationPresenter() {
      return new NavigationPresenter(deepLinkCreator(), deepLinkLauncher());
    }

    /**
     * A new handler is built per call. The DeviceHelper comes from the outer component's provider.
     */
    private PermissionRequestHandler permissionRequestHandler() {
      return new PermissionRequestHandler(new AndroidPermissionsWrapper(), DaggerApplicationComponentV2.this.deviceHelperProvider.get());
    }

    private PermissionActivity injectPermissionActivity(PermissionActivity instance) {
      // Base activity members are set first, in the same order in every activity subcomponent.
      // Subclass members follow.
      BaseRoverActivity_MembersInjector.injectAndroidInjector(instance, DaggerApplicationComponentV2.this.dispatchingAndroidInjectorOfObject());
      BaseRoverActivity_MembersInjector.injectPermissionRequestHandler(instance, permissionRequestHandler());
      // Each helper call builds a new graph. The launcher here and the one inside
      // navigationPresenter on the next line are two distinct DeepLinkLauncher objects, each with
      // its own DeeplinkParser.
      BaseRoverActivity_MembersInjector.injectDeepLinkLauncher(instance, deepLinkLauncher());
      BaseRoverActivity_MembersInjector.injectNavigationPresenter(instance, navigationPresenter());
      BaseRoverActivity_MembersInjector.injectExperimentClient(instance, DaggerApplicationComponentV2.this.experimentClientProvider.get());
      BaseRoverActivity_MembersInjector.injectLoginHelper(instance, DaggerApplicationComponentV2.this.loginHelper());
      BaseRoverActivity_MembersInjector.injectSchedulers(instance, new RoverSchedulers());
      return instance;
    }

    @Override
    public void inject(PermissionActivity arg0) {
      injectPermissionActivity(arg0);
    }
  }

  private final class PermissionActivitySubcomponentFactory implements ContributeActivityModule_PermissionActivity.PermissionActivitySubcomponent.Factory {
    @Override
    public ContributeActivityModule_PermissionActivity.PermissionActivitySubcomponent create(PermissionActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new PermissionActivitySubcomponentImpl(arg0);
    }
  }

  private final class PendingMessagesActivitySubcomponentImpl implements ContributeActivityModule_PendingMessagesActivity.PendingMessagesActivitySubcomponent {
    private PendingMessagesActivitySubcomponentImpl(PendingMessagesActivity arg0) {

    }

    private DeeplinkParser deeplinkParser() {
      return new DeeplinkParser(DaggerApplicationComponentV2.this.apiProvider.get());
    }

    private DeepLinkLauncher deepLinkLauncher() {
      return new DeepLinkLauncher(new UriWrapper(), deeplinkParser(), new ViewHelperWrapper(), new MainDeepLinkLoaderWrapper());
    }

    private DeepLinkCreator deepLinkCreator() {
      return new DeepLinkCreator(new UriWrapper(), new IntentWrapper());
    }

    private NavigationPresenter navigationPresenter() {
      return new NavigationPresenter(deepLinkCreator(), deepLinkLauncher());
    }

    private PermissionRequestHandler permissionRequestHandler() {
      return new PermissionRequestHandler(new AndroidPermissionsWrapper(), DaggerApplicationComponentV2.this.deviceHelperProvider.get());
    }

    /**
     * Dagger sets fields before it calls injection methods, so data is already assigned when
     * injectAfterInject runs. Changing this order changes what that method sees.
     */
    private PendingMessageStateTracker injectPendingMessageStateTracker(PendingMessageStateTracker instance) {
      PendingMessageStateTracker_MembersInjector.injectData(instance, DaggerApplicationComponentV2.this.roverData());
      PendingMessageStateTracker_MembersInjector.injectAfterInject(instance, DaggerApplicationComponentV2.this.useAppContextContext(), DaggerApplicationComponentV2.this.apiProvider.get());
      return instance;
    }

    private PendingMessageStateTracker pendingMessageStateTracker() {
      // The tracker is built with no arguments and then filled in by member injection. Each call
      // returns a new, separately injected tracker.
      return injectPendingMessageStateTracker(PendingMessageStateTracker_Factory.newInstance());
    }

    /**
     * Base activity members come first, then the PendingMessagesActivity fields.
     */
    private PendingMessagesActivity injectPendingMessagesActivity(PendingMessagesActivity instance) {
      BaseRoverActivity_MembersInjector.injectAndroidInjector(instance, DaggerApplicationComponentV2.this.dispatchingAndroidInjectorOfObject());
      BaseRoverActivity_MembersInjector.injectPermissionRequestHandler(instance, permissionRequestHandler());
      // As in the other activity subcomponents, the launcher injected here is not the one the
      // navigation presenter holds.
      BaseRoverActivity_MembersInjector.injectDeepLinkLauncher(instance, deepLinkLauncher());
      BaseRoverActivity_MembersInjector.injectNavigationPresenter(instance, navigationPresenter());
      BaseRoverActivity_MembersInjector.injectExperimentClient(instance, DaggerApplicationComponentV2.this.experimentClientProvider.get());
      BaseRoverActivity_MembersInjector.injectLoginHelper(instance, DaggerApplicationComponentV2.this.loginHelper());
      BaseRoverActivity_MembersInjector.injectSchedulers(instance, new RoverSchedulers());
      PendingMessagesActivity_MembersInjector.injectData(instance, DaggerApplicationComponentV2.this.roverData());
      // The provider itself is injected rather than a value, so the activity reads the API key
      // each time it calls get, not once at injection time.
      PendingMessagesActivity_MembersInjector.injectApiKey(instance, DaggerApplicationComponentV2.this.provideApiKeyProvider);
      PendingMessagesActivity_MembersInjector.injectApi(instance, DaggerApplicationComponentV2.this.apiProvider.get());
      // A new tracker is made on every activity injection, so trackers are never shared between
      // activity instances.
      PendingMessagesActivity_MembersInjector.injectTracker(instance, pendingMessageStateTracker());
      return instance;
    }

    @Override
    public void inject(PendingMessagesActivity arg0) {
      injectPendingMessagesActivity(arg0);
    }
  }

  private final class PendingMessagesActivitySubcomponentFactory implements ContributeActivityModule_PendingMessagesActivity.PendingMessagesActivitySubcomponent.Factory {
    @Override
    public ContributeActivityModule_PendingMessagesActivity.PendingMessagesActivitySubcomponent create(PendingMessagesActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new PendingMessagesActivitySubcomponentImpl(arg0);
    }
  }

  private final class ReportCardActivitySubcomponentImpl implements ContributeActivityModule_ReportCardActivity.ReportCardActivitySubcomponent {
    private Provider<AppRatingPrePromptDialog> appRatingPrePromptDialogProvider;

    private Provider<AppRatingPresenter> appRatingPresenterProvider;

    private Provider<ReportCardActivity> activityProvider;

    private Provider<WebViewLauncher> webViewLauncherProvider;

    private ReportCardActivitySubcomponentImpl(ReportCardActivity arg0) {
      // Providers must be set up in the constructor, because inject reads
      // appRatingPresenterProvider and would hit null if initialize had not run.
      initialize(arg0);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final ReportCardActivity arg0) {
      // The activity provider is assigned inside this argument list so it exists before the next
      // two lines read it. InstanceFactory hands back this same activity on every get, so every
      // object built here is tied to the one activity the subcomponent was created for.
      this.webViewLauncherProvider = WebViewLauncher_Factory.create(activityProvider = InstanceFactory.create(arg0), DaggerApplicationComponentV2.this.provideApiKeyProvider, DaggerApplicationComponentV2.this.configProvider);
      // The raw Provider cast is unchecked, which is why initialize carries the unchecked warning
      // suppression.
      this.appRatingPrePromptDialogProvider = AppRatingPrePromptDialog_Factory.create((Provider)activityProvider);
      // DoubleCheck caches the first result, so there is one AppRatingPresenter per
      // ReportCardActivity subcomponent. The web view launcher and pre-prompt dialog providers are
      // not wrapped, so each get on them builds a new object.
      this.appRatingPresenterProvider = DoubleCheck.provider(AppRatingPresenter_Factory.create((Provider)activityProvider, DaggerApplicationComponentV2.this.configProvider, DaggerApplicationComponentV2.this.provideApiKeyProvider, webViewLauncherProvider, appRatingPrePromptDialogProvider));
    }

    private DeeplinkParser deeplinkParser() {
      return new DeeplinkParser(DaggerApplicationComponentV2.this.apiProvider.get());
    }

    private DeepLinkLauncher deepLinkLauncher() {
      return new DeepLinkLauncher(new UriWrapper(), deeplinkParser(), new ViewHelperWrapper(), new MainDeepLinkLoaderWrapper());
    }

    private DeepLinkCreator deepLinkCreator() {
      return new DeepLinkCreator(new UriWrapper(), new IntentWrapper());
    }

    private NavigationPresenter navigationPresenter() {
      return new NavigationPresenter(deepLinkCreator(), deepLinkLauncher());
    }

    private PermissionRequestHandler permissionRequestHandler() {
      return new PermissionRequestHandler(new AndroidPermissionsWrapper(), DaggerApplicationComponentV2.this.deviceHelperProvider.get());
    }

    /**
     * Base activity members come first, then report-card members. Config is resolved once here,
     * while the API key stays a provider.
     */
    private ReportCardActivity injectReportCardActivity(ReportCardActivity instance) {
      BaseRoverActivity_MembersInjector.injectAndroidInjector(instance, DaggerApplicationComponentV2.this.dispatchingAndroidInjectorOfObject());
      BaseRoverActivity_MembersInjector.injectPermissionRequestHandler(instance, permissionRequestHandler());
      BaseRoverActivity_MembersInjector.injectDeepLinkLauncher(instance, deepLinkLauncher());
      BaseRoverActivity_MembersInjector.injectNavigationPresenter(instance, navigationPresenter());
      BaseRoverActivity_MembersInjector.injectExperimentClient(instance, DaggerApplicationComponentV2.this.experimentClientProvider.get());
      BaseRoverActivity_MembersInjector.injectLoginHelper(instance, DaggerApplicationComponentV2.this.loginHelper());
      BaseRoverActivity_MembersInjector.injectSchedulers(instance, new RoverSchedulers());
      // The first call builds the presenter and later calls on this subcomponent return that same
      // instance. Injecting again through a new subcomponent gets a different presenter.
      ReportCardActivity_MembersInjector.injectAppRatingPresenter(instance, appRatingPresenterProvider.get());
      ReportCardActivity_MembersInjector.injectReportCardDataClient(instance, DaggerApplicationComponentV2.this.reportCardDataClient());
      // This parser is a fresh instance, separate from the ones inside the deep link launcher and
      // navigation presenter.
      ReportCardActivity_MembersInjector.injectDeeplinkParser(instance, deeplinkParser());
      ReportCardActivity_MembersInjector.injectRoverData(instance, DaggerApplicationComponentV2.this.roverData());
      ReportCardActivity_MembersInjector.injectUiDates(instance, DaggerApplicationComponentV2.this.uIDates());
      ReportCardActivity_MembersInjector.injectCountryConfiguration(instance, DaggerApplicationComponentV2.this.countryConfiguration());
      ReportCardActivity_MembersInjector.injectConfig(instance, DaggerApplicationComponentV2.this.configProvider.get());
      // As with the other key injections, the provider is passed and not its value, so the key is
      // looked up on each use.
      ReportCardActivity_MembersInjector.injectApiKey(instance, DaggerApplicationComponentV2.this.provideApiKeyProvider);
      return instance;
    }

    @Override
    public void inject(ReportCardActivity arg0) {
      injectReportCardActivity(arg0);
    }
  }

  private final class ReportCardActivitySubcomponentFactory implements ContributeActivityModule_ReportCardActivity.ReportCardActivitySubcomponent.Factory {
    @Override
    public ContributeActivityModule_ReportCardActivity.ReportCardActivitySubcomponent create(ReportCardActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new ReportCardActivitySubcomponentImpl(arg0);
    }
  }

  private final class PreSearchPetQuestionFragmentSubcomponentImpl implements ContributeActivityModule_PreSearchPetQuestionFragment.PreSearchPetQuestionFragmentSubcomponent {
    private PreSearchPetQuestionFragmentSubcomponentImpl(PreSearchPetQuestionFragment arg0) {

    }

    private PreSearchPetQuestionFragment injectPreSearchPetQuestionFragment(PreSearchPetQuestionFragment instance) {
      BaseRoverFragment_MembersInjector.injectSchedulers(instance, new RoverSchedulers());
      BaseRoverFragment_MembersInjector.injectLoginHelper(instance, DaggerApplicationComponentV2.this.loginHelper());
      // The fragment receives the key provider, so a key that changes after injection is still
      // seen on the next get.
      PreSearchPetQuestionFragment_MembersInjector.injectApiKeyProvider(instance, DaggerApplicationComponentV2.this.provideApiKeyProvider);
      PreSearchPetQuestionFragment_MembersInjector.injectRoverData(instance, DaggerApplicationComponentV2.this.roverData());
      PreSearchPetQuestionFragment_MembersInjector.injectConfig(instance, DaggerApplicationComponentV2.this.configProvider.get());
      return instance;
    }

    @Override
    public void inject(PreSearchPetQuestionFragment arg0) {
      injectPreSearchPetQuestionFragment(arg0);
    }
  }

  private final class PreSearchPetQuestionFragmentSubcomponentFactory implements ContributeActivityModule_PreSearchPetQuestionFragment.PreSearchPetQuestionFragmentSubcomponent.Factory {
    @Override
    public ContributeActivityModule_PreSearchPetQuestionFragment.PreSearchPetQuestionFragmentSubcomponent create(PreSearchPetQuestionFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new PreSearchPetQuestionFragmentSubcomponentImpl(arg0);
    }
  }

  private final class AvailabilityCalendarFragmentSubcomponentImpl implements ContributeActivityModule_AvailabilityCalendarFragment.AvailabilityCalendarFragmentSubcomponent {
    /**
     * The repository is built fresh, config and schedulers are fixed per loader, and the API key
     * stays lazy through its provider.
     */
    private AvailCalLoader availCalLoader() {
      return new AvailCalLoader(availabilityCalendarRepository(), DaggerApplicationComponentV2.this.provideApiKeyProvider, DaggerApplicationComponentV2.this.configProvider.get(), new RoverSchedulers());
    }

    /**
     * A new analytics object is made per call, around the shared Trackers instance.
     */
    private AvailabilityCalendarAnalytics availabilityCalendarAnalytics() {
      return new AvailabilityCalendarAnalytics(DaggerApplicationComponentV2.this.provideTrackersProvider.get());
    }


  }
}
