/*
 * Fills the injectable members of ProfileActivity.SitterPagerAdapter from four providers stored at
 * construction. The three tab views are handed over as Lazy wrappers, so no tab view is built
 * until the adapter first asks for it. The ProfileVariant, by contrast, is fetched at once during
 * injection. Each static inject method sets one field and can be called without an injector
 * instance.
 */
package com.eltatra.android.ui.profile;

import com.eltatra.android.ui.profile.tabs.InfoTabView;
import com.eltatra.android.ui.profile.tabs.ReviewsTabView;
import com.eltatra.android.ui.profile.tabs.ServicesTabView;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class ProfileActivity_SitterPagerAdapter_MembersInjector implements MembersInjector<ProfileActivity.SitterPagerAdapter> {
  /**
   * The constructor only stores each provider; none of them is queried until injectMembers runs.
   */
  private final Provider<InfoTabView> infoProvider;

  private final Provider<ReviewsTabView> reviewsProvider;

  private final Provider<ServicesTabView> servicesProvider;

  private final Provider<ProfileVariant> variantProvider;

  public ProfileActivity_SitterPagerAdapter_MembersInjector(Provider<InfoTabView> infoProvider,
      Provider<ReviewsTabView> reviewsProvider, Provider<ServicesTabView> servicesProvider,
      Provider<ProfileVariant> variantProvider) {
    this.infoProvider = infoProvider;
    this.reviewsProvider = reviewsProvider;
    this.servicesProvider = servicesProvider;
    this.variantProvider = variantProvider;
  }

  public static MembersInjector<ProfileActivity.SitterPagerAdapter> create(Provider<InfoTabView> infoProvider,
      Provider<ReviewsTabView> reviewsProvider, Provider<ServicesTabView> servicesProvider,
      Provider<ProfileVariant> variantProvider) {
    return new ProfileActivity_SitterPagerAdapter_MembersInjector(infoProvider, reviewsProvider, servicesProvider, variantProvider);
  }

  @Override
  public void injectMembers(ProfileActivity.SitterPagerAdapter instance) {

    // DoubleCheck.lazy wraps the provider so the first get() on the Lazy calls it and later calls
    // return that same cached view. A new wrapper is made on every injectMembers call, so the
    // caching is per injection, not shared.
    injectInfo(instance, DoubleCheck.lazy(infoProvider));
    injectReviews(instance, DoubleCheck.lazy(reviewsProvider));
    injectServices(instance, DoubleCheck.lazy(servicesProvider));
    // Unlike the tabs, the variant is resolved eagerly here, so injecting the adapter's members
    // always builds or fetches a ProfileVariant.
    injectVariant(instance, variantProvider.get());
  }

  /**
   * Takes Object and casts, so passing anything but a SitterPagerAdapter throws ClassCastException
   * before the field is set.
   */
  @InjectedFieldSignature("com.eltatra.android.ui.profile.ProfileActivity.SitterPagerAdapter.info")
  public static void injectInfo(Object instance, Lazy<InfoTabView> info) {
    ((ProfileActivity.SitterPagerAdapter) instance).info = info;
  }

  @InjectedFieldSignature("com.eltatra.android.ui.profile.ProfileActivity.SitterPagerAdapter.reviews")
  public static void injectReviews(Object instance, Lazy<ReviewsTabView> reviews) {
    ((ProfileActivity.SitterPagerAdapter) instance).reviews = reviews;
  }

  @InjectedFieldSignature("com.eltatra.android.ui.profile.ProfileActivity.SitterPagerAdapter.services")
  public static void injectServices(Object instance, Lazy<ServicesTabView> services) {
    ((ProfileActivity.SitterPagerAdapter) instance).services = services;
  }

  @InjectedFieldSignature("com.eltatra.android.ui.profile.ProfileActivity.SitterPagerAdapter.variant")
  public static void injectVariant(Object instance, ProfileVariant variant) {
    ((ProfileActivity.SitterPagerAdapter) instance).variant = variant;
  }
}
