/*
 * Room database over six entity tables at schema version 8, with date, GPS and string-list
 * converters, and two DAOs for access.
 */
package com.eltatra.android.storage.room

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters

@Database(
        entities = [StoredTodayItem::class, SensitiveData::class, PetNameImage::class, PetEvent::class, VisitWalk::class, VisitPhoto::class],
        version = 8,
        exportSchema = true
)
@TypeConverters(LongDateConverter::class,
        GpsDataConverter::class,
        ListStringConverter::class)
abstract class RoverStorage : RoomDatabase() {
    abstract fun todayItemDao(): TodayItemDao
    abstract fun activeVisitDao(): ActiveVisitDao
}
