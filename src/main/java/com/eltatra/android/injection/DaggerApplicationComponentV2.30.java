package com.eltatra.android.injection;
import android.location.LocationManager;
import androidx.work.WorkManager;
import com.google.android.gms.location.a_2;
import com.google.common.collect.ImmutableMap;
import com.eltatra.android.config.Config;
import com.eltatra.android.deeplink.DeepLinkCreator;
import com.eltatra.android.deeplink.DeepLinkLauncher;
import com.eltatra.android.deeplink.DeeplinkParser;
import com.eltatra.android.gcm.DeviceHelper;
import com.eltatra.android.location.LocationHistory;
import com.eltatra.android.location.LocationModel;
import com.eltatra.android.location.LocationRequester;
import com.eltatra.android.permissions.AndroidPermissionsWrapper;
import com.eltatra.android.permissions.PermissionRequestHandler;
import com.eltatra.android.rating.AppRatingPrePromptDialog;
import com.eltatra.android.rating.AppRatingPrePromptDialog_Factory;
import com.eltatra.android.rating.AppRatingPresenter;
import com.eltatra.android.rating.AppRatingPresenter_Factory;
import com.eltatra.android.storage.repositories.TodayDashboardRepository;
import com.eltatra.android.tracking.ExperimentClient;
import com.eltatra.android.tracking.MetricsTrackingService;
import com.eltatra.android.tracking.Trackers;
import com.eltatra.android.ui.dashboard.v2.ActiveVisitActivity;
import com.eltatra.android.ui.dashboard.v2.ActiveVisitActivityModule_ActiveVisitFragment;
import com.eltatra.android.ui.dashboard.v2.ActiveVisitActivityModule_PrecommitFragmentV3;
import com.eltatra.android.ui.dashboard.v2.ActiveVisitActivityModule_SendCardDialogFragmentV3;
import com.eltatra.android.ui.dashboard.v2.ActiveVisitNoteActivity;
import com.eltatra.android.ui.dashboard.v2.ActiveVisitNoteActivity_MembersInjector;
import com.eltatra.android.ui.dashboard.v2.ActiveVisitPresenter;
import com.eltatra.android.ui.dashboard.v2.CareInfoActivity;
import com.eltatra.android.ui.dashboard.v2.SDVMetrics;
import com.eltatra.android.ui.dashboard.v2.adhoc.StartAdHocVisitActivity;
import com.eltatra.android.ui.dashboard.v2.adhoc.StartAdHocVisitActivityModule_StartAdhocVisitFragment;
import com.eltatra.android.ui.dashboard.v2.adhoc.StartAdHocVisitFragment;
import com.eltatra.android.ui.dashboard.v2.dialog.NeedPhotosDialog;
import com.eltatra.android.ui.dashboard.v2.dialog.PetSelectorDialog;
import com.eltatra.android.ui.dashboard.v2.dialog.StartVisitConfirmationDialog;
import com.eltatra.android.ui.dashboard.v2.dialog.VisitTooShortDialog;
import com.eltatra.android.ui.servicedelivery.ActiveVisitNotificationChecker;
import com.eltatra.android.ui.servicedelivery.ActiveVisitNotificationManager;
import com.eltatra.android.ui.web.WebViewLauncher;
import com.eltatra.android.ui.web.WebViewLauncher_Factory;
import com.eltatra.android.utils.ConversionUtils;
import com.eltatra.android.utils.rx.RoverSchedulers;
import com.eltatra.android.wrappers.BuildWrapper;
import com.eltatra.android.wrappers.IntentWrapper;
import com.eltatra.android.wrappers.MainDeepLinkLoaderWrapper;
import com.eltatra.android.wrappers.UriWrapper;
import com.eltatra.android.wrappers.ViewHelperWrapper;
import com.eltatra.api.Api;
import com.eltatra.api.dashboard.TodayDashboardClient;
import com.eltatra.api.models.ApiKey;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Application-wide component. The provider fields hold app-level bindings, and each activity gets
 * its own subcomponent type, reached through a factory that creates it per activity instance.
 */
@DaggerGenerated
public final class DaggerApplicationComponentV2 implements ApplicationComponentV2 {
  private Provider<ActiveVisitNotificationManager> activeVisitNotificationManagerProvider;

  private Provider<Api> apiProvider;

  private Provider<Config> configProvider;

  private Provider<DeviceHelper> deviceHelperProvider;

  private Provider<ExperimentClient> experimentClientProvider;

  private Provider<ApiKey> provideApiKeyProvider;

  private Provider<a_2> provideFusedLocationProviderClientProvider;

