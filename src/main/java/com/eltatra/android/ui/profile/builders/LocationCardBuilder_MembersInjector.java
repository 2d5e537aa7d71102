/*
 * Sets the four injectable fields of an existing LocationCardBuilder from Dagger providers. A
 * caller builds it once through create or the constructor, then calls injectMembers for each
 * instance. The static inject methods can also be called on their own to set a single field. Three
 * values are resolved with get when injection runs, while the ApiKey provider itself is stored, so
 * the builder looks up the key only when it asks for it.
 */
package com.eltatra.android.ui.profile.builders;

import android.app.Activity;

import com.eltatra.android.config.Config;
import com.eltatra.api.location.Location;
import com.eltatra.api.models.ApiKey;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Named;
import javax.inject.Provider;

@DaggerGenerated
public final class LocationCardBuilder_MembersInjector implements MembersInjector<LocationCardBuilder> {
  private final Provider<Location> providerLocationProvider;

  private final Provider<Activity> activityProvider;

  private final Provider<Config> configProvider;

  private final Provider<ApiKey> apiKeyProvider;

  public LocationCardBuilder_MembersInjector(Provider<Location> providerLocationProvider,
      Provider<Activity> activityProvider, Provider<Config> configProvider,
      Provider<ApiKey> apiKeyProvider) {
    this.providerLocationProvider = providerLocationProvider;
    this.activityProvider = activityProvider;
    this.configProvider = configProvider;
    this.apiKeyProvider = apiKeyProvider;
  }

  public static MembersInjector<LocationCardBuilder> create(
      Provider<Location> providerLocationProvider, Provider<Activity> activityProvider,
      Provider<Config> configProvider, Provider<ApiKey> apiKeyProvider) {
    return new LocationCardBuilder_MembersInjector(providerLocationProvider, activityProvider, configProvider, apiKeyProvider);
  }

  @Override
  public void injectMembers(LocationCardBuilder instance) {
    // Each get call happens once per injectMembers call, so an unscoped binding gives each builder
    // its own Location, Activity and Config.
    injectProviderLocation(instance, providerLocationProvider.get());
    injectActivity(instance, activityProvider.get());
    injectConfig(instance, configProvider.get());
    // Passes the provider, not its value: the field holds a Provider<ApiKey>, so no key is
    // resolved until the builder calls get on it.
    injectApiKey(instance, apiKeyProvider);
  }

  @Named("provider")
  @InjectedFieldSignature("com.eltatra.android.ui.profile.builders.LocationCardBuilder.providerLocation")
  public static void injectProviderLocation(LocationCardBuilder instance,
      Location providerLocation) {
    instance.providerLocation = providerLocation;
  }

  @InjectedFieldSignature("com.eltatra.android.ui.profile.builders.LocationCardBuilder.activity")
  public static void injectActivity(LocationCardBuilder instance, Activity activity) {
    instance.activity = activity;
  }

  @InjectedFieldSignature("com.eltatra.android.ui.profile.builders.LocationCardBuilder.config")
  public static void injectConfig(LocationCardBuilder instance, Config config) {
    instance.config = config;
  }

  @InjectedFieldSignature("com.eltatra.android.ui.profile.builders.LocationCardBuilder.apiKey")
  public static void injectApiKey(LocationCardBuilder instance, Provider<ApiKey> apiKey) {
    instance.apiKey = apiKey;
  }
}
