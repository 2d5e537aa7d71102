/*
 * Builds TodayDashboardPresenter objects for Dagger from fifteen dependency providers. create()
 * wraps the providers in a factory. Each later get() asks every provider for a value, in the order
 * of the presenter constructor's parameters, and passes the values to newInstance(), which calls
 * that constructor directly. The factory keeps no state besides the providers, so whether two
 * get() calls share dependencies depends only on how each provider is bound. newInstance() can
 * also be called on its own with values that are already built, skipping the providers.
 */
package com.eltatra.android.ui.dashboard.today;

import androidx.appcompat.app.AppCompatActivity;

import com.eltatra.android.config.Config;
import com.eltatra.android.location.LocationRequester;
import com.eltatra.android.navigation.RxActivityNavigation;
import com.eltatra.android.notifications.NotificationRepository;
import com.eltatra.android.storage.repositories.TodayDashboardRepository;
import com.eltatra.android.ui.dashboard.DashboardAnalytics;
import com.eltatra.android.ui.dashboard.DashboardRepository;
import com.eltatra.android.ui.dashboard.v2.ActiveVisitRepository;
import com.eltatra.android.ui.dashboard.v2.SDVLogger;
import com.eltatra.android.ui.dashboard.v2.dialog.StartVisitConfirmationDialog;
import com.eltatra.android.ui.dashboard.v2.precommit.ActiveVisitImageChecks;
import com.eltatra.android.ui.servicedelivery.ActiveVisitNotificationChecker;
import com.eltatra.android.utils.LoginHelper;
import com.eltatra.android.utils.rx.RoverSchedulers;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Implements Factory, which extends Provider, so the graph can hand this object to anything that
 * needs a Provider<TodayDashboardPresenter>.
 */
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TodayDashboardPresenter_Factory implements Factory<TodayDashboardPresenter> {
  // Each field holds a provider rather than a value, so nothing is resolved until get() runs. The
  // fifteen fields map one-to-one onto the presenter constructor's parameters.
  private final Provider<AppCompatActivity> activityProvider;

  private final Provider<Config> configProvider;

  private final Provider<LoginHelper> loginHelperProvider;

  private final Provider<RoverSchedulers> schedulersProvider;

  private final Provider<StartVisitConfirmationDialog> startVisitConfirmationDialogProvider;

  private final Provider<TodayDashboardRepository> todayDashboardRepositoryProvider;

  private final Provider<ActiveVisitRepository> activeVisitRepositoryProvider;

  private final Provider<ActiveVisitImageChecks> activeVisitImageChecksProvider;

  private final Provider<SDVLogger> loggerProvider;

  private final Provider<DashboardRepository> repositoryProvider;

  private final Provider<NotificationRepository> notificationRepositoryProvider;

  private final Provider<RxActivityNavigation> navigationProvider;

  private final Provider<LocationRequester> locationRequesterProvider;

  private final Provider<ActiveVisitNotificationChecker> activeVisitNotificationCheckerProvider;

  private final Provider<DashboardAnalytics> dashboardAnalyticsProvider;

  // Stores the providers without calling them, so building the factory never builds any
  // dependency. The argument order here must match create() and the field assignments below.
  public TodayDashboardPresenter_Factory(Provider<AppCompatActivity> activityProvider,
      Provider<Config> configProvider, Provider<LoginHelper> loginHelperProvider,
      Provider<RoverSchedulers> schedulersProvider,
      Provider<StartVisitConfirmationDialog> startVisitConfirmationDialogProvider,
      Provider<TodayDashboardRepository> todayDashboardRepositoryProvider,
      Provider<ActiveVisitRepository> activeVisitRepositoryProvider,
      Provider<ActiveVisitImageChecks> activeVisitImageChecksProvider,
      Provider<SDVLogger> loggerProvider, Provider<DashboardRepository> repositoryProvider,
      Provider<NotificationRepository> notificationRepositoryProvider,
      Provider<RxActivityNavigation> navigationProvider,
      Provider<LocationRequester> locationRequesterProvider,
      Provider<ActiveVisitNotificationChecker> activeVisitNotificationCheckerProvider,
      Provider<DashboardAnalytics> dashboardAnalyticsProvider) {
    this.activityProvider = activityProvider;
    this.configProvider = configProvider;
    this.loginHelperProvider = loginHelperProvider;
    this.schedulersProvider = schedulersProvider;
    this.startVisitConfirmationDialogProvider = startVisitConfirmationDialogProvider;
    this.todayDashboardRepositoryProvider = todayDashboardRepositoryProvider;
    this.activeVisitRepositoryProvider = activeVisitRepositoryProvider;
    this.activeVisitImageChecksProvider = activeVisitImageChecksProvider;
    this.loggerProvider = loggerProvider;
    this.repositoryProvider = repositoryProvider;
    this.notificationRepositoryProvider = notificationRepositoryProvider;
    this.navigationProvider = navigationProvider;
    this.locationRequesterProvider = locationRequesterProvider;
    this.activeVisitNotificationCheckerProvider = activeVisitNotificationCheckerProvider;
    this.dashboardAnalyticsProvider = dashboardAnalyticsProvider;
  }

  @Override
  public TodayDashboardPresenter get() {
    // Java evaluates these arguments left to right, in constructor order. A provider that throws
    // stops the remaining providers from being called, and no presenter is built. For example, if
    // locationRequesterProvider fails, activeVisitNotificationCheckerProvider and
    // dashboardAnalyticsProvider are never asked.
    return newInstance(activityProvider.get(), configProvider.get(), loginHelperProvider.get(), schedulersProvider.get(), startVisitConfirmationDialogProvider.get(), todayDashboardRepositoryProvider.get(), activeVisitRepositoryProvider.get(), activeVisitImageChecksProvider.get(), loggerProvider.get(), repositoryProvider.get(), notificationRepositoryProvider.get(), navigationProvider.get(), locationRequesterProvider.get(), activeVisitNotificationCheckerProvider.get(), dashboardAnalyticsProvider.get());
  }

  // Static entry point the graph uses to obtain the factory. It only forwards the same fifteen
  // providers, in the same order, to the constructor.
  public static TodayDashboardPresenter_Factory create(
      Provider<AppCompatActivity> activityProvider, Provider<Config> configProvider,
      Provider<LoginHelper> loginHelperProvider, Provider<RoverSchedulers> schedulersProvider,
      Provider<StartVisitConfirmationDialog> startVisitConfirmationDialogProvider,
      Provider<TodayDashboardRepository> todayDashboardRepositoryProvider,
      Provider<ActiveVisitRepository> activeVisitRepositoryProvider,
      Provider<ActiveVisitImageChecks> activeVisitImageChecksProvider,
      Provider<SDVLogger> loggerProvider, Provider<DashboardRepository> repositoryProvider,
      Provider<NotificationRepository> notificationRepositoryProvider,
      Provider<RxActivityNavigation> navigationProvider,
      Provider<LocationRequester> locationRequesterProvider,
      Provider<ActiveVisitNotificationChecker> activeVisitNotificationCheckerProvider,
      Provider<DashboardAnalytics> dashboardAnalyticsProvider) {
    return new TodayDashboardPresenter_Factory(activityProvider, configProvider, loginHelperProvider, schedulersProvider, startVisitConfirmationDialogProvider, todayDashboardRepositoryProvider, activeVisitRepositoryProvider, activeVisitImageChecksProvider, loggerProvider, repositoryProvider, notificationRepositoryProvider, navigationProvider, locationRequesterProvider, activeVisitNotificationCheckerProvider, dashboardAnalyticsProvider);
  }

  // Builds a presenter from ready values with no provider lookup, so a caller that already holds
  // the dependencies goes through the same constructor call as get().
  public static TodayDashboardPresenter newInstance(AppCompatActivity activity, Config config,
      LoginHelper loginHelper, RoverSchedulers schedulers,
      StartVisitConfirmationDialog startVisitConfirmationDialog,
      TodayDashboardRepository todayDashboardRepository,
      ActiveVisitRepository activeVisitRepository,
      ActiveVisitImageChecks activeVisitImageChecks, SDVLogger logger,
      DashboardRepository repository, NotificationRepository notificationRepository,
      RxActivityNavigation navigation, LocationRequester locationRequester,
      ActiveVisitNotificationChecker activeVisitNotificationChecker,
      DashboardAnalytics dashboardAnalytics) {
    // Positional call that must follow the presenter constructor exactly. Adding or reordering a
    // constructor parameter needs the same change in newInstance(), get(), create(), the fields
    // and the factory constructor.
    return new TodayDashboardPresenter(activity, config, loginHelper, schedulers, startVisitConfirmationDialog, todayDashboardRepository, activeVisitRepository, activeVisitImageChecks, logger, repository, notificationRepository, navigation, locationRequester, activeVisitNotificationChecker, dashboardAnalytics);
  }
}
