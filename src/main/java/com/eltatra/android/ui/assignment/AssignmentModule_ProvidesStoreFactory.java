/*
 * Dagger factory for the store binding. get reads RoverData from its provider and returns it
 * through the module's providesStore, so the store handed to AssignmentDataClient is that same
 * RoverData object.
 */
package com.eltatra.android.ui.assignment;

import com.eltatra.android.RoverData;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AssignmentModule_ProvidesStoreFactory implements Factory<AssignmentDataClient.Store> {
  private final AssignmentModule module;

  private final Provider<RoverData> dataProvider;

  public AssignmentModule_ProvidesStoreFactory(AssignmentModule module,
      Provider<RoverData> dataProvider) {
    this.module = module;
    this.dataProvider = dataProvider;
  }

  @Override
  public AssignmentDataClient.Store get() {
    return providesStore(module, dataProvider.get());
  }

  public static AssignmentModule_ProvidesStoreFactory create(AssignmentModule module,
      Provider<RoverData> dataProvider) {
    return new AssignmentModule_ProvidesStoreFactory(module, dataProvider);
  }

  public static AssignmentDataClient.Store providesStore(AssignmentModule instance,
      RoverData data) {
    // A null RoverData from the provider fails here with a NullPointerException, since
    // providesStore returns its argument unchanged.
    return Preconditions.checkNotNullFromProvides(instance.providesStore(data));
  }
}
