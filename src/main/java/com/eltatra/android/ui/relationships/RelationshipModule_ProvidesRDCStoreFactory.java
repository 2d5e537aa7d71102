/*
 * Produces a RelationshipsDataClient.Store on each get() call by taking a RoverData from its
 * provider and passing it to the module's providesRDCStore method. The static providesRDCStore
 * helper adds a non-null check on whatever the module method returns.
 */
package com.eltatra.android.ui.relationships;

import com.eltatra.android.RoverData;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
public final class RelationshipModule_ProvidesRDCStoreFactory implements Factory<RelationshipsDataClient.Store> {
  private final RelationshipModule module;

  private final Provider<RoverData> roverDataProvider;

  public RelationshipModule_ProvidesRDCStoreFactory(RelationshipModule module,
      Provider<RoverData> roverDataProvider) {
    this.module = module;
    this.roverDataProvider = roverDataProvider;
  }

  @Override
  public RelationshipsDataClient.Store get() {
    // The RoverData provider is queried on every get(), so any caching comes from that provider,
    // not from this class.
    return providesRDCStore(module, roverDataProvider.get());
  }

  public static RelationshipModule_ProvidesRDCStoreFactory create(RelationshipModule module,
      Provider<RoverData> roverDataProvider) {
    return new RelationshipModule_ProvidesRDCStoreFactory(module, roverDataProvider);
  }

  public static RelationshipsDataClient.Store providesRDCStore(RelationshipModule instance,
      RoverData roverData) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null, so a
    // null RoverData fails here rather than later.
    return Preconditions.checkNotNullFromProvides(instance.providesRDCStore(roverData));
  }
}
