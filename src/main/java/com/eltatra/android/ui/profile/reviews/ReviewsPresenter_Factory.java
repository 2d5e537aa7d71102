/*
 * Creates ReviewsPresenter instances by constructor injection. get() fetches a ReviewsRepository
 * from the provider and passes it to newInstance, which calls the presenter's one-argument
 * constructor.
 */
package com.eltatra.android.ui.profile.reviews;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ReviewsPresenter_Factory implements Factory<ReviewsPresenter> {
  private final Provider<ReviewsRepository> reviewsRepositoryProvider;

  public ReviewsPresenter_Factory(Provider<ReviewsRepository> reviewsRepositoryProvider) {
    this.reviewsRepositoryProvider = reviewsRepositoryProvider;
  }

  @Override
  public ReviewsPresenter get() {
    // A new presenter is built on every call; whether presenters share one repository depends only
    // on what the provider returns.
    return newInstance(reviewsRepositoryProvider.get());
  }

  public static ReviewsPresenter_Factory create(
      Provider<ReviewsRepository> reviewsRepositoryProvider) {
    return new ReviewsPresenter_Factory(reviewsRepositoryProvider);
  }

  public static ReviewsPresenter newInstance(ReviewsRepository reviewsRepository) {
    return new ReviewsPresenter(reviewsRepository);
  }
}
