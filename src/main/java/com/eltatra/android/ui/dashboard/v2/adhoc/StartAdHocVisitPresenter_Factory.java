/*
 * Creates StartAdHocVisitPresenter instances from eight dependencies. These are a BaseUrlsClient,
 * three dialogs (StartVisitConfirmationDialog, PaymentIssueDialog, DupePetsDialog), a
 * TodayDashboardRepository, a LocationRequester, an SDVLogger and an
 * ActiveVisitNotificationChecker. The constructor or create only store the providers. get()
 * resolves all eight and passes them to newInstance, the single place the presenter constructor is
 * called.
 */
package com.eltatra.android.ui.dashboard.v2.adhoc;

import com.eltatra.android.location.LocationRequester;
import com.eltatra.android.storage.repositories.TodayDashboardRepository;
import com.eltatra.android.ui.dashboard.v2.SDVLogger;
import com.eltatra.android.ui.dashboard.v2.dialog.DupePetsDialog;
import com.eltatra.android.ui.dashboard.v2.dialog.PaymentIssueDialog;
import com.eltatra.android.ui.dashboard.v2.dialog.StartVisitConfirmationDialog;
import com.eltatra.android.ui.servicedelivery.ActiveVisitNotificationChecker;
import com.eltatra.api.urls.BaseUrlsClient;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class StartAdHocVisitPresenter_Factory implements Factory<StartAdHocVisitPresenter> {
  // Each field holds a provider rather than a value, so every dependency is created or looked up
  // on each get() call according to its own binding scope.
  private final Provider<BaseUrlsClient> clientProvider;

  // Supplies the StartVisitConfirmationDialog; the payment-issue and DupePetsDialog providers
  // follow it in the same order the constructor takes them.
  private final Provider<StartVisitConfirmationDialog> dialogProvider;

  private final Provider<PaymentIssueDialog> paymentIssueDialogProvider;

  private final Provider<DupePetsDialog> dupeDialogProvider;

  private final Provider<TodayDashboardRepository> todayDashboardRepositoryProvider;

  private final Provider<LocationRequester> locationRequesterProvider;

  private final Provider<SDVLogger> loggerProvider;

  private final Provider<ActiveVisitNotificationChecker> activeVisitNotificationCheckerProvider;

  public StartAdHocVisitPresenter_Factory(Provider<BaseUrlsClient> clientProvider,
      Provider<StartVisitConfirmationDialog> dialogProvider,
      Provider<PaymentIssueDialog> paymentIssueDialogProvider,
      Provider<DupePetsDialog> dupeDialogProvider,
      Provider<TodayDashboardRepository> todayDashboardRepositoryProvider,
      Provider<LocationRequester> locationRequesterProvider, Provider<SDVLogger> loggerProvider,
      Provider<ActiveVisitNotificationChecker> activeVisitNotificationCheckerProvider) {
    this.clientProvider = clientProvider;
    this.dialogProvider = dialogProvider;
    this.paymentIssueDialogProvider = paymentIssueDialogProvider;
    this.dupeDialogProvider = dupeDialogProvider;
    this.todayDashboardRepositoryProvider = todayDashboardRepositoryProvider;
    this.locationRequesterProvider = locationRequesterProvider;
    this.loggerProvider = loggerProvider;
    this.activeVisitNotificationCheckerProvider = activeVisitNotificationCheckerProvider;
  }

  @Override
  public StartAdHocVisitPresenter get() {
    // All eight providers are resolved on every call, left to right. For example, two get() calls
    // yield two presenters, and any unscoped dialog binding would also produce two separate dialog
    // objects.
    return newInstance(clientProvider.get(), dialogProvider.get(), paymentIssueDialogProvider.get(), dupeDialogProvider.get(), todayDashboardRepositoryProvider.get(), locationRequesterProvider.get(), loggerProvider.get(), activeVisitNotificationCheckerProvider.get());
  }

  // Every parameter has a distinct type, so a reordering mistake between create, the constructor
  // and newInstance shows up as a type error rather than a silent swap of dependencies.
  public static StartAdHocVisitPresenter_Factory create(Provider<BaseUrlsClient> clientProvider,
      Provider<StartVisitConfirmationDialog> dialogProvider,
      Provider<PaymentIssueDialog> paymentIssueDialogProvider,
      Provider<DupePetsDialog> dupeDialogProvider,
      Provider<TodayDashboardRepository> todayDashboardRepositoryProvider,
      Provider<LocationRequester> locationRequesterProvider, Provider<SDVLogger> loggerProvider,
      Provider<ActiveVisitNotificationChecker> activeVisitNotificationCheckerProvider) {
    return new StartAdHocVisitPresenter_Factory(clientProvider, dialogProvider, paymentIssueDialogProvider, dupeDialogProvider, todayDashboardRepositoryProvider, locationRequesterProvider, loggerProvider, activeVisitNotificationCheckerProvider);
  }

  // Being static, it lets a caller that already holds the eight dependencies build a presenter
  // without providers. The arguments go straight to the constructor in the same order.
  public static StartAdHocVisitPresenter newInstance(BaseUrlsClient client,
      StartVisitConfirmationDialog dialog, PaymentIssueDialog paymentIssueDialog,
      DupePetsDialog dupeDialog, TodayDashboardRepository todayDashboardRepository,
      LocationRequester locationRequester, SDVLogger logger,
      ActiveVisitNotificationChecker activeVisitNotificationChecker) {
    return new StartAdHocVisitPresenter(client, dialog, paymentIssueDialog, dupeDialog, todayDashboardRepository, locationRequester, logger, activeVisitNotificationChecker);
  }
}
