/*
 * Serializable exclusivity record whose isExpired compares the current time with an optional
 * expiration.
 */
package com.eltatra.api.models

import com.eltatra.api.dates.LongDate

import java.io.Serializable

data class ExclusivityObj(val type: ExclusiveType?, val expiration: LongDate?, val duration: Long?, val reason: String?) : Serializable {
    val isExpired: Boolean
        get() {
            return when {
                expiration == null -> false
                // Equal times count as expired; a null expiration never expires.
                LongDate.now().compareTo(expiration) >= 0 -> true
                else -> false
            }
        }
}
