/*
 * Supplies RWebTransport objects to Dagger by combining an OkHttpClient builder, the local asset
 * loader, the WebView CookieManager, an API key, the CordovaBridge, app Config and
 * CloudflareSharedPreferences. get() resolves six of the seven providers at once but forwards the
 * ApiKey provider itself, so the transport decides when to read the key. create stores the
 * providers, and newInstance is the one place that calls the constructor.
 */
package com.eltatra.android.ui.web2;

import android.webkit.CookieManager;

import com.eltatra.android.config.Config;
import com.eltatra.android.utils.CloudflareSharedPreferences;
import com.eltatra.api.models.ApiKey;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

@DaggerGenerated
public final class RWebTransport_Factory implements Factory<RWebTransport> {
  private final Provider<OkHttpClient.Builder> httpBuilderProvider;

  private final Provider<LocalAssetLoader> localAssetLoaderProvider;

  private final Provider<CookieManager> cookieManagerProvider;

  /**
   * Unlike the other fields, this provider reaches the transport unresolved and is never called
   * inside this factory.
   */
  private final Provider<ApiKey> apiKeyProvider;

  private final Provider<CordovaBridge> cordovaBridgeProvider;

  private final Provider<Config> configProvider;

  private final Provider<CloudflareSharedPreferences> cloudflareSharedPreferencesProvider;

  public RWebTransport_Factory(Provider<OkHttpClient.Builder> httpBuilderProvider,
      Provider<LocalAssetLoader> localAssetLoaderProvider,
      Provider<CookieManager> cookieManagerProvider, Provider<ApiKey> apiKeyProvider,
      Provider<CordovaBridge> cordovaBridgeProvider, Provider<Config> configProvider,
      Provider<CloudflareSharedPreferences> cloudflareSharedPreferencesProvider) {
    this.httpBuilderProvider = httpBuilderProvider;
    this.localAssetLoaderProvider = localAssetLoaderProvider;
    this.cookieManagerProvider = cookieManagerProvider;
    this.apiKeyProvider = apiKeyProvider;
    this.cordovaBridgeProvider = cordovaBridgeProvider;
    this.configProvider = configProvider;
    this.cloudflareSharedPreferencesProvider = cloudflareSharedPreferencesProvider;
  }

  @Override
  public RWebTransport get() {
    // apiKeyProvider is passed without .get() because the constructor takes Provider<ApiKey>, so
    // resolving it here would not compile. The key is read whenever the transport calls the
    // provider, which can be after this factory returns.
    return newInstance(httpBuilderProvider.get(), localAssetLoaderProvider.get(), cookieManagerProvider.get(), apiKeyProvider, cordovaBridgeProvider.get(), configProvider.get(), cloudflareSharedPreferencesProvider.get());
  }

  public static RWebTransport_Factory create(
      Provider<OkHttpClient.Builder> httpBuilderProvider,
      Provider<LocalAssetLoader> localAssetLoaderProvider,
      Provider<CookieManager> cookieManagerProvider, Provider<ApiKey> apiKeyProvider,
      Provider<CordovaBridge> cordovaBridgeProvider, Provider<Config> configProvider,
      Provider<CloudflareSharedPreferences> cloudflareSharedPreferencesProvider) {
    return new RWebTransport_Factory(httpBuilderProvider, localAssetLoaderProvider, cookieManagerProvider, apiKeyProvider, cordovaBridgeProvider, configProvider, cloudflareSharedPreferencesProvider);
  }

  /**
   * newInstance mirrors the constructor's parameter order, including Provider<ApiKey> in fourth
   * place, so reordering the constructor needs matching changes here and in get().
   */
  public static RWebTransport newInstance(OkHttpClient.Builder httpBuilder,
      LocalAssetLoader localAssetLoader, CookieManager cookieManager,
      Provider<ApiKey> apiKeyProvider, CordovaBridge cordovaBridge, Config config,
      CloudflareSharedPreferences cloudflareSharedPreferences) {
    return new RWebTransport(httpBuilder, localAssetLoader, cookieManager, apiKeyProvider, cordovaBridge, config, cloudflareSharedPreferences);
  }
}
