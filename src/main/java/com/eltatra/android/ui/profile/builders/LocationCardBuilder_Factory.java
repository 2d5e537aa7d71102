/*
 * Creates a LocationCardBuilder and assigns the provider location, activity, config and API key
 * fields through the members injector. The first three are read from their providers once per get.
 * The API key field receives the provider object itself, so the key is looked up later, whenever
 * the builder needs it.
 */
package com.eltatra.android.ui.profile.builders;

import android.app.Activity;

import com.eltatra.android.config.Config;
import com.eltatra.api.location.Location;
import com.eltatra.api.models.ApiKey;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LocationCardBuilder_Factory implements Factory<LocationCardBuilder> {
  private final Provider<Location> providerLocationProvider;

  private final Provider<Activity> activityProvider;

  private final Provider<Config> configProvider;

  private final Provider<ApiKey> apiKeyProvider;

  public LocationCardBuilder_Factory(Provider<Location> providerLocationProvider,
      Provider<Activity> activityProvider, Provider<Config> configProvider,
      Provider<ApiKey> apiKeyProvider) {
    this.providerLocationProvider = providerLocationProvider;
    this.activityProvider = activityProvider;
    this.configProvider = configProvider;
    this.apiKeyProvider = apiKeyProvider;
  }

  @Override
  public LocationCardBuilder get() {
    LocationCardBuilder instance = newInstance();
    // The injected location can be null, since the field is marked Nullable. That null then
    // disables the card through enabled.
    LocationCardBuilder_MembersInjector.injectProviderLocation(instance, providerLocationProvider.get());
    LocationCardBuilder_MembersInjector.injectActivity(instance, activityProvider.get());
    LocationCardBuilder_MembersInjector.injectConfig(instance, configProvider.get());
    // The provider is passed rather than its value, so a key that changes after construction is
    // still seen at populate time.
    LocationCardBuilder_MembersInjector.injectApiKey(instance, apiKeyProvider);
    return instance;
  }

  public static LocationCardBuilder_Factory create(Provider<Location> providerLocationProvider,
      Provider<Activity> activityProvider, Provider<Config> configProvider,
      Provider<ApiKey> apiKeyProvider) {
    return new LocationCardBuilder_Factory(providerLocationProvider, activityProvider, configProvider, apiKeyProvider);
  }

  // Returns a builder with all four fields unset, so enabled, populate and title each need
  // injection to have happened first.
  public static LocationCardBuilder newInstance() {
    return new LocationCardBuilder();
  }
}
