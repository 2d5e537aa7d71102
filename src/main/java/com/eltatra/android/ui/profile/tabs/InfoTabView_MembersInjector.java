/*
 * Fills the injectable fields of an existing InfoTabView. It sets the inherited component first,
 * then the eight card-builder fields, each from its own provider. Its static per-field setters are
 * public, and InfoTabView_Factory reuses them after constructing a view. The setters write
 * package-private fields directly, which is why this class must share InfoTabView's package.
 */
package com.eltatra.android.ui.profile.tabs;

import com.eltatra.android.ui.profile.ProfileActivityComponent;
import com.eltatra.android.ui.profile.builders.AboutCardBuilder;
import com.eltatra.android.ui.profile.builders.AssignmentAboutCardBuilder;
import com.eltatra.android.ui.profile.builders.CertificationsCardBuilder;
import com.eltatra.android.ui.profile.builders.LocationCardBuilder;
import com.eltatra.android.ui.profile.builders.OwnerHomeCardBuilder;
import com.eltatra.android.ui.profile.builders.PetCardBuilder;
import com.eltatra.android.ui.profile.builders.ProviderHomeCardBuilder;
import com.eltatra.android.ui.profile.builders.SkillsCardBuilder;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class InfoTabView_MembersInjector implements MembersInjector<InfoTabView> {
  // Resolved on each injectMembers call and handed to ProfileTabView's setter, not to a setter of
  // this class.
  private final Provider<ProfileActivityComponent> componentProvider;

  private final Provider<CertificationsCardBuilder> certificationsProvider;

  private final Provider<SkillsCardBuilder> skillsProvider;

  private final Provider<ProviderHomeCardBuilder> providerHomeProvider;

  private final Provider<OwnerHomeCardBuilder> ownerHomeProvider;

  private final Provider<AboutCardBuilder> aboutProvider;

  private final Provider<AssignmentAboutCardBuilder> assignmentAboutCardBuilderProvider;

  private final Provider<LocationCardBuilder> locationProvider;

  private final Provider<PetCardBuilder> petsProvider;

  // Keeps the nine providers without resolving them. Resolution waits for injectMembers.
  public InfoTabView_MembersInjector(Provider<ProfileActivityComponent> componentProvider,
      Provider<CertificationsCardBuilder> certificationsProvider,
      Provider<SkillsCardBuilder> skillsProvider,
      Provider<ProviderHomeCardBuilder> providerHomeProvider,
      Provider<OwnerHomeCardBuilder> ownerHomeProvider,
      Provider<AboutCardBuilder> aboutProvider,
      Provider<AssignmentAboutCardBuilder> assignmentAboutCardBuilderProvider,
      Provider<LocationCardBuilder> locationProvider, Provider<PetCardBuilder> petsProvider) {
    this.componentProvider = componentProvider;
    this.certificationsProvider = certificationsProvider;
    this.skillsProvider = skillsProvider;
    this.providerHomeProvider = providerHomeProvider;
    this.ownerHomeProvider = ownerHomeProvider;
    this.aboutProvider = aboutProvider;
    this.assignmentAboutCardBuilderProvider = assignmentAboutCardBuilderProvider;
    this.locationProvider = locationProvider;
    this.petsProvider = petsProvider;
  }

  // Returned as a MembersInjector, so callers depend only on the interface, not on this class.
  public static MembersInjector<InfoTabView> create(
      Provider<ProfileActivityComponent> componentProvider,
      Provider<CertificationsCardBuilder> certificationsProvider,
      Provider<SkillsCardBuilder> skillsProvider,
      Provider<ProviderHomeCardBuilder> providerHomeProvider,
      Provider<OwnerHomeCardBuilder> ownerHomeProvider,
      Provider<AboutCardBuilder> aboutProvider,
      Provider<AssignmentAboutCardBuilder> assignmentAboutCardBuilderProvider,
      Provider<LocationCardBuilder> locationProvider, Provider<PetCardBuilder> petsProvider) {
    return new InfoTabView_MembersInjector(componentProvider, certificationsProvider, skillsProvider, providerHomeProvider, ownerHomeProvider, aboutProvider, assignmentAboutCardBuilderProvider, locationProvider, petsProvider);
  }

  // Injecting the same view twice replaces every field with newly resolved values. No field is
  // skipped or kept.
  @Override
  public void injectMembers(InfoTabView instance) {
    // The base-class field goes first, matching the order InfoTabView_Factory.get uses.
    ProfileTabView_MembersInjector.injectComponent(instance, componentProvider.get());
    // Each remaining call resolves one provider and assigns the result to the matching builder
    // field.
    injectCertifications(instance, certificationsProvider.get());
    injectSkills(instance, skillsProvider.get());
    injectProviderHome(instance, providerHomeProvider.get());
    injectOwnerHome(instance, ownerHomeProvider.get());
    injectAbout(instance, aboutProvider.get());
    injectAssignmentAboutCardBuilder(instance, assignmentAboutCardBuilderProvider.get());
    injectLocation(instance, locationProvider.get());
    injectPets(instance, petsProvider.get());
  }

  // The annotation names the exact field that this setter writes. The setter assigns whatever it
  // is given, including null.
  @InjectedFieldSignature("com.eltatra.android.ui.profile.tabs.InfoTabView.certifications")
  public static void injectCertifications(InfoTabView instance,
      CertificationsCardBuilder certifications) {
    instance.certifications = certifications;
  }

  // A plain assignment, also called from InfoTabView_Factory.get.
  @InjectedFieldSignature("com.eltatra.android.ui.profile.tabs.InfoTabView.skills")
  public static void injectSkills(InfoTabView instance, SkillsCardBuilder skills) {
    instance.skills = skills;
  }

  // Sets the builder that onCreateView calls second.
  @InjectedFieldSignature("com.eltatra.android.ui.profile.tabs.InfoTabView.providerHome")
  public static void injectProviderHome(InfoTabView instance, ProviderHomeCardBuilder providerHome) {
    instance.providerHome = providerHome;
  }

  // Sets the builder that onCreateView calls third.
  @InjectedFieldSignature("com.eltatra.android.ui.profile.tabs.InfoTabView.ownerHome")
  public static void injectOwnerHome(InfoTabView instance, OwnerHomeCardBuilder ownerHome) {
    instance.ownerHome = ownerHome;
  }

  // Sets the builder that onCreateView calls fifth.
  @InjectedFieldSignature("com.eltatra.android.ui.profile.tabs.InfoTabView.about")
  public static void injectAbout(InfoTabView instance, AboutCardBuilder about) {
    instance.about = about;
  }

  // The field name matches the builder's full class-style name, unlike the shorter names of the
  // other fields.
  @InjectedFieldSignature("com.eltatra.android.ui.profile.tabs.InfoTabView.assignmentAboutCardBuilder")
  public static void injectAssignmentAboutCardBuilder(InfoTabView instance,
      AssignmentAboutCardBuilder assignmentAboutCardBuilder) {
    instance.assignmentAboutCardBuilder = assignmentAboutCardBuilder;
  }

  // Sets the builder that onCreateView calls seventh.
  @InjectedFieldSignature("com.eltatra.android.ui.profile.tabs.InfoTabView.location")
  public static void injectLocation(InfoTabView instance, LocationCardBuilder location) {
    instance.location = location;
  }

  // Sets the last builder that onCreateView calls.
  @InjectedFieldSignature("com.eltatra.android.ui.profile.tabs.InfoTabView.pets")
  public static void injectPets(InfoTabView instance, PetCardBuilder pets) {
    instance.pets = pets;
  }
}
