/*
 * Builds ActiveVisitPhotoPresenter objects from eight providers held in final fields. get() lets
 * this class serve wherever a Provider of the presenter is wanted: it fetches one value from each
 * provider and hands them to newInstance, which calls the presenter constructor positionally. Its
 * ActiveVisitRepository and SDVLogger inputs are the types that ActiveVisitRepository_Factory and
 * SDVLogger_Factory build. The factory keeps no state beyond its providers, so get() can be called
 * any number of times.
 */
package com.eltatra.android.ui.dashboard.v2;

import android.content.res.Resources;

import com.eltatra.android.images.ImageAnalyzer;
import com.eltatra.android.images.repository.ImageSelectionRepository;
import com.eltatra.android.images.repository.ImageUploadRepository;
import com.eltatra.android.ui.dashboard.v2.dialog.MediaTypeSelectorDialog;
import com.eltatra.android.utils.rx.RoverSchedulers;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class ActiveVisitPhotoPresenter_Factory implements Factory<ActiveVisitPhotoPresenter> {
  /**
   * Nothing is resolved when the factory is made; a null provider throws only once get() reaches
   * it.
   */
  private final Provider<ActiveVisitRepository> activeVisitRepositoryProvider;

  private final Provider<ImageUploadRepository> imageUploadRepositoryProvider;

  private final Provider<MediaTypeSelectorDialog> mediaTypeSelectorDialogProvider;

  private final Provider<Resources> resourcesProvider;

  private final Provider<RoverSchedulers> schedulersProvider;

  private final Provider<ImageSelectionRepository> imageSelectionRepositoryProvider;

  private final Provider<SDVLogger> loggerProvider;

  private final Provider<ImageAnalyzer> imageAnalyzerProvider;

  public ActiveVisitPhotoPresenter_Factory(
      Provider<ActiveVisitRepository> activeVisitRepositoryProvider,
      Provider<ImageUploadRepository> imageUploadRepositoryProvider,
      Provider<MediaTypeSelectorDialog> mediaTypeSelectorDialogProvider,
      Provider<Resources> resourcesProvider, Provider<RoverSchedulers> schedulersProvider,
      Provider<ImageSelectionRepository> imageSelectionRepositoryProvider,
      Provider<SDVLogger> loggerProvider, Provider<ImageAnalyzer> imageAnalyzerProvider) {
    this.activeVisitRepositoryProvider = activeVisitRepositoryProvider;
    this.imageUploadRepositoryProvider = imageUploadRepositoryProvider;
    this.mediaTypeSelectorDialogProvider = mediaTypeSelectorDialogProvider;
    this.resourcesProvider = resourcesProvider;
    this.schedulersProvider = schedulersProvider;
    this.imageSelectionRepositoryProvider = imageSelectionRepositoryProvider;
    this.loggerProvider = loggerProvider;
    this.imageAnalyzerProvider = imageAnalyzerProvider;
  }

  /**
   * Static equivalent of the constructor. It always returns a fresh factory, unlike
   * FileWriter_Factory.create, which hands back one shared instance.
   */
  public static ActiveVisitPhotoPresenter_Factory create(
      Provider<ActiveVisitRepository> activeVisitRepositoryProvider,
      Provider<ImageUploadRepository> imageUploadRepositoryProvider,
      Provider<MediaTypeSelectorDialog> mediaTypeSelectorDialogProvider,
      Provider<Resources> resourcesProvider, Provider<RoverSchedulers> schedulersProvider,
      Provider<ImageSelectionRepository> imageSelectionRepositoryProvider,
      Provider<SDVLogger> loggerProvider, Provider<ImageAnalyzer> imageAnalyzerProvider) {
    return new ActiveVisitPhotoPresenter_Factory(activeVisitRepositoryProvider, imageUploadRepositoryProvider, mediaTypeSelectorDialogProvider, resourcesProvider, schedulersProvider, imageSelectionRepositoryProvider, loggerProvider, imageAnalyzerProvider);
  }

  /**
   * Builds the presenter directly from values a caller already holds, with no providers involved.
   * Arguments reach the constructor in exactly this order, so reordering these parameters means
   * changing the constructor call too.
   */
  public static ActiveVisitPhotoPresenter newInstance(
      ActiveVisitRepository activeVisitRepository,
      ImageUploadRepository imageUploadRepository, MediaTypeSelectorDialog mediaTypeSelectorDialog,
      Resources resources, RoverSchedulers schedulers,
      ImageSelectionRepository imageSelectionRepository, SDVLogger logger,
      ImageAnalyzer imageAnalyzer) {
    return new ActiveVisitPhotoPresenter(activeVisitRepository, imageUploadRepository, mediaTypeSelectorDialog, resources, schedulers, imageSelectionRepository, logger, imageAnalyzer);
  }

  /**
   * Each call fetches all eight values in field order and returns a new presenter. Whether the
   * dependencies inside it are shared between presenters depends on the providers passed in, not
   * on this class.
   */
  @Override
  public ActiveVisitPhotoPresenter get() {
    return newInstance(activeVisitRepositoryProvider.get(), imageUploadRepositoryProvider.get(), mediaTypeSelectorDialogProvider.get(), resourcesProvider.get(), schedulersProvider.get(), imageSelectionRepositoryProvider.get(), loggerProvider.get(), imageAnalyzerProvider.get());
  }
}
