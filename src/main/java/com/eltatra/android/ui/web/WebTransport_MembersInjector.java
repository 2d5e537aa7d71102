/*
 * Fills a WebTransport's injected members. injectMembers sets deepLinkLauncher first and then
 * calls onInject with a builder from its provider, so the launcher is already present when the
 * HTTP client is built.
 */
package com.eltatra.android.ui.web;

import com.eltatra.android.deeplink.DeepLinkLauncher;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class WebTransport_MembersInjector implements MembersInjector<WebTransport> {
  private final Provider<DeepLinkLauncher> deepLinkLauncherProvider;

  private final Provider<OkHttpClient.Builder> sourceHttpProvider;

  // Keeps the providers and reads each one only when injectMembers runs, not at construction.
  public WebTransport_MembersInjector(Provider<DeepLinkLauncher> deepLinkLauncherProvider,
      Provider<OkHttpClient.Builder> sourceHttpProvider) {
    this.deepLinkLauncherProvider = deepLinkLauncherProvider;
    this.sourceHttpProvider = sourceHttpProvider;
  }

  public static MembersInjector<WebTransport> create(
      Provider<DeepLinkLauncher> deepLinkLauncherProvider,
      Provider<OkHttpClient.Builder> sourceHttpProvider) {
    return new WebTransport_MembersInjector(deepLinkLauncherProvider, sourceHttpProvider);
  }

  @Override
  public void injectMembers(WebTransport instance) {
    injectDeepLinkLauncher(instance, deepLinkLauncherProvider.get());
    // This call builds the instance's http client; until it runs, execute cannot make network
    // requests.
    injectOnInject(instance, sourceHttpProvider.get());
  }

  @InjectedFieldSignature("com.eltatra.android.ui.web.WebTransport.deepLinkLauncher")
  public static void injectDeepLinkLauncher(WebTransport instance,
      DeepLinkLauncher deepLinkLauncher) {
    instance.deepLinkLauncher = deepLinkLauncher;
  }

  // Calls the package-private method directly, which works because this class is in the same
  // package as WebTransport.
  public static void injectOnInject(WebTransport instance, OkHttpClient.Builder sourceHttp) {
    instance.onInject(sourceHttp);
  }
}
