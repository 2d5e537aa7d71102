/*
 * Holds the field setters that both StayDataClient and StayDataClient.Impl injection use, plus an
 * injectMembers for a StayDataClient created elsewhere. injectMembers takes activity, client,
 * intent and data from their providers at call time, stores the ApiKey provider itself, and then
 * calls afterInject. That order is the contract the factories also follow: afterInject may rely on
 * all five fields being set. The setters only assign fields and do no checks, so whatever a
 * provider returns, including null, is stored as it is.
 */
package com.eltatra.android.ui.stay;

import android.app.Activity;
import android.content.Intent;

import com.eltatra.android.RoverData;
import com.eltatra.api.Client;
import com.eltatra.api.models.ApiKey;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class StayDataClient_MembersInjector implements MembersInjector<StayDataClient> {
  private final Provider<Activity> activityProvider;

  private final Provider<Client> clientProvider;

  private final Provider<ApiKey> apiKeyProvider;

  private final Provider<Intent> intentProvider;

  private final Provider<RoverData> dataProvider;

  public StayDataClient_MembersInjector(Provider<Activity> activityProvider, Provider<Client> clientProvider, Provider<ApiKey> apiKeyProvider, Provider<Intent> intentProvider, Provider<RoverData> dataProvider) {
    this.activityProvider = activityProvider;
    this.clientProvider = clientProvider;
    this.apiKeyProvider = apiKeyProvider;
    this.intentProvider = intentProvider;
    this.dataProvider = dataProvider;
  }

  public static MembersInjector<StayDataClient> create(Provider<Activity> activityProvider, Provider<Client> clientProvider, Provider<ApiKey> apiKeyProvider, Provider<Intent> intentProvider, Provider<RoverData> dataProvider) {
    return new StayDataClient_MembersInjector(activityProvider, clientProvider, apiKeyProvider, intentProvider, dataProvider);
  }

  @InjectedFieldSignature("com.eltatra.android.ui.stay.StayDataClient.activity")
  public static void injectActivity(StayDataClient instance, Activity activity) {
    instance.activity = activity;
  }

  @InjectedFieldSignature("com.eltatra.android.ui.stay.StayDataClient.client")
  public static void injectClient(StayDataClient instance, Client client) {
    instance.client = client;
  }

  @InjectedFieldSignature("com.eltatra.android.ui.stay.StayDataClient.apiKey")
  public static void injectApiKey(StayDataClient instance, Provider<ApiKey> apiKey) {
    instance.apiKey = apiKey;
  }

  @InjectedFieldSignature("com.eltatra.android.ui.stay.StayDataClient.intent")
  public static void injectIntent(StayDataClient instance, Intent intent) {
    instance.intent = intent;
  }

  @InjectedFieldSignature("com.eltatra.android.ui.stay.StayDataClient.data")
  public static void injectData(StayDataClient instance, RoverData data) {
    instance.data = data;
  }

  /**
   * Calls the instance's afterInject hook. Callers call it after every field setter; calling it
   * earlier would expose fields that are not yet set.
   */
  public static void injectAfterInject(StayDataClient instance) {
    instance.afterInject();
  }

  @Override
  public void injectMembers(StayDataClient instance) {
    injectActivity(instance, activityProvider.get());
    injectClient(instance, clientProvider.get());
    injectApiKey(instance, apiKeyProvider);
    injectIntent(instance, intentProvider.get());
    injectData(instance, dataProvider.get());
    injectAfterInject(instance);
  }
}
