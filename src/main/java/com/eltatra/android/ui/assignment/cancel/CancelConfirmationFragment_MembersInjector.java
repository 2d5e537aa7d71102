/*
 * Fills the injected fields of a CancelConfirmationFragment from six providers. Two inherited
 * fields are set through the base fragment injector, and four fields declared on the fragment
 * itself are set through the static inject methods below. The providers are held from construction
 * and only asked for values inside injectMembers, so each injection gets whatever each provider
 * returns at that moment.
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
 * Implements Dagger's MembersInjector contract for the fragment; it writes fields on an instance
 * that already exists rather than constructing one.
 */
@DaggerGenerated
public final class CancelConfirmationFragment_MembersInjector implements MembersInjector<CancelConfirmationFragment> {
  /**
   * Feeds the base fragment's schedulers field. roverSchedulersProvider, of the same type, feeds
   * the fragment's own roverSchedulers field, so the two fields may get the same or different
   * objects depending on how the providers are bound.
   */
  private final Provider<RoverSchedulers> schedulersProvider;

  private final Provider<LoginHelper> loginHelperProvider;

  private final Provider<CancellationSummaryFactory> cancellationSummaryFactoryProvider;

  private final Provider<CancellationManager> cancellationManagerProvider;

  private final Provider<ServiceTypeSlug> serviceTypeProvider;

  private final Provider<RoverSchedulers> roverSchedulersProvider;

  /**
   * Stores the providers without calling them, so building the injector triggers no dependency
   * lookups.
   */
  public CancelConfirmationFragment_MembersInjector(Provider<RoverSchedulers> schedulersProvider,
      Provider<LoginHelper> loginHelperProvider,
      Provider<CancellationSummaryFactory> cancellationSummaryFactoryProvider,
      Provider<CancellationManager> cancellationManagerProvider,
      Provider<ServiceTypeSlug> serviceTypeProvider,
      Provider<RoverSchedulers> roverSchedulersProvider) {
    this.schedulersProvider = schedulersProvider;
    this.loginHelperProvider = loginHelperProvider;
    this.cancellationSummaryFactoryProvider = cancellationSummaryFactoryProvider;
    this.cancellationManagerProvider = cancellationManagerProvider;
    this.serviceTypeProvider = serviceTypeProvider;
    this.roverSchedulersProvider = roverSchedulersProvider;
  }

  /**
   * Static entry point equivalent to the constructor; the argument order must match the
   * constructor's.
   */
  public static MembersInjector<CancelConfirmationFragment> create(
      Provider<RoverSchedulers> schedulersProvider, Provider<LoginHelper> loginHelperProvider,
      Provider<CancellationSummaryFactory> cancellationSummaryFactoryProvider,
      Provider<CancellationManager> cancellationManagerProvider,
      Provider<ServiceTypeSlug> serviceTypeProvider,
      Provider<RoverSchedulers> roverSchedulersProvider) {
    return new CancelConfirmationFragment_MembersInjector(schedulersProvider, loginHelperProvider, cancellationSummaryFactoryProvider, cancellationManagerProvider, serviceTypeProvider, roverSchedulersProvider);
  }

  /**
   * Inherited fields are set before the fragment's own fields, and every provider's get is called
   * once per call to this method.
   */
  @Override
  public void injectMembers(CancelConfirmationFragment instance) {
    BaseRoverFragment_MembersInjector.injectSchedulers(instance, schedulersProvider.get());
    BaseRoverFragment_MembersInjector.injectLoginHelper(instance, loginHelperProvider.get());
    injectCancellationSummaryFactory(instance, cancellationSummaryFactoryProvider.get());
    injectCancellationManager(instance, cancellationManagerProvider.get());
    injectServiceType(instance, serviceTypeProvider.get());
    injectRoverSchedulers(instance, roverSchedulersProvider.get());
  }

  /**
   * Writes straight to the fragment's cancellationSummaryFactory field, which therefore cannot be
   * private and must be visible in this package; the annotation names that field.
   */
  @InjectedFieldSignature("com.eltatra.android.ui.assignment.cancel.CancelConfirmationFragment.cancellationSummaryFactory")
  public static void injectCancellationSummaryFactory(CancelConfirmationFragment instance,
      CancellationSummaryFactory cancellationSummaryFactory) {
    instance.cancellationSummaryFactory = cancellationSummaryFactory;
  }

  @InjectedFieldSignature("com.eltatra.android.ui.assignment.cancel.CancelConfirmationFragment.cancellationManager")
  public static void injectCancellationManager(CancelConfirmationFragment instance,
      CancellationManager cancellationManager) {
    instance.cancellationManager = cancellationManager;
  }

  @InjectedFieldSignature("com.eltatra.android.ui.assignment.cancel.CancelConfirmationFragment.serviceType")
  public static void injectServiceType(CancelConfirmationFragment instance,
      ServiceTypeSlug serviceType) {
    instance.serviceType = serviceType;
  }

  @InjectedFieldSignature("com.eltatra.android.ui.assignment.cancel.CancelConfirmationFragment.roverSchedulers")
  public static void injectRoverSchedulers(CancelConfirmationFragment instance,
      RoverSchedulers roverSchedulers) {
    instance.roverSchedulers = roverSchedulers;
  }
}
