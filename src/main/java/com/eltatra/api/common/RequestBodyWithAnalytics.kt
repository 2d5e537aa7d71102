package com.eltatra.api.common

import com.google.gson.JsonObject
import com.eltatra.api.Utils

import java.nio.charset.Charset

import okhttp3.MediaType
import okhttp3.RequestBody

import okio.BufferedSink

/**
 * RequestBodyWithAnalytics provides a way to serialize the jsonSerializableBody parameter with the
 * values in marketingAnalytics contained in a sub object with key "tracking_metadata"
 */
class RequestBodyWithAnalytics<T>(
    val jsonSerializableBody: T,
    val marketingAnalytics: Map<String, String>
) : RequestBody() {
    private val knownParams =
        setOf(
            "utm_campaign",
            "utm_content",
            "utm_medium",
            "utm_source",
            "utm_term",
            "rover_cid",
            "http_referrer",
            "entry_page",
            "promo_code"
        )
    /**
     * Computed once on first use, so contentLength and writeTo see identical bytes. asJsonObject
     * throws if the body does not serialize to a JSON object.
     */
    private val byteContent: ByteArray by lazy {
        val json = Utils.getGson().toJsonTree(jsonSerializableBody).asJsonObject
        json.add("tracking_metadata", JsonObject().also {
            marketingAnalytics.forEach { (key, value) ->
                it.addProperty(key, value)
                // add known tracking params to top level json message as well
                if (knownParams.contains(key)) {
                    // A known key replaces any top-level field of the same name from the body.
                    json.addProperty(key, value)
                }
            }
        })
        // Encoded as UTF-8 to match contentType; contentLength counts these bytes.
        json.toString().toByteArray(Charset.forName("UTF-8"))
    }

    override fun contentLength(): Long = byteContent.size.toLong()

    override fun contentType(): MediaType? = MediaType.parse("application/json; charset=utf-8")

    override fun writeTo(sink: BufferedSink) {
        sink.write(byteContent, 0, byteContent.size)
    }
}
