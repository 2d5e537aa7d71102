/*
 * Fills the four injected fields of ProfileActivityModule from providers. create stores one
 * provider per dependency, and injectMembers pulls a value from each provider and writes it into
 * the matching package-private field. Each field write goes through its own static method, so a
 * single field can also be set without an instance of this class. Each of those methods is marked
 * with the name of the field it writes.
 */
package com.eltatra.android.ui.profile;

import com.eltatra.android.RoverData;
import com.eltatra.android.deeplink.DeeplinkParser;
import com.eltatra.android.tracking.ExperimentClient;
import com.eltatra.api.profile.ProfileClient;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ProfileActivityModule_MembersInjector implements MembersInjector<ProfileActivityModule> {
  // The providers are kept until injectMembers runs. Whether each get() returns a new or a shared
  // object depends on how that dependency is bound.
  private final Provider<DeeplinkParser> deeplinkParserProvider;

  private final Provider<ProfileClient> clientProvider;

  private final Provider<RoverData> dataProvider;

  private final Provider<ExperimentClient> experimentClientProvider;

  public ProfileActivityModule_MembersInjector(Provider<DeeplinkParser> deeplinkParserProvider,
      Provider<ProfileClient> clientProvider, Provider<RoverData> dataProvider,
      Provider<ExperimentClient> experimentClientProvider) {
    this.deeplinkParserProvider = deeplinkParserProvider;
    this.clientProvider = clientProvider;
    this.dataProvider = dataProvider;
    this.experimentClientProvider = experimentClientProvider;
  }

  public static MembersInjector<ProfileActivityModule> create(
      Provider<DeeplinkParser> deeplinkParserProvider, Provider<ProfileClient> clientProvider,
      Provider<RoverData> dataProvider, Provider<ExperimentClient> experimentClientProvider) {
    return new ProfileActivityModule_MembersInjector(deeplinkParserProvider, clientProvider, dataProvider, experimentClientProvider);
  }

  @Override
  public void injectMembers(ProfileActivityModule instance) {
    injectDeeplinkParser(instance, deeplinkParserProvider.get());
    injectClient(instance, clientProvider.get());
    injectData(instance, dataProvider.get());
    injectExperimentClient(instance, experimentClientProvider.get());
  }

  @InjectedFieldSignature("com.eltatra.android.ui.profile.ProfileActivityModule.deeplinkParser")
  public static void injectDeeplinkParser(ProfileActivityModule instance,
      DeeplinkParser deeplinkParser) {
    instance.deeplinkParser = deeplinkParser;
  }

  @InjectedFieldSignature("com.eltatra.android.ui.profile.ProfileActivityModule.client")
  public static void injectClient(ProfileActivityModule instance, ProfileClient client) {
    instance.client = client;
  }

  @InjectedFieldSignature("com.eltatra.android.ui.profile.ProfileActivityModule.data")
  public static void injectData(ProfileActivityModule instance, RoverData data) {
    instance.data = data;
  }

  @InjectedFieldSignature("com.eltatra.android.ui.profile.ProfileActivityModule.experimentClient")
  public static void injectExperimentClient(ProfileActivityModule instance,
      ExperimentClient experimentClient) {
    instance.experimentClient = experimentClient;
  }
}
