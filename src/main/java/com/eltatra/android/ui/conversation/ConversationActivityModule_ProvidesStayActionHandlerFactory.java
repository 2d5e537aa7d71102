/*
 * Builds a StayActionHandler for Dagger by delegating to
 * ConversationActivityModule.providesStayActionHandler. The factory keeps the module instance plus
 * fourteen providers, one for each remaining parameter of that module method, and resolves none of
 * them until get() is called. get() pulls a value from every provider and passes them, in the
 * module method's parameter order, to the static providesStayActionHandler. That method calls the
 * module and rejects a null result. create() is the static entry point that wiring code uses
 * instead of the constructor.
 */
package com.eltatra.android.ui.conversation;

import com.eltatra.android.RoverActivity;
import com.eltatra.android.RoverData;
import com.eltatra.android.config.Config;
import com.eltatra.android.conversation.ConversationDataHelper;
import com.eltatra.android.conversation.ConversationLiveData;
import com.eltatra.android.messaging.STCHelper;
import com.eltatra.android.storage.repositories.TodayDashboardRepository;
import com.eltatra.android.tracking.ExperimentClient;
import com.eltatra.android.ui.conversation.archive.ArchiveReasonPresenter;
import com.eltatra.android.utils.date.UIDates;
import com.eltatra.android.utils.rx.RoverSchedulers;
import com.eltatra.api.Client;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Holds no cached handler, so every get() call runs the module method again and may produce a new
 * handler.
 */
@DaggerGenerated
public final class ConversationActivityModule_ProvidesStayActionHandlerFactory implements Factory<StayActionHandler> {
  /**
   * Stored as a plain reference rather than a Provider because providesStayActionHandler is called
   * on it as an instance method.
   */
  private final ConversationActivityModule module;

  private final Provider<ConversationDataHelper> conversationDataHelperProvider;

  private final Provider<ConversationLiveData> conversationLiveDataProvider;

  private final Provider<RoverActivity> roverActivityProvider;

  private final Provider<RoverData> dataProvider;

  private final Provider<Client> clientProvider;

  private final Provider<StayActionHandlerImpl.ExternalCalls> externalCallsProvider;

  private final Provider<Config> configProvider;

  private final Provider<UIDates> uiDatesProvider;

  private final Provider<ExperimentClient> experimentClientProvider;

  private final Provider<STCHelper> stcHelperProvider;

  private final Provider<TodayDashboardRepository> todayDashboardRepositoryProvider;

  private final Provider<StayActionHandlerRepository> stayActionHandlerRepositoryProvider;

  private final Provider<RoverSchedulers> roverSchedulersProvider;

  private final Provider<ArchiveReasonPresenter> archiveReasonPresenterProvider;

  /**
   * Only stores its arguments and invokes no provider, so building the factory creates no
   * dependency. A provider that fails only fails later, inside get(), and no null checks happen
   * here.
   */
  public ConversationActivityModule_ProvidesStayActionHandlerFactory(
      ConversationActivityModule module,
      Provider<ConversationDataHelper> conversationDataHelperProvider,
      Provider<ConversationLiveData> conversationLiveDataProvider,
      Provider<RoverActivity> roverActivityProvider, Provider<RoverData> dataProvider,
      Provider<Client> clientProvider,
      Provider<StayActionHandlerImpl.ExternalCalls> externalCallsProvider,
      Provider<Config> configProvider, Provider<UIDates> uiDatesProvider,
      Provider<ExperimentClient> experimentClientProvider, Provider<STCHelper> stcHelperProvider,
      Provider<TodayDashboardRepository> todayDashboardRepositoryProvider,
      Provider<StayActionHandlerRepository> stayActionHandlerRepositoryProvider,
      Provider<RoverSchedulers> roverSchedulersProvider,
      Provider<ArchiveReasonPresenter> archiveReasonPresenterProvider) {
    this.module = module;
    this.conversationDataHelperProvider = conversationDataHelperProvider;
    this.conversationLiveDataProvider = conversationLiveDataProvider;
    this.roverActivityProvider = roverActivityProvider;
    this.dataProvider = dataProvider;
    this.clientProvider = clientProvider;
    this.externalCallsProvider = externalCallsProvider;
    this.configProvider = configProvider;
    this.uiDatesProvider = uiDatesProvider;
    this.experimentClientProvider = experimentClientProvider;
    this.stcHelperProvider = stcHelperProvider;
    this.todayDashboardRepositoryProvider = todayDashboardRepositoryProvider;
    this.stayActionHandlerRepositoryProvider = stayActionHandlerRepositoryProvider;
    this.roverSchedulersProvider = roverSchedulersProvider;
    this.archiveReasonPresenterProvider = archiveReasonPresenterProvider;
  }

