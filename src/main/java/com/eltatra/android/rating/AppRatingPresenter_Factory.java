/*
 * Builds AppRatingPresenter for Dagger from five providers: the activity, Config, ApiKey,
 * WebViewLauncher and the pre-prompt dialog. create() only stores the providers. Each get()
 * resolves four of them and constructs a new presenter. The ApiKey provider is passed on
 * unresolved, so the presenter, not this factory, decides when the key is read.
 */
package com.eltatra.android.rating;

import androidx.appcompat.app.AppCompatActivity;

import com.eltatra.android.config.Config;
import com.eltatra.android.ui.web.WebViewLauncher;
import com.eltatra.api.models.ApiKey;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppRatingPresenter_Factory implements Factory<AppRatingPresenter> {
  private final Provider<AppCompatActivity> activityProvider;

  private final Provider<Config> configProvider;

  // Unlike the other four providers, this one is never resolved here; it is handed to the
  // presenter as a provider.
  private final Provider<ApiKey> apiKeyProvider;

  private final Provider<WebViewLauncher> webViewLauncherProvider;

  private final Provider<AppRatingPrePromptDialog> prePromptDialogProvider;

  public AppRatingPresenter_Factory(Provider<AppCompatActivity> activityProvider,
      Provider<Config> configProvider, Provider<ApiKey> apiKeyProvider,
      Provider<WebViewLauncher> webViewLauncherProvider,
      Provider<AppRatingPrePromptDialog> prePromptDialogProvider) {
    this.activityProvider = activityProvider;
    this.configProvider = configProvider;
    this.apiKeyProvider = apiKeyProvider;
    this.webViewLauncherProvider = webViewLauncherProvider;
    this.prePromptDialogProvider = prePromptDialogProvider;
  }

  @Override
  public AppRatingPresenter get() {
    // apiKeyProvider is passed as it is, not through get(), because newInstance takes a
    // Provider<ApiKey>. Arguments follow the presenter constructor's order: activity, config, key
    // provider, launcher, dialog.
    return newInstance(activityProvider.get(), configProvider.get(), apiKeyProvider, webViewLauncherProvider.get(), prePromptDialogProvider.get());
  }

  public static AppRatingPresenter_Factory create(Provider<AppCompatActivity> activityProvider,
      Provider<Config> configProvider, Provider<ApiKey> apiKeyProvider,
      Provider<WebViewLauncher> webViewLauncherProvider,
      Provider<AppRatingPrePromptDialog> prePromptDialogProvider) {
    return new AppRatingPresenter_Factory(activityProvider, configProvider, apiKeyProvider, webViewLauncherProvider, prePromptDialogProvider);
  }

  // Builds a presenter directly from values already resolved, plus the ApiKey provider.
  public static AppRatingPresenter newInstance(AppCompatActivity activity, Config config,
      Provider<ApiKey> apiKeyProvider, WebViewLauncher webViewLauncher,
      AppRatingPrePromptDialog prePromptDialog) {
    return new AppRatingPresenter(activity, config, apiKeyProvider, webViewLauncher, prePromptDialog);
  }
}
