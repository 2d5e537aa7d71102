/*
 * Builds RoverNowConfirmationPresenter instances for Dagger from fourteen Provider fields, one for
 * each constructor parameter. get() asks thirteen of those providers for their values at call time
 * and passes them to newInstance, which calls the presenter constructor with the arguments in the
 * same order. The ApiKey provider is the exception: it is passed through unresolved. create does
 * the same job as the constructor, and newInstance builds a presenter directly from values that
 * are already at hand, with no providers involved.
 */
package com.eltatra.android.assignment.confirmation;

import android.content.Context;
import android.content.res.Resources;

import androidx.fragment.app.FragmentActivity;

import com.eltatra.android.RoverData;
import com.eltatra.android.config.Config;
import com.eltatra.android.deeplink.DeepLinkCreator;
import com.eltatra.android.deeplink.DeepLinkLauncher;
import com.eltatra.android.tracking.ExperimentClient;
import com.eltatra.android.ui.assignment.sitter.assignmentrequest.AssignmentRequestRepository;
import com.eltatra.android.utils.date.UIDates;
import com.eltatra.api.models.ApiKey;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RoverNowConfirmationPresenter_Factory implements Factory<RoverNowConfirmationPresenter> {
  private final Provider<AssignmentRequestRepository> requestRepositoryProvider;

  // This provider is never called in get(). The presenter receives the Provider object itself, so
  // any lookup of the key happens inside the presenter rather than here.
  private final Provider<ApiKey> apiKeyProvider;

  private final Provider<Config> configProvider;

  private final Provider<Resources> resourcesProvider;

  private final Provider<DeepLinkLauncher> deepLinkLauncherProvider;

  private final Provider<DeepLinkCreator> deepLinkCreatorProvider;

  private final Provider<UIDates> uiDatesProvider;

  private final Provider<RoverData> roverDataProvider;

  private final Provider<ExperimentClient> experimentClientProvider;

  private final Provider<FragmentActivity> activityProvider;

  private final Provider<AssignmentConfirmationAnalytics> analyticsProvider;

  private final Provider<RoverNowDeclineDialog> declineDialogProvider;

  private final Provider<RoverNowBookDialog> bookDialogProvider;

  private final Provider<Context> contextProvider;

  // Stores each provider without calling it, so no dependency is created or checked until get()
  // runs.
  public RoverNowConfirmationPresenter_Factory(
      Provider<AssignmentRequestRepository> requestRepositoryProvider,
      Provider<ApiKey> apiKeyProvider, Provider<Config> configProvider,
      Provider<Resources> resourcesProvider, Provider<DeepLinkLauncher> deepLinkLauncherProvider,
      Provider<DeepLinkCreator> deepLinkCreatorProvider, Provider<UIDates> uiDatesProvider,
      Provider<RoverData> roverDataProvider,
      Provider<ExperimentClient> experimentClientProvider, Provider<FragmentActivity> activityProvider,
      Provider<AssignmentConfirmationAnalytics> analyticsProvider,
      Provider<RoverNowDeclineDialog> declineDialogProvider,
      Provider<RoverNowBookDialog> bookDialogProvider, Provider<Context> contextProvider) {
    this.requestRepositoryProvider = requestRepositoryProvider;
    this.apiKeyProvider = apiKeyProvider;
    this.configProvider = configProvider;
    this.resourcesProvider = resourcesProvider;
    this.deepLinkLauncherProvider = deepLinkLauncherProvider;
    this.deepLinkCreatorProvider = deepLinkCreatorProvider;
    this.uiDatesProvider = uiDatesProvider;
    this.roverDataProvider = roverDataProvider;
    this.experimentClientProvider = experimentClientProvider;
    this.activityProvider = activityProvider;
    this.analyticsProvider = analyticsProvider;
    this.declineDialogProvider = declineDialogProvider;
    this.bookDialogProvider = bookDialogProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public RoverNowConfirmationPresenter get() {
    // Each call builds a new presenter from values resolved at that moment. Whether two presenters
    // share an instance such as Config depends on how that binding is scoped, not on this class.
    // The arguments are positional, so keep their order matched to newInstance. FragmentActivity
    // is itself a Context, so swapping certain arguments can still compile while passing the wrong
    // value.
    return newInstance(requestRepositoryProvider.get(), apiKeyProvider, configProvider.get(), resourcesProvider.get(), deepLinkLauncherProvider.get(), deepLinkCreatorProvider.get(), uiDatesProvider.get(), roverDataProvider.get(), experimentClientProvider.get(), activityProvider.get(), analyticsProvider.get(), declineDialogProvider.get(), bookDialogProvider.get(), contextProvider.get());
  }

  // Static form of the constructor that takes the same fourteen providers in the same order and
  // stores them unresolved.
  public static RoverNowConfirmationPresenter_Factory create(
      Provider<AssignmentRequestRepository> requestRepositoryProvider,
      Provider<ApiKey> apiKeyProvider, Provider<Config> configProvider,
      Provider<Resources> resourcesProvider, Provider<DeepLinkLauncher> deepLinkLauncherProvider,
      Provider<DeepLinkCreator> deepLinkCreatorProvider, Provider<UIDates> uiDatesProvider,
      Provider<RoverData> roverDataProvider,
      Provider<ExperimentClient> experimentClientProvider, Provider<FragmentActivity> activityProvider,
      Provider<AssignmentConfirmationAnalytics> analyticsProvider,
      Provider<RoverNowDeclineDialog> declineDialogProvider,
      Provider<RoverNowBookDialog> bookDialogProvider, Provider<Context> contextProvider) {
    return new RoverNowConfirmationPresenter_Factory(requestRepositoryProvider, apiKeyProvider, configProvider, resourcesProvider, deepLinkLauncherProvider, deepLinkCreatorProvider, uiDatesProvider, roverDataProvider, experimentClientProvider, activityProvider, analyticsProvider, declineDialogProvider, bookDialogProvider, contextProvider);
  }

  // Every argument is a ready value except apiKey, which stays a Provider so the presenter keeps
  // control of when the key is read. The argument order matches the presenter constructor exactly.
  public static RoverNowConfirmationPresenter newInstance(
      AssignmentRequestRepository requestRepository, Provider<ApiKey> apiKey, Config config,
      Resources resources, DeepLinkLauncher deepLinkLauncher, DeepLinkCreator deepLinkCreator,
      UIDates uiDates, RoverData roverData, ExperimentClient experimentClient,
      FragmentActivity activity, AssignmentConfirmationAnalytics analytics,
      RoverNowDeclineDialog declineDialog, RoverNowBookDialog bookDialog, Context context) {
    return new RoverNowConfirmationPresenter(requestRepository, apiKey, config, resources, deepLinkLauncher, deepLinkCreator, uiDates, roverData, experimentClient, activity, analytics, declineDialog, bookDialog, context);
  }
}
