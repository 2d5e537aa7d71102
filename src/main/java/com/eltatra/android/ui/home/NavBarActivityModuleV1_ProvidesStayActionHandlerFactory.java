/*
 * Supplies StayActionHandler instances to a Dagger graph by delegating to
 * NavBarActivityModuleV1.providesStayActionHandler. The constructor and create only store the
 * module and fifteen providers, so nothing is resolved while the factory is built. Each get()
 * pulls one value from every provider in parameter order and passes them to the static
 * providesStayActionHandler. That method calls the module and rejects a null result. The factory
 * keeps no instance of its own, so every get() calls the module method again.
 */
package com.eltatra.android.ui.home;

import androidx.appcompat.app.AppCompatActivity;

import com.eltatra.android.RoverData;
import com.eltatra.android.config.Config;
import com.eltatra.android.conversation.ConversationDataHelper;
import com.eltatra.android.conversation.ConversationLiveData;
import com.eltatra.android.messaging.STCHelper;
import com.eltatra.android.storage.repositories.TodayDashboardRepository;
import com.eltatra.android.tracking.ExperimentClient;
import com.eltatra.android.ui.conversation.StayActionHandler;
import com.eltatra.android.ui.conversation.StayActionHandlerImpl;
import com.eltatra.android.ui.conversation.StayActionHandlerRepository;
import com.eltatra.android.ui.conversation.archive.ArchiveReasonPresenter;
import com.eltatra.android.utils.date.UIDates;
import com.eltatra.android.utils.rx.RoverSchedulers;
import com.eltatra.api.Client;
import com.eltatra.api.urls.BaseUrlsClient;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
public final class NavBarActivityModuleV1_ProvidesStayActionHandlerFactory implements Factory<StayActionHandler> {
  /**
   * The module object is the receiver of every build call, so it is held directly rather than
   * behind a Provider.
   */
  private final NavBarActivityModuleV1 module;

  /**
   * Each dependency is kept as a Provider and read only inside get(), so the lookups happen when a
   * handler is requested, not when this factory is created.
   */
  private final Provider<ConversationDataHelper> conversationDataHelperProvider;

  private final Provider<ConversationLiveData> conversationLiveDataProvider;

  private final Provider<AppCompatActivity> activityProvider;

  private final Provider<RoverData> dataProvider;

  private final Provider<Client> clientProvider;

  private final Provider<StayActionHandlerImpl.ExternalCalls> externalCallsProvider;

  private final Provider<Config> configProvider;

  private final Provider<UIDates> uiDatesProvider;

  private final Provider<ExperimentClient> experimentClientProvider;

  private final Provider<STCHelper> stcHelperProvider;

  private final Provider<BaseUrlsClient> baseUrlsClientProvider;

  private final Provider<TodayDashboardRepository> todayDashboardRepositoryProvider;

  private final Provider<StayActionHandlerRepository> stayActionHandlerRepositoryProvider;

  private final Provider<RoverSchedulers> roverSchedulersProvider;

  private final Provider<ArchiveReasonPresenter> archiveReasonPresenterProvider;

  public NavBarActivityModuleV1_ProvidesStayActionHandlerFactory(NavBarActivityModuleV1 module,
      Provider<ConversationDataHelper> conversationDataHelperProvider,
      Provider<ConversationLiveData> conversationLiveDataProvider,
      Provider<AppCompatActivity> activityProvider, Provider<RoverData> dataProvider,
      Provider<Client> clientProvider, Provider<StayActionHandlerImpl.ExternalCalls> externalCallsProvider,
      Provider<Config> configProvider, Provider<UIDates> uiDatesProvider,
      Provider<ExperimentClient> experimentClientProvider, Provider<STCHelper> stcHelperProvider,
      Provider<BaseUrlsClient> baseUrlsClientProvider,
      Provider<TodayDashboardRepository> todayDashboardRepositoryProvider,
      Provider<StayActionHandlerRepository> stayActionHandlerRepositoryProvider,
      Provider<RoverSchedulers> roverSchedulersProvider,
      Provider<ArchiveReasonPresenter> archiveReasonPresenterProvider) {
    // These are plain assignments with no null checks. A null provider passed in here only shows
    // up later, as a NullPointerException when get() dereferences it.
    this.module = module;
    this.conversationDataHelperProvider = conversationDataHelperProvider;
    this.conversationLiveDataProvider = conversationLiveDataProvider;
    this.activityProvider = activityProvider;
    this.dataProvider = dataProvider;
    this.clientProvider = clientProvider;
    this.externalCallsProvider = externalCallsProvider;
    this.configProvider = configProvider;
    this.uiDatesProvider = uiDatesProvider;
    this.experimentClientProvider = experimentClientProvider;
    this.stcHelperProvider = stcHelperProvider;
    this.baseUrlsClientProvider = baseUrlsClientProvider;
    this.todayDashboardRepositoryProvider = todayDashboardRepositoryProvider;
    this.stayActionHandlerRepositoryProvider = stayActionHandlerRepositoryProvider;
    this.roverSchedulersProvider = roverSchedulersProvider;
    this.archiveReasonPresenterProvider = archiveReasonPresenterProvider;
  }

