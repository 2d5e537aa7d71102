/*
 * Builds ReportConfirmationPresenter objects for Dagger from a ReportConfirmationRepository and a
 * Trackers. Each is taken from a stored provider only when get is called, so nothing is resolved
 * while the factory is being set up.
 */
package com.eltatra.android.ui.conversation.report.confirmation;

import com.eltatra.android.tracking.Trackers;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ReportConfirmationPresenter_Factory implements Factory<ReportConfirmationPresenter> {
  private final Provider<ReportConfirmationRepository> reportConfirmationRepositoryProvider;

  private final Provider<Trackers> trackersProvider;

  public ReportConfirmationPresenter_Factory(
      Provider<ReportConfirmationRepository> reportConfirmationRepositoryProvider,
      Provider<Trackers> trackersProvider) {
    this.reportConfirmationRepositoryProvider = reportConfirmationRepositoryProvider;
    this.trackersProvider = trackersProvider;
  }

  // The repository is resolved before trackers, and both go straight to newInstance; each call
  // yields a new presenter.
  @Override
  public ReportConfirmationPresenter get() {
    return newInstance(reportConfirmationRepositoryProvider.get(), trackersProvider.get());
  }

  // Equivalent to the constructor, and keeps the same argument order.
  public static ReportConfirmationPresenter_Factory create(
      Provider<ReportConfirmationRepository> reportConfirmationRepositoryProvider,
      Provider<Trackers> trackersProvider) {
    return new ReportConfirmationPresenter_Factory(reportConfirmationRepositoryProvider, trackersProvider);
  }

  // Bypasses the providers; the argument order matches the presenter constructor, repository then
  // trackers.
  public static ReportConfirmationPresenter newInstance(
      ReportConfirmationRepository reportConfirmationRepository, Trackers trackers) {
    return new ReportConfirmationPresenter(reportConfirmationRepository, trackers);
  }
}
