/*
 * Fills the archiveReasonPresenter field of an ArchiveReasonDialogFragment. injectMembers takes
 * one presenter from the provider and passes it to the static injectArchiveReasonPresenter, which
 * assigns the field directly; create wraps the provider in a new injector.
 */
package com.eltatra.android.ui.conversation.archive;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class ArchiveReasonDialogFragment_MembersInjector implements MembersInjector<ArchiveReasonDialogFragment> {
  private final Provider<ArchiveReasonPresenter> archiveReasonPresenterProvider;

  public ArchiveReasonDialogFragment_MembersInjector(
      Provider<ArchiveReasonPresenter> archiveReasonPresenterProvider) {
    this.archiveReasonPresenterProvider = archiveReasonPresenterProvider;
  }

  public static MembersInjector<ArchiveReasonDialogFragment> create(
      Provider<ArchiveReasonPresenter> archiveReasonPresenterProvider) {
    return new ArchiveReasonDialogFragment_MembersInjector(archiveReasonPresenterProvider);
  }

  @Override
  public void injectMembers(ArchiveReasonDialogFragment instance) {
    // The provider is queried on every injection, so whether fragments share a presenter depends
    // on how that provider is scoped.
    injectArchiveReasonPresenter(instance, archiveReasonPresenterProvider.get());
  }

  @InjectedFieldSignature("com.eltatra.android.ui.conversation.archive.ArchiveReasonDialogFragment.archiveReasonPresenter")
  public static void injectArchiveReasonPresenter(ArchiveReasonDialogFragment instance,
      ArchiveReasonPresenter archiveReasonPresenter) {
    // Direct assignment needs the fragment field to be accessible from this package.
    instance.archiveReasonPresenter = archiveReasonPresenter;
  }
}
