/*
 * Assembles the StayActionHandler that DashboardActivityModule.providesStayActionHandler returns,
 * feeding it fifteen dependencies taken from Providers. The constructor or create() stores the
 * Providers, which stay unresolved until get() runs. get() then resolves each one in argument
 * order and hands the results to the static helper, which calls the module and rejects a null
 * result. Nothing is cached, so every get() resolves all fifteen dependencies again and calls the
 * module again.
 */
package com.eltatra.android.ui.dashboard;

import androidx.appcompat.app.AppCompatActivity;

import com.eltatra.android.RoverData;
import com.eltatra.android.config.Config;
import com.eltatra.android.conversation.ConversationDataHelper;
import com.eltatra.android.conversation.ConversationLiveData;
import com.eltatra.android.storage.repositories.TodayDashboardRepository;
import com.eltatra.android.tracking.ExperimentClient;
import com.eltatra.android.ui.conversation.StayActionHandler;
import com.eltatra.android.ui.conversation.StayActionHandlerImpl;
import com.eltatra.android.ui.conversation.StayActionHandlerRepository;
import com.eltatra.android.ui.conversation.archive.ArchiveReasonPresenter;
import com.eltatra.android.ui.servicedelivery.ServiceDeliveryDataClient;
import com.eltatra.android.utils.date.UIDates;
import com.eltatra.android.utils.rx.RoverSchedulers;
import com.eltatra.api.Client;
import com.eltatra.api.urls.BaseUrlsClient;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
public final class DashboardActivityModule_ProvidesStayActionHandlerFactory implements Factory<StayActionHandler> {
  /**
   * The module whose providesStayActionHandler does the actual construction; fixed for the
   * lifetime of this factory.
   */
  private final DashboardActivityModule module;

  private final Provider<ConversationDataHelper> conversationDataHelperProvider;

  private final Provider<ConversationLiveData> conversationLiveDataProvider;

  private final Provider<ServiceDeliveryDataClient> sddcProvider;

  /**
   * Resolved in get() like every other dependency, so each handler receives whatever
   * AppCompatActivity this Provider yields at that moment.
   */
  private final Provider<AppCompatActivity> activityProvider;

  private final Provider<RoverData> dataProvider;

  private final Provider<Client> clientProvider;

  /**
   * Provides the ExternalCalls type nested in StayActionHandlerImpl, while this factory's declared
   * product is the StayActionHandler interface. Which implementation comes back is decided by the
   * module, not here.
   */
  private final Provider<StayActionHandlerImpl.ExternalCalls> externalCallsProvider;

  private final Provider<Config> configProvider;

  private final Provider<UIDates> uiDatesProvider;

  private final Provider<ExperimentClient> experimentClientProvider;

  private final Provider<BaseUrlsClient> baseUrlsClientProvider;

  private final Provider<TodayDashboardRepository> todayDashboardRepositoryProvider;

  private final Provider<StayActionHandlerRepository> stayActionHandlerRepositoryProvider;

  private final Provider<RoverSchedulers> roverSchedulersProvider;

  private final Provider<ArchiveReasonPresenter> archiveReasonPresenterProvider;

  /**
   * Stores the sixteen arguments, the module plus fifteen Providers, without calling any of them,
   * so constructing the factory creates no dependency.
   */
  public DashboardActivityModule_ProvidesStayActionHandlerFactory(DashboardActivityModule module,
      Provider<ConversationDataHelper> conversationDataHelperProvider,
      Provider<ConversationLiveData> conversationLiveDataProvider,
      Provider<ServiceDeliveryDataClient> sddcProvider,
      Provider<AppCompatActivity> activityProvider, Provider<RoverData> dataProvider,
      Provider<Client> clientProvider,
      Provider<StayActionHandlerImpl.ExternalCalls> externalCallsProvider,
      Provider<Config> configProvider, Provider<UIDates> uiDatesProvider,
      Provider<ExperimentClient> experimentClientProvider,
      Provider<BaseUrlsClient> baseUrlsClientProvider,
      Provider<TodayDashboardRepository> todayDashboardRepositoryProvider,
      Provider<StayActionHandlerRepository> stayActionHandlerRepositoryProvider,
      Provider<RoverSchedulers> roverSchedulersProvider,
      Provider<ArchiveReasonPresenter> archiveReasonPresenterProvider) {
    this.module = module;
    this.conversationDataHelperProvider = conversationDataHelperProvider;
    this.conversationLiveDataProvider = conversationLiveDataProvider;
    this.sddcProvider = sddcProvider;
    this.activityProvider = activityProvider;
    this.dataProvider = dataProvider;
    this.clientProvider = clientProvider;
    this.externalCallsProvider = externalCallsProvider;
    this.configProvider = configProvider;
    this.uiDatesProvider = uiDatesProvider;
    this.experimentClientProvider = experimentClientProvider;
    this.baseUrlsClientProvider = baseUrlsClientProvider;
    this.todayDashboardRepositoryProvider = todayDashboardRepositoryProvider;
    this.stayActionHandlerRepositoryProvider = stayActionHandlerRepositoryProvider;
    this.roverSchedulersProvider = roverSchedulersProvider;
    this.archiveReasonPresenterProvider = archiveReasonPresenterProvider;
  }

