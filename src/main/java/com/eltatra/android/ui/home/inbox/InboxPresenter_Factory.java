/*
 * Builds InboxPresenter objects for Dagger from eight providers: the inbox and page repositories,
 * notifications, activity navigation, Android Resources, the login helper, InboxAnalytics and
 * InboxStateManager. get resolves every provider and forwards the values to newInstance, which
 * calls the presenter constructor with the same argument order. create and newInstance are static
 * entry points for wiring code that holds either providers or ready values.
 */
package com.eltatra.android.ui.home.inbox;

import android.content.res.Resources;

import com.eltatra.android.navigation.RxActivityNavigation;
import com.eltatra.android.notifications.NotificationRepository;
import com.eltatra.android.utils.LoginHelper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class InboxPresenter_Factory implements Factory<InboxPresenter> {
  private final Provider<InboxRepository> repositoryProvider;

  // Supplies an InboxPageRepository, which the presenter receives as its second constructor
  // argument.
  private final Provider<InboxPageRepository> inboxPresenterRepositoryProvider;

  private final Provider<NotificationRepository> notificationRepositoryProvider;

  private final Provider<RxActivityNavigation> navigationProvider;

  private final Provider<Resources> resourcesProvider;

  private final Provider<LoginHelper> loginHelperProvider;

  // Supplies an InboxAnalytics, a type that InboxAnalytics_Factory can build from a Trackers
  // instance.
  private final Provider<InboxAnalytics> inboxAnalyticsProvider;

  private final Provider<InboxStateManager> stateManagerProvider;

  // Each provider is stored unresolved, and no dependency is created until get is called.
  public InboxPresenter_Factory(Provider<InboxRepository> repositoryProvider,
      Provider<InboxPageRepository> inboxPresenterRepositoryProvider,
      Provider<NotificationRepository> notificationRepositoryProvider,
      Provider<RxActivityNavigation> navigationProvider, Provider<Resources> resourcesProvider,
      Provider<LoginHelper> loginHelperProvider, Provider<InboxAnalytics> inboxAnalyticsProvider,
      Provider<InboxStateManager> stateManagerProvider) {
    this.repositoryProvider = repositoryProvider;
    this.inboxPresenterRepositoryProvider = inboxPresenterRepositoryProvider;
    this.notificationRepositoryProvider = notificationRepositoryProvider;
    this.navigationProvider = navigationProvider;
    this.resourcesProvider = resourcesProvider;
    this.loginHelperProvider = loginHelperProvider;
    this.inboxAnalyticsProvider = inboxAnalyticsProvider;
    this.stateManagerProvider = stateManagerProvider;
  }

  @Override
  public InboxPresenter get() {
    // Resolves the providers left to right, in the order the presenter constructor takes them. All
    // eight parameter types differ, so a misordered argument here fails to compile instead of
    // silently swapping values.
    return newInstance(repositoryProvider.get(), inboxPresenterRepositoryProvider.get(), notificationRepositoryProvider.get(), navigationProvider.get(), resourcesProvider.get(), loginHelperProvider.get(), inboxAnalyticsProvider.get(), stateManagerProvider.get());
  }

  public static InboxPresenter_Factory create(Provider<InboxRepository> repositoryProvider,
      Provider<InboxPageRepository> inboxPresenterRepositoryProvider,
      Provider<NotificationRepository> notificationRepositoryProvider,
      Provider<RxActivityNavigation> navigationProvider, Provider<Resources> resourcesProvider,
      Provider<LoginHelper> loginHelperProvider, Provider<InboxAnalytics> inboxAnalyticsProvider,
      Provider<InboxStateManager> stateManagerProvider) {
    return new InboxPresenter_Factory(repositoryProvider, inboxPresenterRepositoryProvider, notificationRepositoryProvider, navigationProvider, resourcesProvider, loginHelperProvider, inboxAnalyticsProvider, stateManagerProvider);
  }

  // Passes its arguments straight to the constructor without checks, so null values reach the
  // presenter unchanged.
  public static InboxPresenter newInstance(InboxRepository repository,
      InboxPageRepository inboxPresenterRepository,
      NotificationRepository notificationRepository, RxActivityNavigation navigation,
      Resources resources, LoginHelper loginHelper, InboxAnalytics inboxAnalytics,
      InboxStateManager stateManager) {
    return new InboxPresenter(repository, inboxPresenterRepository, notificationRepository, navigation, resources, loginHelper, inboxAnalytics, stateManager);
  }
}
