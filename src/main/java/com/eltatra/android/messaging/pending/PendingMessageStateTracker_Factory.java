/*
 * Dagger factory that builds a PendingMessageStateTracker with its no-arg constructor. It then
 * performs member injection through PendingMessageStateTracker_MembersInjector, resolving
 * RoverData, the app Context and the Api from providers on each get().
 */
package com.eltatra.android.messaging.pending;

import android.content.Context;

import com.eltatra.android.RoverData;
import com.eltatra.api.Api;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class PendingMessageStateTracker_Factory implements Factory<PendingMessageStateTracker> {
  private final Provider<RoverData> dataProvider;

  private final Provider<Context> contextProvider;

  private final Provider<Api> apiProvider;

  public PendingMessageStateTracker_Factory(
      Provider<RoverData> dataProvider,
      Provider<Context> contextProvider,
      Provider<Api> apiProvider) {
    this.dataProvider = dataProvider;
    this.contextProvider = contextProvider;
    this.apiProvider = apiProvider;
  }

  @Override
  public PendingMessageStateTracker get() {
    PendingMessageStateTracker instance = newInstance();
    PendingMessageStateTracker_MembersInjector.injectData(instance, dataProvider.get());
    // Runs after data has been set, so the tracker can answer getState as soon as afterInject has
    // stored the context and Api and started listening.
    PendingMessageStateTracker_MembersInjector.injectAfterInject(instance, contextProvider.get(), apiProvider.get());
    return instance;
  }

  public static PendingMessageStateTracker_Factory create(
      Provider<RoverData> dataProvider,
      Provider<Context> contextProvider,
      Provider<Api> apiProvider) {
    return new PendingMessageStateTracker_Factory(dataProvider, contextProvider, apiProvider);
  }

  /**
   * Construction only: the returned tracker has no data, context or Api until its members are
   * injected.
   */
  public static PendingMessageStateTracker newInstance() {
    return new PendingMessageStateTracker();
  }
}
