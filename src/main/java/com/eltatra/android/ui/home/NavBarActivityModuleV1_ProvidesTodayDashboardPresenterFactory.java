/*
 * Supplies TodayDashboardPresenter instances to a Dagger graph by delegating to
 * NavBarActivityModuleV1.providesTodayDashboardPresenter. The constructor and create store the
 * module and fifteen providers without calling any of them. get() resolves all fifteen in
 * parameter order, then goes through the static providesTodayDashboardPresenter, which invokes the
 * module and throws if it returns null. No presenter is cached here, so each get() asks the module
 * for a new one. Several of these dependency types, the activity, Config, RoverSchedulers and
 * TodayDashboardRepository, also appear in the stay action handler factory.
 */
package com.eltatra.android.ui.home;

import androidx.appcompat.app.AppCompatActivity;

import com.eltatra.android.config.Config;
import com.eltatra.android.location.LocationRequester;
import com.eltatra.android.navigation.RxActivityNavigation;
import com.eltatra.android.notifications.NotificationRepository;
import com.eltatra.android.storage.repositories.TodayDashboardRepository;
import com.eltatra.android.ui.dashboard.DashboardAnalytics;
import com.eltatra.android.ui.dashboard.DashboardRepository;
import com.eltatra.android.ui.dashboard.today.TodayDashboardPresenter;
import com.eltatra.android.ui.dashboard.v2.ActiveVisitRepository;
import com.eltatra.android.ui.dashboard.v2.SDVLogger;
import com.eltatra.android.ui.dashboard.v2.dialog.StartVisitConfirmationDialog;
import com.eltatra.android.ui.dashboard.v2.precommit.ActiveVisitImageChecks;
import com.eltatra.android.ui.servicedelivery.ActiveVisitNotificationChecker;
import com.eltatra.android.utils.LoginHelper;
import com.eltatra.android.utils.rx.RoverSchedulers;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
public final class NavBarActivityModuleV1_ProvidesTodayDashboardPresenterFactory implements Factory<TodayDashboardPresenter> {
  /**
   * Receiver of every providesTodayDashboardPresenter call; the factory never replaces it after
   * construction.
   */
  private final NavBarActivityModuleV1 module;

  private final Provider<AppCompatActivity> activityProvider;

  private final Provider<Config> configProvider;

  private final Provider<LoginHelper> loginHelperProvider;

  /**
   * Supplies RoverSchedulers, the same type that the stay action handler factory names
   * roverSchedulersProvider.
   */
  private final Provider<RoverSchedulers> schedulersProvider;

  private final Provider<StartVisitConfirmationDialog> startVisitConfirmationDialogProvider;

  private final Provider<TodayDashboardRepository> todayDashboardRepositoryProvider;

  private final Provider<ActiveVisitRepository> activeVisitRepositoryProvider;

  private final Provider<ActiveVisitImageChecks> activeVisitImageChecksProvider;

  /**
   * Supplies an SDVLogger; the field name does not reflect the type, so check the type when
   * reordering arguments.
   */
  private final Provider<SDVLogger> loggerProvider;

  /**
   * The short name refers to DashboardRepository, a different type from the
   * TodayDashboardRepository held two fields above; both are passed to the module.
   */
  private final Provider<DashboardRepository> repositoryProvider;

  private final Provider<NotificationRepository> notificationRepositoryProvider;

  private final Provider<RxActivityNavigation> navigationProvider;

  private final Provider<LocationRequester> locationRequesterProvider;

  private final Provider<ActiveVisitNotificationChecker> activeVisitNotificationCheckerProvider;

  private final Provider<DashboardAnalytics> dashboardAnalyticsProvider;

  public NavBarActivityModuleV1_ProvidesTodayDashboardPresenterFactory(
      NavBarActivityModuleV1 module, Provider<AppCompatActivity> activityProvider,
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
    // Only stores the references; nothing is called, so an unavailable dependency shows up on the
    // first get(), not here.
    this.module = module;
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
    // Arguments are evaluated left to right, so the activity is resolved first and
    // DashboardAnalytics last. An exception from any provider stops the chain before the module
    // method runs, and the providers after it are never called.
    return providesTodayDashboardPresenter(module, activityProvider.get(), configProvider.get(), loginHelperProvider.get(), schedulersProvider.get(), startVisitConfirmationDialogProvider.get(), todayDashboardRepositoryProvider.get(), activeVisitRepositoryProvider.get(), activeVisitImageChecksProvider.get(), loggerProvider.get(), repositoryProvider.get(), notificationRepositoryProvider.get(), navigationProvider.get(), locationRequesterProvider.get(), activeVisitNotificationCheckerProvider.get(), dashboardAnalyticsProvider.get());
  }

  /**
   * Static entry point that matches the constructor argument for argument and does no extra work.
   */
  public static NavBarActivityModuleV1_ProvidesTodayDashboardPresenterFactory create(
      NavBarActivityModuleV1 module, Provider<AppCompatActivity> activityProvider,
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
    return new NavBarActivityModuleV1_ProvidesTodayDashboardPresenterFactory(module, activityProvider, configProvider, loginHelperProvider, schedulersProvider, startVisitConfirmationDialogProvider, todayDashboardRepositoryProvider, activeVisitRepositoryProvider, activeVisitImageChecksProvider, loggerProvider, repositoryProvider, notificationRepositoryProvider, navigationProvider, locationRequesterProvider, activeVisitNotificationCheckerProvider, dashboardAnalyticsProvider);
  }

  /**
   * Lets a caller that already holds every dependency build a presenter without providers. get()
   * uses it too, so both paths keep the same null check.
   */
  public static TodayDashboardPresenter providesTodayDashboardPresenter(
      NavBarActivityModuleV1 instance, AppCompatActivity activity, Config config,
      LoginHelper loginHelper, RoverSchedulers schedulers,
      StartVisitConfirmationDialog startVisitConfirmationDialog,
      TodayDashboardRepository todayDashboardRepository,
      ActiveVisitRepository activeVisitRepository, ActiveVisitImageChecks activeVisitImageChecks,
      SDVLogger logger, DashboardRepository repository,
      NotificationRepository notificationRepository, RxActivityNavigation navigation,
      LocationRequester locationRequester,
      ActiveVisitNotificationChecker activeVisitNotificationChecker,
      DashboardAnalytics dashboardAnalytics) {
    // checkNotNullFromProvides turns a null from the module method into a NullPointerException, so
    // a returned presenter is never null.
    return Preconditions.checkNotNullFromProvides(instance.providesTodayDashboardPresenter(activity, config, loginHelper, schedulers, startVisitConfirmationDialog, todayDashboardRepository, activeVisitRepository, activeVisitImageChecks, logger, repository, notificationRepository, navigation, locationRequester, activeVisitNotificationChecker, dashboardAnalytics));
  }
}
