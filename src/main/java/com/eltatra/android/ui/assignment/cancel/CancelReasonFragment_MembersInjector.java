/*
 * Fills the injected fields of a CancelReasonFragment. Schedulers and login helper go through the
 * base fragment injector, then three live-data holders and the service type go through the static
 * inject methods below. Providers are kept from construction and called only inside injectMembers,
 * once each per injection, so whether two fragments share a live-data object depends on how those
 * providers are bound.
 */
package com.eltatra.android.ui.assignment.cancel;

import com.eltatra.android.api.ServiceTypeSlug;
import com.eltatra.android.injection.BaseRoverFragment_MembersInjector;
import com.eltatra.android.utils.LoginHelper;
import com.eltatra.android.utils.rx.RoverSchedulers;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

/**
 * Sets fields on an existing fragment instance; it does not create the fragment.
 */
@DaggerGenerated
public final class CancelReasonFragment_MembersInjector implements MembersInjector<CancelReasonFragment> {
  /**
   * Unlike the confirmation fragment's injector, this one has only one schedulers provider, used
   * for the inherited field.
   */
  private final Provider<RoverSchedulers> schedulersProvider;

  private final Provider<LoginHelper> loginHelperProvider;

  private final Provider<CancellationReasonsLiveData> cancellationReasonsLiveDataProvider;

  private final Provider<SelectedReasonLiveData> selectedReasonLiveDataProvider;

  private final Provider<UserEnteredTextLiveData> userEnteredTextLiveDataProvider;

  private final Provider<ServiceTypeSlug> serviceTypeProvider;

  /**
   * Keeps the six providers without calling them.
   */
  public CancelReasonFragment_MembersInjector(Provider<RoverSchedulers> schedulersProvider,
      Provider<LoginHelper> loginHelperProvider,
      Provider<CancellationReasonsLiveData> cancellationReasonsLiveDataProvider,
      Provider<SelectedReasonLiveData> selectedReasonLiveDataProvider,
      Provider<UserEnteredTextLiveData> userEnteredTextLiveDataProvider,
      Provider<ServiceTypeSlug> serviceTypeProvider) {
    this.schedulersProvider = schedulersProvider;
    this.loginHelperProvider = loginHelperProvider;
    this.cancellationReasonsLiveDataProvider = cancellationReasonsLiveDataProvider;
    this.selectedReasonLiveDataProvider = selectedReasonLiveDataProvider;
    this.userEnteredTextLiveDataProvider = userEnteredTextLiveDataProvider;
    this.serviceTypeProvider = serviceTypeProvider;
  }

  /**
   * Static equivalent of the constructor; arguments go in the same order.
   */
  public static MembersInjector<CancelReasonFragment> create(
      Provider<RoverSchedulers> schedulersProvider, Provider<LoginHelper> loginHelperProvider,
      Provider<CancellationReasonsLiveData> cancellationReasonsLiveDataProvider,
      Provider<SelectedReasonLiveData> selectedReasonLiveDataProvider,
      Provider<UserEnteredTextLiveData> userEnteredTextLiveDataProvider,
      Provider<ServiceTypeSlug> serviceTypeProvider) {
    return new CancelReasonFragment_MembersInjector(schedulersProvider, loginHelperProvider, cancellationReasonsLiveDataProvider, selectedReasonLiveDataProvider, userEnteredTextLiveDataProvider, serviceTypeProvider);
  }

  /**
   * Base class fields come first, then the fragment's own; the order of the last four does not
   * matter to this code since each writes a separate field.
   */
  @Override
  public void injectMembers(CancelReasonFragment instance) {
    // Sets the schedulers field declared on the base fragment type.
    BaseRoverFragment_MembersInjector.injectSchedulers(instance, schedulersProvider.get());
    BaseRoverFragment_MembersInjector.injectLoginHelper(instance, loginHelperProvider.get());
    injectCancellationReasonsLiveData(instance, cancellationReasonsLiveDataProvider.get());
    injectSelectedReasonLiveData(instance, selectedReasonLiveDataProvider.get());
    injectUserEnteredTextLiveData(instance, userEnteredTextLiveDataProvider.get());
    injectServiceType(instance, serviceTypeProvider.get());
  }

  /**
   * Assigns directly to the fragment's field, which must be visible in this package; the
   * annotation names the target field.
   */
  @InjectedFieldSignature("com.eltatra.android.ui.assignment.cancel.CancelReasonFragment.cancellationReasonsLiveData")
  public static void injectCancellationReasonsLiveData(CancelReasonFragment instance,
      CancellationReasonsLiveData cancellationReasonsLiveData) {
    instance.cancellationReasonsLiveData = cancellationReasonsLiveData;
  }

  @InjectedFieldSignature("com.eltatra.android.ui.assignment.cancel.CancelReasonFragment.selectedReasonLiveData")
  public static void injectSelectedReasonLiveData(CancelReasonFragment instance,
      SelectedReasonLiveData selectedReasonLiveData) {
    instance.selectedReasonLiveData = selectedReasonLiveData;
  }

  @InjectedFieldSignature("com.eltatra.android.ui.assignment.cancel.CancelReasonFragment.userEnteredTextLiveData")
  public static void injectUserEnteredTextLiveData(CancelReasonFragment instance,
      UserEnteredTextLiveData userEnteredTextLiveData) {
    instance.userEnteredTextLiveData = userEnteredTextLiveData;
  }

  /**
   * Same pattern for serviceType; whatever the provider returned is stored with no check here.
   */
  @InjectedFieldSignature("com.eltatra.android.ui.assignment.cancel.CancelReasonFragment.serviceType")
  public static void injectServiceType(CancelReasonFragment instance, ServiceTypeSlug serviceType) {
    instance.serviceType = serviceType;
  }
}
