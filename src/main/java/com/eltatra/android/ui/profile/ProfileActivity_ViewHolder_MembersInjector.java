/*
 * Injects the members of an existing ProfileActivity.ViewHolder: five fields from providers, then
 * a call to initializeSelf with the activity, the RoverData and a second person value.
 * injectMembers runs the static methods in a fixed order. The ViewHolder factory reuses these same
 * static methods after building the holder itself, so both paths set fields the same way. Every
 * provider is queried once per injectMembers call, and nothing is held between calls.
 */
package com.eltatra.android.ui.profile;

import com.google.common.base.Optional;
import com.eltatra.android.RoverData;
import com.eltatra.android.ui.profile.tabs.InfoTabView;
import com.eltatra.api.location.Location;
import com.eltatra.api.models.PersonSummary;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Named;
import javax.inject.Provider;

@DaggerGenerated
public final class ProfileActivity_ViewHolder_MembersInjector implements MembersInjector<ProfileActivity.ViewHolder> {
  private final Provider<Optional<PersonSummary>> personProvider;

  private final Provider<Location> geoLocationProvider;

  private final Provider<ProfileActivity.SitterPagerAdapter> sitterPagerAdapterProvider;

  private final Provider<InfoTabView> infoTabViewProvider;

  private final Provider<ProfileVariant> variantProvider;

  private final Provider<ProfileActivity> activityProvider;

  private final Provider<RoverData> dataProvider;

  /**
   * Feeds only the initializeSelf argument; the person field comes from personProvider.
   */
  private final Provider<Optional<PersonSummary>> personProvider2;

  public ProfileActivity_ViewHolder_MembersInjector(Provider<Optional<PersonSummary>> personProvider,
      Provider<Location> geoLocationProvider,
      Provider<ProfileActivity.SitterPagerAdapter> sitterPagerAdapterProvider,
      Provider<InfoTabView> infoTabViewProvider, Provider<ProfileVariant> variantProvider,
      Provider<ProfileActivity> activityProvider, Provider<RoverData> dataProvider,
      Provider<Optional<PersonSummary>> personProvider2) {
    this.personProvider = personProvider;
    this.geoLocationProvider = geoLocationProvider;
    this.sitterPagerAdapterProvider = sitterPagerAdapterProvider;
    this.infoTabViewProvider = infoTabViewProvider;
    this.variantProvider = variantProvider;
    this.activityProvider = activityProvider;
    this.dataProvider = dataProvider;
    this.personProvider2 = personProvider2;
  }

  public static MembersInjector<ProfileActivity.ViewHolder> create(
      Provider<Optional<PersonSummary>> personProvider,
      Provider<Location> geoLocationProvider,
      Provider<ProfileActivity.SitterPagerAdapter> sitterPagerAdapterProvider,
      Provider<InfoTabView> infoTabViewProvider, Provider<ProfileVariant> variantProvider,
      Provider<ProfileActivity> activityProvider, Provider<RoverData> dataProvider,
      Provider<Optional<PersonSummary>> personProvider2) {
    return new ProfileActivity_ViewHolder_MembersInjector(personProvider, geoLocationProvider, sitterPagerAdapterProvider, infoTabViewProvider, variantProvider, activityProvider, dataProvider, personProvider2);
  }

  @Override
  public void injectMembers(ProfileActivity.ViewHolder instance) {

    // Order matters for the last step: all fields are written before initializeSelf runs.
    injectPerson(instance, personProvider.get());
    injectGeoLocation(instance, geoLocationProvider.get());
    injectSitterPagerAdapter(instance, sitterPagerAdapterProvider.get());
    injectInfoTabView(instance, infoTabViewProvider.get());
    injectVariant(instance, variantProvider.get());
    // Method injection: the three values are fetched just before the call. Any exception from
    // initializeSelf propagates out of injectMembers after the fields are already set.
    injectInitializeSelf(instance, activityProvider.get(), dataProvider.get(), personProvider2.get());
  }

  @InjectedFieldSignature("com.eltatra.android.ui.profile.ProfileActivity.ViewHolder.person")
  public static void injectPerson(ProfileActivity.ViewHolder instance, Optional<PersonSummary> person) {
    instance.person = person;
  }

  @Named("provider")
  @InjectedFieldSignature("com.eltatra.android.ui.profile.ProfileActivity.ViewHolder.geoLocation")
  public static void injectGeoLocation(ProfileActivity.ViewHolder instance, Location geoLocation) {
    instance.geoLocation = geoLocation;
  }

  /**
   * Accepts Object and casts to SitterPagerAdapter, so a value of any other type fails with
   * ClassCastException, while a null passes the cast and leaves the field null.
   */
  @InjectedFieldSignature("com.eltatra.android.ui.profile.ProfileActivity.ViewHolder.sitterPagerAdapter")
  public static void injectSitterPagerAdapter(ProfileActivity.ViewHolder instance, Object sitterPagerAdapter) {
    instance.sitterPagerAdapter = (ProfileActivity.SitterPagerAdapter) sitterPagerAdapter;
  }

  @InjectedFieldSignature("com.eltatra.android.ui.profile.ProfileActivity.ViewHolder.infoTabView")
  public static void injectInfoTabView(ProfileActivity.ViewHolder instance, InfoTabView infoTabView) {
    instance.infoTabView = infoTabView;
  }

  @InjectedFieldSignature("com.eltatra.android.ui.profile.ProfileActivity.ViewHolder.variant")
  public static void injectVariant(ProfileActivity.ViewHolder instance, ProfileVariant variant) {
    instance.variant = variant;
  }

  /**
   * Carries no field signature because it invokes a method rather than writing a field, and
   * callers must invoke it after the field setters.
   */
  public static void injectInitializeSelf(ProfileActivity.ViewHolder instance,
      ProfileActivity activity, RoverData data, Optional<PersonSummary> person) {
    instance.initializeSelf(activity, data, person);
  }
}
