/*
 * Dagger factory that builds a PushHandler from five providers, one for each constructor argument.
 * Each call to get() asks every provider for a value in argument order and passes them to
 * newInstance, which calls the PushHandler constructor directly. create() only wraps the
 * constructor. newInstance lets a caller build a handler from dependencies it has already
 * resolved, without any providers.
 */
package com.eltatra.android.gcm;

import android.content.Context;

import com.eltatra.android.wrappers.LocalBroadcastManagerWrapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class PushHandler_Factory implements Factory<PushHandler> {
  /**
   * One provider for each PushHandler constructor argument, held for the factory's lifetime and
   * only read in get().
   */
  private final Provider<Context> contextProvider;

  private final Provider<DeviceHelper> deviceHelperProvider;

  private final Provider<VideoCallPushHandler> videoCallPushHandlerProvider;

  private final Provider<MessageThreadBroadcastHandler> messageThreadBroadcastHandlerProvider;

  private final Provider<LocalBroadcastManagerWrapper> localBroadcastManagerProvider;

  public PushHandler_Factory(Provider<Context> contextProvider,
      Provider<DeviceHelper> deviceHelperProvider,
      Provider<VideoCallPushHandler> videoCallPushHandlerProvider,
      Provider<MessageThreadBroadcastHandler> messageThreadBroadcastHandlerProvider,
      Provider<LocalBroadcastManagerWrapper> localBroadcastManagerProvider) {
    this.contextProvider = contextProvider;
    this.deviceHelperProvider = deviceHelperProvider;
    this.videoCallPushHandlerProvider = videoCallPushHandlerProvider;
    this.messageThreadBroadcastHandlerProvider = messageThreadBroadcastHandlerProvider;
    this.localBroadcastManagerProvider = localBroadcastManagerProvider;
  }

  public static PushHandler_Factory create(Provider<Context> contextProvider,
      Provider<DeviceHelper> deviceHelperProvider,
      Provider<VideoCallPushHandler> videoCallPushHandlerProvider,
      Provider<MessageThreadBroadcastHandler> messageThreadBroadcastHandlerProvider,
      Provider<LocalBroadcastManagerWrapper> localBroadcastManagerProvider) {
    return new PushHandler_Factory(contextProvider, deviceHelperProvider, videoCallPushHandlerProvider, messageThreadBroadcastHandlerProvider, localBroadcastManagerProvider);
  }

  public static PushHandler newInstance(Context context, DeviceHelper deviceHelper,
      VideoCallPushHandler videoCallPushHandler,
      MessageThreadBroadcastHandler messageThreadBroadcastHandler,
      LocalBroadcastManagerWrapper localBroadcastManager) {
    return new PushHandler(context, deviceHelper, videoCallPushHandler, messageThreadBroadcastHandler, localBroadcastManager);
  }

  @Override
  public PushHandler get() {
    // The providers are asked on every call, so whether two handlers share a dependency depends on
    // each provider's scope. The factory itself caches nothing, and each get() returns a new
    // PushHandler.
    return newInstance(contextProvider.get(), deviceHelperProvider.get(), videoCallPushHandlerProvider.get(), messageThreadBroadcastHandlerProvider.get(), localBroadcastManagerProvider.get());
  }
}
