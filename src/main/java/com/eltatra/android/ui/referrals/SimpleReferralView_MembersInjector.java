/*
 * Fills four fields of a SimpleReferralView that already exists: config, deepLinkLauncher,
 * experimentClient and countryConfiguration. injectMembers asks each Provider for a value and
 * passes it to the matching static setter, and each setter does one direct field assignment. The
 * static setters can also be called on their own with ready-made values. No value is checked or
 * transformed on the way in.
 */
package com.eltatra.android.ui.referrals;

import com.eltatra.android.config.Config;
import com.eltatra.android.deeplink.DeepLinkLauncher;
import com.eltatra.android.tracking.ExperimentClient;
import com.eltatra.api.models.CountryConfiguration;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class SimpleReferralView_MembersInjector implements MembersInjector<SimpleReferralView> {
  private final Provider<Config> configProvider;

  private final Provider<DeepLinkLauncher> deepLinkLauncherProvider;

  private final Provider<ExperimentClient> experimentClientProvider;

  private final Provider<CountryConfiguration> countryConfigurationProvider;

  /**
   * Only stores the four providers; none of them is queried until injectMembers runs.
   */
  public SimpleReferralView_MembersInjector(Provider<Config> configProvider,
      Provider<DeepLinkLauncher> deepLinkLauncherProvider,
      Provider<ExperimentClient> experimentClientProvider,
      Provider<CountryConfiguration> countryConfigurationProvider) {
    this.configProvider = configProvider;
    this.deepLinkLauncherProvider = deepLinkLauncherProvider;
    this.experimentClientProvider = experimentClientProvider;
    this.countryConfigurationProvider = countryConfigurationProvider;
  }

  public static MembersInjector<SimpleReferralView> create(Provider<Config> configProvider,
      Provider<DeepLinkLauncher> deepLinkLauncherProvider,
      Provider<ExperimentClient> experimentClientProvider,
      Provider<CountryConfiguration> countryConfigurationProvider) {
    return new SimpleReferralView_MembersInjector(configProvider, deepLinkLauncherProvider, experimentClientProvider, countryConfigurationProvider);
  }

  @Override
  public void injectMembers(SimpleReferralView instance) {
    // Fields are set in this fixed order, one provider lookup each; if a later get() throws, the
    // fields set before it keep their new values and the rest stay as they were.
    injectConfig(instance, configProvider.get());
    injectDeepLinkLauncher(instance, deepLinkLauncherProvider.get());
    injectExperimentClient(instance, experimentClientProvider.get());
    // Each call resolves all four providers again, so repeated injection into the same view can
    // replace every field with different instances unless the providers are scoped.
    injectCountryConfiguration(instance, countryConfigurationProvider.get());
  }

  @InjectedFieldSignature("com.eltatra.android.ui.referrals.SimpleReferralView.config")
  public static void injectConfig(SimpleReferralView instance, Config config) {
    // Direct assignment, so each target field must be non-private and reachable from this package.
    instance.config = config;
  }

  @InjectedFieldSignature("com.eltatra.android.ui.referrals.SimpleReferralView.deepLinkLauncher")
  public static void injectDeepLinkLauncher(SimpleReferralView instance,
      DeepLinkLauncher deepLinkLauncher) {
    instance.deepLinkLauncher = deepLinkLauncher;
  }

  @InjectedFieldSignature("com.eltatra.android.ui.referrals.SimpleReferralView.experimentClient")
  public static void injectExperimentClient(SimpleReferralView instance,
      ExperimentClient experimentClient) {
    instance.experimentClient = experimentClient;
  }

  @InjectedFieldSignature("com.eltatra.android.ui.referrals.SimpleReferralView.countryConfiguration")
  public static void injectCountryConfiguration(SimpleReferralView instance,
      CountryConfiguration countryConfiguration) {
    instance.countryConfiguration = countryConfiguration;
  }
}
