/*
 * Dagger members injector that fills the seven @Inject fields of ServiceSelectionFragment. The
 * constructor and create() store one provider per field. injectMembers asks each provider for a
 * value and assigns it through a matching static inject method, in a fixed order from data through
 * deepLinkLauncher. Those fields are package-private, so these assignments compile only from
 * within the same package, and generated components may also call the static methods on their own.
 * The fields must be set before the fragment reads them in onCreateView and onViewCreated.
 */
package com.eltatra.android.ui.serviceselection;

import com.eltatra.android.RoverData;
import com.eltatra.android.config.Config;
import com.eltatra.android.deeplink.DeepLinkLauncher;
import com.eltatra.android.tracking.ExperimentClient;
import com.eltatra.android.ui.assignment.AssignmentDataClient;
import com.eltatra.android.ui.payments.PaymentsDataClient;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class ServiceSelectionFragment_MembersInjector
    implements MembersInjector<ServiceSelectionFragment> {
  private final Provider<RoverData> dataProvider;

  private final Provider<Config> configProvider;

  private final Provider<PaymentsDataClient> paymentsDataClientProvider;

  private final Provider<AssignmentDataClient> assignmentDataClientProvider;

  private final Provider<ExperimentClient> experimentClientProvider;

  private final Provider<ConsolidatedServiceSelectionAdapter> adapterProvider;

  private final Provider<DeepLinkLauncher> deepLinkLauncherProvider;

  /**
   * Parameter order here decides which provider feeds which field, so callers must pass the
   * providers in exactly this sequence.
   */
  public ServiceSelectionFragment_MembersInjector(
      Provider<RoverData> dataProvider,
      Provider<Config> configProvider,
      Provider<PaymentsDataClient> paymentsDataClientProvider,
      Provider<AssignmentDataClient> assignmentDataClientProvider,
      Provider<ExperimentClient> experimentClientProvider,
      Provider<ConsolidatedServiceSelectionAdapter> adapterProvider,
      Provider<DeepLinkLauncher> deepLinkLauncherProvider) {
    this.dataProvider = dataProvider;
    this.configProvider = configProvider;
    this.paymentsDataClientProvider = paymentsDataClientProvider;
    this.assignmentDataClientProvider = assignmentDataClientProvider;
    this.experimentClientProvider = experimentClientProvider;
    this.adapterProvider = adapterProvider;
    this.deepLinkLauncherProvider = deepLinkLauncherProvider;
  }

  /**
   * Static factory typed as MembersInjector; it forwards the seven providers to the constructor in
   * the same order.
   */
  public static MembersInjector<ServiceSelectionFragment> create(
      Provider<RoverData> dataProvider,
      Provider<Config> configProvider,
      Provider<PaymentsDataClient> paymentsDataClientProvider,
      Provider<AssignmentDataClient> assignmentDataClientProvider,
      Provider<ExperimentClient> experimentClientProvider,
      Provider<ConsolidatedServiceSelectionAdapter> adapterProvider,
      Provider<DeepLinkLauncher> deepLinkLauncherProvider) {
    return new ServiceSelectionFragment_MembersInjector(
        dataProvider,
        configProvider,
        paymentsDataClientProvider,
        assignmentDataClientProvider,
        experimentClientProvider,
        adapterProvider,
        deepLinkLauncherProvider);
  }

  /**
   * Each provider is resolved once per injection, and no null checks are made. A provider that
   * returns null leaves that field null, and the fragment guards only experimentClient against
   * that case.
   */
  @Override
  public void injectMembers(ServiceSelectionFragment instance) {
    injectData(instance, dataProvider.get());
    injectConfig(instance, configProvider.get());
    injectPaymentsDataClient(instance, paymentsDataClientProvider.get());
    injectAssignmentDataClient(instance, assignmentDataClientProvider.get());
    injectExperimentClient(instance, experimentClientProvider.get());
    injectAdapter(instance, adapterProvider.get());
    injectDeepLinkLauncher(instance, deepLinkLauncherProvider.get());
  }

  /**
   * InjectedFieldSignature records the fully qualified field that each static method writes; every
   * such method is a plain assignment with no checks.
   */
  @InjectedFieldSignature("com.eltatra.android.ui.serviceselection.ServiceSelectionFragment.data")
  public static void injectData(ServiceSelectionFragment instance, RoverData data) {
    instance.data = data;
  }

  @InjectedFieldSignature("com.eltatra.android.ui.serviceselection.ServiceSelectionFragment.config")
  public static void injectConfig(ServiceSelectionFragment instance, Config config) {
    instance.config = config;
  }

  @InjectedFieldSignature(
      "com.eltatra.android.ui.serviceselection.ServiceSelectionFragment.paymentsDataClient")
  public static void injectPaymentsDataClient(
      ServiceSelectionFragment instance, PaymentsDataClient paymentsDataClient) {
    instance.paymentsDataClient = paymentsDataClient;
  }

  @InjectedFieldSignature(
      "com.eltatra.android.ui.serviceselection.ServiceSelectionFragment.assignmentDataClient")
  public static void injectAssignmentDataClient(
      ServiceSelectionFragment instance, AssignmentDataClient assignmentDataClient) {
    instance.assignmentDataClient = assignmentDataClient;
  }

  @InjectedFieldSignature(
      "com.eltatra.android.ui.serviceselection.ServiceSelectionFragment.experimentClient")
  public static void injectExperimentClient(
      ServiceSelectionFragment instance, ExperimentClient experimentClient) {
    instance.experimentClient = experimentClient;
  }

  @InjectedFieldSignature(
      "com.eltatra.android.ui.serviceselection.ServiceSelectionFragment.adapter")
  public static void injectAdapter(
      ServiceSelectionFragment instance, ConsolidatedServiceSelectionAdapter adapter) {
    instance.adapter = adapter;
  }

  @InjectedFieldSignature(
      "com.eltatra.android.ui.serviceselection.ServiceSelectionFragment.deepLinkLauncher")
  public static void injectDeepLinkLauncher(
      ServiceSelectionFragment instance, DeepLinkLauncher deepLinkLauncher) {
    instance.deepLinkLauncher = deepLinkLauncher;
  }
}
