/*
 * Fills the three injected fields of a ReportConfirmationDialog: presenter, schedulers and deep
 * link launcher. The providers are stored once, through the constructor or create. injectMembers
 * then reads each provider once and routes the value through a public static setter that assigns
 * the field directly. Because the setters write to the fields, those fields on the dialog cannot
 * be private, and a dialog created outside Dagger can be filled by calling the setters by hand.
 */
package com.eltatra.android.ui.conversation.report.confirmation;

import com.eltatra.android.deeplink.DeepLinkLauncher;
import com.eltatra.android.utils.rx.RoverSchedulers;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ReportConfirmationDialog_MembersInjector implements MembersInjector<ReportConfirmationDialog> {
  // There is one provider per injected field, and each is final, so the injector always reads from
  // the same sources.
  private final Provider<ReportConfirmationPresenter> reportConfirmationPresenterProvider;

  private final Provider<RoverSchedulers> roverSchedulersProvider;

  private final Provider<DeepLinkLauncher> deepLinkLauncherProvider;

  public ReportConfirmationDialog_MembersInjector(
      Provider<ReportConfirmationPresenter> reportConfirmationPresenterProvider,
      Provider<RoverSchedulers> roverSchedulersProvider,
      Provider<DeepLinkLauncher> deepLinkLauncherProvider) {
    this.reportConfirmationPresenterProvider = reportConfirmationPresenterProvider;
    this.roverSchedulersProvider = roverSchedulersProvider;
    this.deepLinkLauncherProvider = deepLinkLauncherProvider;
  }

  public static MembersInjector<ReportConfirmationDialog> create(
      Provider<ReportConfirmationPresenter> reportConfirmationPresenterProvider,
      Provider<RoverSchedulers> roverSchedulersProvider,
      Provider<DeepLinkLauncher> deepLinkLauncherProvider) {
    return new ReportConfirmationDialog_MembersInjector(reportConfirmationPresenterProvider, roverSchedulersProvider, deepLinkLauncherProvider);
  }

  // The providers are read in a fixed order, presenter first and deep link launcher last. Calling
  // this twice on the same dialog replaces all three fields with whatever the providers return the
  // second time.
  @Override
  public void injectMembers(ReportConfirmationDialog instance) {
    injectReportConfirmationPresenter(instance, reportConfirmationPresenterProvider.get());
    injectRoverSchedulers(instance, roverSchedulersProvider.get());
    injectDeepLinkLauncher(instance, deepLinkLauncherProvider.get());
  }

  @InjectedFieldSignature("com.eltatra.android.ui.conversation.report.confirmation.ReportConfirmationDialog.reportConfirmationPresenter")
  public static void injectReportConfirmationPresenter(ReportConfirmationDialog instance,
      ReportConfirmationPresenter reportConfirmationPresenter) {
    instance.reportConfirmationPresenter = reportConfirmationPresenter;
  }

  @InjectedFieldSignature("com.eltatra.android.ui.conversation.report.confirmation.ReportConfirmationDialog.roverSchedulers")
  public static void injectRoverSchedulers(ReportConfirmationDialog instance,
      RoverSchedulers roverSchedulers) {
    instance.roverSchedulers = roverSchedulers;
  }

  // The launcher is stored as given, with no null check, so a null value passes through to the
  // dialog.
  @InjectedFieldSignature("com.eltatra.android.ui.conversation.report.confirmation.ReportConfirmationDialog.deepLinkLauncher")
  public static void injectDeepLinkLauncher(ReportConfirmationDialog instance,
      DeepLinkLauncher deepLinkLauncher) {
    instance.deepLinkLauncher = deepLinkLauncher;
  }
}
