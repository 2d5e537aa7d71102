/*
 * Lists the pet types, gives Gson their lowercase wire names and offers a case-insensitive lookup
 * from text.
 */
package com.eltatra.api.models

import com.google.gson.annotations.SerializedName
import com.eltatra.gson.Default

/**
 * Roster of supported pet types
 */
enum class PetType {
    @SerializedName("dog")
    @Default
    DOG,
    @SerializedName("cat")
    CAT,
    @SerializedName("any")
    ANY;

    /**
     * Lowercases the constant name, which here equals each SerializedName value; DOG gives dog.
     */
    val serverName: String
        get() = this.name.lowercase()

    companion object {

        // Compares against constant names, not SerializedName values, so Cat yields CAT and
        // unknown text yields null.
        @JvmStatic
        fun fromString(string: String): PetType? {
            for (type in values()) {
                if (type.name.equals(string, ignoreCase = true)) return type
            }
            return null
        }
    }
}
