/*
 * Creates a MoreMenuPresenter from nine dependencies, each held as a provider. The constructor
 * only stores the providers. get calls every provider once, in the order of the presenter's
 * constructor parameters, and passes the results to newInstance. No presenter is cached, so each
 * get call builds a new one. Two of its inputs, EmergencyCallDialog and MoreMenuAnalytics, can
 * come from the factories for those types in the same package.
 */
package com.eltatra.android.ui.home.more;

import android.content.Context;
import android.content.res.Resources;

import com.eltatra.android.navigation.RxActivityNavigation;
import com.eltatra.android.notifications.NotificationRepository;
import com.eltatra.android.tracking.ExperimentClient;
import com.eltatra.android.utils.rx.RoverSchedulers;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class MoreMenuPresenter_Factory implements Factory<MoreMenuPresenter> {
  private final Provider<MoreMenuRepository> repositoryProvider;

  private final Provider<NotificationRepository> notificationRepositoryProvider;

  private final Provider<Resources> resourcesProvider;

  /**
   * Its get may build a new dialog on each call, so each presenter can receive its own dialog.
   */
  private final Provider<EmergencyCallDialog> emergencyCallDialogProvider;

  private final Provider<RxActivityNavigation> navigationProvider;

  private final Provider<Context> contextProvider;

  private final Provider<RoverSchedulers> roverSchedulersProvider;

  private final Provider<MoreMenuAnalytics> moreMenuAnalyticsProvider;

  private final Provider<ExperimentClient> experimentClientProvider;

  /**
   * Only stores the providers, so no dependency is built until get is called.
   */
  public MoreMenuPresenter_Factory(Provider<MoreMenuRepository> repositoryProvider,
      Provider<NotificationRepository> notificationRepositoryProvider,
      Provider<Resources> resourcesProvider,
      Provider<EmergencyCallDialog> emergencyCallDialogProvider,
      Provider<RxActivityNavigation> navigationProvider, Provider<Context> contextProvider,
      Provider<RoverSchedulers> roverSchedulersProvider,
      Provider<MoreMenuAnalytics> moreMenuAnalyticsProvider,
      Provider<ExperimentClient> experimentClientProvider) {
    this.repositoryProvider = repositoryProvider;
    this.notificationRepositoryProvider = notificationRepositoryProvider;
    this.resourcesProvider = resourcesProvider;
    this.emergencyCallDialogProvider = emergencyCallDialogProvider;
    this.navigationProvider = navigationProvider;
    this.contextProvider = contextProvider;
    this.roverSchedulersProvider = roverSchedulersProvider;
    this.moreMenuAnalyticsProvider = moreMenuAnalyticsProvider;
    this.experimentClientProvider = experimentClientProvider;
  }

  @Override
  public MoreMenuPresenter get() {
    // Argument order must match newInstance exactly. Several parameters are distinct types, so a
    // mismatch fails to compile. Each provider is asked once per presenter built, in this
    // left-to-right order.
    return newInstance(repositoryProvider.get(), notificationRepositoryProvider.get(), resourcesProvider.get(), emergencyCallDialogProvider.get(), navigationProvider.get(), contextProvider.get(), roverSchedulersProvider.get(), moreMenuAnalyticsProvider.get(), experimentClientProvider.get());
  }

  /**
   * Static entry point that wraps the same nine providers. It gives callers a way to get a factory
   * without naming the constructor.
   */
  public static MoreMenuPresenter_Factory create(
      Provider<MoreMenuRepository> repositoryProvider,
      Provider<NotificationRepository> notificationRepositoryProvider,
      Provider<Resources> resourcesProvider,
      Provider<EmergencyCallDialog> emergencyCallDialogProvider,
      Provider<RxActivityNavigation> navigationProvider, Provider<Context> contextProvider,
      Provider<RoverSchedulers> roverSchedulersProvider,
      Provider<MoreMenuAnalytics> moreMenuAnalyticsProvider,
      Provider<ExperimentClient> experimentClientProvider) {
    return new MoreMenuPresenter_Factory(repositoryProvider, notificationRepositoryProvider, resourcesProvider, emergencyCallDialogProvider, navigationProvider, contextProvider, roverSchedulersProvider, moreMenuAnalyticsProvider, experimentClientProvider);
  }

  /**
   * Passes the nine values to the presenter constructor unchanged. This lets a caller who already
   * holds the objects build a presenter without any providers.
   */
  public static MoreMenuPresenter newInstance(MoreMenuRepository repository,
      NotificationRepository notificationRepository, Resources resources,
      EmergencyCallDialog emergencyCallDialog, RxActivityNavigation navigation, Context context,
      RoverSchedulers roverSchedulers, MoreMenuAnalytics moreMenuAnalytics,
      ExperimentClient experimentClient) {
    return new MoreMenuPresenter(repository, notificationRepository, resources, emergencyCallDialog, navigation, context, roverSchedulers, moreMenuAnalytics, experimentClient);
  }
}
