/*
 * Builds ActiveVisitNotificationChecker objects from six providers: an active-visit DAO,
 * RoverData, schedulers, a remote logger, the activity and a notification manager. get resolves
 * all six at call time and passes them to newInstance, which calls the checker constructor, so
 * each get returns a new checker. create builds the factory itself without resolving anything.
 */
package com.eltatra.android.ui.servicedelivery;

import androidx.fragment.app.FragmentActivity;

import com.eltatra.android.RoverData;
import com.eltatra.android.storage.room.ActiveVisitDao;
import com.eltatra.android.utils.rx.RoverSchedulers;
import com.eltatra.api.LogManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class ActiveVisitNotificationChecker_Factory implements Factory<ActiveVisitNotificationChecker> {
  private final Provider<ActiveVisitDao> activeVisitDaoProvider;

  private final Provider<RoverData> roverDataProvider;

  private final Provider<RoverSchedulers> roverSchedulersProvider;

  /**
   * Typed to LogManager's nested RemoteLoggerImpl class, so the graph must supply that exact class
   * rather than some other logger type.
   */
  private final Provider<LogManager.RemoteLoggerImpl> logProvider;

  /**
   * Resolved on every get, so the checker receives whichever activity the graph provides at that
   * moment.
   */
  private final Provider<FragmentActivity> activityProvider;

  private final Provider<ActiveVisitNotificationManager> notificationManagerProvider;

  public ActiveVisitNotificationChecker_Factory(Provider<ActiveVisitDao> activeVisitDaoProvider,
      Provider<RoverData> roverDataProvider, Provider<RoverSchedulers> roverSchedulersProvider,
      Provider<LogManager.RemoteLoggerImpl> logProvider,
      Provider<FragmentActivity> activityProvider,
      Provider<ActiveVisitNotificationManager> notificationManagerProvider) {
    this.activeVisitDaoProvider = activeVisitDaoProvider;
    this.roverDataProvider = roverDataProvider;
    this.roverSchedulersProvider = roverSchedulersProvider;
    this.logProvider = logProvider;
    this.activityProvider = activityProvider;
    this.notificationManagerProvider = notificationManagerProvider;
  }

  @Override
  public ActiveVisitNotificationChecker get() {
    // Lookups run in constructor order. An exception from any provider's get stops the checker
    // from being constructed.
    return newInstance(activeVisitDaoProvider.get(), roverDataProvider.get(), roverSchedulersProvider.get(), logProvider.get(), activityProvider.get(), notificationManagerProvider.get());
  }

  public static ActiveVisitNotificationChecker_Factory create(
      Provider<ActiveVisitDao> activeVisitDaoProvider, Provider<RoverData> roverDataProvider,
      Provider<RoverSchedulers> roverSchedulersProvider,
      Provider<LogManager.RemoteLoggerImpl> logProvider,
      Provider<FragmentActivity> activityProvider,
      Provider<ActiveVisitNotificationManager> notificationManagerProvider) {
    return new ActiveVisitNotificationChecker_Factory(activeVisitDaoProvider, roverDataProvider, roverSchedulersProvider, logProvider, activityProvider, notificationManagerProvider);
  }

  /**
   * Direct construction for callers that already hold all six values; the argument order matches
   * the constructor.
   */
  public static ActiveVisitNotificationChecker newInstance(ActiveVisitDao activeVisitDao,
      RoverData roverData, RoverSchedulers roverSchedulers, LogManager.RemoteLoggerImpl log,
      FragmentActivity activity, ActiveVisitNotificationManager notificationManager) {
    return new ActiveVisitNotificationChecker(activeVisitDao, roverData, roverSchedulers, log, activity, notificationManager);
  }
}
