/*
 * Dagger members injector for NavigationDrawer, holding providers for a NavigationSource and a
 * NotificationRepository. injectMembers resolves each provider and passes the value to a static
 * per-field method; both of those methods have empty bodies, so the drawer instance is left
 * unchanged while the providers are still invoked.
 */
package com.eltatra.android.ui.nav;

import com.eltatra.android.notifications.NotificationRepository;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NavigationDrawer_MembersInjector implements MembersInjector<NavigationDrawer> {
  private final Provider<NavigationSource> sourceProvider;

  private final Provider<NotificationRepository> notificationRepositoryProvider;

  public NavigationDrawer_MembersInjector(Provider<NavigationSource> sourceProvider,
      Provider<NotificationRepository> notificationRepositoryProvider) {
    this.sourceProvider = sourceProvider;
    this.notificationRepositoryProvider = notificationRepositoryProvider;
  }

  // The source is resolved before the repository, so any side effects of building the
  // NavigationSource, such as constructing a CommonNavigation, happen first.
  @Override
  public void injectMembers(NavigationDrawer instance) {
    injectSource(instance, sourceProvider.get());
    injectNotificationRepository(instance, notificationRepositoryProvider.get());
  }

  // Returns a new injector on each call; the providers are kept, not resolved, until injectMembers
  // runs.
  public static MembersInjector<NavigationDrawer> create(
      Provider<NavigationSource> sourceProvider,
      Provider<NotificationRepository> notificationRepositoryProvider) {
    return new NavigationDrawer_MembersInjector(sourceProvider, notificationRepositoryProvider);
  }

  @InjectedFieldSignature("com.eltatra.android.ui.nav.NavigationDrawer.source")
  public static void injectSource(NavigationDrawer instance, NavigationSource source) {
    // NavigationDrawer keeps no source; DrawerActivity passes it to repopulate().
  }

  @InjectedFieldSignature("com.eltatra.android.ui.nav.NavigationDrawer.notificationRepository")
  public static void injectNotificationRepository(NavigationDrawer instance,
      NotificationRepository notificationRepository) {
    // NavigationDrawer keeps no repository; DrawerActivity passes it to repopulate().
  }
}
