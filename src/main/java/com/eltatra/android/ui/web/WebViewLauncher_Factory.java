/*
 * Creates WebViewLauncher instances from three providers. get() resolves the activity and config
 * each time it is called, but passes the ApiKey provider itself, so the key is looked up later,
 * when a link is opened.
 */
package com.eltatra.android.ui.web;

import android.app.Activity;

import com.eltatra.android.config.Config;
import com.eltatra.api.models.ApiKey;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class WebViewLauncher_Factory implements Factory<WebViewLauncher> {
  private final Provider<Activity> activityProvider;

  private final Provider<ApiKey> apiKeyProvider;

  private final Provider<Config> configProvider;

  public WebViewLauncher_Factory(Provider<Activity> activityProvider,
      Provider<ApiKey> apiKeyProvider, Provider<Config> configProvider) {
    this.activityProvider = activityProvider;
    this.apiKeyProvider = apiKeyProvider;
    this.configProvider = configProvider;
  }

  @Override
  public WebViewLauncher get() {
    // apiKeyProvider is passed unresolved, matching the constructor's Provider<ApiKey> parameter.
    return newInstance(activityProvider.get(), apiKeyProvider, configProvider.get());
  }

  public static WebViewLauncher_Factory create(Provider<Activity> activityProvider,
      Provider<ApiKey> apiKeyProvider, Provider<Config> configProvider) {
    return new WebViewLauncher_Factory(activityProvider, apiKeyProvider, configProvider);
  }

  // Direct construction path, used by get() after it has resolved the activity and config.
  public static WebViewLauncher newInstance(Activity activity, Provider<ApiKey> apiKeyProvider,
      Config config) {
    return new WebViewLauncher(activity, apiKeyProvider, config);
  }
}