  private Provider<LocationHistory> provideLocationHistoryProvider;

  private Provider<LocationManager> provideLocationManagerProvider;

  private Provider<Trackers> provideTrackersProvider;

  private Provider<WorkManager> providesWorkManagerProvider;

  /**
   * Kept as a module instance, not a provider. The remote logger is asked for through a static
   * factory call on each use, so this component keeps no logger of its own.
   */
  private final LoggerModule loggerModule;

  private final class StartAdHocVisitActivitySubcomponentFactory implements ContributeActivityModule_ContributeStartAdHocVisitActivity.StartAdHocVisitActivitySubcomponent.Factory {
    @Override
    public ContributeActivityModule_ContributeStartAdHocVisitActivity.StartAdHocVisitActivitySubcomponent create(StartAdHocVisitActivity activity) {
      // Fails fast on a null activity, before any subcomponent exists, so a null never reaches the
      // dialogs or presenters built over it.
      Preconditions.checkNotNull(activity);
      return new StartAdHocVisitActivitySubcomponentImpl(activity);
    }
  }

  /**
   * Subcomponent for one StartAdHocVisitActivity. arg0 is that activity, and every dialog created
   * here is bound to it.
   */
  private final class StartAdHocVisitActivitySubcomponentImpl implements ContributeActivityModule_ContributeStartAdHocVisitActivity.StartAdHocVisitActivitySubcomponent {
    private final StartAdHocVisitActivity arg0;

    /**
     * Fragment subcomponents are nested here so they can reach both the activity's arg0 and the
     * outer component's bindings.
     */
    private final class StartAdHocVisitFragmentSubcomponentFactory implements StartAdHocVisitActivityModule_StartAdhocVisitFragment.StartAdHocVisitFragmentSubcomponent.Factory {
      @Override
      public StartAdHocVisitActivityModule_StartAdhocVisitFragment.StartAdHocVisitFragmentSubcomponent create(StartAdHocVisitFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new StartAdHocVisitFragmentSubcomponentImpl(fragment);
      }
    }

    private final class StartAdHocVisitFragmentSubcomponentImpl implements StartAdHocVisitActivityModule_StartAdhocVisitFragment.StartAdHocVisitFragmentSubcomponent {
      /**
       * The fragment argument is not stored. The fragment to fill is the one passed to inject.
       */
      private StartAdHocVisitFragmentSubcomponentImpl(StartAdHocVisitFragment fragment) {
      }

      @Override
      public void inject(StartAdHocVisitFragment fragment) {
        injectStartAdHocVisitFragment(fragment);
      }

      /**
       * A new dialog on every call, tied to the owning activity, so it must not outlive that
       * activity.
       */
      private StartVisitConfirmationDialog startVisitConfirmationDialog() {
        return new StartVisitConfirmationDialog(arg0);
      }

      private TodayDashboardClient todayDashboardClient() {
        return new TodayDashboardClient(DaggerApplicationComponentV2.this.todayDashboardApi());
      }

      /**
       * Nothing here is cached. Each call builds a new repository with its own client, schedulers
       * and metrics, so two callers never share state through it.
       */
      private TodayDashboardRepository todayDashboardRepository() {
        return new TodayDashboardRepository(DaggerApplicationComponentV2.this.roverData(), new RoverSchedulers(), todayDashboardClient(), DaggerApplicationComponentV2.this.conversationsClient(), DaggerApplicationComponentV2.this.todayItemDao(), DaggerApplicationComponentV2.this.sDVLogger(), sDVMetrics(), DaggerApplicationComponentV2.this.uIDates());
      }
    }
  }

  private final class CareInfoActivitySubcomponentFactory implements ContributeActivityModule_ContributeCareInfoActivity.CareInfoActivitySubcomponent.Factory {
    @Override
    public ContributeActivityModule_ContributeCareInfoActivity.CareInfoActivitySubcomponent create(CareInfoActivity activity) {
      Preconditions.checkNotNull(activity);
      return new CareInfoActivitySubcomponentImpl(activity);
    }
  }

  private final class CareInfoActivitySubcomponentImpl implements ContributeActivityModule_ContributeCareInfoActivity.CareInfoActivitySubcomponent {
    private CareInfoActivitySubcomponentImpl(CareInfoActivity activity) {
    }

    @Override
    public void inject(CareInfoActivity activity) {
      injectCareInfoActivity(activity);
    }

