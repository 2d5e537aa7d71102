/*
 * Fills the eight injectable fields of an ActiveVisitCardFooter from providers passed at
 * construction. injectMembers resolves each provider and hands the value to a static setter that
 * assigns the matching field directly, except apiKey, which receives its provider unresolved. The
 * footer reads client and data in onFinishInflate and the other fields from its click handlers, so
 * injection has to be done on the instance before inflation finishes. The static setters can also
 * set a single field on their own.
 */
package com.eltatra.android.ui.today.visit;

import com.eltatra.android.RoverData;
import com.eltatra.android.config.Config;
import com.eltatra.android.tracking.ExperimentClient;
import com.eltatra.android.ui.dashboard.v2.ActiveVisitRepository;
import com.eltatra.android.ui.images.MediaSourceWrangler;
import com.eltatra.android.ui.servicedelivery.ServiceDeliveryDataClient;
import com.eltatra.api.AssignmentClient;
import com.eltatra.api.models.ApiKey;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class ActiveVisitCardFooter_MembersInjector implements MembersInjector<ActiveVisitCardFooter> {
  /**
   * Stored unresolved; no dependency is requested until injectMembers runs.
   */
  private final Provider<ServiceDeliveryDataClient> clientProvider;

  private final Provider<AssignmentClient> assignmentClientProvider;

  /**
   * The only provider never resolved here; it is handed to the footer as it is.
   */
  private final Provider<ApiKey> apiKeyProvider;

  private final Provider<RoverData> dataProvider;

  private final Provider<MediaSourceWrangler> mswProvider;

  private final Provider<ActiveVisitRepository> activeVisitRepositoryProvider;

  private final Provider<Config> configProvider;

  private final Provider<ExperimentClient> experimentClientProvider;

  /**
   * Keeps references only; because values are pulled on each injectMembers call, one injector can
   * serve many footers.
   */
  public ActiveVisitCardFooter_MembersInjector(
      Provider<ServiceDeliveryDataClient> clientProvider,
      Provider<AssignmentClient> assignmentClientProvider,
      Provider<ApiKey> apiKeyProvider,
      Provider<RoverData> dataProvider,
      Provider<MediaSourceWrangler> mswProvider,
      Provider<ActiveVisitRepository> activeVisitRepositoryProvider,
      Provider<Config> configProvider,
      Provider<ExperimentClient> experimentClientProvider) {
    this.clientProvider = clientProvider;
    this.assignmentClientProvider = assignmentClientProvider;
    this.apiKeyProvider = apiKeyProvider;
    this.dataProvider = dataProvider;
    this.mswProvider = mswProvider;
    this.activeVisitRepositoryProvider = activeVisitRepositoryProvider;
    this.configProvider = configProvider;
    this.experimentClientProvider = experimentClientProvider;
  }

  /**
   * Static factory that forwards to the constructor and exposes only the MembersInjector
   * interface.
   */
  public static MembersInjector<ActiveVisitCardFooter> create(
      Provider<ServiceDeliveryDataClient> clientProvider,
      Provider<AssignmentClient> assignmentClientProvider,
      Provider<ApiKey> apiKeyProvider,
      Provider<RoverData> dataProvider,
      Provider<MediaSourceWrangler> mswProvider,
      Provider<ActiveVisitRepository> activeVisitRepositoryProvider,
      Provider<Config> configProvider,
      Provider<ExperimentClient> experimentClientProvider) {
    return new ActiveVisitCardFooter_MembersInjector(clientProvider, assignmentClientProvider, apiKeyProvider, dataProvider, mswProvider, activeVisitRepositoryProvider, configProvider, experimentClientProvider);
  }

  @Override
  public void injectMembers(ActiveVisitCardFooter instance) {
    injectClient(instance, clientProvider.get());
    injectAssignmentClient(instance, assignmentClientProvider.get());
    // The footer's apiKey field is typed Provider<ApiKey>, so the provider itself is stored rather
    // than a key.
    injectApiKey(instance, apiKeyProvider);
    injectData(instance, dataProvider.get());
    injectMsw(instance, mswProvider.get());
    injectActiveVisitRepository(instance, activeVisitRepositoryProvider.get());
    injectConfig(instance, configProvider.get());
    injectExperimentClient(instance, experimentClientProvider.get());
  }

  /**
   * The annotation names the field this setter writes; the direct assignment relies on that field
   * being visible from this package.
   */
  @InjectedFieldSignature("com.eltatra.android.ui.today.visit.ActiveVisitCardFooter.client")
  public static void injectClient(ActiveVisitCardFooter instance, ServiceDeliveryDataClient client) {
    instance.client = client;
  }

  @InjectedFieldSignature("com.eltatra.android.ui.today.visit.ActiveVisitCardFooter.assignmentClient")
  public static void injectAssignmentClient(ActiveVisitCardFooter instance,
      AssignmentClient assignmentClient) {
    instance.assignmentClient = assignmentClient;
  }

  @InjectedFieldSignature("com.eltatra.android.ui.today.visit.ActiveVisitCardFooter.apiKey")
  public static void injectApiKey(ActiveVisitCardFooter instance, Provider<ApiKey> apiKey) {
    instance.apiKey = apiKey;
  }

  /**
   * data supplies the conversation lookups that setupCallButton performs during inflation, so it
   * must be set before then.
   */
  @InjectedFieldSignature("com.eltatra.android.ui.today.visit.ActiveVisitCardFooter.data")
  public static void injectData(ActiveVisitCardFooter instance, RoverData data) {
    instance.data = data;
  }

  @InjectedFieldSignature("com.eltatra.android.ui.today.visit.ActiveVisitCardFooter.msw")
  public static void injectMsw(ActiveVisitCardFooter instance, MediaSourceWrangler msw) {
    instance.msw = msw;
  }

  @InjectedFieldSignature("com.eltatra.android.ui.today.visit.ActiveVisitCardFooter.activeVisitRepository")
  public static void injectActiveVisitRepository(ActiveVisitCardFooter instance,
      ActiveVisitRepository activeVisitRepository) {
    instance.activeVisitRepository = activeVisitRepository;
  }

  @InjectedFieldSignature("com.eltatra.android.ui.today.visit.ActiveVisitCardFooter.config")
  public static void injectConfig(ActiveVisitCardFooter instance, Config config) {
    instance.config = config;
  }

  @InjectedFieldSignature("com.eltatra.android.ui.today.visit.ActiveVisitCardFooter.experimentClient")
  public static void injectExperimentClient(ActiveVisitCardFooter instance,
      ExperimentClient experimentClient) {
    // Written last, but read only when a care-instructions action runs, so its position in the
    // sequence has no effect.
    instance.experimentClient = experimentClient;
  }
}