  @Override
  public StayActionHandler get() {
    // Java evaluates arguments left to right, so the providers are called in exactly this order,
    // from the conversation data helper to the archive reason presenter. If one throws, the later
    // ones are never called and no handler is built.
    return providesStayActionHandler(module, conversationDataHelperProvider.get(), conversationLiveDataProvider.get(), activityProvider.get(), dataProvider.get(), clientProvider.get(), externalCallsProvider.get(), configProvider.get(), uiDatesProvider.get(), experimentClientProvider.get(), stcHelperProvider.get(), baseUrlsClientProvider.get(), todayDashboardRepositoryProvider.get(), stayActionHandlerRepositoryProvider.get(), roverSchedulersProvider.get(), archiveReasonPresenterProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor; it neither validates nor resolves any of the
   * providers it is given.
   */
  public static NavBarActivityModuleV1_ProvidesStayActionHandlerFactory create(
      NavBarActivityModuleV1 module,
      Provider<ConversationDataHelper> conversationDataHelperProvider,
      Provider<ConversationLiveData> conversationLiveDataProvider,
      Provider<AppCompatActivity> activityProvider, Provider<RoverData> dataProvider,
      Provider<Client> clientProvider, Provider<StayActionHandlerImpl.ExternalCalls> externalCallsProvider,
      Provider<Config> configProvider, Provider<UIDates> uiDatesProvider,
      Provider<ExperimentClient> experimentClientProvider, Provider<STCHelper> stcHelperProvider,
      Provider<BaseUrlsClient> baseUrlsClientProvider,
      Provider<TodayDashboardRepository> todayDashboardRepositoryProvider,
      Provider<StayActionHandlerRepository> stayActionHandlerRepositoryProvider,
      Provider<RoverSchedulers> roverSchedulersProvider,
      Provider<ArchiveReasonPresenter> archiveReasonPresenterProvider) {
    return new NavBarActivityModuleV1_ProvidesStayActionHandlerFactory(module, conversationDataHelperProvider, conversationLiveDataProvider, activityProvider, dataProvider, clientProvider, externalCallsProvider, configProvider, uiDatesProvider, experimentClientProvider, stcHelperProvider, baseUrlsClientProvider, todayDashboardRepositoryProvider, stayActionHandlerRepositoryProvider, roverSchedulersProvider, archiveReasonPresenterProvider);
  }

  /**
   * Static form for callers that already hold all sixteen values and want to skip the providers.
   * get() also routes through it, so both paths share the same null check.
   */
  public static StayActionHandler providesStayActionHandler(NavBarActivityModuleV1 instance,
      ConversationDataHelper conversationDataHelper, ConversationLiveData conversationLiveData,
      AppCompatActivity activity, RoverData data, Client client,
      StayActionHandlerImpl.ExternalCalls externalCalls, Config config, UIDates uiDates,
      ExperimentClient experimentClient, STCHelper stcHelper, BaseUrlsClient baseUrlsClient,
      TodayDashboardRepository todayDashboardRepository,
      StayActionHandlerRepository stayActionHandlerRepository, RoverSchedulers roverSchedulers,
      ArchiveReasonPresenter archiveReasonPresenter) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // neither this method nor get() ever hands out a null StayActionHandler.
    return Preconditions.checkNotNullFromProvides(instance.providesStayActionHandler(conversationDataHelper, conversationLiveData, activity, data, client, externalCalls, config, uiDates, experimentClient, stcHelper, baseUrlsClient, todayDashboardRepository, stayActionHandlerRepository, roverSchedulers, archiveReasonPresenter));
  }
}
