/*
 * Fills the file-deleter and remote-image-processor fields of an existing coordinator.
 * injectMembers takes a value from each provider and passes it to the static setter for that
 * field. The factory also calls these setters right after construction. The two setters are
 * independent of each other.
 */
package com.eltatra.android.ui.conversation;

import com.eltatra.android.images.RemoteImageProcessor;
import com.eltatra.android.utils.FileDeleter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AttachmentsCoordinator_MembersInjector implements MembersInjector<AttachmentsCoordinator> {
  private final Provider<FileDeleter> deleterProvider;

  private final Provider<RemoteImageProcessor> ripProvider;

  public AttachmentsCoordinator_MembersInjector(Provider<FileDeleter> deleterProvider,
      Provider<RemoteImageProcessor> ripProvider) {
    this.deleterProvider = deleterProvider;
    this.ripProvider = ripProvider;
  }

  public static MembersInjector<AttachmentsCoordinator> create(
      Provider<FileDeleter> deleterProvider, Provider<RemoteImageProcessor> ripProvider) {
    return new AttachmentsCoordinator_MembersInjector(deleterProvider, ripProvider);
  }

  @Override
  public void injectMembers(AttachmentsCoordinator instance) {
    injectDeleter(instance, deleterProvider.get());
    injectRip(instance, ripProvider.get());
  }

  // The annotation names the target field. The field is package-private, so this setter must stay
  // in the coordinator's package.
  @InjectedFieldSignature("com.eltatra.android.ui.conversation.AttachmentsCoordinator.deleter")
  public static void injectDeleter(AttachmentsCoordinator instance, FileDeleter deleter) {
    instance.deleter = deleter;
  }

  // rip is used only for pending remote images, which removal marks as deletable instead of
  // deleting them at once.
  @InjectedFieldSignature("com.eltatra.android.ui.conversation.AttachmentsCoordinator.rip")
  public static void injectRip(AttachmentsCoordinator instance, RemoteImageProcessor rip) {
    instance.rip = rip;
  }
}
