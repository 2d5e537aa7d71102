/*
 * Builds CancellationManager objects from thirteen injected Providers. The constructor, or the
 * static create that only forwards to it, stores the providers. Each get() then pulls one value
 * from every provider, in parameter order, and hands them to newInstance, which calls the
 * CancellationManager constructor. Nothing is cached here, so whether two get() calls share a
 * CancellationLiveData or LoginHelper depends only on the Provider that was passed in.
 */
package com.eltatra.android.ui.assignment.cancel;

import android.content.res.Resources;

import com.eltatra.android.api.ServiceTypeSlug;
import com.eltatra.android.utils.LoginHelper;
import com.eltatra.android.utils.date.UIDates;
import com.eltatra.api.cancellation.CancellationClient;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class CancellationManager_Factory implements Factory<CancellationManager> {
  /**
   * Both URL providers have type Provider<String>, so only argument position tells them apart.
   * Swapping cancellableUrlProvider and inquiryUrlProvider in any constructor, create or
   * newInstance call still compiles, but it hands each URL to the other's slot in
   * CancellationManager.
   */
  private final Provider<String> cancellableUrlProvider;

  private final Provider<String> inquiryUrlProvider;

  private final Provider<CancellationClient> cancellationClientProvider;

  private final Provider<CancellationLiveData> cancellationDataProvider;

  private final Provider<CancellationReasonsLiveData> cancellationReasonsLiveDataProvider;

  private final Provider<LoginHelper> loginHelperProvider;

  private final Provider<Resources> resourcesProvider;

  private final Provider<SelectedScheduledWalksLiveData> selectedScheduledWalksLiveDataProvider;

  private final Provider<SelectedRecurringWalksLiveData> selectedRecurringWalksLiveDataProvider;

  private final Provider<SelectedReasonLiveData> selectedReasonLiveDataProvider;

  private final Provider<ServiceTypeSlug> serviceTypeProvider;

  private final Provider<UIDates> uiDatesProvider;

  private final Provider<UserEnteredTextLiveData> userEnteredTextLiveDataProvider;

  /**
   * Only assigns fields and calls no provider here, so no dependency is resolved until get() runs.
   */
  public CancellationManager_Factory(
      Provider<String> cancellableUrlProvider,
      Provider<String> inquiryUrlProvider,
      Provider<CancellationClient> cancellationClientProvider,
      Provider<CancellationLiveData> cancellationDataProvider,
      Provider<CancellationReasonsLiveData> cancellationReasonsLiveDataProvider,
      Provider<LoginHelper> loginHelperProvider,
      Provider<Resources> resourcesProvider,
      Provider<SelectedScheduledWalksLiveData> selectedScheduledWalksLiveDataProvider,
      Provider<SelectedRecurringWalksLiveData> selectedRecurringWalksLiveDataProvider,
      Provider<SelectedReasonLiveData> selectedReasonLiveDataProvider,
      Provider<ServiceTypeSlug> serviceTypeProvider,
      Provider<UIDates> uiDatesProvider,
      Provider<UserEnteredTextLiveData> userEnteredTextLiveDataProvider) {
    // The fields are final and set once, so a factory keeps the same thirteen providers for its
    // whole lifetime.
    this.cancellableUrlProvider = cancellableUrlProvider;
    this.inquiryUrlProvider = inquiryUrlProvider;
    this.cancellationClientProvider = cancellationClientProvider;
    this.cancellationDataProvider = cancellationDataProvider;
    this.cancellationReasonsLiveDataProvider = cancellationReasonsLiveDataProvider;
    this.loginHelperProvider = loginHelperProvider;
    this.resourcesProvider = resourcesProvider;
    this.selectedScheduledWalksLiveDataProvider = selectedScheduledWalksLiveDataProvider;
    this.selectedRecurringWalksLiveDataProvider = selectedRecurringWalksLiveDataProvider;
    this.selectedReasonLiveDataProvider = selectedReasonLiveDataProvider;
    this.serviceTypeProvider = serviceTypeProvider;
    this.uiDatesProvider = uiDatesProvider;
    this.userEnteredTextLiveDataProvider = userEnteredTextLiveDataProvider;
  }

  /**
   * Calls every provider's get() on each invocation, from cancellableUrl first to userEnteredText
   * last. If one throws, the later providers are not called and no CancellationManager is built.
   */
  @Override
  public CancellationManager get() {
    // This argument order must match newInstance's parameter list exactly, and the two String
    // values are where a mismatch would slip past the type checker.
    return newInstance(
        cancellableUrlProvider.get(),
        inquiryUrlProvider.get(),
        cancellationClientProvider.get(),
        cancellationDataProvider.get(),
        cancellationReasonsLiveDataProvider.get(),
        loginHelperProvider.get(),
        resourcesProvider.get(),
        selectedScheduledWalksLiveDataProvider.get(),
        selectedRecurringWalksLiveDataProvider.get(),
        selectedReasonLiveDataProvider.get(),
        serviceTypeProvider.get(),
        uiDatesProvider.get(),
        userEnteredTextLiveDataProvider.get());
  }

  /**
   * Static entry point with the same thirteen parameters, in the same order, as the constructor.
   * It forwards them unchanged, so the two must be kept in step whenever a dependency is added or
   * reordered.
   */
  public static CancellationManager_Factory create(
      Provider<String> cancellableUrlProvider,
      Provider<String> inquiryUrlProvider,
      Provider<CancellationClient> cancellationClientProvider,
      Provider<CancellationLiveData> cancellationDataProvider,
      Provider<CancellationReasonsLiveData> cancellationReasonsLiveDataProvider,
      Provider<LoginHelper> loginHelperProvider,
      Provider<Resources> resourcesProvider,
      Provider<SelectedScheduledWalksLiveData> selectedScheduledWalksLiveDataProvider,
      Provider<SelectedRecurringWalksLiveData> selectedRecurringWalksLiveDataProvider,
      Provider<SelectedReasonLiveData> selectedReasonLiveDataProvider,
      Provider<ServiceTypeSlug> serviceTypeProvider,
      Provider<UIDates> uiDatesProvider,
      Provider<UserEnteredTextLiveData> userEnteredTextLiveDataProvider) {
    return new CancellationManager_Factory(
        cancellableUrlProvider,
        inquiryUrlProvider,
        cancellationClientProvider,
        cancellationDataProvider,
        cancellationReasonsLiveDataProvider,
        loginHelperProvider,
        resourcesProvider,
        selectedScheduledWalksLiveDataProvider,
        selectedRecurringWalksLiveDataProvider,
        selectedReasonLiveDataProvider,
        serviceTypeProvider,
        uiDatesProvider,
        userEnteredTextLiveDataProvider);
  }

  /**
   * Builds one CancellationManager from values that are already resolved and uses no providers.
   * get() routes through here, so both paths construct the object the same way, and each call
   * returns a new object.
   */
  public static CancellationManager newInstance(
      String cancellableUrl,
      String inquiryUrl,
      CancellationClient cancellationClient,
      CancellationLiveData cancellationData,
      CancellationReasonsLiveData cancellationReasonsLiveData,
      LoginHelper loginHelper,
      Resources resources,
      SelectedScheduledWalksLiveData selectedScheduledWalksLiveData,
      SelectedRecurringWalksLiveData selectedRecurringWalksLiveData,
      SelectedReasonLiveData selectedReasonLiveData,
      ServiceTypeSlug serviceType,
      UIDates uiDates,
      UserEnteredTextLiveData userEnteredTextLiveData) {
    return new CancellationManager(
        cancellableUrl,
        inquiryUrl,
        cancellationClient,
        cancellationData,
        cancellationReasonsLiveData,
        loginHelper,
        resources,
        selectedScheduledWalksLiveData,
        selectedRecurringWalksLiveData,
        selectedReasonLiveData,
        serviceType,
        uiDates,
        userEnteredTextLiveData);
  }
}
