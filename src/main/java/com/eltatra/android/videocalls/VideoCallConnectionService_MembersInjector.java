/*
 * Fills two fields of a VideoCallConnectionService. injectMembers resolves the VideoCallManager
 * provider first, then the ToastWrapper provider, and each static inject method writes its field
 * directly. The static methods can also set one field at a time from ready values without
 * providers.
 */
package com.eltatra.android.videocalls;

import com.eltatra.android.wrappers.ToastWrapper;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class VideoCallConnectionService_MembersInjector
    implements MembersInjector<VideoCallConnectionService> {
  private final Provider<VideoCallManager> videoCallManagerProvider;

  private final Provider<ToastWrapper> toastWrapperProvider;

  public VideoCallConnectionService_MembersInjector(
      Provider<VideoCallManager> videoCallManagerProvider,
      Provider<ToastWrapper> toastWrapperProvider) {
    this.videoCallManagerProvider = videoCallManagerProvider;
    this.toastWrapperProvider = toastWrapperProvider;
  }

  @Override
  public void injectMembers(VideoCallConnectionService instance) {
    // Each call resolves both providers afresh. The manager field is written before the toast
    // wrapper field.
    injectVideoCallManager(instance, videoCallManagerProvider.get());
    injectToastWrapper(instance, toastWrapperProvider.get());
  }

  public static MembersInjector<VideoCallConnectionService> create(
      Provider<VideoCallManager> videoCallManagerProvider,
      Provider<ToastWrapper> toastWrapperProvider) {
    return new VideoCallConnectionService_MembersInjector(
        videoCallManagerProvider, toastWrapperProvider);
  }

  /**
   * Direct assignment, so VideoCallConnectionService.videoCallManager must stay visible within
   * this package.
   */
  @InjectedFieldSignature("com.eltatra.android.videocalls.VideoCallConnectionService.videoCallManager")
  public static void injectVideoCallManager(
      VideoCallConnectionService instance, VideoCallManager videoCallManager) {
    instance.videoCallManager = videoCallManager;
  }

  /**
   * Same direct-write rule applies to the toastWrapper field.
   */
  @InjectedFieldSignature("com.eltatra.android.videocalls.VideoCallConnectionService.toastWrapper")
  public static void injectToastWrapper(
      VideoCallConnectionService instance, ToastWrapper toastWrapper) {
    instance.toastWrapper = toastWrapper;
  }
}
