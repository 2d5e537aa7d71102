/*
 * Fills the injected fields of a CancelWalkListFragment. Schedulers and login helper go through
 * the base fragment injector, then three live-data objects for the cancellation and the selected
 * scheduled and recurring walks go through the static methods below. Providers are stored at
 * construction and each is called once per injectMembers call.
 */
package com.eltatra.android.ui.assignment.cancel;

import com.eltatra.android.injection.BaseRoverFragment_MembersInjector;
import com.eltatra.android.utils.LoginHelper;
import com.eltatra.android.utils.rx.RoverSchedulers;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

/**
 * Writes fields on an existing fragment; it never constructs one.
 */
@DaggerGenerated
public final class CancelWalkListFragment_MembersInjector implements MembersInjector<CancelWalkListFragment> {
  private final Provider<RoverSchedulers> schedulersProvider;

  private final Provider<LoginHelper> loginHelperProvider;

  private final Provider<CancellationLiveData> cancellationLiveDataProvider;

  private final Provider<SelectedScheduledWalksLiveData> selectedScheduledWalksLiveDataProvider;

  private final Provider<SelectedRecurringWalksLiveData> selectedRecurringWalksLiveDataProvider;

  /**
   * Holds five providers, calling none of them yet.
   */
  public CancelWalkListFragment_MembersInjector(Provider<RoverSchedulers> schedulersProvider,
      Provider<LoginHelper> loginHelperProvider,
      Provider<CancellationLiveData> cancellationLiveDataProvider,
      Provider<SelectedScheduledWalksLiveData> selectedScheduledWalksLiveDataProvider,
      Provider<SelectedRecurringWalksLiveData> selectedRecurringWalksLiveDataProvider) {
    this.schedulersProvider = schedulersProvider;
    this.loginHelperProvider = loginHelperProvider;
    this.cancellationLiveDataProvider = cancellationLiveDataProvider;
    this.selectedScheduledWalksLiveDataProvider = selectedScheduledWalksLiveDataProvider;
    this.selectedRecurringWalksLiveDataProvider = selectedRecurringWalksLiveDataProvider;
  }

  /**
   * Static equivalent of the constructor, with the same argument order.
   */
  public static MembersInjector<CancelWalkListFragment> create(
      Provider<RoverSchedulers> schedulersProvider, Provider<LoginHelper> loginHelperProvider,
      Provider<CancellationLiveData> cancellationLiveDataProvider,
      Provider<SelectedScheduledWalksLiveData> selectedScheduledWalksLiveDataProvider,
      Provider<SelectedRecurringWalksLiveData> selectedRecurringWalksLiveDataProvider) {
    return new CancelWalkListFragment_MembersInjector(schedulersProvider, loginHelperProvider, cancellationLiveDataProvider, selectedScheduledWalksLiveDataProvider, selectedRecurringWalksLiveDataProvider);
  }

  /**
   * Inherited fields are set before the fragment's own live-data fields, and each provider is
   * asked for a value once per call.
   */
  @Override
  public void injectMembers(CancelWalkListFragment instance) {
    // Goes through the base fragment's injector, which owns the setters for inherited fields.
    BaseRoverFragment_MembersInjector.injectSchedulers(instance, schedulersProvider.get());
    BaseRoverFragment_MembersInjector.injectLoginHelper(instance, loginHelperProvider.get());
    injectCancellationLiveData(instance, cancellationLiveDataProvider.get());
    injectSelectedScheduledWalksLiveData(instance, selectedScheduledWalksLiveDataProvider.get());
    injectSelectedRecurringWalksLiveData(instance, selectedRecurringWalksLiveDataProvider.get());
  }

  /**
   * Direct assignment to the fragment's field, which therefore cannot be private; the annotation
   * records the field it targets.
   */
  @InjectedFieldSignature("com.eltatra.android.ui.assignment.cancel.CancelWalkListFragment.cancellationLiveData")
  public static void injectCancellationLiveData(CancelWalkListFragment instance,
      CancellationLiveData cancellationLiveData) {
    instance.cancellationLiveData = cancellationLiveData;
  }

  /**
   * Each call replaces whatever object the field held, so injecting twice leaves the fragment with
   * the second set of objects.
   */
  @InjectedFieldSignature("com.eltatra.android.ui.assignment.cancel.CancelWalkListFragment.selectedScheduledWalksLiveData")
  public static void injectSelectedScheduledWalksLiveData(CancelWalkListFragment instance,
      SelectedScheduledWalksLiveData selectedScheduledWalksLiveData) {
    instance.selectedScheduledWalksLiveData = selectedScheduledWalksLiveData;
  }

  /**
   * Same pattern for the recurring walks field; no null check is made.
   */
  @InjectedFieldSignature("com.eltatra.android.ui.assignment.cancel.CancelWalkListFragment.selectedRecurringWalksLiveData")
  public static void injectSelectedRecurringWalksLiveData(CancelWalkListFragment instance,
      SelectedRecurringWalksLiveData selectedRecurringWalksLiveData) {
    instance.selectedRecurringWalksLiveData = selectedRecurringWalksLiveData;
  }
}
