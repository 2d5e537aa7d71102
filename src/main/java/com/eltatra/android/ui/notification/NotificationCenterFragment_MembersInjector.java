/*
 * Fills the injectable fields of a NotificationCenterFragment from ten providers. injectMembers
 * first sets the eight fields declared for the RoverFragment base through
 * RoverFragment_MembersInjector. It then sets the fragment's own notificationPresenter and
 * deepLinkLaucnher fields through the two static helpers. The providers are kept from construction
 * and queried during injection, so a fragment receives whatever each provider returns at that
 * moment.
 */
package com.eltatra.android.ui.notification;

import com.eltatra.android.RoverData;
import com.eltatra.android.config.Config;
import com.eltatra.android.deeplink.DeepLinkLauncher;
import com.eltatra.android.tracking.ExperimentClient;
import com.eltatra.android.ui.app.RoverFragment_MembersInjector;
import com.eltatra.android.utils.NetworkConnection;
import com.eltatra.android.utils.date.UIDates;
import com.eltatra.android.utils.rx.RoverSchedulers;
import com.eltatra.api.models.CountryConfiguration;
import com.eltatra.api.urls.BaseUrlsClient;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NotificationCenterFragment_MembersInjector
    implements MembersInjector<NotificationCenterFragment> {
  // Each field is final and set once in the constructor, with no null check. A null provider would
  // only surface as a NullPointerException when injectMembers calls get on it.
  private final Provider<Config> configProvider;

  private final Provider<CountryConfiguration> countryConfigurationProvider;

  private final Provider<RoverData> roverDataProvider;

  private final Provider<NetworkConnection> networkConnectionProvider;

  private final Provider<UIDates> uiDatesProvider;

  private final Provider<ExperimentClient> experimentClientProvider;

  private final Provider<RoverSchedulers> roverSchedulersProvider;

  private final Provider<BaseUrlsClient> baseUrlsClientProvider;

  private final Provider<NotificationPresenter> notificationPresenterProvider;

  private final Provider<DeepLinkLauncher> deepLinkLaucnherProvider;

  // Stores the providers without calling them, so no dependency is created until injectMembers
  // runs.
  public NotificationCenterFragment_MembersInjector(
      Provider<Config> configProvider,
      Provider<CountryConfiguration> countryConfigurationProvider,
      Provider<RoverData> roverDataProvider,
      Provider<NetworkConnection> networkConnectionProvider,
      Provider<UIDates> uiDatesProvider,
      Provider<ExperimentClient> experimentClientProvider,
      Provider<RoverSchedulers> roverSchedulersProvider,
      Provider<BaseUrlsClient> baseUrlsClientProvider,
      Provider<NotificationPresenter> notificationPresenterProvider,
      Provider<DeepLinkLauncher> deepLinkLaucnherProvider) {
    this.configProvider = configProvider;
    this.countryConfigurationProvider = countryConfigurationProvider;
    this.roverDataProvider = roverDataProvider;
    this.networkConnectionProvider = networkConnectionProvider;
    this.uiDatesProvider = uiDatesProvider;
    this.experimentClientProvider = experimentClientProvider;
    this.roverSchedulersProvider = roverSchedulersProvider;
    this.baseUrlsClientProvider = baseUrlsClientProvider;
    this.notificationPresenterProvider = notificationPresenterProvider;
    this.deepLinkLaucnherProvider = deepLinkLaucnherProvider;
  }

  // Returns the injector typed as the MembersInjector interface, forwarding the ten providers to
  // the constructor in the same order.
  public static MembersInjector<NotificationCenterFragment> create(
      Provider<Config> configProvider,
      Provider<CountryConfiguration> countryConfigurationProvider,
      Provider<RoverData> roverDataProvider,
      Provider<NetworkConnection> networkConnectionProvider,
      Provider<UIDates> uiDatesProvider,
      Provider<ExperimentClient> experimentClientProvider,
      Provider<RoverSchedulers> roverSchedulersProvider,
      Provider<BaseUrlsClient> baseUrlsClientProvider,
      Provider<NotificationPresenter> notificationPresenterProvider,
      Provider<DeepLinkLauncher> deepLinkLaucnherProvider) {
    return new NotificationCenterFragment_MembersInjector(
        configProvider,
        countryConfigurationProvider,
        roverDataProvider,
        networkConnectionProvider,
        uiDatesProvider,
        experimentClientProvider,
        roverSchedulersProvider,
        baseUrlsClientProvider,
        notificationPresenterProvider,
        deepLinkLaucnherProvider);
  }

  @Override
  public void injectMembers(NotificationCenterFragment instance) {
    // Base-class fields are set before the fragment's own, following the class hierarchy.
    RoverFragment_MembersInjector.injectConfig(instance, configProvider.get());
    // Unlike its neighbours, this passes the Provider itself rather than a resolved value, so the
    // fragment can defer or repeat the lookup of CountryConfiguration.
    RoverFragment_MembersInjector.injectCountryConfiguration(
        instance, countryConfigurationProvider);
    RoverFragment_MembersInjector.injectRoverData(instance, roverDataProvider.get());
    RoverFragment_MembersInjector.injectNetworkConnection(
        instance, networkConnectionProvider.get());
    RoverFragment_MembersInjector.injectUiDates(instance, uiDatesProvider.get());
    RoverFragment_MembersInjector.injectExperimentClient(
        instance, experimentClientProvider.get());
    RoverFragment_MembersInjector.injectRoverSchedulers(
        instance, roverSchedulersProvider.get());
    RoverFragment_MembersInjector.injectBaseUrlsClient(
        instance, baseUrlsClientProvider.get());
    // The fragment's own fields come last. Whether each get call here yields a fresh or shared
    // instance depends on how that provider was bound.
    injectNotificationPresenter(instance, notificationPresenterProvider.get());
    injectDeepLinkLaucnher(instance, deepLinkLaucnherProvider.get());
  }

  // The annotation records the fully qualified target field. The helper is a plain assignment that
  // can also set that one field directly.
  @InjectedFieldSignature("com.eltatra.android.ui.notification.NotificationCenterFragment.notificationPresenter")
  public static void injectNotificationPresenter(
      NotificationCenterFragment instance, NotificationPresenter notificationPresenter) {
    instance.notificationPresenter = notificationPresenter;
  }

  @InjectedFieldSignature("com.eltatra.android.ui.notification.NotificationCenterFragment.deepLinkLaucnher")
  public static void injectDeepLinkLaucnher(
      NotificationCenterFragment instance, DeepLinkLauncher deepLinkLaucnher) {
    // deepLinkLaucnher is assigned under its field name as spelled, which must stay in step with
    // the string in the annotation above.
    instance.deepLinkLaucnher = deepLinkLaucnher;
  }
}
