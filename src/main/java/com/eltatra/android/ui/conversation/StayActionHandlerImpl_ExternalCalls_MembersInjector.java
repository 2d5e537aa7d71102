/*
 * Injects eight dependencies into an ExternalCalls object that already exists, such as one built
 * with its no-argument constructor. injectMembers reads each provider once and passes the value to
 * a static setter that writes the matching field. The same static setters are called by
 * StayActionHandlerImpl_ExternalCalls_Factory, so a change to a field's name or type must be made
 * in the field, in the setter and in the annotation that names it.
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

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class StayActionHandlerImpl_ExternalCalls_MembersInjector implements MembersInjector<StayActionHandlerImpl.ExternalCalls> {
  // Each provider is held unresolved and asked for a value on every injectMembers call, so two
  // injections can receive different instances when the provider is unscoped.
  private final Provider<AppCompatActivity> activityProvider;

  private final Provider<LoginHelper> loginHelperProvider;

  private final Provider<DeepLinkLauncher> deepLinkLauncherProvider;

  private final Provider<NetworkConnection> networkConnectionProvider;

  private final Provider<Config> configProvider;

  private final Provider<ExperimentClient> experimentClientProvider;

  private final Provider<STCHelper> stcHelperProvider;

  private final Provider<WebViewLauncher> webViewLauncherProvider;

  // Only stores references; nothing is resolved until injectMembers runs.
  public StayActionHandlerImpl_ExternalCalls_MembersInjector(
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

  // Static factory used by the component; it is the same as calling the constructor.
  public static MembersInjector<StayActionHandlerImpl.ExternalCalls> create(
      Provider<AppCompatActivity> activityProvider, Provider<LoginHelper> loginHelperProvider,
      Provider<DeepLinkLauncher> deepLinkLauncherProvider,
      Provider<NetworkConnection> networkConnectionProvider, Provider<Config> configProvider,
      Provider<ExperimentClient> experimentClientProvider, Provider<STCHelper> stcHelperProvider,
      Provider<WebViewLauncher> webViewLauncherProvider) {
    return new StayActionHandlerImpl_ExternalCalls_MembersInjector(activityProvider, loginHelperProvider, deepLinkLauncherProvider, networkConnectionProvider, configProvider, experimentClientProvider, stcHelperProvider, webViewLauncherProvider);
  }

  // Overwrites all eight fields even if some were set before, in field order; a provider that
  // throws leaves the fields after it with their earlier values.
  @Override
  public void injectMembers(StayActionHandlerImpl.ExternalCalls instance) {
    // Each get() is evaluated right before its write, so a lazily built activity or helper is
    // created here, during injection.
    injectActivity(instance, activityProvider.get());
    injectLoginHelper(instance, loginHelperProvider.get());
    injectDeepLinkLauncher(instance, deepLinkLauncherProvider.get());
    injectNetworkConnection(instance, networkConnectionProvider.get());
    injectConfig(instance, configProvider.get());
    injectExperimentClient(instance, experimentClientProvider.get());
    injectStcHelper(instance, stcHelperProvider.get());
    injectWebViewLauncher(instance, webViewLauncherProvider.get());
  }

  // The annotation records the target field by its full path inside the nested ExternalCalls
  // class; the field must stay non-private for this assignment to compile.
  @InjectedFieldSignature("com.eltatra.android.ui.conversation.StayActionHandlerImpl.ExternalCalls.activity")
  public static void injectActivity(StayActionHandlerImpl.ExternalCalls instance,
      AppCompatActivity activity) {
    instance.activity = activity;
  }

  // Each setter is a plain field write with no checks, so whatever the provider returns, including
  // null, is stored as is.
  @InjectedFieldSignature("com.eltatra.android.ui.conversation.StayActionHandlerImpl.ExternalCalls.loginHelper")
  public static void injectLoginHelper(StayActionHandlerImpl.ExternalCalls instance,
      LoginHelper loginHelper) {
    instance.loginHelper = loginHelper;
  }

  // Public and static so that the factory and other injection code can set this one field without
  // building an injector.
  @InjectedFieldSignature("com.eltatra.android.ui.conversation.StayActionHandlerImpl.ExternalCalls.deepLinkLauncher")
  public static void injectDeepLinkLauncher(StayActionHandlerImpl.ExternalCalls instance,
      DeepLinkLauncher deepLinkLauncher) {
    instance.deepLinkLauncher = deepLinkLauncher;
  }

  // Writes the connection helper the ExternalCalls object reads later; it is not checked here.
  @InjectedFieldSignature("com.eltatra.android.ui.conversation.StayActionHandlerImpl.ExternalCalls.networkConnection")
  public static void injectNetworkConnection(StayActionHandlerImpl.ExternalCalls instance,
      NetworkConnection networkConnection) {
    instance.networkConnection = networkConnection;
  }

  // Stores the configuration object handed in; nothing is read from it during injection.
  @InjectedFieldSignature("com.eltatra.android.ui.conversation.StayActionHandlerImpl.ExternalCalls.config")
  public static void injectConfig(StayActionHandlerImpl.ExternalCalls instance, Config config) {
    instance.config = config;
  }

  // The same ExperimentClient type is also injected into RequestSummaryView; whether both get one
  // instance depends on the component's scoping.
  @InjectedFieldSignature("com.eltatra.android.ui.conversation.StayActionHandlerImpl.ExternalCalls.experimentClient")
  public static void injectExperimentClient(StayActionHandlerImpl.ExternalCalls instance,
      ExperimentClient experimentClient) {
    instance.experimentClient = experimentClient;
  }

  // Like the other setters, it replaces any earlier value without telling the object.
  @InjectedFieldSignature("com.eltatra.android.ui.conversation.StayActionHandlerImpl.ExternalCalls.stcHelper")
  public static void injectStcHelper(StayActionHandlerImpl.ExternalCalls instance,
      STCHelper stcHelper) {
    instance.stcHelper = stcHelper;
  }

  // The last of the eight setters; its position matches the order used in injectMembers and in the
  // factory.
  @InjectedFieldSignature("com.eltatra.android.ui.conversation.StayActionHandlerImpl.ExternalCalls.webViewLauncher")
  public static void injectWebViewLauncher(StayActionHandlerImpl.ExternalCalls instance,
      WebViewLauncher webViewLauncher) {
    instance.webViewLauncher = webViewLauncher;
  }
}
