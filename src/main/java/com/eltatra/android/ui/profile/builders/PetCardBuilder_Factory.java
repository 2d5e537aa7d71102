/*
 * Creates a PetCardBuilder with all six injected fields set each time get is called. It keeps one
 * provider per field and builds the instance through the public no-argument constructor. It then
 * calls the matching static setters of PetCardBuilder_MembersInjector, so field assignment is
 * written once and shared with members injection.
 */
package com.eltatra.android.ui.profile.builders;

import com.google.common.base.Optional;
import com.eltatra.android.config.Config;
import com.eltatra.android.tracking.ExperimentClient;
import com.eltatra.android.ui.profile.ProfileActivity;
import com.eltatra.android.ui.profile.ProfileVariant;
import com.eltatra.api.models.PersonSummary;
import com.eltatra.api.models.Pet;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import java.util.List;

import javax.inject.Provider;

@DaggerGenerated
public final class PetCardBuilder_Factory implements Factory<PetCardBuilder> {
  private final Provider<Config> configProvider;

  private final Provider<Optional<PersonSummary>> personProvider;

  private final Provider<List<Pet>> petsProvider;

  private final Provider<ProfileActivity> contextProvider;

  private final Provider<ProfileVariant> variantProvider;

  private final Provider<ExperimentClient> experimentClientProvider;

  public PetCardBuilder_Factory(Provider<Config> configProvider,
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

  @Override
  public PetCardBuilder get() {
    // Each field is set from a fresh provider call, in declaration order. If any provider throws,
    // no instance is returned.
    PetCardBuilder instance = newInstance();
    PetCardBuilder_MembersInjector.injectConfig(instance, configProvider.get());
    PetCardBuilder_MembersInjector.injectPerson(instance, personProvider.get());
    PetCardBuilder_MembersInjector.injectPets(instance, petsProvider.get());
    PetCardBuilder_MembersInjector.injectContext(instance, contextProvider.get());
    PetCardBuilder_MembersInjector.injectVariant(instance, variantProvider.get());
    PetCardBuilder_MembersInjector.injectExperimentClient(instance, experimentClientProvider.get());
    return instance;
  }

  /**
   * Wraps the providers without resolving any of them; values are fetched only when get runs.
   */
  public static PetCardBuilder_Factory create(Provider<Config> configProvider,
      Provider<Optional<PersonSummary>> personProvider, Provider<List<Pet>> petsProvider,
      Provider<ProfileActivity> contextProvider, Provider<ProfileVariant> variantProvider,
      Provider<ExperimentClient> experimentClientProvider) {
    return new PetCardBuilder_Factory(configProvider, personProvider, petsProvider, contextProvider, variantProvider, experimentClientProvider);
  }

  /**
   * Returns an uninjected builder; title dereferences context, which stays null until it is
   * injected.
   */
  public static PetCardBuilder newInstance() {
    return new PetCardBuilder();
  }
}
