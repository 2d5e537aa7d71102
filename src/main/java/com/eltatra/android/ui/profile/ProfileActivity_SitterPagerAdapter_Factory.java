/*
 * Builds a ProfileActivity.SitterPagerAdapter with its no-argument constructor and then fills its
 * fields through ProfileActivity_SitterPagerAdapter_MembersInjector. The three tab views are
 * handed over as Lazy wrappers, so building the adapter creates no InfoTabView, ReviewsTabView or
 * ServicesTabView; the ProfileVariant is read right away.
 */
package com.eltatra.android.ui.profile;

import com.eltatra.android.ui.profile.tabs.InfoTabView;
import com.eltatra.android.ui.profile.tabs.ReviewsTabView;
import com.eltatra.android.ui.profile.tabs.ServicesTabView;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class ProfileActivity_SitterPagerAdapter_Factory implements Factory<ProfileActivity.SitterPagerAdapter> {
  private final Provider<InfoTabView> infoProvider;

  private final Provider<ReviewsTabView> reviewsProvider;

  private final Provider<ServicesTabView> servicesProvider;

  private final Provider<ProfileVariant> variantProvider;

  public ProfileActivity_SitterPagerAdapter_Factory(Provider<InfoTabView> infoProvider,
      Provider<ReviewsTabView> reviewsProvider, Provider<ServicesTabView> servicesProvider,
      Provider<ProfileVariant> variantProvider) {
    this.infoProvider = infoProvider;
    this.reviewsProvider = reviewsProvider;
    this.servicesProvider = servicesProvider;
    this.variantProvider = variantProvider;
  }

  @Override
  public ProfileActivity.SitterPagerAdapter get() {
    ProfileActivity.SitterPagerAdapter instance = newInstance();
    // DoubleCheck.lazy makes the first get() on each Lazy build its tab view and later calls
    // return that same view; new Lazy wrappers are made for every adapter.
    ProfileActivity_SitterPagerAdapter_MembersInjector.injectInfo(instance, DoubleCheck.lazy(infoProvider));
    ProfileActivity_SitterPagerAdapter_MembersInjector.injectReviews(instance, DoubleCheck.lazy(reviewsProvider));
    ProfileActivity_SitterPagerAdapter_MembersInjector.injectServices(instance, DoubleCheck.lazy(servicesProvider));
    // The variant is resolved eagerly, so a failure in its provider surfaces during get() rather
    // than when a tab is first shown.
    ProfileActivity_SitterPagerAdapter_MembersInjector.injectVariant(instance, variantProvider.get());
    return instance;
  }

  public static ProfileActivity_SitterPagerAdapter_Factory create(
      Provider<InfoTabView> infoProvider, Provider<ReviewsTabView> reviewsProvider,
      Provider<ServicesTabView> servicesProvider, Provider<ProfileVariant> variantProvider) {
    return new ProfileActivity_SitterPagerAdapter_Factory(infoProvider, reviewsProvider, servicesProvider, variantProvider);
  }

  /**
   * Returns an adapter with none of its four injected fields set; a caller using newInstance
   * directly must inject them itself.
   */
  public static ProfileActivity.SitterPagerAdapter newInstance() {
    return new ProfileActivity.SitterPagerAdapter();
  }
}
