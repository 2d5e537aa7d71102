/*
 * Binds RoverData as the implementation of three store interfaces, so a request for any of them
 * returns the RoverData instance the graph provides. RoverData must implement all three, or the
 * code does not compile.
 */
package com.eltatra.android.injection

import com.eltatra.android.RoverData
import com.eltatra.android.images.RemoteImageProcessor
import com.eltatra.android.ui.assignment.AssignmentDataClient
import com.eltatra.android.ui.relationships.RelationshipsDataClient

import dagger.Binds
import dagger.Module

@Module
abstract class RoverDataModule {

  @Binds
  abstract fun provideAssignmentDataClientStore(roverData: RoverData) : AssignmentDataClient.Store

  @Binds
  abstract fun provideRelationshipStorage(roverData: RoverData) : RelationshipsDataClient.Store

  @Binds
  abstract fun provideImageProcessingStore(roverData: RoverData) : RemoteImageProcessor.Store
}
