/*
 * Pulls one readable message out of the JSON error body of a Retrofit HttpException.
 * readResponseBody parses the body with Gson, and parseError hands the result to getFirstMessage.
 * That step goes into "detail", then "error_description", else the first key, and takes the first
 * array element, until it reaches a string. Example: {"errors":{"email":["Invalid"]}} goes through
 * "errors", then "email", then the first element, giving "Invalid".
 */
package com.eltatra.android.utils

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import com.google.gson.JsonPrimitive

import retrofit2.HttpException

/**
 * The receiver is unused; non-string primitives, JSON null and empty arrays or objects all yield
 * null.
 */
fun HttpException.getFirstMessage(json: Any?): Any? {
    return when (json) {
        is JsonPrimitive -> if (json.isString) json.asString else null
        is JsonArray -> getFirstMessage(json.firstOrNull())
        is JsonObject -> if (json.has("detail")) {
            getFirstMessage(json["detail"])
        } else if (json.has("error_description")) {
            getFirstMessage(json["error_description"])
        } else {
            json.keySet().firstOrNull()?.let { key ->
                getFirstMessage(json[key])
            }
        }
        else -> null
    }
}

fun HttpException.parseError(): String? {
    return readResponseBody()?.let { body ->
            getFirstMessage(body)?.toString()
        }
}

fun HttpException.readResponseBody(): JsonObject? {
    val responseBodyStr = response()?.errorBody()?.string()
    // With a missing error body the string is null, and Gson returns null for null input, so the
    // result is null.
    val gson = Gson()
    return try {
        gson.fromJson(responseBodyStr, JsonObject::class.java)
    } catch (e: JsonParseException) {
        // Malformed JSON also ends as null instead of an exception.
        null
    }
}
