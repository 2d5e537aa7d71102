/*
 * Dagger members injector that sets the remote logger field of RequestSummaryMapView from its
 * provider.
 */
package com.eltatra.android.ui.conversation;

import com.eltatra.api.LogManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class RequestSummaryMapView_MembersInjector implements MembersInjector<RequestSummaryMapView> {
  private final Provider<LogManager.RemoteLoggerImpl> loggerProvider;

  public RequestSummaryMapView_MembersInjector(Provider<LogManager.RemoteLoggerImpl> loggerProvider) {
    this.loggerProvider = loggerProvider;
  }

  public static MembersInjector<RequestSummaryMapView> create(
      Provider<LogManager.RemoteLoggerImpl> loggerProvider) {
    return new RequestSummaryMapView_MembersInjector(loggerProvider);
  }

  @Override
  public void injectMembers(RequestSummaryMapView instance) {
    // The logger is fetched from the provider on each injection, so the provider's scope decides
    // whether views share it.
    injectLogger(instance, loggerProvider.get());
  }

  @InjectedFieldSignature("com.eltatra.android.ui.conversation.RequestSummaryMapView.logger")
  public static void injectLogger(RequestSummaryMapView instance,
      LogManager.RemoteLoggerImpl logger) {
    // The field is assigned directly, so it must stay non-private and in this package.
    instance.logger = logger;
  }
}
