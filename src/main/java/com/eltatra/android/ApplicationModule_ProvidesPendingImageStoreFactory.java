/*
 * Supplies RemoteImageProcessor.Store by passing resolved RoverData to
 * ApplicationModule.providesPendingImageStore. The bound type is the nested Store interface rather
 * than the processor itself.
 */
package com.eltatra.android;

import com.eltatra.android.images.RemoteImageProcessor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
public final class ApplicationModule_ProvidesPendingImageStoreFactory implements Factory<RemoteImageProcessor.Store> {
  private final ApplicationModule module;

  private final Provider<RoverData> dataProvider;

  public ApplicationModule_ProvidesPendingImageStoreFactory(ApplicationModule module,
      Provider<RoverData> dataProvider) {
    this.module = module;
    this.dataProvider = dataProvider;
  }

  @Override
  public RemoteImageProcessor.Store get() {
    // RoverData is fetched on each call, and the resulting store is not cached in this class.
    return providesPendingImageStore(module, dataProvider.get());
  }

  public static ApplicationModule_ProvidesPendingImageStoreFactory create(ApplicationModule module,
      Provider<RoverData> dataProvider) {
    return new ApplicationModule_ProvidesPendingImageStoreFactory(module, dataProvider);
  }

  public static RemoteImageProcessor.Store providesPendingImageStore(ApplicationModule instance,
      RoverData data) {
    // A null store from the module is rejected with a NullPointerException by
    // checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(instance.providesPendingImageStore(data));
  }
}
