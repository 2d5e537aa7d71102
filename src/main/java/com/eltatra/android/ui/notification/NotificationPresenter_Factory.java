/*
 * Builds NotificationPresenter instances from four providers. get resolves config, notification
 * repository, rover data and UI dates, then hands them to newInstance, which calls the presenter
 * constructor with them in that order. create only wraps the providers in a new factory.
 */
package com.eltatra.android.ui.notification;

import com.eltatra.android.RoverData;
import com.eltatra.android.config.Config;
import com.eltatra.android.notifications.NotificationRepository;
import com.eltatra.android.utils.date.UIDates;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NotificationPresenter_Factory implements Factory<NotificationPresenter> {
  private final Provider<Config> configProvider;

  private final Provider<NotificationRepository> notificationRepositoryProvider;

  private final Provider<RoverData> roverDataProvider;

  private final Provider<UIDates> uiDatesProvider;

  // Providers are stored unresolved, and nothing is fetched until get.
  public NotificationPresenter_Factory(
      Provider<Config> configProvider,
      Provider<NotificationRepository> notificationRepositoryProvider,
      Provider<RoverData> roverDataProvider,
      Provider<UIDates> uiDatesProvider) {
    this.configProvider = configProvider;
    this.notificationRepositoryProvider = notificationRepositoryProvider;
    this.roverDataProvider = roverDataProvider;
    this.uiDatesProvider = uiDatesProvider;
  }

  // No caching happens here: every get call builds a new presenter and re-queries all four
  // providers.
  @Override
  public NotificationPresenter get() {
    return newInstance(
        configProvider.get(),
        notificationRepositoryProvider.get(),
        roverDataProvider.get(),
        uiDatesProvider.get());
  }

  public static NotificationPresenter_Factory create(
      Provider<Config> configProvider,
      Provider<NotificationRepository> notificationRepositoryProvider,
      Provider<RoverData> roverDataProvider,
      Provider<UIDates> uiDatesProvider) {
    return new NotificationPresenter_Factory(
        configProvider, notificationRepositoryProvider, roverDataProvider, uiDatesProvider);
  }

  // This can also be called directly when the four dependencies are already at hand, bypassing the
  // providers.
  public static NotificationPresenter newInstance(
      Config config,
      NotificationRepository notificationRepository,
      RoverData roverData,
      UIDates uiDates) {
    return new NotificationPresenter(config, notificationRepository, roverData, uiDates);
  }
}
