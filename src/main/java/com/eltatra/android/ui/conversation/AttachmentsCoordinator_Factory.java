/*
 * Builds an attachments coordinator for Dagger. get runs the no-argument constructor and then sets
 * the file-deleter and remote-image-processor fields from their providers through the members
 * injector. This factory keeps no instance itself, so each get call returns a new coordinator.
 */
package com.eltatra.android.ui.conversation;

import com.eltatra.android.images.RemoteImageProcessor;
import com.eltatra.android.utils.FileDeleter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AttachmentsCoordinator_Factory implements Factory<AttachmentsCoordinator> {
  private final Provider<FileDeleter> deleterProvider;

  private final Provider<RemoteImageProcessor> ripProvider;

  public AttachmentsCoordinator_Factory(Provider<FileDeleter> deleterProvider,
      Provider<RemoteImageProcessor> ripProvider) {
    this.deleterProvider = deleterProvider;
    this.ripProvider = ripProvider;
  }

  @Override
  public AttachmentsCoordinator get() {
    // Both fields must be set before any removal, because removeAtIndex uses one of them for every
    // removed entry.
    AttachmentsCoordinator instance = newInstance();
    AttachmentsCoordinator_MembersInjector.injectDeleter(instance, deleterProvider.get());
    AttachmentsCoordinator_MembersInjector.injectRip(instance, ripProvider.get());
    return instance;
  }

  public static AttachmentsCoordinator_Factory create(Provider<FileDeleter> deleterProvider,
      Provider<RemoteImageProcessor> ripProvider) {
    return new AttachmentsCoordinator_Factory(deleterProvider, ripProvider);
  }

  public static AttachmentsCoordinator newInstance() {
    return new AttachmentsCoordinator();
  }
}
