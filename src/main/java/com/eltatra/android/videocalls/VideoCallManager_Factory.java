/*
 * Dagger factory for VideoCallManager. create stores eight providers. Every get call resolves all
 * eight and forwards the values to newInstance, which calls the VideoCallManager constructor with
 * the same eight arguments in the same order. Nothing is cached here, so each get builds a new
 * manager. Any single-instance sharing must come from how the component scopes this binding.
 */
package com.eltatra.android.videocalls;

import android.content.Context;

import com.eltatra.android.config.Config;
import com.eltatra.android.wrappers.AudioManagerWrapper;
import com.eltatra.android.wrappers.BuildWrapper;
import com.eltatra.android.wrappers.LocalBroadcastManagerWrapper;
import com.eltatra.android.wrappers.NotificationManagerWrapper;
import com.eltatra.android.wrappers.TelecomManagerWrapper;
import com.eltatra.android.wrappers.ToastWrapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class VideoCallManager_Factory implements Factory<VideoCallManager> {
  private final Provider<Context> contextProvider;

  private final Provider<TelecomManagerWrapper> telecomManagerProvider;

  private final Provider<NotificationManagerWrapper> notificationManagerProvider;

  private final Provider<ToastWrapper> toastWrapperProvider;

  private final Provider<LocalBroadcastManagerWrapper> localBroadcastManagerProvider;

  private final Provider<BuildWrapper> buildWrapperProvider;

  private final Provider<AudioManagerWrapper> audioWrapperProvider;

  private final Provider<Config> configProvider;

  /**
   * Stores providers only; none is called yet, so dependency cycles or costly objects are not
   * touched until get.
   */
  public VideoCallManager_Factory(
      Provider<Context> contextProvider,
      Provider<TelecomManagerWrapper> telecomManagerProvider,
      Provider<NotificationManagerWrapper> notificationManagerProvider,
      Provider<ToastWrapper> toastWrapperProvider,
      Provider<LocalBroadcastManagerWrapper> localBroadcastManagerProvider,
      Provider<BuildWrapper> buildWrapperProvider,
      Provider<AudioManagerWrapper> audioWrapperProvider,
      Provider<Config> configProvider) {
    this.contextProvider = contextProvider;
    this.telecomManagerProvider = telecomManagerProvider;
    this.notificationManagerProvider = notificationManagerProvider;
    this.toastWrapperProvider = toastWrapperProvider;
    this.localBroadcastManagerProvider = localBroadcastManagerProvider;
    this.buildWrapperProvider = buildWrapperProvider;
    this.audioWrapperProvider = audioWrapperProvider;
    this.configProvider = configProvider;
  }

  @Override
  public VideoCallManager get() {
    // All eight providers are invoked on every call, in the order listed. The order must match
    // newInstance's parameters, since several arguments are distinct wrapper types passed
    // positionally.
    return newInstance(
        contextProvider.get(),
        telecomManagerProvider.get(),
        notificationManagerProvider.get(),
        toastWrapperProvider.get(),
        localBroadcastManagerProvider.get(),
        buildWrapperProvider.get(),
        audioWrapperProvider.get(),
        configProvider.get());
  }

  /**
   * Static entry point for generated component code; it simply forwards to the constructor with
   * the same providers.
   */
  public static VideoCallManager_Factory create(
      Provider<Context> contextProvider,
      Provider<TelecomManagerWrapper> telecomManagerProvider,
      Provider<NotificationManagerWrapper> notificationManagerProvider,
      Provider<ToastWrapper> toastWrapperProvider,
      Provider<LocalBroadcastManagerWrapper> localBroadcastManagerProvider,
      Provider<BuildWrapper> buildWrapperProvider,
      Provider<AudioManagerWrapper> audioWrapperProvider,
      Provider<Config> configProvider) {
    return new VideoCallManager_Factory(
        contextProvider,
        telecomManagerProvider,
        notificationManagerProvider,
        toastWrapperProvider,
        localBroadcastManagerProvider,
        buildWrapperProvider,
        audioWrapperProvider,
        configProvider);
  }

  /**
   * Constructs a manager straight from resolved dependencies, without going through any provider.
   */
  public static VideoCallManager newInstance(
      Context context,
      TelecomManagerWrapper telecomManagerWrapper,
      NotificationManagerWrapper notificationManagerWrapper,
      ToastWrapper toastWrapper,
      LocalBroadcastManagerWrapper localBroadcastManagerWrapper,
      BuildWrapper buildWrapper,
      AudioManagerWrapper audioManagerWrapper,
      Config config) {
    // Argument order mirrors the VideoCallManager constructor; reordering either side requires
    // updating both this call and get.
    return new VideoCallManager(
        context,
        telecomManagerWrapper,
        notificationManagerWrapper,
        toastWrapper,
        localBroadcastManagerWrapper,
        buildWrapper,
        audioManagerWrapper,
        config);
  }
}
