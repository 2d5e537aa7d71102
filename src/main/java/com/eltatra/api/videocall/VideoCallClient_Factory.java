/*
 * Supplies VideoCallClient objects to a Dagger graph: create wraps an API provider in a factory,
 * and get passes the provider's current API to newInstance, where the client is built.
 */
package com.eltatra.api.videocall;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each get() creates a new VideoCallClient around the VideoCallApi the provider currently returns.
 */
@DaggerGenerated
public final class VideoCallClient_Factory implements Factory<VideoCallClient> {
  private final Provider<VideoCallApi> apiProvider;

  public VideoCallClient_Factory(Provider<VideoCallApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public VideoCallClient get() {
    // The provider is asked again on each call.
    return newInstance(apiProvider.get());
  }

  public static VideoCallClient_Factory create(Provider<VideoCallApi> apiProvider) {
    return new VideoCallClient_Factory(apiProvider);
  }

  public static VideoCallClient newInstance(VideoCallApi api) {
    return new VideoCallClient(api);
  }
}
