/*
 * Builds the EndVisitWorker_AssistedFactory for the graph. Unlike the other factories here, get
 * does not resolve its dependencies. It passes the four providers themselves to newInstance, and
 * the assisted factory resolves them later, inside each create call that makes a worker. create
 * only stores the providers, so nothing is looked up until a worker is requested.
 */
package com.eltatra.android.ui.servicedelivery;

import com.eltatra.android.RoverData;
import com.eltatra.android.ui.dashboard.v2.ActiveVisitRepository;
import com.eltatra.android.ui.dashboard.v2.SDVLogger;
import com.eltatra.android.ui.dashboard.v2.precommit.ActiveVisitImageChecks;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class EndVisitWorker_AssistedFactory_Factory implements Factory<EndVisitWorker_AssistedFactory> {
  private final Provider<RoverData> dataProvider;

  private final Provider<ActiveVisitRepository> repositoryProvider;

  private final Provider<ActiveVisitImageChecks> activeVisitImageChecksProvider;

  private final Provider<SDVLogger> loggerProvider;

  public EndVisitWorker_AssistedFactory_Factory(Provider<RoverData> dataProvider,
      Provider<ActiveVisitRepository> repositoryProvider,
      Provider<ActiveVisitImageChecks> activeVisitImageChecksProvider,
      Provider<SDVLogger> loggerProvider) {
    this.dataProvider = dataProvider;
    this.repositoryProvider = repositoryProvider;
    this.activeVisitImageChecksProvider = activeVisitImageChecksProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public EndVisitWorker_AssistedFactory get() {
    // Passes the providers rather than get results, because the assisted factory's constructor
    // takes providers. As a result, each worker that factory creates triggers its own lookups.
    return newInstance(dataProvider, repositoryProvider, activeVisitImageChecksProvider, loggerProvider);
  }

  public static EndVisitWorker_AssistedFactory_Factory create(Provider<RoverData> dataProvider,
      Provider<ActiveVisitRepository> repositoryProvider,
      Provider<ActiveVisitImageChecks> activeVisitImageChecksProvider,
      Provider<SDVLogger> loggerProvider) {
    return new EndVisitWorker_AssistedFactory_Factory(dataProvider, repositoryProvider, activeVisitImageChecksProvider, loggerProvider);
  }

  /**
   * The providers go through in the same order as the assisted factory constructor's parameters:
   * data, repository, image checks, logger.
   */
  public static EndVisitWorker_AssistedFactory newInstance(Provider<RoverData> data,
      Provider<ActiveVisitRepository> repository,
      Provider<ActiveVisitImageChecks> activeVisitImageChecks, Provider<SDVLogger> logger) {
    return new EndVisitWorker_AssistedFactory(data, repository, activeVisitImageChecks, logger);
  }
}
