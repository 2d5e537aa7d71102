/*
 * Member injector for PendingMessageStateTracker. injectMembers pulls RoverData, the Context and
 * the Api from its providers and hands them to two static helpers. The tracker's factories and the
 * Injectable injector call those same helpers.
 */
package com.eltatra.android.messaging.pending;

import android.content.Context;

import com.eltatra.android.RoverData;
import com.eltatra.api.Api;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class PendingMessageStateTracker_MembersInjector implements MembersInjector<PendingMessageStateTracker> {
  private final Provider<RoverData> dataProvider;

  private final Provider<Context> contextProvider;

  private final Provider<Api> apiProvider;

  public PendingMessageStateTracker_MembersInjector(
      Provider<RoverData> dataProvider,
      Provider<Context> contextProvider,
      Provider<Api> apiProvider) {
    this.dataProvider = dataProvider;
    this.contextProvider = contextProvider;
    this.apiProvider = apiProvider;
  }

  public static MembersInjector<PendingMessageStateTracker> create(
      Provider<RoverData> dataProvider,
      Provider<Context> contextProvider,
      Provider<Api> apiProvider) {
    return new PendingMessageStateTracker_MembersInjector(dataProvider, contextProvider, apiProvider);
  }

  @Override
  public void injectMembers(PendingMessageStateTracker instance) {
    // Field injection comes before the method call, in the same order the factories use.
    injectData(instance, dataProvider.get());
    injectAfterInject(instance, contextProvider.get(), apiProvider.get());
  }

  @InjectedFieldSignature("com.eltatra.android.messaging.pending.PendingMessageStateTracker.data")
  public static void injectData(PendingMessageStateTracker instance, RoverData data) {
    instance.data = data;
  }

  /**
   * Calls the package-private afterInject, which stores the context and Api and registers the
   * status receiver when the context is non-null.
   */
  public static void injectAfterInject(PendingMessageStateTracker instance, Context context,
      Api api) {
    instance.afterInject(context, api);
  }
}
