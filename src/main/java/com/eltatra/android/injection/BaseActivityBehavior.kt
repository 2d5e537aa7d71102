package com.eltatra.android.injection

/**
 * What a fragment may ask of its host activity: RoverFragment asks it to refresh the offline
 * indicator on resume (RoverActivity implements it).
 */
interface BaseActivityBehavior {
    fun updateOfflineIndicator(animate: Boolean)
}
