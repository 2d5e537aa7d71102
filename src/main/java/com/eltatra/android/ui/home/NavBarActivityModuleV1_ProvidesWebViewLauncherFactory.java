/*
 * Supplies WebViewLauncher instances to a Dagger graph from
 * NavBarActivityModuleV1.providesWebViewLauncher, passing it the activity, the Config and an
 * ApiKey provider. Each get() calls the module method again and rejects a null result.
 */
package com.eltatra.android.ui.home;

import androidx.appcompat.app.AppCompatActivity;

import com.eltatra.android.config.Config;
import com.eltatra.android.ui.web.WebViewLauncher;
import com.eltatra.api.models.ApiKey;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
public final class NavBarActivityModuleV1_ProvidesWebViewLauncherFactory implements Factory<WebViewLauncher> {
  private final NavBarActivityModuleV1 module;

  private final Provider<AppCompatActivity> activityProvider;

  private final Provider<ApiKey> apiKeyProvider;

  private final Provider<Config> configProvider;

  public NavBarActivityModuleV1_ProvidesWebViewLauncherFactory(NavBarActivityModuleV1 module,
      Provider<AppCompatActivity> activityProvider, Provider<ApiKey> apiKeyProvider,
      Provider<Config> configProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
    this.apiKeyProvider = apiKeyProvider;
    this.configProvider = configProvider;
  }

  @Override
  public WebViewLauncher get() {
    // Only the activity and the config are resolved here. apiKeyProvider is forwarded unresolved,
    // so no ApiKey is fetched when the launcher is created, and the module method alone decides
    // whether and when to call get() on it.
    return providesWebViewLauncher(module, activityProvider.get(), apiKeyProvider, configProvider.get());
  }

  public static NavBarActivityModuleV1_ProvidesWebViewLauncherFactory create(
      NavBarActivityModuleV1 module, Provider<AppCompatActivity> activityProvider,
      Provider<ApiKey> apiKeyProvider, Provider<Config> configProvider) {
    return new NavBarActivityModuleV1_ProvidesWebViewLauncherFactory(module, activityProvider, apiKeyProvider, configProvider);
  }

  public static WebViewLauncher providesWebViewLauncher(NavBarActivityModuleV1 instance,
      AppCompatActivity activity, Provider<ApiKey> apiKeyProvider, Config config) {
    // Throws a NullPointerException if the module returns no launcher.
    return Preconditions.checkNotNullFromProvides(instance.providesWebViewLauncher(activity, apiKeyProvider, config));
  }
}
