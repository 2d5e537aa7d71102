/*
 * Supplies StayActionHandlerImpl.ExternalCalls objects to Dagger. get builds an object with the
 * no-argument constructor, then writes eight dependencies into its fields through the static
 * setters of StayActionHandlerImpl_ExternalCalls_MembersInjector, reading each provider once. The
 * result is field injection done inside a factory, so the object is only complete after get
 * returns. create wraps the eight providers, and newInstance only runs the constructor.
 */
package com.eltatra.android.ui.conversation;

import androidx.appcompat.app.AppCompatActivity;

import com.eltatra.android.config.Config;
import com.eltatra.android.deeplink.DeepLinkLauncher;
import com.eltatra.android.messaging.STCHelper;
import com.eltatra.android.tracking.ExperimentClient;
import com.eltatra.android.ui.web.WebViewLauncher;
import com.eltatra.android.utils.LoginHelper;
import com.eltatra.android.utils.NetworkConnection;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class StayActionHandlerImpl_ExternalCalls_Factory implements Factory<StayActionHandlerImpl.ExternalCalls> {
  // One provider per injected field of ExternalCalls; they are queried on each get, not when the
  // factory is built.
  private final Provider<AppCompatActivity> activityProvider;

  private final Provider<LoginHelper> loginHelperProvider;

  private final Provider<DeepLinkLauncher> deepLinkLauncherProvider;

  private final Provider<NetworkConnection> networkConnectionProvider;

  private final Provider<Config> configProvider;

  private final Provider<ExperimentClient> experimentClientProvider;

  private final Provider<STCHelper> stcHelperProvider;

  private final Provider<WebViewLauncher> webViewLauncherProvider;

  public StayActionHandlerImpl_ExternalCalls_Factory(
      Provider<AppCompatActivity> activityProvider, Provider<LoginHelper> loginHelperProvider,
      Provider<DeepLinkLauncher> deepLinkLauncherProvider,
      Provider<NetworkConnection> networkConnectionProvider, Provider<Config> configProvider,
      Provider<ExperimentClient> experimentClientProvider, Provider<STCHelper> stcHelperProvider,
      Provider<WebViewLauncher> webViewLauncherProvider) {
    this.activityProvider = activityProvider;
    this.loginHelperProvider = loginHelperProvider;
    this.deepLinkLauncherProvider = deepLinkLauncherProvider;
    this.networkConnectionProvider = networkConnectionProvider;
    this.configProvider = configProvider;
    this.experimentClientProvider = experimentClientProvider;
    this.stcHelperProvider = stcHelperProvider;
    this.webViewLauncherProvider = webViewLauncherProvider;
  }

  // No caching happens here, so every call builds a new ExternalCalls; any sharing comes from how
  // the component scopes this factory.
  @Override
  public StayActionHandlerImpl.ExternalCalls get() {
    // The object exists before its fields are set, so its constructor cannot rely on any of the
    // eight dependencies, which are still null at that point.
    StayActionHandlerImpl.ExternalCalls instance = newInstance();
    // Setters run in the same order as the fields; if a provider throws, the partly filled object
    // is discarded because it is never returned.
    StayActionHandlerImpl_ExternalCalls_MembersInjector.injectActivity(instance, activityProvider.get());
    StayActionHandlerImpl_ExternalCalls_MembersInjector.injectLoginHelper(instance, loginHelperProvider.get());
    StayActionHandlerImpl_ExternalCalls_MembersInjector.injectDeepLinkLauncher(instance, deepLinkLauncherProvider.get());
    StayActionHandlerImpl_ExternalCalls_MembersInjector.injectNetworkConnection(instance, networkConnectionProvider.get());
    StayActionHandlerImpl_ExternalCalls_MembersInjector.injectConfig(instance, configProvider.get());
    StayActionHandlerImpl_ExternalCalls_MembersInjector.injectExperimentClient(instance, experimentClientProvider.get());
    StayActionHandlerImpl_ExternalCalls_MembersInjector.injectStcHelper(instance, stcHelperProvider.get());
    StayActionHandlerImpl_ExternalCalls_MembersInjector.injectWebViewLauncher(instance, webViewLauncherProvider.get());
    return instance;
  }

  // Static form of the constructor used when the component wires the graph; it stores the
  // providers without calling them.
  public static StayActionHandlerImpl_ExternalCalls_Factory create(
      Provider<AppCompatActivity> activityProvider, Provider<LoginHelper> loginHelperProvider,
      Provider<DeepLinkLauncher> deepLinkLauncherProvider,
      Provider<NetworkConnection> networkConnectionProvider, Provider<Config> configProvider,
      Provider<ExperimentClient> experimentClientProvider, Provider<STCHelper> stcHelperProvider,
      Provider<WebViewLauncher> webViewLauncherProvider) {
    return new StayActionHandlerImpl_ExternalCalls_Factory(activityProvider, loginHelperProvider, deepLinkLauncherProvider, networkConnectionProvider, configProvider, experimentClientProvider, stcHelperProvider, webViewLauncherProvider);
  }

  // Runs only the constructor; an object taken from here has all eight dependency fields unset
  // until they are injected.
  public static StayActionHandlerImpl.ExternalCalls newInstance() {
    return new StayActionHandlerImpl.ExternalCalls();
  }
}
