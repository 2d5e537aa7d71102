/*
 * Supplies AttachmentsPresenter instances by delegating to the module's
 * providesAttachmentsPresenter method. get resolves five dependencies in order: image selection
 * repository, media source wrangler, pick-media dialog, upload logger and coordinator. It passes
 * them with the module to the static helper, which calls the module and rejects a null result. The
 * same module object is used for every presenter this factory builds.
 */
package com.eltatra.android.messaging.thread;

import com.eltatra.android.images.repository.ImageSelectionRepository;
import com.eltatra.android.tracking.MediaUploadLogger;
import com.eltatra.android.ui.conversation.AttachmentsCoordinator;
import com.eltatra.android.ui.conversation.AttachmentsPresenter;
import com.eltatra.android.ui.conversation.PickMediaSourceDialog;
import com.eltatra.android.ui.images.MediaSourceWrangler;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
public final class MessageThreadActivityModuleV1_ProvidesAttachmentsPresenterFactory implements Factory<AttachmentsPresenter> {
  /**
   * Module object whose providesAttachmentsPresenter does the actual construction; it is fixed at
   * construction and reused by every get call.
   */
  private final MessageThreadActivityModuleV1 module;

  private final Provider<ImageSelectionRepository> imagesSelectionRepositoryProvider;

  private final Provider<MediaSourceWrangler> mediaSourceWranglerProvider;

  private final Provider<PickMediaSourceDialog> mediaSourceDialogProvider;

  private final Provider<MediaUploadLogger> mediaUploadLoggerProvider;

  private final Provider<AttachmentsCoordinator> attachmentsCoordinatorProvider;

  /**
   * Only stores the module and providers; no dependency is resolved until get runs.
   */
  public MessageThreadActivityModuleV1_ProvidesAttachmentsPresenterFactory(
      MessageThreadActivityModuleV1 module,
      Provider<ImageSelectionRepository> imagesSelectionRepositoryProvider,
      Provider<MediaSourceWrangler> mediaSourceWranglerProvider,
      Provider<PickMediaSourceDialog> mediaSourceDialogProvider,
      Provider<MediaUploadLogger> mediaUploadLoggerProvider,
      Provider<AttachmentsCoordinator> attachmentsCoordinatorProvider) {
    this.module = module;
    this.imagesSelectionRepositoryProvider = imagesSelectionRepositoryProvider;
    this.mediaSourceWranglerProvider = mediaSourceWranglerProvider;
    this.mediaSourceDialogProvider = mediaSourceDialogProvider;
    this.mediaUploadLoggerProvider = mediaUploadLoggerProvider;
    this.attachmentsCoordinatorProvider = attachmentsCoordinatorProvider;
  }

  @Override
  public AttachmentsPresenter get() {
    // Every provider is asked again on each call, so a new presenter is built each time unless
    // something around this factory caches its result. The pick-media dialog provider may in turn
    // pull a FragmentActivity.
    return providesAttachmentsPresenter(module, imagesSelectionRepositoryProvider.get(), mediaSourceWranglerProvider.get(), mediaSourceDialogProvider.get(), mediaUploadLoggerProvider.get(), attachmentsCoordinatorProvider.get());
  }

  public static MessageThreadActivityModuleV1_ProvidesAttachmentsPresenterFactory create(
      MessageThreadActivityModuleV1 module,
      Provider<ImageSelectionRepository> imagesSelectionRepositoryProvider,
      Provider<MediaSourceWrangler> mediaSourceWranglerProvider,
      Provider<PickMediaSourceDialog> mediaSourceDialogProvider,
      Provider<MediaUploadLogger> mediaUploadLoggerProvider,
      Provider<AttachmentsCoordinator> attachmentsCoordinatorProvider) {
    return new MessageThreadActivityModuleV1_ProvidesAttachmentsPresenterFactory(module, imagesSelectionRepositoryProvider, mediaSourceWranglerProvider, mediaSourceDialogProvider, mediaUploadLoggerProvider, attachmentsCoordinatorProvider);
  }

  /**
   * Static so callers holding resolved values can skip the providers; the parameter order must
   * match the module method's, since the values are forwarded positionally.
   */
  public static AttachmentsPresenter providesAttachmentsPresenter(
      MessageThreadActivityModuleV1 instance, ImageSelectionRepository imagesSelectionRepository,
      MediaSourceWrangler mediaSourceWrangler, PickMediaSourceDialog mediaSourceDialog,
      MediaUploadLogger mediaUploadLogger, AttachmentsCoordinator attachmentsCoordinator) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so a
    // missing presenter fails here rather than at the injection site.
    return Preconditions.checkNotNullFromProvides(instance.providesAttachmentsPresenter(imagesSelectionRepository, mediaSourceWrangler, mediaSourceDialog, mediaUploadLogger, attachmentsCoordinator));
  }
}
