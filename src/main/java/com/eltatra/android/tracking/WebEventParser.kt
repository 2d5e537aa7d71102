package com.eltatra.android.tracking

import org.json.JSONException
import org.json.JSONObject

class WebEventParser {

    private fun isWebParameter(key: String): Boolean {
        // Suffixes match case-insensitively: "clickAction", "transaction" and "page_EVENT" are
        // excluded, while "actions" is kept.
        return !key.endsWith("action", ignoreCase = true) &&
                !key.endsWith("_event", ignoreCase = true)
    }

    /**
     * Returns all the <key,value> pairs in the JSONObject that are data related
     * These are generally any key/values that don't end in `action` or `_event`
     */
    @Throws(JSONException::class)
    fun extractWebParameters(json: JSONObject): Map<String, String> {
        val result = mutableMapOf<String, String>()

        json.keys().forEach {
            if (isWebParameter(it)) {
                // Every value is turned into a string: 3 becomes "3", and a nested object becomes
                // its JSON text.
                result[it] = json[it].toString()
            }
        }
        return result
    }
}
