/*
 * Lists weights; indexing by unit gives the first matching entry's value, else 0.
 */
package com.eltatra.api.models

class WeightObject : ArrayList<LocalWeight>(2) {

    operator fun get(unit: WeightUnit): Int {
        val weight = firstOrNull { it.unit == unit }
        return weight?.value ?: 0
    }

}
