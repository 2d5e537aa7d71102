/*
 * Builds a StayDataClient.Impl in the same way as the StayDataClient factory: a bare instance,
 * then the five fields set from the stored providers, then afterInject. It reuses StayDataClient's
 * static setters, which accept an Impl because Impl is a StayDataClient. The ApiKey provider is
 * passed on as a provider, so the key is resolved later; the other four values are taken from
 * their providers when get runs.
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
public final class StayDataClient_Impl_Factory implements Factory<StayDataClient.Impl> {
  private final Provider<Activity> activityProvider;

  private final Provider<Client> clientProvider;

  private final Provider<ApiKey> apiKeyProvider;

  private final Provider<Intent> intentProvider;

  private final Provider<RoverData> dataProvider;

  public StayDataClient_Impl_Factory(Provider<Activity> activityProvider, Provider<Client> clientProvider, Provider<ApiKey> apiKeyProvider, Provider<Intent> intentProvider, Provider<RoverData> dataProvider) {
    this.activityProvider = activityProvider;
    this.clientProvider = clientProvider;
    this.apiKeyProvider = apiKeyProvider;
    this.intentProvider = intentProvider;
    this.dataProvider = dataProvider;
  }

  public static StayDataClient_Impl_Factory create(Provider<Activity> activityProvider, Provider<Client> clientProvider, Provider<ApiKey> apiKeyProvider, Provider<Intent> intentProvider, Provider<RoverData> dataProvider) {
    return new StayDataClient_Impl_Factory(activityProvider, clientProvider, apiKeyProvider, intentProvider, dataProvider);
  }

  /**
   * Returns an object with no fields set, so it needs the injection below before use.
   */
  public static StayDataClient.Impl newInstance() {
    return new StayDataClient.Impl();
  }

  @Override
  public StayDataClient.Impl get() {
    StayDataClient.Impl instance = newInstance();
    StayDataClient_MembersInjector.injectActivity(instance, activityProvider.get());
    StayDataClient_MembersInjector.injectClient(instance, clientProvider.get());
    // Hands over the Provider itself, matching the Provider-typed field.
    StayDataClient_MembersInjector.injectApiKey(instance, apiKeyProvider);
    StayDataClient_MembersInjector.injectIntent(instance, intentProvider.get());
    StayDataClient_MembersInjector.injectData(instance, dataProvider.get());
    // Runs only after all five fields are assigned.
    StayDataClient_MembersInjector.injectAfterInject(instance);
    return instance;
  }
}
