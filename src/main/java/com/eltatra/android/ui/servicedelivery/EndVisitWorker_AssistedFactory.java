/*
 * Creates EndVisitWorker instances for the worker framework. Each worker combines two values
 * supplied when it is created with four dependencies taken from the graph.
 */
package com.eltatra.android.ui.servicedelivery;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import com.eltatra.android.RoverData;
import com.eltatra.android.ui.dashboard.v2.ActiveVisitRepository;
import com.eltatra.android.ui.dashboard.v2.SDVLogger;
import com.eltatra.android.ui.dashboard.v2.precommit.ActiveVisitImageChecks;

import javax.inject.Inject;
import javax.inject.Provider;

public final class EndVisitWorker_AssistedFactory implements EndVisitWorker.Factory {
  private final Provider<RoverData> data;
  private final Provider<ActiveVisitRepository> repository;
  private final Provider<ActiveVisitImageChecks> activeVisitImageChecks;
  private final Provider<SDVLogger> logger;

  /**
   * Takes providers instead of values, so lookup is put off until create builds a worker.
   */
  @Inject
  public EndVisitWorker_AssistedFactory(Provider<RoverData> data, Provider<ActiveVisitRepository> repository, Provider<ActiveVisitImageChecks> activeVisitImageChecks, Provider<SDVLogger> logger) {
    this.data = data;
    this.repository = repository;
    this.activeVisitImageChecks = activeVisitImageChecks;
    this.logger = logger;
  }

  /**
   * appContext and params come from whoever requests the worker. The other four values are
   * resolved from their providers on every call, so each worker gets fresh lookups rather than
   * values fixed when this factory was built.
   */
  @Override
  public ListenableWorker create(Context appContext, WorkerParameters params) {
    return new EndVisitWorker(appContext, params, data.get(), repository.get(), activeVisitImageChecks.get(), logger.get());
  }
}
