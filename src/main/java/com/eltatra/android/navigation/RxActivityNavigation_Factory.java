/*
 * Builds RxActivityNavigation objects from a FragmentActivity, an ApiKey source, Config and
 * ExperimentClient. Unlike the other three inputs, the ApiKey provider is passed to the navigation
 * object itself rather than resolved here. The key is therefore looked up only when that object
 * asks for it, and it may differ between lookups.
 */
package com.eltatra.android.navigation;

import androidx.fragment.app.FragmentActivity;

import com.eltatra.android.config.Config;
import com.eltatra.android.tracking.ExperimentClient;
import com.eltatra.api.models.ApiKey;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class RxActivityNavigation_Factory implements Factory<RxActivityNavigation> {
  private final Provider<FragmentActivity> activityProvider;

  private final Provider<ApiKey> apiKeyProvider;

  private final Provider<Config> configProvider;

  private final Provider<ExperimentClient> experimentClientProvider;

  public RxActivityNavigation_Factory(Provider<FragmentActivity> activityProvider,
      Provider<ApiKey> apiKeyProvider, Provider<Config> configProvider,
      Provider<ExperimentClient> experimentClientProvider) {
    this.activityProvider = activityProvider;
    this.apiKeyProvider = apiKeyProvider;
    this.configProvider = configProvider;
    this.experimentClientProvider = experimentClientProvider;
  }

  public static RxActivityNavigation_Factory create(Provider<FragmentActivity> activityProvider,
      Provider<ApiKey> apiKeyProvider, Provider<Config> configProvider,
      Provider<ExperimentClient> experimentClientProvider) {
    return new RxActivityNavigation_Factory(activityProvider, apiKeyProvider, configProvider, experimentClientProvider);
  }

  /**
   * Takes a Provider of ApiKey rather than an ApiKey, matching the navigation constructor, so a
   * caller with a fixed key must wrap it in a Provider.
   */
  public static RxActivityNavigation newInstance(FragmentActivity activity,
      Provider<ApiKey> apiKey, Config config, ExperimentClient experimentClient) {
    return new RxActivityNavigation(activity, apiKey, config, experimentClient);
  }

  @Override
  public RxActivityNavigation get() {
    // apiKeyProvider is handed over without calling get, so building the navigation object never
    // triggers an ApiKey lookup, while the other three providers are resolved immediately.
    return newInstance(activityProvider.get(), apiKeyProvider, configProvider.get(), experimentClientProvider.get());
  }
}
