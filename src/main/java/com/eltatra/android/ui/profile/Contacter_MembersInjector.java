/*
 * Sets the six injected fields of an existing Contacter from providers, each by direct assignment
 * to the package-visible field. The static inject methods are shared: injectMembers calls them for
 * an instance built elsewhere, and the factory calls them right after constructing one. A provider
 * that returns null has that null assigned as is.
 */
package com.eltatra.android.ui.profile;

import android.app.Activity;

import com.google.common.base.Optional;
import com.eltatra.android.RoverData;
import com.eltatra.android.config.Config;
import com.eltatra.android.tracking.ExperimentClient;
import com.eltatra.api.models.PersonSummary;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class Contacter_MembersInjector implements MembersInjector<Contacter> {
  // One provider per injected field, queried on every injectMembers call.
  private final Provider<Optional<PersonSummary>> personProvider;

  private final Provider<Activity> contextProvider;

  private final Provider<RoverData> roverDataProvider;

  private final Provider<ProfileVariant> variantProvider;

  private final Provider<Config> configProvider;

  private final Provider<ExperimentClient> experimentClientProvider;

  public Contacter_MembersInjector(Provider<Optional<PersonSummary>> personProvider,
      Provider<Activity> contextProvider, Provider<RoverData> roverDataProvider,
      Provider<ProfileVariant> variantProvider, Provider<Config> configProvider,
      Provider<ExperimentClient> experimentClientProvider) {
    this.personProvider = personProvider;
    this.contextProvider = contextProvider;
    this.roverDataProvider = roverDataProvider;
    this.variantProvider = variantProvider;
    this.configProvider = configProvider;
    this.experimentClientProvider = experimentClientProvider;
  }

  @Override
  public void injectMembers(Contacter instance) {
    // Fields are set in declaration order; none of these assignments reads another field, so all
    // that matters is that all six are set once this returns.
    injectPerson(instance, personProvider.get());
    injectContext(instance, contextProvider.get());
    injectRoverData(instance, roverDataProvider.get());
    injectVariant(instance, variantProvider.get());
    injectConfig(instance, configProvider.get());
    injectExperimentClient(instance, experimentClientProvider.get());
  }

  // Wraps the providers without injecting anything.
  public static MembersInjector<Contacter> create(
      Provider<Optional<PersonSummary>> personProvider, Provider<Activity> contextProvider,
      Provider<RoverData> roverDataProvider, Provider<ProfileVariant> variantProvider,
      Provider<Config> configProvider, Provider<ExperimentClient> experimentClientProvider) {
    return new Contacter_MembersInjector(personProvider, contextProvider, roverDataProvider, variantProvider, configProvider, experimentClientProvider);
  }

  // The annotation names the Contacter field this method writes, here person, which holds the
  // provider's profile or an absent Optional.
  @InjectedFieldSignature("com.eltatra.android.ui.profile.Contacter.person")
  public static void injectPerson(Contacter instance, Optional<PersonSummary> person) {
    instance.person = person;
  }

  @InjectedFieldSignature("com.eltatra.android.ui.profile.Contacter.context")
  public static void injectContext(Contacter instance, Activity context) {
    instance.context = context;
  }

  @InjectedFieldSignature("com.eltatra.android.ui.profile.Contacter.roverData")
  public static void injectRoverData(Contacter instance, RoverData roverData) {
    instance.roverData = roverData;
  }

  @InjectedFieldSignature("com.eltatra.android.ui.profile.Contacter.variant")
  public static void injectVariant(Contacter instance, ProfileVariant variant) {
    instance.variant = variant;
  }

  @InjectedFieldSignature("com.eltatra.android.ui.profile.Contacter.config")
  public static void injectConfig(Contacter instance, Config config) {
    instance.config = config;
  }

  @InjectedFieldSignature("com.eltatra.android.ui.profile.Contacter.experimentClient")
  public static void injectExperimentClient(Contacter instance,
      ExperimentClient experimentClient) {
    instance.experimentClient = experimentClient;
  }
}
