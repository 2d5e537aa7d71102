/*
 * Supplies ActiveVisitImageChecks to Dagger by combining three dependencies: the active visit
 * repository, the image upload repository and the SDVLogger. The constructor only stores their
 * providers. get() resolves all three, in that order, and passes them to newInstance, which calls
 * the checks' constructor with the same argument order. Every get() therefore yields a new checks
 * object wired to whatever the providers return at that moment.
 */
package com.eltatra.android.ui.dashboard.v2.precommit;

import com.eltatra.android.images.repository.ImageUploadRepository;
import com.eltatra.android.ui.dashboard.v2.ActiveVisitRepository;
import com.eltatra.android.ui.dashboard.v2.SDVLogger;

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
public final class ActiveVisitImageChecks_Factory implements Factory<ActiveVisitImageChecks> {
  private final Provider<ActiveVisitRepository> activeVisitRepositoryProvider;

  private final Provider<ImageUploadRepository> imageUploadRepositoryProvider;

  private final Provider<SDVLogger> loggerProvider;

  public ActiveVisitImageChecks_Factory(
      Provider<ActiveVisitRepository> activeVisitRepositoryProvider,
      Provider<ImageUploadRepository> imageUploadRepositoryProvider,
      Provider<SDVLogger> loggerProvider) {
    this.activeVisitRepositoryProvider = activeVisitRepositoryProvider;
    this.imageUploadRepositoryProvider = imageUploadRepositoryProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public ActiveVisitImageChecks get() {
    // The argument order here must match newInstance's parameters; the three types all differ, so
    // a swap would fail to compile rather than silently miswire.
    return newInstance(activeVisitRepositoryProvider.get(), imageUploadRepositoryProvider.get(), loggerProvider.get());
  }

  public static ActiveVisitImageChecks_Factory create(
      Provider<ActiveVisitRepository> activeVisitRepositoryProvider,
      Provider<ImageUploadRepository> imageUploadRepositoryProvider,
      Provider<SDVLogger> loggerProvider) {
    return new ActiveVisitImageChecks_Factory(activeVisitRepositoryProvider, imageUploadRepositoryProvider, loggerProvider);
  }

  public static ActiveVisitImageChecks newInstance(ActiveVisitRepository activeVisitRepository,
      ImageUploadRepository imageUploadRepository, SDVLogger logger) {
    return new ActiveVisitImageChecks(activeVisitRepository, imageUploadRepository, logger);
  }
}
