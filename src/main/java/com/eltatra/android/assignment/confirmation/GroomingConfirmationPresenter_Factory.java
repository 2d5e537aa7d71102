/*
 * Builds a GroomingConfirmationPresenter from fourteen dependencies held as Providers. get()
 * resolves thirteen of them immediately and passes their values to newInstance. The ApiKey
 * Provider is passed itself, so the presenter can obtain the key when it needs it rather than
 * receiving one value fixed at construction. The decline dialog, the book dialog and the
 * time-selector book dialog are also resolved on every get(), so each presenter gets whatever
 * objects those bindings yield at that moment. The argument order in get, create and newInstance
 * follows the constructor's parameter order.
 */
package com.eltatra.android.assignment.confirmation;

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
public final class GroomingConfirmationPresenter_Factory implements Factory<GroomingConfirmationPresenter> {
  private final Provider<AssignmentRequestRepository> requestRepositoryProvider;

  /**
   * Stored like the other Providers, but this is the one this factory never unwraps; it is handed
   * on as a Provider.
   */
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

  /**
   * The three dialog Providers feed the presenter its dialogs. Each is resolved once per presenter
   * built, not once per dialog shown.
   */
  private final Provider<GroomingDeclineDialog> declineDialogProvider;

  private final Provider<GroomingBookDialog> bookDialogProvider;

  private final Provider<TimeSelectorBookDialog> timeSelectorBookDialogProvider;

  public GroomingConfirmationPresenter_Factory(
      Provider<AssignmentRequestRepository> requestRepositoryProvider,
      Provider<ApiKey> apiKeyProvider, Provider<Config> configProvider,
      Provider<Resources> resourcesProvider,
      Provider<DeepLinkLauncher> deepLinkLauncherProvider,
      Provider<DeepLinkCreator> deepLinkCreatorProvider, Provider<UIDates> uiDatesProvider,
      Provider<RoverData> roverDataProvider,
      Provider<ExperimentClient> experimentClientProvider,
      Provider<FragmentActivity> activityProvider,
      Provider<AssignmentConfirmationAnalytics> analyticsProvider,
      Provider<GroomingDeclineDialog> declineDialogProvider,
      Provider<GroomingBookDialog> bookDialogProvider,
      Provider<TimeSelectorBookDialog> timeSelectorBookDialogProvider) {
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
    this.timeSelectorBookDialogProvider = timeSelectorBookDialogProvider;
  }

  @Override
  public GroomingConfirmationPresenter get() {
    // Java evaluates the arguments left to right, so the repository is requested first and the
    // time-selector dialog last. If any Provider throws, the ones after it are not asked and no
    // presenter is built. Of the fourteen arguments, only the second is passed without get(),
    // because newInstance expects Provider<ApiKey>.
    return newInstance(requestRepositoryProvider.get(), apiKeyProvider, configProvider.get(), resourcesProvider.get(), deepLinkLauncherProvider.get(), deepLinkCreatorProvider.get(), uiDatesProvider.get(), roverDataProvider.get(), experimentClientProvider.get(), activityProvider.get(), analyticsProvider.get(), declineDialogProvider.get(), bookDialogProvider.get(), timeSelectorBookDialogProvider.get());
  }

  /**
   * Only stores the Providers; nothing is resolved until get() is called on the returned factory.
   */
  public static GroomingConfirmationPresenter_Factory create(
      Provider<AssignmentRequestRepository> requestRepositoryProvider,
      Provider<ApiKey> apiKeyProvider, Provider<Config> configProvider,
      Provider<Resources> resourcesProvider,
      Provider<DeepLinkLauncher> deepLinkLauncherProvider,
      Provider<DeepLinkCreator> deepLinkCreatorProvider, Provider<UIDates> uiDatesProvider,
      Provider<RoverData> roverDataProvider,
      Provider<ExperimentClient> experimentClientProvider,
      Provider<FragmentActivity> activityProvider,
      Provider<AssignmentConfirmationAnalytics> analyticsProvider,
      Provider<GroomingDeclineDialog> declineDialogProvider,
      Provider<GroomingBookDialog> bookDialogProvider,
      Provider<TimeSelectorBookDialog> timeSelectorBookDialogProvider) {
    return new GroomingConfirmationPresenter_Factory(requestRepositoryProvider, apiKeyProvider, configProvider, resourcesProvider, deepLinkLauncherProvider, deepLinkCreatorProvider, uiDatesProvider, roverDataProvider, experimentClientProvider, activityProvider, analyticsProvider, declineDialogProvider, bookDialogProvider, timeSelectorBookDialogProvider);
  }

  /**
   * Takes the API key as a Provider, unlike every other parameter, so direct callers must wrap a
   * key in a Provider before passing it.
   */
  public static GroomingConfirmationPresenter newInstance(
      AssignmentRequestRepository requestRepository, Provider<ApiKey> apiKey,
      Config config, Resources resources, DeepLinkLauncher deepLinkLauncher,
      DeepLinkCreator deepLinkCreator, UIDates uiDates, RoverData roverData,
      ExperimentClient experimentClient, FragmentActivity activity,
      AssignmentConfirmationAnalytics analytics, GroomingDeclineDialog declineDialog,
      GroomingBookDialog bookDialog, TimeSelectorBookDialog timeSelectorBookDialog) {
    return new GroomingConfirmationPresenter(requestRepository, apiKey, config, resources, deepLinkLauncher, deepLinkCreator, uiDates, roverData, experimentClient, activity, analytics, declineDialog, bookDialog, timeSelectorBookDialog);
  }
}
