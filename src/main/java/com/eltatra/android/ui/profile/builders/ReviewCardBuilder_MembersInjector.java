/*
 * Writes eight dependencies into a ReviewCardBuilder, one per stored provider. Two paths share the
 * same per-field static setters. injectMembers fills a builder that already exists from the stored
 * providers, while ReviewCardBuilder_Factory calls the setters directly after it creates a
 * builder. Each setter is a plain field assignment, so the target fields must be visible to this
 * package, and the values are neither checked nor copied.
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

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class ReviewCardBuilder_MembersInjector implements MembersInjector<ReviewCardBuilder> {
  /**
   * The injector holds providers rather than values, so each injectMembers call asks them again;
   * whether that returns the same object each time depends on how each provider is bound.
   */
  private final Provider<RoverActivity> activityProvider;

  private final Provider<UIDates> uiDatesProvider;

  private final Provider<Config> configProvider;

  private final Provider<RoverData> roverDataProvider;

  private final Provider<DeleteReplyDialog> deleteReplyDialogProvider;

  private final Provider<ReviewsPresenter> reviewsPresenterProvider;

  private final Provider<RoverSchedulers> roverSchedulersProvider;

  private final Provider<AsyncTaskWithDialogWrapper> asyncTaskWithDialogWrapperProvider;

  public ReviewCardBuilder_MembersInjector(Provider<RoverActivity> activityProvider,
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
   * Same as calling the constructor; a new injector is returned on every call.
   */
  public static MembersInjector<ReviewCardBuilder> create(
      Provider<RoverActivity> activityProvider, Provider<UIDates> uiDatesProvider,
      Provider<Config> configProvider, Provider<RoverData> roverDataProvider,
      Provider<DeleteReplyDialog> deleteReplyDialogProvider,
      Provider<ReviewsPresenter> reviewsPresenterProvider,
      Provider<RoverSchedulers> roverSchedulersProvider,
      Provider<AsyncTaskWithDialogWrapper> asyncTaskWithDialogWrapperProvider) {
    return new ReviewCardBuilder_MembersInjector(activityProvider, uiDatesProvider, configProvider, roverDataProvider, deleteReplyDialogProvider, reviewsPresenterProvider, roverSchedulersProvider, asyncTaskWithDialogWrapperProvider);
  }

  /**
   * Reads the providers in field order and assigns each result at once. If one provider throws,
   * the fields before it are set and the rest are unchanged. Calling this twice on one builder
   * overwrites all eight fields with fresh provider values.
   */
  @Override
  public void injectMembers(ReviewCardBuilder instance) {
    injectActivity(instance, activityProvider.get());
    injectUiDates(instance, uiDatesProvider.get());
    injectConfig(instance, configProvider.get());
    injectRoverData(instance, roverDataProvider.get());
    injectDeleteReplyDialog(instance, deleteReplyDialogProvider.get());
    injectReviewsPresenter(instance, reviewsPresenterProvider.get());
    injectRoverSchedulers(instance, roverSchedulersProvider.get());
    injectAsyncTaskWithDialogWrapper(instance, asyncTaskWithDialogWrapperProvider.get());
  }

  /**
   * The annotation names the fully qualified field that the setter writes, and it must keep
   * matching that field if the field is renamed. The setter only assigns, so a null argument is
   * stored as null.
   */
  @InjectedFieldSignature("com.eltatra.android.ui.profile.builders.ReviewCardBuilder.activity")
  public static void injectActivity(ReviewCardBuilder instance, RoverActivity activity) {
    instance.activity = activity;
  }

  @InjectedFieldSignature("com.eltatra.android.ui.profile.builders.ReviewCardBuilder.uiDates")
  public static void injectUiDates(ReviewCardBuilder instance, UIDates uiDates) {
    instance.uiDates = uiDates;
  }

  @InjectedFieldSignature("com.eltatra.android.ui.profile.builders.ReviewCardBuilder.config")
  public static void injectConfig(ReviewCardBuilder instance, Config config) {
    instance.config = config;
  }

  @InjectedFieldSignature("com.eltatra.android.ui.profile.builders.ReviewCardBuilder.roverData")
  public static void injectRoverData(ReviewCardBuilder instance, RoverData roverData) {
    instance.roverData = roverData;
  }

  /**
   * ReviewCardBuilder_Factory.get also calls this setter, so a change here affects builders made
   * by the factory as well as those filled by injectMembers.
   */
  @InjectedFieldSignature("com.eltatra.android.ui.profile.builders.ReviewCardBuilder.deleteReplyDialog")
  public static void injectDeleteReplyDialog(ReviewCardBuilder instance,
      DeleteReplyDialog deleteReplyDialog) {
    instance.deleteReplyDialog = deleteReplyDialog;
  }

  @InjectedFieldSignature("com.eltatra.android.ui.profile.builders.ReviewCardBuilder.reviewsPresenter")
  public static void injectReviewsPresenter(ReviewCardBuilder instance,
      ReviewsPresenter reviewsPresenter) {
    instance.reviewsPresenter = reviewsPresenter;
  }

  @InjectedFieldSignature("com.eltatra.android.ui.profile.builders.ReviewCardBuilder.roverSchedulers")
  public static void injectRoverSchedulers(ReviewCardBuilder instance,
      RoverSchedulers roverSchedulers) {
    instance.roverSchedulers = roverSchedulers;
  }

  /**
   * Last in both injectMembers and the factory's get, so a provider that throws earlier leaves
   * this field unset.
   */
  @InjectedFieldSignature("com.eltatra.android.ui.profile.builders.ReviewCardBuilder.asyncTaskWithDialogWrapper")
  public static void injectAsyncTaskWithDialogWrapper(ReviewCardBuilder instance,
      AsyncTaskWithDialogWrapper asyncTaskWithDialogWrapper) {
    instance.asyncTaskWithDialogWrapper = asyncTaskWithDialogWrapper;
  }
}
