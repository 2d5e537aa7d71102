/*
 * Builds a WebViewLauncher on each request by delegating to the module's providesWebViewLauncher
 * method. get() resolves the Activity and Config providers at that moment. It passes the ApiKey
 * provider through unresolved, so the key is read only when the launcher itself asks for it.
 * Nothing is cached, and a null result from the module is turned into an exception.
 */
package com.eltatra.android.requesteditor;

import android.app.Activity;

import com.eltatra.android.config.Config;
import com.eltatra.android.ui.web.WebViewLauncher;
import com.eltatra.api.models.ApiKey;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
public final class RequestEditorActivityModule_ProvidesWebViewLauncherFactory implements Factory<WebViewLauncher> {
  private final RequestEditorActivityModule module;

  private final Provider<Activity> activityProvider;

  /**
   * Kept as a provider because it is handed on as-is rather than resolved in get().
   */
  private final Provider<ApiKey> apiKeyProvider;

  private final Provider<Config> configProvider;

  public RequestEditorActivityModule_ProvidesWebViewLauncherFactory(
      RequestEditorActivityModule module,
      Provider<Activity> activityProvider,
      Provider<ApiKey> apiKeyProvider,
      Provider<Config> configProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
    this.apiKeyProvider = apiKeyProvider;
    this.configProvider = configProvider;
  }

  @Override
  public WebViewLauncher get() {
    // The module is called anew on every get(), so two calls yield whatever two separate module
    // calls return.
    return providesWebViewLauncher(module, activityProvider.get(), apiKeyProvider, configProvider.get());
  }

  public static RequestEditorActivityModule_ProvidesWebViewLauncherFactory create(
      RequestEditorActivityModule module,
      Provider<Activity> activityProvider,
      Provider<ApiKey> apiKeyProvider,
      Provider<Config> configProvider) {
    return new RequestEditorActivityModule_ProvidesWebViewLauncherFactory(module, activityProvider, apiKeyProvider, configProvider);
  }

  public static WebViewLauncher providesWebViewLauncher(
      RequestEditorActivityModule instance,
      Activity activity,
      Provider<ApiKey> apiKeyProvider,
      Config config) {
    // A null launcher from the module raises a NullPointerException here instead of reaching the
    // class that asked for it.
    return Preconditions.checkNotNullFromProvides(
        instance.providesWebViewLauncher(activity, apiKeyProvider, config));
  }
}
