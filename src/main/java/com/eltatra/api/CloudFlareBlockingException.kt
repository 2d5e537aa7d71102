/*
 * Runtime exception carrying an optional ray id, read back as an empty string when null.
 */
package com.eltatra.api

internal class CloudFlareBlockingException(private val rayId: String? = "") : RuntimeException() {
    fun getRayId(): String {
        return rayId ?: ""
    }
}
