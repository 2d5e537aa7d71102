/*
 * Creates fully injected InfoTabView instances. It holds ten providers. On each get it builds the
 * view from the activity, sets the base class's component field, and then sets the eight
 * card-builder fields through the static setters of the members injectors. The static create and
 * newInstance methods let callers build the factory, or a bare view, without going through get.
 */
package com.eltatra.android.ui.profile.tabs;

import android.app.Activity;

import com.eltatra.android.ui.profile.ProfileActivityComponent;
import com.eltatra.android.ui.profile.builders.AboutCardBuilder;
import com.eltatra.android.ui.profile.builders.AssignmentAboutCardBuilder;
import com.eltatra.android.ui.profile.builders.CertificationsCardBuilder;
import com.eltatra.android.ui.profile.builders.LocationCardBuilder;
import com.eltatra.android.ui.profile.builders.OwnerHomeCardBuilder;
import com.eltatra.android.ui.profile.builders.PetCardBuilder;
import com.eltatra.android.ui.profile.builders.ProviderHomeCardBuilder;
import com.eltatra.android.ui.profile.builders.SkillsCardBuilder;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class InfoTabView_Factory implements Factory<InfoTabView> {
  // Gives the only constructor argument. The other nine providers supply fields set after
  // construction.
  private final Provider<Activity> activityProvider;

  // Feeds ProfileTabView's component field, which init needs to extend the inflater.
  private final Provider<ProfileActivityComponent> componentProvider;

  private final Provider<CertificationsCardBuilder> certificationsProvider;

  private final Provider<SkillsCardBuilder> skillsProvider;

  private final Provider<ProviderHomeCardBuilder> providerHomeProvider;

  private final Provider<OwnerHomeCardBuilder> ownerHomeProvider;

  private final Provider<AboutCardBuilder> aboutProvider;

  private final Provider<AssignmentAboutCardBuilder> assignmentAboutCardBuilderProvider;

  private final Provider<LocationCardBuilder> locationProvider;

  private final Provider<PetCardBuilder> petsProvider;

  // Only stores the providers. Nothing is resolved until get is called.
  public InfoTabView_Factory(Provider<Activity> activityProvider,
      Provider<ProfileActivityComponent> componentProvider,
      Provider<CertificationsCardBuilder> certificationsProvider,
      Provider<SkillsCardBuilder> skillsProvider,
      Provider<ProviderHomeCardBuilder> providerHomeProvider,
      Provider<OwnerHomeCardBuilder> ownerHomeProvider,
      Provider<AboutCardBuilder> aboutProvider,
      Provider<AssignmentAboutCardBuilder> assignmentAboutCardBuilderProvider,
      Provider<LocationCardBuilder> locationProvider, Provider<PetCardBuilder> petsProvider) {
    this.activityProvider = activityProvider;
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

  // Each call resolves every provider again, so each call returns a new InfoTabView.
  @Override
  public InfoTabView get() {
    // Constructing first is required, because the field setters below need an existing instance.
    InfoTabView instance = newInstance(activityProvider.get());
    // The superclass field is set through ProfileTabView's injector, since InfoTabView's own
    // setters only cover its eight builder fields.
    ProfileTabView_MembersInjector.injectComponent(instance, componentProvider.get());
    // These setters write the same fields as InfoTabView_MembersInjector.injectMembers, in the
    // same order.
    InfoTabView_MembersInjector.injectCertifications(instance, certificationsProvider.get());
    InfoTabView_MembersInjector.injectSkills(instance, skillsProvider.get());
    InfoTabView_MembersInjector.injectProviderHome(instance, providerHomeProvider.get());
    InfoTabView_MembersInjector.injectOwnerHome(instance, ownerHomeProvider.get());
    InfoTabView_MembersInjector.injectAbout(instance, aboutProvider.get());
    InfoTabView_MembersInjector.injectAssignmentAboutCardBuilder(instance, assignmentAboutCardBuilderProvider.get());
    InfoTabView_MembersInjector.injectLocation(instance, locationProvider.get());
    InfoTabView_MembersInjector.injectPets(instance, petsProvider.get());
    return instance;
  }

  // A static entry point with the same parameter order as the constructor.
  public static InfoTabView_Factory create(Provider<Activity> activityProvider,
      Provider<ProfileActivityComponent> componentProvider,
      Provider<CertificationsCardBuilder> certificationsProvider,
      Provider<SkillsCardBuilder> skillsProvider,
      Provider<ProviderHomeCardBuilder> providerHomeProvider,
      Provider<OwnerHomeCardBuilder> ownerHomeProvider,
      Provider<AboutCardBuilder> aboutProvider,
      Provider<AssignmentAboutCardBuilder> assignmentAboutCardBuilderProvider,
      Provider<LocationCardBuilder> locationProvider, Provider<PetCardBuilder> petsProvider) {
    return new InfoTabView_Factory(activityProvider, componentProvider, certificationsProvider, skillsProvider, providerHomeProvider, ownerHomeProvider, aboutProvider, assignmentAboutCardBuilderProvider, locationProvider, petsProvider);
  }

  // Runs the constructor only. A view made this way has null builders and a null component until a
  // members injector fills them, and init would fail on the null component.
  public static InfoTabView newInstance(Activity activity) {
    return new InfoTabView(activity);
  }
}
