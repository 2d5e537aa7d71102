/*
 * Builds a ProfileActivity.ViewHolder on each get() call. It first makes a bare instance from the
 * no-argument constructor, then sets each field through
 * ProfileActivity_ViewHolder_MembersInjector's static methods. Last, it calls initializeSelf with
 * the activity, the RoverData and a person. No instance is cached, so every call also pulls fresh
 * values from all eight providers.
 */
package com.eltatra.android.ui.profile;

import com.google.common.base.Optional;
import com.eltatra.android.RoverData;
import com.eltatra.android.ui.profile.tabs.InfoTabView;
import com.eltatra.api.location.Location;
import com.eltatra.api.models.PersonSummary;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class ProfileActivity_ViewHolder_Factory implements Factory<ProfileActivity.ViewHolder> {
  private final Provider<Optional<PersonSummary>> personProvider;

  private final Provider<Location> geoLocationProvider;

  private final Provider<ProfileActivity.SitterPagerAdapter> sitterPagerAdapterProvider;

  private final Provider<InfoTabView> infoTabViewProvider;

  private final Provider<ProfileVariant> variantProvider;

  private final Provider<ProfileActivity> activityProvider;

  private final Provider<RoverData> dataProvider;

  /**
   * Supplies the person argument for initializeSelf, separate from personProvider, which fills the
   * person field; both are called on every get().
   */
  private final Provider<Optional<PersonSummary>> personProvider2;

  public ProfileActivity_ViewHolder_Factory(Provider<Optional<PersonSummary>> personProvider,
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

  @Override
  public ProfileActivity.ViewHolder get() {
    // Fields start at their defaults here, and nothing may read them until the injection below has
    // run.
    ProfileActivity.ViewHolder instance = newInstance();
    ProfileActivity_ViewHolder_MembersInjector.injectPerson(instance, personProvider.get());
    ProfileActivity_ViewHolder_MembersInjector.injectGeoLocation(instance, geoLocationProvider.get());
    // The adapter comes from its own provider, so whether holders share one adapter depends on how
    // that binding is scoped.
    ProfileActivity_ViewHolder_MembersInjector.injectSitterPagerAdapter(instance, sitterPagerAdapterProvider.get());
    ProfileActivity_ViewHolder_MembersInjector.injectInfoTabView(instance, infoTabViewProvider.get());
    ProfileActivity_ViewHolder_MembersInjector.injectVariant(instance, variantProvider.get());
    // Runs last so that initializeSelf sees every field above already set; moving it earlier would
    // expose unset fields to it.
    ProfileActivity_ViewHolder_MembersInjector.injectInitializeSelf(instance, activityProvider.get(), dataProvider.get(), personProvider2.get());
    return instance;
  }

  public static ProfileActivity_ViewHolder_Factory create(Provider<Optional<PersonSummary>> personProvider,
      Provider<Location> geoLocationProvider,
      Provider<ProfileActivity.SitterPagerAdapter> sitterPagerAdapterProvider,
      Provider<InfoTabView> infoTabViewProvider, Provider<ProfileVariant> variantProvider,
      Provider<ProfileActivity> activityProvider, Provider<RoverData> dataProvider,
      Provider<Optional<PersonSummary>> personProvider2) {
    return new ProfileActivity_ViewHolder_Factory(personProvider, geoLocationProvider, sitterPagerAdapterProvider, infoTabViewProvider, variantProvider, activityProvider, dataProvider, personProvider2);
  }

  /**
   * Returns an instance with no fields injected and no initializeSelf call, unlike get().
   */
  public static ProfileActivity.ViewHolder newInstance() {
    return new ProfileActivity.ViewHolder();
  }
}
