/*
 * A breed record that sorts by its display name.
 */
package com.eltatra.api.models

data class Breed(
        val slug: String,
        val name: String,
        val short_name: String
) : Comparable<Breed>, Model {

    override fun compareTo(other: Breed): Int {
        // Case is ignored, so "boxer" versus "Boxer" returns 0.
        return this.name.compareTo(other.name, true)
    }
}
