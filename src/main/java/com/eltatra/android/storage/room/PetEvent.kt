/*
 * Room entity recording one event of a given type for a pet during a visit.
 */
package com.eltatra.android.storage.room

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class PetEvent(
        @ColumnInfo(name = "pet")
        val petUrl: String,
        @ColumnInfo(name = "event_type")
        val eventType: String,
        @ColumnInfo(name = "timestamp")
        val timestamp: String?,
        @ColumnInfo(name = "visit_url")
        val visitUrl: String
) {

    /**
     * Stays 0 until an insert lets Room assign the key. Because it sits outside the constructor,
     * data-class equality ignores it.
     */
    @PrimaryKey(autoGenerate = true)
    var id: Long = 0
}
