/*
 * Injects a ParameterSummaryView with a search presenter and a date helper, then calls its
 * afterInject hook. injectMembers fetches one value from each provider, assigns the two fields,
 * and only then runs afterInject, so that method can rely on both fields being set. Calling the
 * static setters on their own skips the hook, so a caller using them must call injectAfterInject
 * last.
 */
package com.eltatra.android.search.views;

import com.eltatra.android.ui.search.SearchPresenter;
import com.eltatra.android.utils.date.UIDates;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class ParameterSummaryView_MembersInjector implements MembersInjector<ParameterSummaryView> {
  private final Provider<SearchPresenter> searchPresenterProvider;

  private final Provider<UIDates> uiDatesProvider;

  public ParameterSummaryView_MembersInjector(Provider<SearchPresenter> searchPresenterProvider,
      Provider<UIDates> uiDatesProvider) {
    this.searchPresenterProvider = searchPresenterProvider;
    this.uiDatesProvider = uiDatesProvider;
  }

  public static MembersInjector<ParameterSummaryView> create(
      Provider<SearchPresenter> searchPresenterProvider, Provider<UIDates> uiDatesProvider) {
    return new ParameterSummaryView_MembersInjector(searchPresenterProvider, uiDatesProvider);
  }

  @Override
  public void injectMembers(ParameterSummaryView instance) {
    injectSearchPresenter(instance, searchPresenterProvider.get());
    injectUiDates(instance, uiDatesProvider.get());
    // Must stay after both field assignments; if moved earlier, afterInject would see
    // searchPresenter or uiDates still unset.
    injectAfterInject(instance);
  }

  @InjectedFieldSignature("com.eltatra.android.search.views.ParameterSummaryView.searchPresenter")
  public static void injectSearchPresenter(ParameterSummaryView instance,
      SearchPresenter searchPresenter) {
    instance.searchPresenter = searchPresenter;
  }

  @InjectedFieldSignature("com.eltatra.android.search.views.ParameterSummaryView.uiDates")
  public static void injectUiDates(ParameterSummaryView instance, UIDates uiDates) {
    instance.uiDates = uiDates;
  }

  /**
   * Carries no InjectedFieldSignature since it calls a method instead of writing a field.
   */
  public static void injectAfterInject(ParameterSummaryView instance) {
    instance.afterInject();
  }
}
