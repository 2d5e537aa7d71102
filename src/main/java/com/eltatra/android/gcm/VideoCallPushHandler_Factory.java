/*
 * Builds a VideoCallPushHandler from providers of a Context, a LocalBroadcastManagerWrapper and an
 * ExperimentClient, for Dagger's Factory contract. The constructor only stores the providers. Each
 * get call resolves all three in that order and passes them to newInstance, which calls the
 * handler's constructor.
 */
package com.eltatra.android.gcm;

import android.content.Context;

import com.eltatra.android.tracking.ExperimentClient;
import com.eltatra.android.wrappers.LocalBroadcastManagerWrapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class VideoCallPushHandler_Factory implements Factory<VideoCallPushHandler> {
  private final Provider<Context> contextProvider;

  private final Provider<LocalBroadcastManagerWrapper> localBroadcastManagerProvider;

  private final Provider<ExperimentClient> experimentClientProvider;

  public VideoCallPushHandler_Factory(Provider<Context> contextProvider,
      Provider<LocalBroadcastManagerWrapper> localBroadcastManagerProvider,
      Provider<ExperimentClient> experimentClientProvider) {
    this.contextProvider = contextProvider;
    this.localBroadcastManagerProvider = localBroadcastManagerProvider;
    this.experimentClientProvider = experimentClientProvider;
  }

  // Every call constructs a new handler. A provider that throws stops construction, and nothing is
  // returned.
  @Override
  public VideoCallPushHandler get() {
    return newInstance(contextProvider.get(), localBroadcastManagerProvider.get(), experimentClientProvider.get());
  }

  // Equivalent to the constructor, offered as a static entry point. newInstance below can be used
  // instead when the three values are already at hand.
  public static VideoCallPushHandler_Factory create(Provider<Context> contextProvider,
      Provider<LocalBroadcastManagerWrapper> localBroadcastManagerProvider,
      Provider<ExperimentClient> experimentClientProvider) {
    return new VideoCallPushHandler_Factory(contextProvider, localBroadcastManagerProvider, experimentClientProvider);
  }

  public static VideoCallPushHandler newInstance(Context context,
      LocalBroadcastManagerWrapper localBroadcastManager, ExperimentClient experimentClient) {
    return new VideoCallPushHandler(context, localBroadcastManager, experimentClient);
  }
}
