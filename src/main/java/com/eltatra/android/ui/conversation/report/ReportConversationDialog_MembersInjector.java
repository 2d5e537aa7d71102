/*
 * Fills the four injected fields of a ReportConversationDialog from Dagger providers. The
 * constructor or create stores one provider per field, and injectMembers later pulls a value from
 * each and passes it to the matching static setter. The static setters can also be called alone,
 * with values the caller already has, to set one field at a time. Nothing here constructs the
 * dialog, so it must already exist before injectMembers runs.
 */
package com.eltatra.android.ui.conversation.report;

import com.eltatra.android.tracking.Trackers;
import com.eltatra.android.utils.NetworkConnection;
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
public final class ReportConversationDialog_MembersInjector implements MembersInjector<ReportConversationDialog> {
  // The provider fields are final and set once in the constructor, so the same providers serve
  // every dialog this injector fills.
  private final Provider<ReportConversationPresenter> reportConversationPresenterProvider;

  private final Provider<RoverSchedulers> roverSchedulersProvider;

  private final Provider<NetworkConnection> networkConnectionProvider;

  private final Provider<Trackers> trackersProvider;

  public ReportConversationDialog_MembersInjector(
      Provider<ReportConversationPresenter> reportConversationPresenterProvider,
      Provider<RoverSchedulers> roverSchedulersProvider,
      Provider<NetworkConnection> networkConnectionProvider, Provider<Trackers> trackersProvider) {
    this.reportConversationPresenterProvider = reportConversationPresenterProvider;
    this.roverSchedulersProvider = roverSchedulersProvider;
    this.networkConnectionProvider = networkConnectionProvider;
    this.trackersProvider = trackersProvider;
  }

  public static MembersInjector<ReportConversationDialog> create(
      Provider<ReportConversationPresenter> reportConversationPresenterProvider,
      Provider<RoverSchedulers> roverSchedulersProvider,
      Provider<NetworkConnection> networkConnectionProvider, Provider<Trackers> trackersProvider) {
    return new ReportConversationDialog_MembersInjector(reportConversationPresenterProvider, roverSchedulersProvider, networkConnectionProvider, trackersProvider);
  }

  // Each provider's get is called once per call, in the order presenter, schedulers, network
  // connection, trackers. Whether a dialog receives a fresh object or a shared one depends on the
  // provider, not on this code. Calling this twice on the same dialog overwrites all four fields.
  @Override
  public void injectMembers(ReportConversationDialog instance) {
    injectReportConversationPresenter(instance, reportConversationPresenterProvider.get());
    injectRoverSchedulers(instance, roverSchedulersProvider.get());
    injectNetworkConnection(instance, networkConnectionProvider.get());
    injectTrackers(instance, trackersProvider.get());
  }

  // The setter assigns the field directly, so that field on the dialog must be visible from this
  // package; the annotation names it by its full path. There is no null check: whatever value is
  // passed is stored.
  @InjectedFieldSignature("com.eltatra.android.ui.conversation.report.ReportConversationDialog.reportConversationPresenter")
  public static void injectReportConversationPresenter(ReportConversationDialog instance,
      ReportConversationPresenter reportConversationPresenter) {
    instance.reportConversationPresenter = reportConversationPresenter;
  }

  @InjectedFieldSignature("com.eltatra.android.ui.conversation.report.ReportConversationDialog.roverSchedulers")
  public static void injectRoverSchedulers(ReportConversationDialog instance,
      RoverSchedulers roverSchedulers) {
    instance.roverSchedulers = roverSchedulers;
  }

  @InjectedFieldSignature("com.eltatra.android.ui.conversation.report.ReportConversationDialog.networkConnection")
  public static void injectNetworkConnection(ReportConversationDialog instance,
      NetworkConnection networkConnection) {
    instance.networkConnection = networkConnection;
  }

  @InjectedFieldSignature("com.eltatra.android.ui.conversation.report.ReportConversationDialog.trackers")
  public static void injectTrackers(ReportConversationDialog instance, Trackers trackers) {
    instance.trackers = trackers;
  }
}
