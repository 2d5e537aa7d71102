/*
 * Builds CancellationSummaryFactory objects from seven injected Providers: Resources, the
 * scheduled-walk and recurring-walk selections, the selected reason, the user's text, the
 * cancellation data and the service type. The providers are stored at construction. Each get()
 * then draws one value from all seven, in field order, and hands them to newInstance, which calls
 * the CancellationSummaryFactory constructor. Nothing is cached, so each get() yields a new
 * object.
 */
package com.eltatra.android.ui.assignment.cancel;

import android.content.res.Resources;

import com.eltatra.android.api.ServiceTypeSlug;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class CancellationSummaryFactory_Factory implements Factory<CancellationSummaryFactory> {
  private final Provider<Resources> resourcesProvider;

  private final Provider<SelectedScheduledWalksLiveData> selectedScheduledWalksLiveDataProvider;

  private final Provider<SelectedRecurringWalksLiveData> selectedRecurringWalksLiveDataProvider;

  private final Provider<SelectedReasonLiveData> selectedReasonLiveDataProvider;

  private final Provider<UserEnteredTextLiveData> userEnteredTextLiveDataProvider;

  /**
   * Holds the same CancellationLiveData type that CancellationManager_Factory takes as
   * cancellationDataProvider. Whether the summary and the manager read one shared object is
   * decided by the Provider supplied, not by this class.
   */
  private final Provider<CancellationLiveData> cancellationLiveDataProvider;

  private final Provider<ServiceTypeSlug> serviceTypeProvider;

  /**
   * Stores the seven providers without calling any of them, so resolution waits until get().
   */
  public CancellationSummaryFactory_Factory(
      Provider<Resources> resourcesProvider,
      Provider<SelectedScheduledWalksLiveData> selectedScheduledWalksLiveDataProvider,
      Provider<SelectedRecurringWalksLiveData> selectedRecurringWalksLiveDataProvider,
      Provider<SelectedReasonLiveData> selectedReasonLiveDataProvider,
      Provider<UserEnteredTextLiveData> userEnteredTextLiveDataProvider,
      Provider<CancellationLiveData> cancellationLiveDataProvider,
      Provider<ServiceTypeSlug> serviceTypeProvider) {
    this.resourcesProvider = resourcesProvider;
    this.selectedScheduledWalksLiveDataProvider = selectedScheduledWalksLiveDataProvider;
    this.selectedRecurringWalksLiveDataProvider = selectedRecurringWalksLiveDataProvider;
    this.selectedReasonLiveDataProvider = selectedReasonLiveDataProvider;
    this.userEnteredTextLiveDataProvider = userEnteredTextLiveDataProvider;
    this.cancellationLiveDataProvider = cancellationLiveDataProvider;
    this.serviceTypeProvider = serviceTypeProvider;
  }

  /**
   * Each call re-reads every provider, so a provider that returns a fresh object per call gives
   * this summary its own instance rather than the one other classes hold.
   */
  @Override
  public CancellationSummaryFactory get() {
    return newInstance(
        resourcesProvider.get(),
        selectedScheduledWalksLiveDataProvider.get(),
        selectedRecurringWalksLiveDataProvider.get(),
        selectedReasonLiveDataProvider.get(),
        userEnteredTextLiveDataProvider.get(),
        cancellationLiveDataProvider.get(),
        serviceTypeProvider.get());
  }

  /**
   * Takes the same parameters in the same order as the constructor and forwards them unchanged. A
   * reordering in one must be mirrored in the other and in newInstance.
   */
  public static CancellationSummaryFactory_Factory create(
      Provider<Resources> resourcesProvider,
      Provider<SelectedScheduledWalksLiveData> selectedScheduledWalksLiveDataProvider,
      Provider<SelectedRecurringWalksLiveData> selectedRecurringWalksLiveDataProvider,
      Provider<SelectedReasonLiveData> selectedReasonLiveDataProvider,
      Provider<UserEnteredTextLiveData> userEnteredTextLiveDataProvider,
      Provider<CancellationLiveData> cancellationLiveDataProvider,
      Provider<ServiceTypeSlug> serviceTypeProvider) {
    return new CancellationSummaryFactory_Factory(
        resourcesProvider,
        selectedScheduledWalksLiveDataProvider,
        selectedRecurringWalksLiveDataProvider,
        selectedReasonLiveDataProvider,
        userEnteredTextLiveDataProvider,
        cancellationLiveDataProvider,
        serviceTypeProvider);
  }

  /**
   * Constructs directly from resolved values, for callers that already hold them. No providers are
   * involved, and a new CancellationSummaryFactory is returned on every call.
   */
  public static CancellationSummaryFactory newInstance(
      Resources resources,
      SelectedScheduledWalksLiveData selectedScheduledWalksLiveData,
      SelectedRecurringWalksLiveData selectedRecurringWalksLiveData,
      SelectedReasonLiveData selectedReasonLiveData,
      UserEnteredTextLiveData userEnteredTextLiveData,
      CancellationLiveData cancellationLiveData,
      ServiceTypeSlug serviceType) {
    return new CancellationSummaryFactory(
        resources,
        selectedScheduledWalksLiveData,
        selectedRecurringWalksLiveData,
        selectedReasonLiveData,
        userEnteredTextLiveData,
        cancellationLiveData,
        serviceType);
  }
}
