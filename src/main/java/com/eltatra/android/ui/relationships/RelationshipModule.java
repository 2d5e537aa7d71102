/*
 * Binds RelationshipsDataClient.Store to RoverData by handing back the injected RoverData object
 * itself.
 */
package com.eltatra.android.ui.relationships;

import com.eltatra.android.RoverData;

import dagger.Provides;

@dagger.Module
public class RelationshipModule {
    @Provides
    RelationshipsDataClient.Store providesRDCStore(RoverData roverData) {
        return roverData;
    }
}