  @Override
  public StayActionHandler get() {
    // Resolves all fourteen providers on every call. Java evaluates arguments left to right, so
    // they run in order from conversationDataHelperProvider to archiveReasonPresenterProvider. If
    // any provider throws, the module method is never reached.
    return providesStayActionHandler(module, conversationDataHelperProvider.get(), conversationLiveDataProvider.get(), roverActivityProvider.get(), dataProvider.get(), clientProvider.get(), externalCallsProvider.get(), configProvider.get(), uiDatesProvider.get(), experimentClientProvider.get(), stcHelperProvider.get(), todayDashboardRepositoryProvider.get(), stayActionHandlerRepositoryProvider.get(), roverSchedulersProvider.get(), archiveReasonPresenterProvider.get());
  }

  /**
   * Static counterpart of the constructor with identical parameters in identical order; it does no
   * validation and returns a new factory on each call.
   */
  public static ConversationActivityModule_ProvidesStayActionHandlerFactory create(
      ConversationActivityModule module,
      Provider<ConversationDataHelper> conversationDataHelperProvider,
      Provider<ConversationLiveData> conversationLiveDataProvider,
      Provider<RoverActivity> roverActivityProvider, Provider<RoverData> dataProvider,
      Provider<Client> clientProvider,
      Provider<StayActionHandlerImpl.ExternalCalls> externalCallsProvider,
      Provider<Config> configProvider, Provider<UIDates> uiDatesProvider,
      Provider<ExperimentClient> experimentClientProvider, Provider<STCHelper> stcHelperProvider,
      Provider<TodayDashboardRepository> todayDashboardRepositoryProvider,
      Provider<StayActionHandlerRepository> stayActionHandlerRepositoryProvider,
      Provider<RoverSchedulers> roverSchedulersProvider,
      Provider<ArchiveReasonPresenter> archiveReasonPresenterProvider) {
    return new ConversationActivityModule_ProvidesStayActionHandlerFactory(module, conversationDataHelperProvider, conversationLiveDataProvider, roverActivityProvider, dataProvider, clientProvider, externalCallsProvider, configProvider, uiDatesProvider, experimentClientProvider, stcHelperProvider, todayDashboardRepositoryProvider, stayActionHandlerRepositoryProvider, roverSchedulersProvider, archiveReasonPresenterProvider);
  }

  /**
   * Public and static so the module method can be run with values that are already resolved,
   * bypassing the providers; get() uses it only after resolving each provider.
   */
  public static StayActionHandler providesStayActionHandler(ConversationActivityModule instance,
      ConversationDataHelper conversationDataHelper,
      ConversationLiveData conversationLiveData, RoverActivity roverActivity, RoverData data,
      Client client, StayActionHandlerImpl.ExternalCalls externalCalls, Config config,
      UIDates uiDates, ExperimentClient experimentClient, STCHelper stcHelper,
      TodayDashboardRepository todayDashboardRepository,
      StayActionHandlerRepository stayActionHandlerRepository, RoverSchedulers roverSchedulers,
      ArchiveReasonPresenter archiveReasonPresenter) {
    // checkNotNullFromProvides returns the handler unchanged when it is non-null and throws a
    // NullPointerException otherwise. A module method that returns null therefore fails here
    // instead of handing null to whatever injects a StayActionHandler.
    return Preconditions.checkNotNullFromProvides(instance.providesStayActionHandler(conversationDataHelper, conversationLiveData, roverActivity, data, client, externalCalls, config, uiDates, experimentClient, stcHelper, todayDashboardRepository, stayActionHandlerRepository, roverSchedulers, archiveReasonPresenter));
  }
}
