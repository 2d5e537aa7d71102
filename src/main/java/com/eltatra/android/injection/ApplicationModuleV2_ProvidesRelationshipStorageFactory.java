/*
 * Supplies RelationshipsDataClient.Store by resolving a RoverData from its provider and handing it
 * to ApplicationModuleV2.providesRelationshipStorage. A null return from the module method is
 * turned into an exception. Because the factory keeps no instance, each get() resolves RoverData
 * and calls the module again.
 */
package com.eltatra.android.injection;

import com.eltatra.android.RoverData;
import com.eltatra.android.ui.relationships.RelationshipsDataClient;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ApplicationModuleV2_ProvidesRelationshipStorageFactory implements Factory<RelationshipsDataClient.Store> {
  private final ApplicationModuleV2 module;

  // Read lazily: RoverData is only requested when get() runs, not when the factory is built.
  private final Provider<RoverData> roverDataProvider;

  public ApplicationModuleV2_ProvidesRelationshipStorageFactory(ApplicationModuleV2 module,
      Provider<RoverData> roverDataProvider) {
    this.module = module;
    this.roverDataProvider = roverDataProvider;
  }

  @Override
  public RelationshipsDataClient.Store get() {
    return providesRelationshipStorage(module, roverDataProvider.get());
  }

  public static ApplicationModuleV2_ProvidesRelationshipStorageFactory create(
      ApplicationModuleV2 module, Provider<RoverData> roverDataProvider) {
    return new ApplicationModuleV2_ProvidesRelationshipStorageFactory(module, roverDataProvider);
  }

  public static RelationshipsDataClient.Store providesRelationshipStorage(
      ApplicationModuleV2 instance, RoverData roverData) {
    return Preconditions.checkNotNullFromProvides(instance.providesRelationshipStorage(roverData));
  }
}