  @Override
  public StayActionHandler get() {
    // Arguments are evaluated left to right, so ConversationDataHelper is resolved first and
    // ArchiveReasonPresenter fifteenth and last. If any Provider throws, the ones after it are not
    // called and the module method never runs.
    return providesStayActionHandler(module, conversationDataHelperProvider.get(), conversationLiveDataProvider.get(), sddcProvider.get(), activityProvider.get(), dataProvider.get(), clientProvider.get(), externalCallsProvider.get(), configProvider.get(), uiDatesProvider.get(), experimentClientProvider.get(), baseUrlsClientProvider.get(), todayDashboardRepositoryProvider.get(), stayActionHandlerRepositoryProvider.get(), roverSchedulersProvider.get(), archiveReasonPresenterProvider.get());
  }

  /**
   * Takes the same sixteen parameters in the same order as the constructor and only forwards them,
   * so a change to either list must be made in both.
   */
  public static DashboardActivityModule_ProvidesStayActionHandlerFactory create(
      DashboardActivityModule module,
      Provider<ConversationDataHelper> conversationDataHelperProvider,
      Provider<ConversationLiveData> conversationLiveDataProvider,
      Provider<ServiceDeliveryDataClient> sddcProvider,
      Provider<AppCompatActivity> activityProvider, Provider<RoverData> dataProvider,
      Provider<Client> clientProvider,
      Provider<StayActionHandlerImpl.ExternalCalls> externalCallsProvider,
      Provider<Config> configProvider, Provider<UIDates> uiDatesProvider,
      Provider<ExperimentClient> experimentClientProvider,
      Provider<BaseUrlsClient> baseUrlsClientProvider,
      Provider<TodayDashboardRepository> todayDashboardRepositoryProvider,
      Provider<StayActionHandlerRepository> stayActionHandlerRepositoryProvider,
      Provider<RoverSchedulers> roverSchedulersProvider,
      Provider<ArchiveReasonPresenter> archiveReasonPresenterProvider) {
    return new DashboardActivityModule_ProvidesStayActionHandlerFactory(module, conversationDataHelperProvider, conversationLiveDataProvider, sddcProvider, activityProvider, dataProvider, clientProvider, externalCallsProvider, configProvider, uiDatesProvider, experimentClientProvider, baseUrlsClientProvider, todayDashboardRepositoryProvider, stayActionHandlerRepositoryProvider, roverSchedulersProvider, archiveReasonPresenterProvider);
  }

  /**
   * Lets a caller that already holds all fifteen dependencies build the handler without a factory.
   * The parameters follow the module method's order, which get() also follows.
   */
  public static StayActionHandler providesStayActionHandler(DashboardActivityModule instance,
      ConversationDataHelper conversationDataHelper,
      ConversationLiveData conversationLiveData, ServiceDeliveryDataClient sddc,
      AppCompatActivity activity, RoverData data, Client client,
      StayActionHandlerImpl.ExternalCalls externalCalls,
      Config config, UIDates uiDates, ExperimentClient experimentClient,
      BaseUrlsClient baseUrlsClient, TodayDashboardRepository todayDashboardRepository,
      StayActionHandlerRepository stayActionHandlerRepository, RoverSchedulers roverSchedulers,
      ArchiveReasonPresenter archiveReasonPresenter) {
    // A null handler from the module becomes a NullPointerException here, so get() never returns
    // null.
    return Preconditions.checkNotNullFromProvides(instance.providesStayActionHandler(conversationDataHelper, conversationLiveData, sddc, activity, data, client, externalCalls, config, uiDates, experimentClient, baseUrlsClient, todayDashboardRepository, stayActionHandlerRepository, roverSchedulers, archiveReasonPresenter));
  }
}
