/*
 * Builds a StayDataClient with its no-argument constructor and then sets its five injected fields
 * from the providers stored at construction. get draws activity, client, intent and data from
 * their providers at that moment. It passes the ApiKey provider itself, so the key is looked up
 * whenever the client asks for it. afterInject runs last, after every field is set, so it can use
 * all of them.
 */
package com.eltatra.android.ui.stay;

import android.app.Activity;
import android.content.Intent;

import com.eltatra.android.RoverData;
import com.eltatra.api.Client;
import com.eltatra.api.models.ApiKey;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class StayDataClient_Factory implements Factory<StayDataClient> {
  private final Provider<Activity> activityProvider;

  private final Provider<Client> clientProvider;

  private final Provider<ApiKey> apiKeyProvider;

  private final Provider<Intent> intentProvider;

  private final Provider<RoverData> dataProvider;

  public StayDataClient_Factory(Provider<Activity> activityProvider, Provider<Client> clientProvider, Provider<ApiKey> apiKeyProvider, Provider<Intent> intentProvider, Provider<RoverData> dataProvider) {
    this.activityProvider = activityProvider;
    this.clientProvider = clientProvider;
    this.apiKeyProvider = apiKeyProvider;
    this.intentProvider = intentProvider;
    this.dataProvider = dataProvider;
  }

  public static StayDataClient_Factory create(Provider<Activity> activityProvider, Provider<Client> clientProvider, Provider<ApiKey> apiKeyProvider, Provider<Intent> intentProvider, Provider<RoverData> dataProvider) {
    return new StayDataClient_Factory(activityProvider, clientProvider, apiKeyProvider, intentProvider, dataProvider);
  }

  /**
   * Returns an object with no fields set, so it must be injected before use.
   */
  public static StayDataClient newInstance() {
    return new StayDataClient();
  }

  @Override
  public StayDataClient get() {
    // Each call to get creates a new instance.
    StayDataClient instance = newInstance();
    StayDataClient_MembersInjector.injectActivity(instance, activityProvider.get());
    StayDataClient_MembersInjector.injectClient(instance, clientProvider.get());
    // Passes the Provider rather than a value, because the field holds a Provider.
    StayDataClient_MembersInjector.injectApiKey(instance, apiKeyProvider);
    StayDataClient_MembersInjector.injectIntent(instance, intentProvider.get());
    StayDataClient_MembersInjector.injectData(instance, dataProvider.get());
    // Must stay after the field setters, because afterInject runs on the finished object.
    StayDataClient_MembersInjector.injectAfterInject(instance);
    return instance;
  }
}