    /**
     * Fills the base activity fields and returns the same instance that was passed in. The fields
     * are not cached, so each call creates fresh collaborators.
     */
    private CareInfoActivity injectCareInfoActivity(CareInfoActivity instance) {
      BaseRoverActivity_MembersInjector.injectAndroidInjector(instance, DaggerApplicationComponentV2.this.dispatchingAndroidInjectorOfObject());
      BaseRoverActivity_MembersInjector.injectPermissionRequestHandler(instance, permissionRequestHandler());
      // This launcher is a separate object from the one inside the navigation presenter below,
      // because each deepLinkLauncher() call builds its own.
      BaseRoverActivity_MembersInjector.injectDeepLinkLauncher(instance, deepLinkLauncher());
      BaseRoverActivity_MembersInjector.injectNavigationPresenter(instance, navigationPresenter());
      BaseRoverActivity_MembersInjector.injectExperimentClient(instance, experimentClientProvider.get());
      BaseRoverActivity_MembersInjector.injectLoginHelper(instance, DaggerApplicationComponentV2.this.loginHelper());
      // Each injection gets its own RoverSchedulers instance rather than a shared one.
      BaseRoverActivity_MembersInjector.injectSchedulers(instance, new RoverSchedulers());
      return instance;
    }

    /**
     * These helpers repeat in each activity subcomponent. Changing how a deep-link or permission
     * object is built means changing every copy.
     */
    private DeepLinkCreator deepLinkCreator() {
      return new DeepLinkCreator(new UriWrapper(), new IntentWrapper());
    }

    private DeepLinkLauncher deepLinkLauncher() {
      return new DeepLinkLauncher(new UriWrapper(), deeplinkParser(), new ViewHelperWrapper(), new MainDeepLinkLoaderWrapper());
    }

    private DeeplinkParser deeplinkParser() {
      // The Api comes from the component provider. Only the parser wrapped around it is new on
      // each call.
      return new DeeplinkParser(apiProvider.get());
    }

    private NavigationPresenter navigationPresenter() {
      return new NavigationPresenter(deepLinkCreator(), deepLinkLauncher());
    }

    private PermissionRequestHandler permissionRequestHandler() {
      return new PermissionRequestHandler(new AndroidPermissionsWrapper(), deviceHelperProvider.get());
    }
  }

  private final class ActiveVisitNoteActivitySubcomponentFactory implements ContributeActivityModule_ContributeActiveVisitNoteActivity.ActiveVisitNoteActivitySubcomponent.Factory {
    @Override
    public ContributeActivityModule_ContributeActiveVisitNoteActivity.ActiveVisitNoteActivitySubcomponent create(ActiveVisitNoteActivity activity) {
      Preconditions.checkNotNull(activity);
      return new ActiveVisitNoteActivitySubcomponentImpl(activity);
    }
  }

  private final class ActiveVisitNoteActivitySubcomponentImpl implements ContributeActivityModule_ContributeActiveVisitNoteActivity.ActiveVisitNoteActivitySubcomponent {
    private final ActiveVisitNoteActivity arg0;

    private ActiveVisitNoteActivitySubcomponentImpl(ActiveVisitNoteActivity activity) {
      this.arg0 = activity;
    }

    @Override
    public void inject(ActiveVisitNoteActivity activity) {
      injectActiveVisitNoteActivity(activity);
    }

    /**
     * Base fields are injected first, then the presenter. The presenter and everything beneath it
     * (dialogs, checker) are rebuilt on every call.
     */
    private ActiveVisitNoteActivity injectActiveVisitNoteActivity(ActiveVisitNoteActivity instance
        ) {
      BaseRoverActivity_MembersInjector.injectAndroidInjector(instance, DaggerApplicationComponentV2.this.dispatchingAndroidInjectorOfObject());
      BaseRoverActivity_MembersInjector.injectPermissionRequestHandler(instance, permissionRequestHandler());
      BaseRoverActivity_MembersInjector.injectDeepLinkLauncher(instance, deepLinkLauncher());
      BaseRoverActivity_MembersInjector.injectNavigationPresenter(instance, navigationPresenter());
      BaseRoverActivity_MembersInjector.injectExperimentClient(instance, experimentClientProvider.get());
      BaseRoverActivity_MembersInjector.injectLoginHelper(instance, DaggerApplicationComponentV2.this.loginHelper());
      BaseRoverActivity_MembersInjector.injectSchedulers(instance, new RoverSchedulers());
      ActiveVisitNoteActivity_MembersInjector.injectActiveVisitPresenter(instance, activeVisitPresenter());
      return instance;
    }

