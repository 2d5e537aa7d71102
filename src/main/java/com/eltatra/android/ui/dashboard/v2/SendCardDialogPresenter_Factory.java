/*
 * Creates SendCardDialogPresenter instances from four dependencies: an ActiveVisitRepository, a
 * NetworkConnection, ActiveVisitImageChecks and an SDVLogger. The constructor and create only
 * store the providers. get() resolves all four at call time and forwards them, in constructor
 * order, to newInstance, which calls the presenter's constructor.
 */
package com.eltatra.android.ui.dashboard.v2;

import com.eltatra.android.ui.dashboard.v2.precommit.ActiveVisitImageChecks;
import com.eltatra.android.utils.NetworkConnection;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class SendCardDialogPresenter_Factory implements Factory<SendCardDialogPresenter> {
  private final Provider<ActiveVisitRepository> activeVisitRepositoryProvider;

  private final Provider<NetworkConnection> networkConnectionProvider;

  private final Provider<ActiveVisitImageChecks> activeVisitImageChecksProvider;

  private final Provider<SDVLogger> loggerProvider;

  public SendCardDialogPresenter_Factory(
      Provider<ActiveVisitRepository> activeVisitRepositoryProvider,
      Provider<NetworkConnection> networkConnectionProvider,
      Provider<ActiveVisitImageChecks> activeVisitImageChecksProvider,
      Provider<SDVLogger> loggerProvider) {
    this.activeVisitRepositoryProvider = activeVisitRepositoryProvider;
    this.networkConnectionProvider = networkConnectionProvider;
    this.activeVisitImageChecksProvider = activeVisitImageChecksProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public SendCardDialogPresenter get() {
    // Providers are resolved left to right on each get(), so an exception from one provider stops
    // construction before the later ones are asked. Every call yields a fresh presenter, even when
    // the dependencies themselves are shared.
    return newInstance(activeVisitRepositoryProvider.get(), networkConnectionProvider.get(), activeVisitImageChecksProvider.get(), loggerProvider.get());
  }

  public static SendCardDialogPresenter_Factory create(
      Provider<ActiveVisitRepository> activeVisitRepositoryProvider,
      Provider<NetworkConnection> networkConnectionProvider,
      Provider<ActiveVisitImageChecks> activeVisitImageChecksProvider,
      Provider<SDVLogger> loggerProvider) {
    return new SendCardDialogPresenter_Factory(activeVisitRepositoryProvider, networkConnectionProvider, activeVisitImageChecksProvider, loggerProvider);
  }

  // Argument order must match the SendCardDialogPresenter constructor; values pass through
  // unchanged, with no null checks here.
  public static SendCardDialogPresenter newInstance(
      ActiveVisitRepository activeVisitRepository, NetworkConnection networkConnection,
      ActiveVisitImageChecks activeVisitImageChecks, SDVLogger logger) {
    return new SendCardDialogPresenter(activeVisitRepository, networkConnection, activeVisitImageChecks, logger);
  }
}
