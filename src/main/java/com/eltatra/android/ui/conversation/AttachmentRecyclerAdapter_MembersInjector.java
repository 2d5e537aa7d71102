/*
 * Fills the two injected fields of an existing recycler adapter. injectMembers takes a value from
 * each provider and hands it to the static setter for that field. The factory also calls those
 * setters directly after construction. Each setter writes a single field and does nothing else, so
 * the values can be set in either order.
 */
package com.eltatra.android.ui.conversation;

import com.eltatra.android.tracking.MediaUploadLogger;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AttachmentRecyclerAdapter_MembersInjector implements MembersInjector<AttachmentRecyclerAdapter> {
  private final Provider<AttachmentsCoordinator> coordinatorProvider;

  private final Provider<MediaUploadLogger> mediaUploadLoggerProvider;

  public AttachmentRecyclerAdapter_MembersInjector(
      Provider<AttachmentsCoordinator> coordinatorProvider,
      Provider<MediaUploadLogger> mediaUploadLoggerProvider) {
    this.coordinatorProvider = coordinatorProvider;
    this.mediaUploadLoggerProvider = mediaUploadLoggerProvider;
  }

  public static MembersInjector<AttachmentRecyclerAdapter> create(
      Provider<AttachmentsCoordinator> coordinatorProvider,
      Provider<MediaUploadLogger> mediaUploadLoggerProvider) {
    return new AttachmentRecyclerAdapter_MembersInjector(coordinatorProvider, mediaUploadLoggerProvider);
  }

  @Override
  public void injectMembers(AttachmentRecyclerAdapter instance) {
    // The coordinator is set before the logger, though neither setter depends on the other field.
    injectCoordinator(instance, coordinatorProvider.get());
    injectMediaUploadLogger(instance, mediaUploadLoggerProvider.get());
  }

  // The annotation names the field this setter writes. Because the field is package-private, the
  // setter must stay in the adapter's package.
  @InjectedFieldSignature("com.eltatra.android.ui.conversation.AttachmentRecyclerAdapter.coordinator")
  public static void injectCoordinator(AttachmentRecyclerAdapter instance,
      AttachmentsCoordinator coordinator) {
    instance.coordinator = coordinator;
  }

  @InjectedFieldSignature("com.eltatra.android.ui.conversation.AttachmentRecyclerAdapter.mediaUploadLogger")
  public static void injectMediaUploadLogger(AttachmentRecyclerAdapter instance,
      MediaUploadLogger mediaUploadLogger) {
    instance.mediaUploadLogger = mediaUploadLogger;
  }
}
