/*
 * Wraps a LogManager.RemoteLoggerImpl in a new SDVLogger on each get(). The result is the logger
 * type taken by ActiveVisitPresenter_Factory, ActiveVisitPhotoPresenter_Factory and
 * ActiveVisitRepository_Factory.
 */
package com.eltatra.android.ui.dashboard.v2;

import com.eltatra.api.LogManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class SDVLogger_Factory implements Factory<SDVLogger> {
  private final Provider<LogManager.RemoteLoggerImpl> loggerProvider;

  public SDVLogger_Factory(Provider<LogManager.RemoteLoggerImpl> loggerProvider) {
    this.loggerProvider = loggerProvider;
  }

  public static SDVLogger_Factory create(Provider<LogManager.RemoteLoggerImpl> loggerProvider) {
    return new SDVLogger_Factory(loggerProvider);
  }

  public static SDVLogger newInstance(LogManager.RemoteLoggerImpl logger) {
    return new SDVLogger(logger);
  }

  @Override
  public SDVLogger get() {
    return newInstance(loggerProvider.get());
  }
}
