/*
 * Exposes LoggerModule's providesRemoteLogger as a Factory for LogManager.RemoteLoggerImpl, and
 * sends every get() to the module instance given at creation.
 */
package com.eltatra.android.injection;

import com.eltatra.api.LogManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class LoggerModule_ProvidesRemoteLoggerFactory implements Factory<LogManager.RemoteLoggerImpl> {
  private final LoggerModule module;

  public LoggerModule_ProvidesRemoteLoggerFactory(LoggerModule module) {
    this.module = module;
  }

  @Override
  public LogManager.RemoteLoggerImpl get() {
    return providesRemoteLogger(module);
  }

  public static LoggerModule_ProvidesRemoteLoggerFactory create(LoggerModule module) {
    return new LoggerModule_ProvidesRemoteLoggerFactory(module);
  }

  public static LogManager.RemoteLoggerImpl providesRemoteLogger(LoggerModule instance) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // a missing logger fails here instead of being injected.
    return Preconditions.checkNotNullFromProvides(instance.providesRemoteLogger());
  }
}
