/*
 * Supplies RWebViewClient objects to Dagger, wiring in a RWebChromeClient, a RWebTransport, the
 * hosting activity and a DeepLinkLauncher. get() resolves each provider and passes the results to
 * newInstance. Because RWebChromeClient and RWebTransport have their own factories in this
 * package, one get() here can set off the construction of a whole chain of web objects, including
 * CordovaBridge.
 */
package com.eltatra.android.ui.web2;

import com.eltatra.android.RoverActivity;
import com.eltatra.android.deeplink.DeepLinkLauncher;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class RWebViewClient_Factory implements Factory<RWebViewClient> {
  private final Provider<RWebChromeClient> webChromeClientProvider;

  private final Provider<RWebTransport> webTransportProvider;

  private final Provider<RoverActivity> activityProvider;

  private final Provider<DeepLinkLauncher> deepLinkLauncherProvider;

  public RWebViewClient_Factory(Provider<RWebChromeClient> webChromeClientProvider,
      Provider<RWebTransport> webTransportProvider, Provider<RoverActivity> activityProvider,
      Provider<DeepLinkLauncher> deepLinkLauncherProvider) {
    this.webChromeClientProvider = webChromeClientProvider;
    this.webTransportProvider = webTransportProvider;
    this.activityProvider = activityProvider;
    this.deepLinkLauncherProvider = deepLinkLauncherProvider;
  }

  @Override
  public RWebViewClient get() {
    // Resolution follows the argument order, so the chrome client and its dependencies are built
    // before the transport when neither is scoped.
    return newInstance(webChromeClientProvider.get(), webTransportProvider.get(), activityProvider.get(), deepLinkLauncherProvider.get());
  }

  public static RWebViewClient_Factory create(Provider<RWebChromeClient> webChromeClientProvider,
      Provider<RWebTransport> webTransportProvider, Provider<RoverActivity> activityProvider,
      Provider<DeepLinkLauncher> deepLinkLauncherProvider) {
    return new RWebViewClient_Factory(webChromeClientProvider, webTransportProvider, activityProvider, deepLinkLauncherProvider);
  }

  /**
   * Direct construction path used by get(), where callers supply collaborators that are already
   * built.
   */
  public static RWebViewClient newInstance(RWebChromeClient webChromeClient,
      RWebTransport webTransport, RoverActivity activity, DeepLinkLauncher deepLinkLauncher) {
    return new RWebViewClient(webChromeClient, webTransport, activity, deepLinkLauncher);
  }
}
