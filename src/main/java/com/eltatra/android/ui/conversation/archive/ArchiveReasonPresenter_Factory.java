/*
 * Creates ArchiveReasonPresenter instances for injection: get resolves a repository from its
 * provider and hands it to newInstance, which calls the constructor; create wraps a provider in a
 * new factory.
 */
package com.eltatra.android.ui.conversation.archive;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class ArchiveReasonPresenter_Factory implements Factory<ArchiveReasonPresenter> {
  private final Provider<ArchiveReasonRepository> archiveReasonRepositoryProvider;

  public ArchiveReasonPresenter_Factory(
      Provider<ArchiveReasonRepository> archiveReasonRepositoryProvider) {
    this.archiveReasonRepositoryProvider = archiveReasonRepositoryProvider;
  }

  @Override
  public ArchiveReasonPresenter get() {
    // A repository is requested on each call, so each presenter gets whatever the provider returns
    // at that moment.
    return newInstance(archiveReasonRepositoryProvider.get());
  }

  public static ArchiveReasonPresenter_Factory create(
      Provider<ArchiveReasonRepository> archiveReasonRepositoryProvider) {
    return new ArchiveReasonPresenter_Factory(archiveReasonRepositoryProvider);
  }

  public static ArchiveReasonPresenter newInstance(
      ArchiveReasonRepository archiveReasonRepository) {
    return new ArchiveReasonPresenter(archiveReasonRepository);
  }
}