    private ActiveVisitNotificationChecker activeVisitNotificationChecker() {
      // The checker is handed the note activity itself, along with a remote logger taken from the
      // logger module on each call.
      return new ActiveVisitNotificationChecker(DaggerApplicationComponentV2.this.activeVisitDao(), DaggerApplicationComponentV2.this.roverData(), new RoverSchedulers(), LoggerModule_ProvidesRemoteLoggerFactory.providesRemoteLogger(loggerModule), arg0, activeVisitNotificationManagerProvider.get());
    }

    private ActiveVisitPresenter activeVisitPresenter() {
      // The presenter gets its own new dialogs, location objects and metrics. Location history and
      // WorkManager come from the component providers instead.
      return new ActiveVisitPresenter(DaggerApplicationComponentV2.this.context(), DaggerApplicationComponentV2.this.resources(), petSelectorDialog(), DaggerApplicationComponentV2.this.activeVisitRepository(), locationModel(), provideLocationHistoryProvider.get(), new ConversionUtils(), DaggerApplicationComponentV2.this.countryConfiguration(), visitTooShortDialog(), needPhotosDialog(), providesWorkManagerProvider.get(), locationRequester(), DaggerApplicationComponentV2.this.sDVLogger(), sDVMetrics(), activeVisitNotificationChecker());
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

    private LocationModel locationModel() {
      // Location objects use the application context, while dialogs use the activity, so they do
      // not keep the activity alive through these objects.
      return new LocationModel(DaggerApplicationComponentV2.this.useAppContextContext(), provideFusedLocationProviderClientProvider.get());
    }

    private LocationRequester locationRequester() {
      return new LocationRequester(DaggerApplicationComponentV2.this.useAppContextContext(), provideLocationManagerProvider.get(), DaggerApplicationComponentV2.this.sDVLogger(), new BuildWrapper());
    }

    private MetricsTrackingService metricsTrackingService() {
      return new MetricsTrackingService(provideTrackersProvider.get());
    }

    private NavigationPresenter navigationPresenter() {
      return new NavigationPresenter(deepLinkCreator(), deepLinkLauncher());
    }

    private NeedPhotosDialog needPhotosDialog() {
      return new NeedPhotosDialog(arg0);
    }

    private PermissionRequestHandler permissionRequestHandler() {
      return new PermissionRequestHandler(new AndroidPermissionsWrapper(), deviceHelperProvider.get());
    }

    private PetSelectorDialog petSelectorDialog() {
      return new PetSelectorDialog(arg0);
    }

    private SDVMetrics sDVMetrics() {
      return new SDVMetrics(metricsTrackingService());
    }

    private VisitTooShortDialog visitTooShortDialog() {
      return new VisitTooShortDialog(arg0);
    }
  }

  /**
   * Unlike the subcomponents above, this one keeps providers. They stay null until initialize
   * runs, so nothing may read them before that.
   */
  private final class ActiveVisitActivitySubcomponentImpl implements ContributeActivityModule_ContributeActiveVisitActivity.ActiveVisitActivitySubcomponent {
    private Provider<ActiveVisitActivity> arg0Provider;

    private Provider<ActiveVisitActivityModule_ActiveVisitFragment.ActiveVisitFragmentSubcomponent.Factory> activeVisitFragmentSubcomponentFactoryProvider;

    private Provider<ActiveVisitActivityModule_SendCardDialogFragmentV3.SendCardDialogFragmentV3Subcomponent.Factory> sendCardDialogFragmentV3SubcomponentFactoryProvider;

    private Provider<ActiveVisitActivityModule_PrecommitFragmentV3.PrecommitEditorFragmentV2Subcomponent.Factory> precommitEditorFragmentV2SubcomponentFactoryProvider;

    private Provider<WebViewLauncher> webViewLauncherProvider;

    private Provider<AppRatingPrePromptDialog> appRatingPrePromptDialogProvider;

    private Provider<AppRatingPresenter> appRatingPresenterProvider;

    private final ActiveVisitActivity arg0;

