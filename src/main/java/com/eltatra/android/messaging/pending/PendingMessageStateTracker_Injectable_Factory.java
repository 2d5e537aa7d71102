/*
 * Dagger factory for the Injectable subclass of PendingMessageStateTracker. It follows the same
 * steps as the base tracker's factory: it constructs the instance, injects data, then calls
 * afterInject with a Context and Api from its providers.
 */
package com.eltatra.android.messaging.pending;

import android.content.Context;

import com.eltatra.android.RoverData;
import com.eltatra.api.Api;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class PendingMessageStateTracker_Injectable_Factory implements Factory<PendingMessageStateTracker.Injectable> {
  private final Provider<RoverData> dataProvider;

  private final Provider<Context> contextProvider;

  private final Provider<Api> apiProvider;

  public PendingMessageStateTracker_Injectable_Factory(
      Provider<RoverData> dataProvider,
      Provider<Context> contextProvider,
      Provider<Api> apiProvider) {
    this.dataProvider = dataProvider;
    this.contextProvider = contextProvider;
    this.apiProvider = apiProvider;
  }

  @Override
  public PendingMessageStateTracker.Injectable get() {
    PendingMessageStateTracker.Injectable instance = newInstance();
    // The base class's static injector helpers serve here because Injectable inherits the data
    // field and the afterInject method.
    PendingMessageStateTracker_MembersInjector.injectData(instance, dataProvider.get());
    PendingMessageStateTracker_MembersInjector.injectAfterInject(instance, contextProvider.get(), apiProvider.get());
    return instance;
  }

  public static PendingMessageStateTracker_Injectable_Factory create(
      Provider<RoverData> dataProvider,
      Provider<Context> contextProvider,
      Provider<Api> apiProvider) {
    return new PendingMessageStateTracker_Injectable_Factory(dataProvider, contextProvider, apiProvider);
  }

  /**
   * Returns an Injectable with nothing injected yet; get() completes it.
   */
  public static PendingMessageStateTracker.Injectable newInstance() {
    return new PendingMessageStateTracker.Injectable();
  }
}
