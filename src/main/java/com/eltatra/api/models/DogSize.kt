/*
 * Wraps a dog size key and its range text, exposing the range as the description and an icon
 * looked up by key.
 */
package com.eltatra.api.models

import java.io.Serializable

import kotlin.jvm.JvmStatic

class DogSize(val key: String, val range: String) : ObjectWithDescription<String>, ObjectWithIcon, Serializable {

    /**
     * Equality and hashCode use only key, so two sizes with the same key but different ranges are
     * equal.
     */
    override fun equals(other: Any?): Boolean {
        return if (other is DogSize) {
            this.key == other.key
        } else super.equals(other)

    }

    /**
     * Returns null for any key other than small, medium, large or giant.
     */
    override fun getIcon(): String? {
        return iconsForSize.get(this.key)
    }

    override fun hashCode(): Int {
        return this.key.hashCode()
    }

    override fun getDescription() = this.range

    companion object {
        private val iconsForSize = mapOf("small" to "dog-size-sm", "medium" to "dog-size-md", "large" to "dog-size-lg", "giant" to "dog-size-xl")

        @JvmStatic
        fun fromSizes(dogSizes: List<DogSizeRange>): List<DogSize> {
            return dogSizes.map { DogSize(it.key, it.range) }
        }
    }
}
