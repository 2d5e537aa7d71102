/*
 * Room entity recording one walk for a client. The row stores when the walk started and ended, the
 * pets by URL and name, the distance walked and the GPS data, and links to a pending visit id.
 */
package com.eltatra.android.storage.room

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

import com.eltatra.api.dates.LongDate
import com.eltatra.api.models.servicedelivery.GpsData

@Entity(tableName = "VisitWalk")
data class VisitWalk(

    @ColumnInfo(name = "start")
    val start: LongDate,

    @ColumnInfo(name = "end")
    var end: LongDate? = null,

    @ColumnInfo(name = "client_id")
    @PrimaryKey
    val clientId: String,

    @ColumnInfo(name = "pets")
    val petUrls: List<String>,

    @ColumnInfo(name = "distance_in_meters")
    var distanceInMeters: Int = 0,

    @ColumnInfo(name = "gps_data")
    var gpsData: GpsData = GpsData(),

    @ColumnInfo(name = "pending_visit_id")
    val pendingVisitId: String,

    @ColumnInfo(name = "pet_names")
    val petNames: List<String>
) {
    /**
     * True until end is assigned; any non-null end marks the walk finished.
     */
    val isActive: Boolean
        get() = end == null
}
