/*
 * Sets the injected fields of a SkillsCardBuilder that already exists, using the same three
 * providers as SkillsCardBuilder_Factory. injectMembers writes the two base-class fields through
 * AttributeCardBuilderBase_MembersInjector and then the person field. The static injectPerson is
 * also what SkillsCardBuilder_Factory calls to write that one field.
 */
package com.eltatra.android.ui.profile.builders;

import android.app.Activity;

import com.eltatra.api.models.PersonProviderProfile;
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
public final class SkillsCardBuilder_MembersInjector implements MembersInjector<SkillsCardBuilder> {
  private final Provider<PersonProviderProfile> providerProfileProvider;

  private final Provider<Activity> contextProvider;

  private final Provider<com.google.common.base.Optional<PersonSummary>> personProvider;

  public SkillsCardBuilder_MembersInjector(Provider<PersonProviderProfile> providerProfileProvider,
      Provider<Activity> contextProvider,
      Provider<com.google.common.base.Optional<PersonSummary>> personProvider) {
    this.providerProfileProvider = providerProfileProvider;
    this.contextProvider = contextProvider;
    this.personProvider = personProvider;
  }

  @Override
  public void injectMembers(SkillsCardBuilder instance) {
    AttributeCardBuilderBase_MembersInjector.injectProviderProfile(instance, providerProfileProvider.get());
    AttributeCardBuilderBase_MembersInjector.injectContext(instance, contextProvider.get());
    injectPerson(instance, personProvider.get());
  }

  public static MembersInjector<SkillsCardBuilder> create(
      Provider<PersonProviderProfile> providerProfileProvider, Provider<Activity> contextProvider,
      Provider<com.google.common.base.Optional<PersonSummary>> personProvider) {
    return new SkillsCardBuilder_MembersInjector(providerProfileProvider, contextProvider, personProvider);
  }

  @InjectedFieldSignature("com.eltatra.android.ui.profile.builders.SkillsCardBuilder.person")
  public static void injectPerson(SkillsCardBuilder instance,
      com.google.common.base.Optional<PersonSummary> person) {
    instance.person = person;
  }
}
