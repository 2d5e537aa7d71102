/*
 * Dagger factory that builds a DetailsDialogPresenter from a UIDates and a
 * DetailsDialogRepository, reading both providers on every get so that each call yields a new
 * presenter. create builds the factory, and newInstance builds a presenter from values already in
 * hand.
 */
package com.eltatra.android.ui.assignment;

import com.eltatra.android.utils.date.UIDates;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DetailsDialogPresenter_Factory implements Factory<DetailsDialogPresenter> {
  private final Provider<UIDates> uiDatesProvider;

  private final Provider<DetailsDialogRepository> repositoryProvider;

  public DetailsDialogPresenter_Factory(Provider<UIDates> uiDatesProvider,
      Provider<DetailsDialogRepository> repositoryProvider) {
    this.uiDatesProvider = uiDatesProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public DetailsDialogPresenter get() {
    return newInstance(uiDatesProvider.get(), repositoryProvider.get());
  }

  public static DetailsDialogPresenter_Factory create(Provider<UIDates> uiDatesProvider,
      Provider<DetailsDialogRepository> repositoryProvider) {
    return new DetailsDialogPresenter_Factory(uiDatesProvider, repositoryProvider);
  }

  public static DetailsDialogPresenter newInstance(UIDates uiDates,
      DetailsDialogRepository repository) {
    // Argument order follows the presenter's constructor: the dates helper first, then the
    // repository.
    return new DetailsDialogPresenter(uiDates, repository);
  }
}
