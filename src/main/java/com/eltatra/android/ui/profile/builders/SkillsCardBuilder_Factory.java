/*
 * Builds SkillsCardBuilder instances for Dagger. get() constructs one through the no-argument
 * constructor, then fills its fields from three providers: the provider profile and activity
 * context declared on the AttributeCardBuilderBase side, and the optional person declared on
 * SkillsCardBuilder itself. Each call to get() returns a new instance and takes one value from
 * each provider.
 */
package com.eltatra.android.ui.profile.builders;

import android.app.Activity;

import com.eltatra.api.models.PersonProviderProfile;
import com.eltatra.api.models.PersonSummary;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SkillsCardBuilder_Factory implements Factory<SkillsCardBuilder> {
  private final Provider<PersonProviderProfile> providerProfileProvider;

  private final Provider<Activity> contextProvider;

  private final Provider<com.google.common.base.Optional<PersonSummary>> personProvider;

  public SkillsCardBuilder_Factory(Provider<PersonProviderProfile> providerProfileProvider,
      Provider<Activity> contextProvider,
      Provider<com.google.common.base.Optional<PersonSummary>> personProvider) {
    this.providerProfileProvider = providerProfileProvider;
    this.contextProvider = contextProvider;
    this.personProvider = personProvider;
  }

  @Override
  public SkillsCardBuilder get() {
    // Fields are injected only after construction, so the SkillsCardBuilder constructor cannot
    // rely on providerProfile, context or person; the two base-class fields are set before the
    // subclass field.
    SkillsCardBuilder instance = newInstance();
    AttributeCardBuilderBase_MembersInjector.injectProviderProfile(instance, providerProfileProvider.get());
    AttributeCardBuilderBase_MembersInjector.injectContext(instance, contextProvider.get());
    SkillsCardBuilder_MembersInjector.injectPerson(instance, personProvider.get());
    return instance;
  }

  public static SkillsCardBuilder_Factory create(
      Provider<PersonProviderProfile> providerProfileProvider, Provider<Activity> contextProvider,
      Provider<com.google.common.base.Optional<PersonSummary>> personProvider) {
    return new SkillsCardBuilder_Factory(providerProfileProvider, contextProvider, personProvider);
  }

  public static SkillsCardBuilder newInstance() {
    return new SkillsCardBuilder();
  }
}
