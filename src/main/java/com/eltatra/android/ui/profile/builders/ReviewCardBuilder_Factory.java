/*
 * Builds ready-to-use ReviewCardBuilder objects from eight providers. get creates a bare builder
 * through the no-argument constructor and then fills each field by calling the static setters of
 * ReviewCardBuilder_MembersInjector, so field assignment lives in one place shared with member
 * injection. Each get call returns a new builder and reads each provider once.
 */
package com.eltatra.android.ui.profile.builders;

import com.eltatra.android.RoverActivity;
import com.eltatra.android.RoverData;
import com.eltatra.android.config.Config;
import com.eltatra.android.ui.AsyncTaskWithDialogWrapper;
import com.eltatra.android.ui.profile.reviews.DeleteReplyDialog;
import com.eltatra.android.ui.profile.reviews.ReviewsPresenter;
import com.eltatra.android.utils.date.UIDates;
import com.eltatra.android.utils.rx.RoverSchedulers;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class ReviewCardBuilder_Factory implements Factory<ReviewCardBuilder> {
  /**
   * One provider per injected field; the eight follow the same order in the constructor and create
   * parameters and in the setter calls in get.
   */
  private final Provider<RoverActivity> activityProvider;

  private final Provider<UIDates> uiDatesProvider;

  private final Provider<Config> configProvider;

  private final Provider<RoverData> roverDataProvider;

  private final Provider<DeleteReplyDialog> deleteReplyDialogProvider;

  private final Provider<ReviewsPresenter> reviewsPresenterProvider;

  private final Provider<RoverSchedulers> roverSchedulersProvider;

  private final Provider<AsyncTaskWithDialogWrapper> asyncTaskWithDialogWrapperProvider;

  public ReviewCardBuilder_Factory(Provider<RoverActivity> activityProvider,
      Provider<UIDates> uiDatesProvider, Provider<Config> configProvider,
      Provider<RoverData> roverDataProvider, Provider<DeleteReplyDialog> deleteReplyDialogProvider,
      Provider<ReviewsPresenter> reviewsPresenterProvider,
      Provider<RoverSchedulers> roverSchedulersProvider,
      Provider<AsyncTaskWithDialogWrapper> asyncTaskWithDialogWrapperProvider) {
    this.activityProvider = activityProvider;
    this.uiDatesProvider = uiDatesProvider;
    this.configProvider = configProvider;
    this.roverDataProvider = roverDataProvider;
    this.deleteReplyDialogProvider = deleteReplyDialogProvider;
    this.reviewsPresenterProvider = reviewsPresenterProvider;
    this.roverSchedulersProvider = roverSchedulersProvider;
    this.asyncTaskWithDialogWrapperProvider = asyncTaskWithDialogWrapperProvider;
  }

  /**
   * Fields are set only after construction, so any use of them inside the ReviewCardBuilder
   * constructor would see null.
   */
  @Override
  public ReviewCardBuilder get() {
    ReviewCardBuilder instance = newInstance();
    // Providers are read top to bottom; if one throws, the partly filled builder is dropped and
    // nothing is returned.
    ReviewCardBuilder_MembersInjector.injectActivity(instance, activityProvider.get());
    ReviewCardBuilder_MembersInjector.injectUiDates(instance, uiDatesProvider.get());
    ReviewCardBuilder_MembersInjector.injectConfig(instance, configProvider.get());
    ReviewCardBuilder_MembersInjector.injectRoverData(instance, roverDataProvider.get());
    ReviewCardBuilder_MembersInjector.injectDeleteReplyDialog(instance, deleteReplyDialogProvider.get());
    ReviewCardBuilder_MembersInjector.injectReviewsPresenter(instance, reviewsPresenterProvider.get());
    ReviewCardBuilder_MembersInjector.injectRoverSchedulers(instance, roverSchedulersProvider.get());
    ReviewCardBuilder_MembersInjector.injectAsyncTaskWithDialogWrapper(instance, asyncTaskWithDialogWrapperProvider.get());
    return instance;
  }

  /**
   * Static entry point that only forwards to the constructor, with no caching and no check of the
   * providers.
   */
  public static ReviewCardBuilder_Factory create(Provider<RoverActivity> activityProvider,
      Provider<UIDates> uiDatesProvider, Provider<Config> configProvider,
      Provider<RoverData> roverDataProvider, Provider<DeleteReplyDialog> deleteReplyDialogProvider,
      Provider<ReviewsPresenter> reviewsPresenterProvider,
      Provider<RoverSchedulers> roverSchedulersProvider,
      Provider<AsyncTaskWithDialogWrapper> asyncTaskWithDialogWrapperProvider) {
    return new ReviewCardBuilder_Factory(activityProvider, uiDatesProvider, configProvider, roverDataProvider, deleteReplyDialogProvider, reviewsPresenterProvider, roverSchedulersProvider, asyncTaskWithDialogWrapperProvider);
  }

  /**
   * Returns a builder with every injected field unset; get fills it afterwards, and a caller who
   * uses this directly must inject the fields itself, for example through
   * ReviewCardBuilder_MembersInjector.injectMembers.
   */
  public static ReviewCardBuilder newInstance() {
    return new ReviewCardBuilder();
  }
}
