/*
 * Fills the three injected fields of a PendingScheduleDialog from providers held since
 * construction. injectMembers asks each provider for a value at call time, in the order config,
 * experimentClient, uiDates, and assigns it through the matching static setter. The setters can
 * also be called on their own to set a single field directly.
 */
package com.eltatra.android.ui.stay;

import com.eltatra.android.config.Config;
import com.eltatra.android.tracking.ExperimentClient;
import com.eltatra.android.utils.date.UIDates;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class PendingScheduleDialog_MembersInjector implements MembersInjector<PendingScheduleDialog> {
  private final Provider<Config> configProvider;

  private final Provider<ExperimentClient> experimentClientProvider;

  private final Provider<UIDates> uiDatesProvider;

  public PendingScheduleDialog_MembersInjector(Provider<Config> configProvider, Provider<ExperimentClient> experimentClientProvider, Provider<UIDates> uiDatesProvider) {
    this.configProvider = configProvider;
    this.experimentClientProvider = experimentClientProvider;
    this.uiDatesProvider = uiDatesProvider;
  }

  /**
   * Static entry point; it does the same as the constructor.
   */
  public static MembersInjector<PendingScheduleDialog> create(Provider<Config> configProvider, Provider<ExperimentClient> experimentClientProvider, Provider<UIDates> uiDatesProvider) {
    return new PendingScheduleDialog_MembersInjector(configProvider, experimentClientProvider, uiDatesProvider);
  }

  @InjectedFieldSignature("com.eltatra.android.ui.stay.PendingScheduleDialog.config")
  public static void injectConfig(PendingScheduleDialog instance, Config config) {
    instance.config = config;
  }

  @InjectedFieldSignature("com.eltatra.android.ui.stay.PendingScheduleDialog.experimentClient")
  public static void injectExperimentClient(PendingScheduleDialog instance, ExperimentClient experimentClient) {
    instance.experimentClient = experimentClient;
  }

  @InjectedFieldSignature("com.eltatra.android.ui.stay.PendingScheduleDialog.uiDates")
  public static void injectUiDates(PendingScheduleDialog instance, UIDates uiDates) {
    instance.uiDates = uiDates;
  }

  @Override
  public void injectMembers(PendingScheduleDialog instance) {
    // Each get happens when injectMembers runs, so a provider that builds new objects gives each
    // dialog its own instances.
    injectConfig(instance, configProvider.get());
    injectExperimentClient(instance, experimentClientProvider.get());
    injectUiDates(instance, uiDatesProvider.get());
  }
}
