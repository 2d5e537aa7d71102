/*
 * Supplies AssignmentUnitDetailsPresenter instances for Dagger. On each get(), it resolves an
 * AssignmentUnitDetailsRepository provider and a Context provider, then passes both to the
 * presenter constructor through newInstance.
 */
package com.eltatra.android.assignment.details;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AssignmentUnitDetailsPresenter_Factory implements Factory<AssignmentUnitDetailsPresenter> {
  private final Provider<AssignmentUnitDetailsRepository> repositoryProvider;

  private final Provider<Context> contextProvider;

  public AssignmentUnitDetailsPresenter_Factory(
      Provider<AssignmentUnitDetailsRepository> repositoryProvider,
      Provider<Context> contextProvider) {
    this.repositoryProvider = repositoryProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public AssignmentUnitDetailsPresenter get() {
    // Resolves the repository first and then the context, and passes them to newInstance in that
    // order. Every call builds a new presenter, while the repository and context may be shared
    // depending on how their bindings are scoped.
    return newInstance(repositoryProvider.get(), contextProvider.get());
  }

  public static AssignmentUnitDetailsPresenter_Factory create(
      Provider<AssignmentUnitDetailsRepository> repositoryProvider,
      Provider<Context> contextProvider) {
    return new AssignmentUnitDetailsPresenter_Factory(repositoryProvider, contextProvider);
  }

  public static AssignmentUnitDetailsPresenter newInstance(
      AssignmentUnitDetailsRepository repository, Context context) {
    return new AssignmentUnitDetailsPresenter(repository, context);
  }
}