    /**
     * Assignment order matters. Each factory keeps the provider reference it is handed at
     * creation, so every provider must be set before any factory that receives it. A field left
     * null at that point stays null inside the factory.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private void initialize(final ActiveVisitActivity activity) {

      // Wraps the activity so it can be passed where a Provider is expected. get() returns the
      // same activity each time.
      this.arg0Provider = InstanceFactory.create(activity);
      // These anonymous providers return a new fragment subcomponent factory on every get(), so no
      // factory is shared between fragments.
      this.activeVisitFragmentSubcomponentFactoryProvider =
          new Provider<ActiveVisitActivityModule_ActiveVisitFragment.ActiveVisitFragmentSubcomponent.Factory>() {
            @Override
            public ActiveVisitActivityModule_ActiveVisitFragment.ActiveVisitFragmentSubcomponent
                .Factory
                get() {
              return new ActiveVisitFragmentSubcomponentFactory();
            }
          };
      this.sendCardDialogFragmentV3SubcomponentFactoryProvider =
          new Provider<ActiveVisitActivityModule_SendCardDialogFragmentV3.SendCardDialogFragmentV3Subcomponent.Factory>() {
            @Override
            public ActiveVisitActivityModule_SendCardDialogFragmentV3.SendCardDialogFragmentV3Subcomponent
                .Factory
                get() {
              return new SendCardDialogFragmentV3SubcomponentFactory();
            }
          };
      this.precommitEditorFragmentV2SubcomponentFactoryProvider =
          new Provider<ActiveVisitActivityModule_PrecommitFragmentV3.PrecommitEditorFragmentV2Subcomponent.Factory>() {
            @Override
            public ActiveVisitActivityModule_PrecommitFragmentV3.PrecommitEditorFragmentV2Subcomponent
                .Factory
                get() {
              return new PrecommitEditorFragmentV2SubcomponentFactory();
            }
          };
      // Not scoped. Each get() yields a new launcher for the same activity, API key and config.
      this.webViewLauncherProvider =
          WebViewLauncher_Factory.create(
              arg0Provider,
              DaggerApplicationComponentV2.this.provideApiKeyProvider,
              DaggerApplicationComponentV2.this.configProvider);
      // The raw cast bridges a Provider whose type parameter differs from the one the factory
      // takes. The unchecked warning this raises is suppressed on initialize.
      this.appRatingPrePromptDialogProvider =
          AppRatingPrePromptDialog_Factory.create((Provider) arg0Provider);
      // DoubleCheck memoizes the presenter, so it is created once per activity subcomponent on
      // first get() and then reused. It keeps whichever launcher and dialog were made on that
      // first call.
      this.appRatingPresenterProvider =
          DoubleCheck.provider(
              AppRatingPresenter_Factory.create(
                  (Provider) arg0Provider,
                  DaggerApplicationComponentV2.this.configProvider,
                  DaggerApplicationComponentV2.this.provideApiKeyProvider,
                  webViewLauncherProvider,
                  appRatingPrePromptDialogProvider));
    }

    private ActiveVisitNotificationChecker activeVisitNotificationChecker() {
      return new ActiveVisitNotificationChecker(
          DaggerApplicationComponentV2.this.activeVisitDao(),
          DaggerApplicationComponentV2.this.roverData(),
          new RoverSchedulers(),
          LoggerModule_ProvidesRemoteLoggerFactory.providesRemoteLogger(loggerModule),
          arg0,
          activeVisitNotificationManagerProvider.get());
    }

    /**
     * The same graph as the note activity's presenter, except that this activity's arg0 becomes
     * the dialog owner and the checker's activity.
     */
    private ActiveVisitPresenter activeVisitPresenter() {
      return new ActiveVisitPresenter(
          DaggerApplicationComponentV2.this.context(),
          DaggerApplicationComponentV2.this.resources(),
          petSelectorDialog(),
          DaggerApplicationComponentV2.this.activeVisitRepository(),
          locationModel(),
          provideLocationHistoryProvider.get(),
          new ConversionUtils(),
          DaggerApplicationComponentV2.this.countryConfiguration(),
          visitTooShortDialog(),
          needPhotosDialog(),
          providesWorkManagerProvider.get(),
          locationRequester(),
          DaggerApplicationComponentV2.this.sDVLogger(),
          sDVMetrics(),
          activeVisitNotificationChecker());
    }

    private DeepLinkCreator deepLinkCreator() {
      return new DeepLinkCreator(new UriWrapper(), new IntentWrapper());
    }

    private DeepLinkLauncher deepLinkLauncher() {
      return new DeepLinkLauncher(
          new UriWrapper(),
          deeplinkParser(),
          new ViewHelperWrapper(),
          new MainDeepLinkLoaderWrapper());
    }

    private DeeplinkParser deeplinkParser() {
      return new DeeplinkParser(apiProvider.get());
    }

    /**
     * A new dispatching injector is built on each call from the current subcomponent map. The
     * second map argument is passed through as it stands.
     */
    private DispatchingAndroidInjector<Object> dispatchingAndroidInjectorOfObject() {
      return DispatchingAndroidInjector_Factory.newInstance(
          mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), ImmutableMap.l());
    }
  }
}
