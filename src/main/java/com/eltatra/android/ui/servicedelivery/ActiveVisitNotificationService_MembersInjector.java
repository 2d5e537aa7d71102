/*
 * Injects the logger field of ActiveVisitNotificationService. injectMembers takes one logger from
 * the provider given at construction or to create, then hands it to injectLogger, which assigns it
 * directly. A logger is requested from the provider on every injection, so the provider's scoping
 * decides whether services share one instance.
 */
package com.eltatra.android.ui.servicedelivery;

import com.eltatra.api.LogManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class ActiveVisitNotificationService_MembersInjector implements MembersInjector<ActiveVisitNotificationService> {
  private final Provider<LogManager.RemoteLoggerImpl> loggerProvider;

  public ActiveVisitNotificationService_MembersInjector(
      Provider<LogManager.RemoteLoggerImpl> loggerProvider) {
    this.loggerProvider = loggerProvider;
  }

  public static MembersInjector<ActiveVisitNotificationService> create(
      Provider<LogManager.RemoteLoggerImpl> loggerProvider) {
    return new ActiveVisitNotificationService_MembersInjector(loggerProvider);
  }

  @Override
  public void injectMembers(ActiveVisitNotificationService instance) {
    // get() is called once per injection, and the result is not cached here.
    injectLogger(instance, loggerProvider.get());
  }

  @InjectedFieldSignature("com.eltatra.android.ui.servicedelivery.ActiveVisitNotificationService.logger")
  public static void injectLogger(ActiveVisitNotificationService instance,
      LogManager.RemoteLoggerImpl logger) {
    // A direct assignment like this needs the logger field to be visible from this package.
    instance.logger = logger;
  }
}
