/*
 * Builds a recycler adapter for Dagger. get first runs the no-argument constructor and then sets
 * the coordinator and usage-logger fields with values taken from the two providers. The static
 * create and newInstance methods let a component build the factory or a bare adapter. This factory
 * keeps no instance, so each get call makes a new adapter.
 */
package com.eltatra.android.ui.conversation;

import com.eltatra.android.tracking.MediaUploadLogger;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AttachmentRecyclerAdapter_Factory implements Factory<AttachmentRecyclerAdapter> {
  private final Provider<AttachmentsCoordinator> coordinatorProvider;

  private final Provider<MediaUploadLogger> mediaUploadLoggerProvider;

  public AttachmentRecyclerAdapter_Factory(Provider<AttachmentsCoordinator> coordinatorProvider,
      Provider<MediaUploadLogger> mediaUploadLoggerProvider) {
    this.coordinatorProvider = coordinatorProvider;
    this.mediaUploadLoggerProvider = mediaUploadLoggerProvider;
  }

  @Override
  public AttachmentRecyclerAdapter get() {
    // Fields are set after construction because the adapter takes them as injected fields, not as
    // constructor arguments.
    AttachmentRecyclerAdapter instance = newInstance();
    AttachmentRecyclerAdapter_MembersInjector.injectCoordinator(instance, coordinatorProvider.get());
    AttachmentRecyclerAdapter_MembersInjector.injectMediaUploadLogger(instance, mediaUploadLoggerProvider.get());
    return instance;
  }

  public static AttachmentRecyclerAdapter_Factory create(
      Provider<AttachmentsCoordinator> coordinatorProvider,
      Provider<MediaUploadLogger> mediaUploadLoggerProvider) {
    return new AttachmentRecyclerAdapter_Factory(coordinatorProvider, mediaUploadLoggerProvider);
  }

  public static AttachmentRecyclerAdapter newInstance() {
    return new AttachmentRecyclerAdapter();
  }
}
