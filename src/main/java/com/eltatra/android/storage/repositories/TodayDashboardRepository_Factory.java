/*
 * Builds TodayDashboardRepository objects for Dagger from eight dependency providers. The
 * constructor only stores the providers. Each get() resolves all eight, left to right, and hands
 * the values to the repository constructor through newInstance. create() wraps the same providers
 * without going through the constructor directly, and newInstance serves callers that already hold
 * the dependencies.
 */
package com.eltatra.android.storage.repositories;

import com.eltatra.android.RoverData;
import com.eltatra.android.storage.room.TodayItemDao;
import com.eltatra.android.ui.dashboard.v2.SDVLogger;
import com.eltatra.android.ui.dashboard.v2.SDVMetrics;
import com.eltatra.android.utils.date.UIDates;
import com.eltatra.android.utils.rx.RoverSchedulers;
import com.eltatra.api.conversation.ConversationsClient;
import com.eltatra.api.dashboard.TodayDashboardClient;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TodayDashboardRepository_Factory implements Factory<TodayDashboardRepository> {
  // Providers are kept instead of resolved values, so no dependency is fetched until get() runs.
  private final Provider<RoverData> roverDataProvider;

  private final Provider<RoverSchedulers> schedulersProvider;

  private final Provider<TodayDashboardClient> todayDashboardClientProvider;

  private final Provider<ConversationsClient> conversationClientProvider;

  private final Provider<TodayItemDao> todayItemDaoProvider;

  private final Provider<SDVLogger> loggerProvider;

  private final Provider<SDVMetrics> metricsProvider;

  private final Provider<UIDates> uiDatesProvider;

  // Nothing is resolved or null-checked here, so a broken or null provider only shows up when
  // get() calls it.
  public TodayDashboardRepository_Factory(Provider<RoverData> roverDataProvider,
      Provider<RoverSchedulers> schedulersProvider,
      Provider<TodayDashboardClient> todayDashboardClientProvider,
      Provider<ConversationsClient> conversationClientProvider,
      Provider<TodayItemDao> todayItemDaoProvider, Provider<SDVLogger> loggerProvider,
      Provider<SDVMetrics> metricsProvider, Provider<UIDates> uiDatesProvider) {
    this.roverDataProvider = roverDataProvider;
    this.schedulersProvider = schedulersProvider;
    this.todayDashboardClientProvider = todayDashboardClientProvider;
    this.conversationClientProvider = conversationClientProvider;
    this.todayItemDaoProvider = todayItemDaoProvider;
    this.loggerProvider = loggerProvider;
    this.metricsProvider = metricsProvider;
    this.uiDatesProvider = uiDatesProvider;
  }

  @Override
  public TodayDashboardRepository get() {
    // The factory caches nothing, so two get() calls always construct two distinct repositories.
    // Whether the dependencies inside them are shared depends on what each provider returns.
    return newInstance(roverDataProvider.get(), schedulersProvider.get(), todayDashboardClientProvider.get(), conversationClientProvider.get(), todayItemDaoProvider.get(), loggerProvider.get(), metricsProvider.get(), uiDatesProvider.get());
  }

  // Does the same as calling the constructor with these eight providers in the same order.
  public static TodayDashboardRepository_Factory create(Provider<RoverData> roverDataProvider,
      Provider<RoverSchedulers> schedulersProvider,
      Provider<TodayDashboardClient> todayDashboardClientProvider,
      Provider<ConversationsClient> conversationClientProvider,
      Provider<TodayItemDao> todayItemDaoProvider, Provider<SDVLogger> loggerProvider,
      Provider<SDVMetrics> metricsProvider, Provider<UIDates> uiDatesProvider) {
    return new TodayDashboardRepository_Factory(roverDataProvider, schedulersProvider, todayDashboardClientProvider, conversationClientProvider, todayItemDaoProvider, loggerProvider, metricsProvider, uiDatesProvider);
  }

  // Passes each value to the repository constructor unchanged and in the same parameter order. No
  // null check is applied to the result, since a Java constructor cannot return null.
  public static TodayDashboardRepository newInstance(RoverData roverData,
      RoverSchedulers schedulers, TodayDashboardClient todayDashboardClient,
      ConversationsClient conversationClient, TodayItemDao todayItemDao, SDVLogger logger,
      SDVMetrics metrics, UIDates uiDates) {
    return new TodayDashboardRepository(roverData, schedulers, todayDashboardClient, conversationClient, todayItemDao, logger, metrics, uiDates);
  }
}
