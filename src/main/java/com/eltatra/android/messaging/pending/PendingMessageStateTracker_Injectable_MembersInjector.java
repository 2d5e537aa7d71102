/*
 * Injects members into PendingMessageStateTracker.Injectable instances created elsewhere. It sets
 * the inherited data field and then calls afterInject, delegating both steps to the base tracker's
 * injector helpers.
 */
package com.eltatra.android.messaging.pending;

import android.content.Context;

import com.eltatra.android.RoverData;
import com.eltatra.api.Api;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

import javax.inject.Provider;

@DaggerGenerated
public final class PendingMessageStateTracker_Injectable_MembersInjector implements MembersInjector<PendingMessageStateTracker.Injectable> {
  private final Provider<RoverData> dataProvider;

  private final Provider<Context> contextProvider;

  private final Provider<Api> apiProvider;

  public PendingMessageStateTracker_Injectable_MembersInjector(
      Provider<RoverData> dataProvider,
      Provider<Context> contextProvider,
      Provider<Api> apiProvider) {
    this.dataProvider = dataProvider;
    this.contextProvider = contextProvider;
    this.apiProvider = apiProvider;
  }

  public static MembersInjector<PendingMessageStateTracker.Injectable> create(
      Provider<RoverData> dataProvider,
      Provider<Context> contextProvider,
      Provider<Api> apiProvider) {
    return new PendingMessageStateTracker_Injectable_MembersInjector(dataProvider, contextProvider, apiProvider);
  }

  @Override
  public void injectMembers(PendingMessageStateTracker.Injectable instance) {
    // The field is set first and the method called second, so data is present before afterInject
    // begins listening for message status.
    PendingMessageStateTracker_MembersInjector.injectData(instance, dataProvider.get());
    PendingMessageStateTracker_MembersInjector.injectAfterInject(instance, contextProvider.get(), apiProvider.get());
  }
}
