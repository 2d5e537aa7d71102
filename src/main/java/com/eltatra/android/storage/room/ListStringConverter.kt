/*
 * Stores a list of strings as one JSON array column and parses it back into a list with Gson.
 */
package com.eltatra.android.storage.room

import androidx.room.TypeConverter

import com.google.gson.Gson

class ListStringConverter {

    @TypeConverter
    fun fromListString(list: List<String>): String {
        return Gson().toJson(list)
    }

    @TypeConverter
    fun toListString(value: String): List<String> {
        return Gson().fromJson(value, List::class.java) as List<String>
    }
}
