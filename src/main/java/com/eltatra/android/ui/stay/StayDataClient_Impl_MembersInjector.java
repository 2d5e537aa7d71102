/*
 * Injects an already existing StayDataClient.Impl, for code that creates the object itself. It
 * calls the StayDataClient setters in the same order as the factories: activity, client, apiKey,
 * intent, data, then afterInject. Four values are taken from their providers when injectMembers
 * runs, and the ApiKey provider is stored as it is. Because afterInject runs on every call,
 * injecting the same instance twice runs it twice.
 */
package com.eltatra.android.ui.stay;

import android.app.Activity;
import android.content.Intent;

import com.eltatra.android.RoverData;
import com.eltatra.api.Client;
import com.eltatra.api.models.ApiKey;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

import javax.inject.Provider;

@DaggerGenerated
public final class StayDataClient_Impl_MembersInjector implements MembersInjector<StayDataClient.Impl> {
  private final Provider<Activity> activityProvider;

  private final Provider<Client> clientProvider;

  private final Provider<ApiKey> apiKeyProvider;

  private final Provider<Intent> intentProvider;

  private final Provider<RoverData> dataProvider;

  public StayDataClient_Impl_MembersInjector(Provider<Activity> activityProvider, Provider<Client> clientProvider, Provider<ApiKey> apiKeyProvider, Provider<Intent> intentProvider, Provider<RoverData> dataProvider) {
    this.activityProvider = activityProvider;
    this.clientProvider = clientProvider;
    this.apiKeyProvider = apiKeyProvider;
    this.intentProvider = intentProvider;
    this.dataProvider = dataProvider;
  }

  /**
   * Static entry point; it does the same as the constructor.
   */
  public static MembersInjector<StayDataClient.Impl> create(Provider<Activity> activityProvider, Provider<Client> clientProvider, Provider<ApiKey> apiKeyProvider, Provider<Intent> intentProvider, Provider<RoverData> dataProvider) {
    return new StayDataClient_Impl_MembersInjector(activityProvider, clientProvider, apiKeyProvider, intentProvider, dataProvider);
  }

  @Override
  public void injectMembers(StayDataClient.Impl instance) {
    StayDataClient_MembersInjector.injectActivity(instance, activityProvider.get());
    StayDataClient_MembersInjector.injectClient(instance, clientProvider.get());
    // The provider is stored, not called, so the key is looked up later by the client.
    StayDataClient_MembersInjector.injectApiKey(instance, apiKeyProvider);
    StayDataClient_MembersInjector.injectIntent(instance, intentProvider.get());
    StayDataClient_MembersInjector.injectData(instance, dataProvider.get());
    // Must stay last so afterInject sees every field already set.
    StayDataClient_MembersInjector.injectAfterInject(instance);
  }
}
