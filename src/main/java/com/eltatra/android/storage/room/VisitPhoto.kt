/*
 * Room row recording one photo for a pending visit, keyed by the visit id, with optional remote,
 * cached and icon image strings.
 */
package com.eltatra.android.storage.room

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class VisitPhoto(
        @ColumnInfo(name = "remote_image") val remoteImage: String?,
        @ColumnInfo(name = "cache_image") val cacheImage: String?,
        @ColumnInfo(name = "pending_visit_id") val visitId: String,
        @ColumnInfo(name = "image_icon") val imageIcon: String?
) {
    /**
     * Kept out of the constructor with a default of 0 so that Room assigns the key on insert.
     */
    @PrimaryKey(autoGenerate = true)
    var id: Long = 0

}
