/*
 * Builds ActiveVisitNotificationManager objects from a remote logger and a Context. get resolves
 * both providers on each call and constructs a new manager through newInstance, while create only
 * stores the providers.
 */
package com.eltatra.android.ui.servicedelivery;

import android.content.Context;

import com.eltatra.api.LogManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class ActiveVisitNotificationManager_Factory implements Factory<ActiveVisitNotificationManager> {
  private final Provider<LogManager.RemoteLoggerImpl> loggerProvider;

  private final Provider<Context> contextProvider;

  public ActiveVisitNotificationManager_Factory(Provider<LogManager.RemoteLoggerImpl> loggerProvider,
      Provider<Context> contextProvider) {
    this.loggerProvider = loggerProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public ActiveVisitNotificationManager get() {
    // The logger is resolved before the context, matching the constructor's parameter order.
    return newInstance(loggerProvider.get(), contextProvider.get());
  }

  public static ActiveVisitNotificationManager_Factory create(
      Provider<LogManager.RemoteLoggerImpl> loggerProvider, Provider<Context> contextProvider) {
    return new ActiveVisitNotificationManager_Factory(loggerProvider, contextProvider);
  }

  public static ActiveVisitNotificationManager newInstance(LogManager.RemoteLoggerImpl logger,
      Context context) {
    return new ActiveVisitNotificationManager(logger, context);
  }
}
