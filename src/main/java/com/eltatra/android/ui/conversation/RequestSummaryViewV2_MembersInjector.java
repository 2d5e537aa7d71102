/*
 * Dagger members injector for RequestSummaryViewV2 that sets its config, experiment client and STC
 * helper fields from three providers. Each provider is asked once per injection, so their scopes
 * decide whether views share instances. Each static method writes one field directly, which keeps
 * those fields non-private and inside this package.
 */
package com.eltatra.android.ui.conversation;

import com.eltatra.android.config.Config;
import com.eltatra.android.messaging.STCHelper;
import com.eltatra.android.tracking.ExperimentClient;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class RequestSummaryViewV2_MembersInjector implements MembersInjector<RequestSummaryViewV2> {
  private final Provider<Config> configProvider;

  private final Provider<ExperimentClient> experimentClientProvider;

  private final Provider<STCHelper> stcHelperProvider;

  public RequestSummaryViewV2_MembersInjector(Provider<Config> configProvider,
      Provider<ExperimentClient> experimentClientProvider, Provider<STCHelper> stcHelperProvider) {
    this.configProvider = configProvider;
    this.experimentClientProvider = experimentClientProvider;
    this.stcHelperProvider = stcHelperProvider;
  }

  public static MembersInjector<RequestSummaryViewV2> create(Provider<Config> configProvider,
      Provider<ExperimentClient> experimentClientProvider, Provider<STCHelper> stcHelperProvider) {
    return new RequestSummaryViewV2_MembersInjector(configProvider, experimentClientProvider, stcHelperProvider);
  }

  @Override
  public void injectMembers(RequestSummaryViewV2 instance) {
    // The fields are set in a fixed order: config, then the experiment client, then the STC
    // helper. A provider that fails stops the later fields from being set.
    injectConfig(instance, configProvider.get());
    injectExperimentClient(instance, experimentClientProvider.get());
    injectStcHelper(instance, stcHelperProvider.get());
  }

  @InjectedFieldSignature("com.eltatra.android.ui.conversation.RequestSummaryViewV2.config")
  public static void injectConfig(RequestSummaryViewV2 instance, Config config) {
    instance.config = config;
  }

  @InjectedFieldSignature("com.eltatra.android.ui.conversation.RequestSummaryViewV2.experimentClient")
  public static void injectExperimentClient(RequestSummaryViewV2 instance,
      ExperimentClient experimentClient) {
    instance.experimentClient = experimentClient;
  }

  @InjectedFieldSignature("com.eltatra.android.ui.conversation.RequestSummaryViewV2.stcHelper")
  public static void injectStcHelper(RequestSummaryViewV2 instance,
      STCHelper stcHelper) {
    instance.stcHelper = stcHelper;
  }
}
