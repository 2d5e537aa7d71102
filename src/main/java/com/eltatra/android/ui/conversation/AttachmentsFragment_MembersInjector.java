/*
 * Sets the fragment's coordinator and presenter fields from the two providers it was built with.
 * injectMembers fetches one instance from each provider and assigns the coordinator first, then
 * the presenter. The static inject methods each do a single assignment and can be called on their
 * own. These direct assignments from outside the class work because both fields are public on the
 * fragment.
 */
package com.eltatra.android.ui.conversation;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AttachmentsFragment_MembersInjector implements MembersInjector<AttachmentsFragment> {
  private final Provider<AttachmentsCoordinator> coordinatorProvider;

  private final Provider<AttachmentsPresenter> presenterProvider;

  public AttachmentsFragment_MembersInjector(
      Provider<AttachmentsCoordinator> coordinatorProvider,
      Provider<AttachmentsPresenter> presenterProvider) {
    this.coordinatorProvider = coordinatorProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<AttachmentsFragment> create(
      Provider<AttachmentsCoordinator> coordinatorProvider,
      Provider<AttachmentsPresenter> presenterProvider) {
    return new AttachmentsFragment_MembersInjector(coordinatorProvider, presenterProvider);
  }

  @Override
  public void injectMembers(AttachmentsFragment instance) {
    // Each call asks the providers again, so whether fragments share instances depends on how the
    // providers are scoped.
    injectCoordinator(instance, coordinatorProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  @InjectedFieldSignature("com.eltatra.android.ui.conversation.AttachmentsFragment.coordinator")
  public static void injectCoordinator(AttachmentsFragment instance,
      AttachmentsCoordinator coordinator) {
    instance.coordinator = coordinator;
  }

  @InjectedFieldSignature("com.eltatra.android.ui.conversation.AttachmentsFragment.presenter")
  public static void injectPresenter(AttachmentsFragment instance,
      AttachmentsPresenter presenter) {
    instance.presenter = presenter;
  }
}
