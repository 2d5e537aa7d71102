/*
 * Builds MessageThreadPresenter objects by holding one Provider per constructor dependency and
 * resolving all eleven of them each time get is called. The static create method only wraps the
 * constructor. newInstance is the one place the presenter constructor is invoked, so get and any
 * caller that already holds the dependencies pass arguments in the same order. Nothing is cached
 * here: every get call asks each provider again and constructs a fresh presenter. Whether
 * presenters share dependencies is decided by how the providers behave, not by this factory.
 */
package com.eltatra.android.messaging.thread;

import com.eltatra.android.config.Config;
import com.eltatra.android.deeplink.DeepLinkLauncher;
import com.eltatra.android.gcm.RoverNotificationManager;
import com.eltatra.android.injection.BaseRoverActivity;
import com.eltatra.android.tracking.ExperimentClient;
import com.eltatra.android.ui.BlockErrorSnackbar;
import com.eltatra.android.ui.videocall.VideoCallStarter;
import com.eltatra.android.utils.NetworkConnection;
import com.eltatra.android.utils.date.UIDates;
import com.eltatra.api.videocall.VideoCallClient;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class MessageThreadPresenter_Factory implements Factory<MessageThreadPresenter> {
  /**
   * Providers are stored unresolved, so no dependency is fetched until get runs and constructing
   * the factory touches none of them.
   */
  private final Provider<MessagingRepository> messagingRepositoryProvider;

  private final Provider<BaseRoverActivity> activityProvider;

  private final Provider<DeepLinkLauncher> deepLinkLauncherProvider;

  private final Provider<ExperimentClient> experimentClientProvider;

  private final Provider<UIDates> uiDatesProvider;

  private final Provider<NetworkConnection> networkConnectionProvider;

  private final Provider<BlockErrorSnackbar> blockErrorSnackbarProvider;

  private final Provider<VideoCallStarter> videoCallStarterProvider;

  private final Provider<VideoCallClient> videoCallClientProvider;

  private final Provider<RoverNotificationManager> notificationManagerProvider;

  private final Provider<Config> configProvider;

  /**
   * The eleven providers follow the order of the presenter constructor's parameters, and create
   * and newInstance repeat that order, so adding or moving a dependency means changing all three
   * lists together.
   */
  public MessageThreadPresenter_Factory(
      Provider<MessagingRepository> messagingRepositoryProvider,
      Provider<BaseRoverActivity> activityProvider,
      Provider<DeepLinkLauncher> deepLinkLauncherProvider,
      Provider<ExperimentClient> experimentClientProvider,
      Provider<UIDates> uiDatesProvider,
      Provider<NetworkConnection> networkConnectionProvider,
      Provider<BlockErrorSnackbar> blockErrorSnackbarProvider,
      Provider<VideoCallStarter> videoCallStarterProvider,
      Provider<VideoCallClient> videoCallClientProvider,
      Provider<RoverNotificationManager> notificationManagerProvider,
      Provider<Config> configProvider) {
    this.messagingRepositoryProvider = messagingRepositoryProvider;
    this.activityProvider = activityProvider;
    this.deepLinkLauncherProvider = deepLinkLauncherProvider;
    this.experimentClientProvider = experimentClientProvider;
    this.uiDatesProvider = uiDatesProvider;
    this.networkConnectionProvider = networkConnectionProvider;
    this.blockErrorSnackbarProvider = blockErrorSnackbarProvider;
    this.videoCallStarterProvider = videoCallStarterProvider;
    this.videoCallClientProvider = videoCallClientProvider;
    this.notificationManagerProvider = notificationManagerProvider;
    this.configProvider = configProvider;
  }

  /**
   * Returns a new factory wrapping the given providers on every call, with no validation of them.
   */
  public static MessageThreadPresenter_Factory create(
      Provider<MessagingRepository> messagingRepositoryProvider,
      Provider<BaseRoverActivity> activityProvider,
      Provider<DeepLinkLauncher> deepLinkLauncherProvider,
      Provider<ExperimentClient> experimentClientProvider,
      Provider<UIDates> uiDatesProvider,
      Provider<NetworkConnection> networkConnectionProvider,
      Provider<BlockErrorSnackbar> blockErrorSnackbarProvider,
      Provider<VideoCallStarter> videoCallStarterProvider,
      Provider<VideoCallClient> videoCallClientProvider,
      Provider<RoverNotificationManager> notificationManagerProvider,
      Provider<Config> configProvider) {
    return new MessageThreadPresenter_Factory(messagingRepositoryProvider, activityProvider, deepLinkLauncherProvider, experimentClientProvider, uiDatesProvider, networkConnectionProvider, blockErrorSnackbarProvider, videoCallStarterProvider, videoCallClientProvider, notificationManagerProvider, configProvider);
  }

  /**
   * Takes already resolved values and calls the constructor directly with no null checks, so a
   * null returned by any provider reaches the presenter unchanged.
   */
  public static MessageThreadPresenter newInstance(MessagingRepository messagingRepository,
      BaseRoverActivity activity, DeepLinkLauncher deepLinkLauncher,
      ExperimentClient experimentClient, UIDates uiDates, NetworkConnection networkConnection,
      BlockErrorSnackbar blockErrorSnackbar, VideoCallStarter videoCallStarter,
      VideoCallClient videoCallClient, RoverNotificationManager notificationManager,
      Config config) {
    return new MessageThreadPresenter(messagingRepository, activity, deepLinkLauncher, experimentClient, uiDates, networkConnection, blockErrorSnackbar, videoCallStarter, videoCallClient, notificationManager, config);
  }

  @Override
  public MessageThreadPresenter get() {
    // Providers are resolved left to right in field order; if one throws, the providers after it
    // are never asked and no presenter is built.
    return newInstance(messagingRepositoryProvider.get(), activityProvider.get(), deepLinkLauncherProvider.get(), experimentClientProvider.get(), uiDatesProvider.get(), networkConnectionProvider.get(), blockErrorSnackbarProvider.get(), videoCallStarterProvider.get(), videoCallClientProvider.get(), notificationManagerProvider.get(), configProvider.get());
  }
}
