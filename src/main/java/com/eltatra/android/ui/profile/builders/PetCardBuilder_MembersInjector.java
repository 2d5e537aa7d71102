/*
 * Sets the six injected fields of an existing PetCardBuilder. create or the constructor captures
 * one provider per field. injectMembers then resolves each provider once and hands the value to a
 * static setter. The setters are public and static so that PetCardBuilder_Factory can reuse them
 * after constructing a builder, which gives both paths the same assignments.
 */
package com.eltatra.android.ui.profile.builders;

import com.google.common.base.Optional;
import com.eltatra.android.config.Config;
import com.eltatra.android.tracking.ExperimentClient;
import com.eltatra.android.ui.profile.ProfileActivity;
import com.eltatra.android.ui.profile.ProfileVariant;
import com.eltatra.api.models.PersonSummary;
import com.eltatra.api.models.Pet;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import java.util.List;

import javax.inject.Provider;

@DaggerGenerated
public final class PetCardBuilder_MembersInjector implements MembersInjector<PetCardBuilder> {
  private final Provider<Config> configProvider;

  private final Provider<Optional<PersonSummary>> personProvider;

  private final Provider<List<Pet>> petsProvider;

  private final Provider<ProfileActivity> contextProvider;

  private final Provider<ProfileVariant> variantProvider;

  private final Provider<ExperimentClient> experimentClientProvider;

  public PetCardBuilder_MembersInjector(Provider<Config> configProvider,
      Provider<Optional<PersonSummary>> personProvider, Provider<List<Pet>> petsProvider,
      Provider<ProfileActivity> contextProvider, Provider<ProfileVariant> variantProvider,
      Provider<ExperimentClient> experimentClientProvider) {
    this.configProvider = configProvider;
    this.personProvider = personProvider;
    this.petsProvider = petsProvider;
    this.contextProvider = contextProvider;
    this.variantProvider = variantProvider;
    this.experimentClientProvider = experimentClientProvider;
  }

  public static MembersInjector<PetCardBuilder> create(Provider<Config> configProvider,
      Provider<Optional<PersonSummary>> personProvider, Provider<List<Pet>> petsProvider,
      Provider<ProfileActivity> contextProvider, Provider<ProfileVariant> variantProvider,
      Provider<ExperimentClient> experimentClientProvider) {
    return new PetCardBuilder_MembersInjector(configProvider, personProvider, petsProvider, contextProvider, variantProvider, experimentClientProvider);
  }

  @Override
  public void injectMembers(PetCardBuilder instance) {
    // Fields are assigned in declaration order. populate reads person and context, and enabled
    // reads variant, so a builder is only usable once this call completes.
    injectConfig(instance, configProvider.get());
    injectPerson(instance, personProvider.get());
    injectPets(instance, petsProvider.get());
    injectContext(instance, contextProvider.get());
    injectVariant(instance, variantProvider.get());
    injectExperimentClient(instance, experimentClientProvider.get());
  }

  @InjectedFieldSignature("com.eltatra.android.ui.profile.builders.PetCardBuilder.config")
  public static void injectConfig(PetCardBuilder instance, Config config) {
    instance.config = config;
  }

  @InjectedFieldSignature("com.eltatra.android.ui.profile.builders.PetCardBuilder.person")
  public static void injectPerson(PetCardBuilder instance, Optional<PersonSummary> person) {
    instance.person = person;
  }

  @InjectedFieldSignature("com.eltatra.android.ui.profile.builders.PetCardBuilder.pets")
  public static void injectPets(PetCardBuilder instance, List<Pet> pets) {
    instance.pets = pets;
  }

  @InjectedFieldSignature("com.eltatra.android.ui.profile.builders.PetCardBuilder.context")
  public static void injectContext(PetCardBuilder instance, ProfileActivity context) {
    instance.context = context;
  }

  @InjectedFieldSignature("com.eltatra.android.ui.profile.builders.PetCardBuilder.variant")
  public static void injectVariant(PetCardBuilder instance, ProfileVariant variant) {
    instance.variant = variant;
  }

  @InjectedFieldSignature("com.eltatra.android.ui.profile.builders.PetCardBuilder.experimentClient")
  public static void injectExperimentClient(PetCardBuilder instance,
      ExperimentClient experimentClient) {
    instance.experimentClient = experimentClient;
  }
}
