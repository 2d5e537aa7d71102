/*
 * Fills the videoCallManager field of a VideoCallBroadcastReceiver. injectMembers fetches a
 * manager from the stored provider and passes it to the static injectVideoCallManager, which
 * assigns the field directly. The field therefore cannot be private.
 */
package com.eltatra.android.videocalls;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class VideoCallBroadcastReceiver_MembersInjector
    implements MembersInjector<VideoCallBroadcastReceiver> {
  private final Provider<VideoCallManager> videoCallManagerProvider;

  public VideoCallBroadcastReceiver_MembersInjector(
      Provider<VideoCallManager> videoCallManagerProvider) {
    this.videoCallManagerProvider = videoCallManagerProvider;
  }

  @Override
  public void injectMembers(VideoCallBroadcastReceiver instance) {
    // The provider is queried on every injection. A new or shared manager depends on the binding's
    // scope.
    injectVideoCallManager(instance, videoCallManagerProvider.get());
  }

  public static MembersInjector<VideoCallBroadcastReceiver> create(
      Provider<VideoCallManager> videoCallManagerProvider) {
    return new VideoCallBroadcastReceiver_MembersInjector(videoCallManagerProvider);
  }

  @InjectedFieldSignature("com.eltatra.android.videocalls.VideoCallBroadcastReceiver.videoCallManager")
  public static void injectVideoCallManager(
      VideoCallBroadcastReceiver instance, VideoCallManager videoCallManager) {
    // Plain field write; an existing value is overwritten.
    instance.videoCallManager = videoCallManager;
  }
}
