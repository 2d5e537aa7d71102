/*
 * Builds VideoCallPresenter objects by pulling a Context, RoverData, VideoCallClient,
 * TwilioWrapper and LocalBroadcastManagerWrapper from five providers and passing them to the
 * presenter's constructor. The static newInstance takes the values directly, for callers that
 * already hold them.
 */
package com.eltatra.android.ui.videocall;

import android.content.Context;

import com.eltatra.android.RoverData;
import com.eltatra.android.ui.videocall.twilio.TwilioWrapper;
import com.eltatra.android.wrappers.LocalBroadcastManagerWrapper;
import com.eltatra.api.videocall.VideoCallClient;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class VideoCallPresenter_Factory implements Factory<VideoCallPresenter> {
  private final Provider<Context> contextProvider;

  private final Provider<RoverData> dataProvider;

  private final Provider<VideoCallClient> videoCallClientProvider;

  private final Provider<TwilioWrapper> twilioWrapperProvider;

  private final Provider<LocalBroadcastManagerWrapper> localBroadcastManagerProvider;

  /**
   * Keeps the providers without calling them; each dependency is first resolved when get runs.
   */
  public VideoCallPresenter_Factory(Provider<Context> contextProvider,
      Provider<RoverData> dataProvider, Provider<VideoCallClient> videoCallClientProvider,
      Provider<TwilioWrapper> twilioWrapperProvider,
      Provider<LocalBroadcastManagerWrapper> localBroadcastManagerProvider) {
    this.contextProvider = contextProvider;
    this.dataProvider = dataProvider;
    this.videoCallClientProvider = videoCallClientProvider;
    this.twilioWrapperProvider = twilioWrapperProvider;
    this.localBroadcastManagerProvider = localBroadcastManagerProvider;
  }

  public static VideoCallPresenter_Factory create(Provider<Context> contextProvider,
      Provider<RoverData> dataProvider, Provider<VideoCallClient> videoCallClientProvider,
      Provider<TwilioWrapper> twilioWrapperProvider,
      Provider<LocalBroadcastManagerWrapper> localBroadcastManagerProvider) {
    return new VideoCallPresenter_Factory(contextProvider, dataProvider, videoCallClientProvider, twilioWrapperProvider, localBroadcastManagerProvider);
  }

  /**
   * The arguments go to the presenter constructor in this exact order, so any change to that
   * constructor's parameters must be mirrored here and in get.
   */
  public static VideoCallPresenter newInstance(Context context, RoverData data,
      VideoCallClient videoCallClient, TwilioWrapper twilioWrapper,
      LocalBroadcastManagerWrapper localBroadcastManager) {
    return new VideoCallPresenter(context, data, videoCallClient, twilioWrapper, localBroadcastManager);
  }

  /**
   * Calls every provider once and constructs a new presenter each time, so two calls never return
   * the same object from this factory.
   */
  @Override
  public VideoCallPresenter get() {
    return newInstance(contextProvider.get(), dataProvider.get(), videoCallClientProvider.get(), twilioWrapperProvider.get(), localBroadcastManagerProvider.get());
  }
}
