/*
 * Holds one RoverData, set either through the secondary constructor or later; reading it before
 * assignment throws UninitializedPropertyAccessException.
 */
package com.eltatra.android.injection

import com.eltatra.android.RoverData

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class RoverDataContainer @Inject constructor() {
  lateinit var roverData: RoverData

  constructor(roverData: RoverData) : this() {
    this.roverData = roverData
  }
}
