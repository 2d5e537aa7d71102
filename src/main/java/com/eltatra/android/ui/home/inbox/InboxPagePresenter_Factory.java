/*
 * Builds InboxPagePresenter objects for Dagger from three providers: a page repository, an
 * activity navigation and an Android Context. get resolves all three and hands them to
 * newInstance, which calls the presenter constructor. create and newInstance are static entry
 * points for wiring code that holds either providers or ready values.
 */
package com.eltatra.android.ui.home.inbox;

import android.content.Context;

import com.eltatra.android.navigation.RxActivityNavigation;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class InboxPagePresenter_Factory implements Factory<InboxPagePresenter> {
  private final Provider<InboxPageRepository> repositoryProvider;

  private final Provider<RxActivityNavigation> navigationProvider;

  private final Provider<Context> contextProvider;

  public InboxPagePresenter_Factory(Provider<InboxPageRepository> repositoryProvider,
      Provider<RxActivityNavigation> navigationProvider, Provider<Context> contextProvider) {
    this.repositoryProvider = repositoryProvider;
    this.navigationProvider = navigationProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public InboxPagePresenter get() {
    // Java evaluates these arguments left to right, so the repository is resolved before the
    // navigation and the context. Each call creates a new presenter.
    return newInstance(repositoryProvider.get(), navigationProvider.get(), contextProvider.get());
  }

  public static InboxPagePresenter_Factory create(
      Provider<InboxPageRepository> repositoryProvider,
      Provider<RxActivityNavigation> navigationProvider, Provider<Context> contextProvider) {
    return new InboxPagePresenter_Factory(repositoryProvider, navigationProvider, contextProvider);
  }

  public static InboxPagePresenter newInstance(InboxPageRepository repository,
      RxActivityNavigation navigation, Context context) {
    return new InboxPagePresenter(repository, navigation, context);
  }
}
