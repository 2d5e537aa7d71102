/*
 * Maps a LongDate to its time value in a Long column, storing null as 0 and reading 0 back as
 * null.
 */
package com.eltatra.android.storage.room

import androidx.room.TypeConverter

import com.eltatra.api.dates.LongDate

class LongDateConverter {
    @TypeConverter
    fun longDateFromLong(date: Long): LongDate? {
        return if (date == 0L) null else LongDate.fromTime(date)
    }

    @TypeConverter
    fun longDateToLong(longDate: LongDate?): Long {
        return longDate?.time ?: 0L
    }
}
