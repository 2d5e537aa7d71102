/*
 * Builds AttachmentsPresenter instances from five providers: image selection repository, media
 * source wrangler, pick-media-source dialog, upload logger and attachments coordinator. create
 * only stores the providers. Each get call pulls one value from every provider and passes them
 * through newInstance to the presenter constructor in that fixed order. newInstance can also be
 * called directly with ready-made dependencies, bypassing the providers.
 */
package com.eltatra.android.ui.conversation;

import com.eltatra.android.images.repository.ImageSelectionRepository;
import com.eltatra.android.tracking.MediaUploadLogger;
import com.eltatra.android.ui.images.MediaSourceWrangler;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AttachmentsPresenter_Factory implements Factory<AttachmentsPresenter> {
  private final Provider<ImageSelectionRepository> imageSelectionRepositoryProvider;

  private final Provider<MediaSourceWrangler> mediaSourceWranglerProvider;

  private final Provider<PickMediaSourceDialog> mediaSourceDialogProvider;

  private final Provider<MediaUploadLogger> mediaUploadLoggerProvider;

  private final Provider<AttachmentsCoordinator> attachmentsCoordinatorProvider;

  public AttachmentsPresenter_Factory(
      Provider<ImageSelectionRepository> imageSelectionRepositoryProvider,
      Provider<MediaSourceWrangler> mediaSourceWranglerProvider,
      Provider<PickMediaSourceDialog> mediaSourceDialogProvider,
      Provider<MediaUploadLogger> mediaUploadLoggerProvider,
      Provider<AttachmentsCoordinator> attachmentsCoordinatorProvider) {
    this.imageSelectionRepositoryProvider = imageSelectionRepositoryProvider;
    this.mediaSourceWranglerProvider = mediaSourceWranglerProvider;
    this.mediaSourceDialogProvider = mediaSourceDialogProvider;
    this.mediaUploadLoggerProvider = mediaUploadLoggerProvider;
    this.attachmentsCoordinatorProvider = attachmentsCoordinatorProvider;
  }

  @Override
  public AttachmentsPresenter get() {
    // Nothing is cached here: every get builds a new presenter, and any reuse of its dependencies
    // comes from how their providers are scoped.
    return newInstance(imageSelectionRepositoryProvider.get(), mediaSourceWranglerProvider.get(), mediaSourceDialogProvider.get(), mediaUploadLoggerProvider.get(), attachmentsCoordinatorProvider.get());
  }

  public static AttachmentsPresenter_Factory create(
      Provider<ImageSelectionRepository> imageSelectionRepositoryProvider,
      Provider<MediaSourceWrangler> mediaSourceWranglerProvider,
      Provider<PickMediaSourceDialog> mediaSourceDialogProvider,
      Provider<MediaUploadLogger> mediaUploadLoggerProvider,
      Provider<AttachmentsCoordinator> attachmentsCoordinatorProvider) {
    // Only wraps the providers; no dependency is fetched until get is called.
    return new AttachmentsPresenter_Factory(imageSelectionRepositoryProvider, mediaSourceWranglerProvider, mediaSourceDialogProvider, mediaUploadLoggerProvider, attachmentsCoordinatorProvider);
  }

  public static AttachmentsPresenter newInstance(ImageSelectionRepository imageSelectionRepository,
      MediaSourceWrangler mediaSourceWrangler, PickMediaSourceDialog mediaSourceDialog,
      MediaUploadLogger mediaUploadLogger, AttachmentsCoordinator attachmentsCoordinator) {
    // Plain constructor call with no provider involved, so the caller decides which coordinator
    // instance the presenter works on.
    return new AttachmentsPresenter(imageSelectionRepository, mediaSourceWrangler, mediaSourceDialog, mediaUploadLogger, attachmentsCoordinator);
  }
}
