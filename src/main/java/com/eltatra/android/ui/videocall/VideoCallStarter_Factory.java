/*
 * Builds VideoCallStarter objects, which need no dependencies. One factory instance is shared,
 * created on first use of InstanceHolder; get still returns a new starter on each call.
 */
package com.eltatra.android.ui.videocall;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class VideoCallStarter_Factory implements Factory<VideoCallStarter> {
  @Override
  public VideoCallStarter get() {
    return newInstance();
  }

  public static VideoCallStarter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static VideoCallStarter newInstance() {
    return new VideoCallStarter();
  }

  private static final class InstanceHolder {
    private static final VideoCallStarter_Factory INSTANCE = new VideoCallStarter_Factory();
  }
}
