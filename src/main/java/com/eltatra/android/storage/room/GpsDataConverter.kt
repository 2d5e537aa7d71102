/*
 * Stores a GpsData as a JSON text column and parses it back, using a new Gson on each call.
 */
package com.eltatra.android.storage.room

import androidx.room.TypeConverter

import com.google.gson.Gson
import com.eltatra.api.models.servicedelivery.GpsData

class GpsDataConverter {
    @TypeConverter
    fun fromGpsData(gpsData: GpsData): String {
        return Gson().toJson(gpsData)
    }

    @TypeConverter
    fun toGpsData(value: String): GpsData {
        return Gson().fromJson(value, GpsData::class.java)
    }
}
