package com.eltatra.android.ui.dashboard.v2

import com.eltatra.api.LogManager
import java.util.Locale
import javax.inject.Inject

/**
 * Sends SDV screen, action and error events to the remote logger
 */
class SDVLogger @Inject constructor(
    private val logger: LogManager.RemoteLoggerImpl,
) {
    private val clientIdKey = "clientId"
    private val conversationUrlKey = "conversationUrl"
    private val screenNameKey = "screenName"
    private val actionKey = "action"
    private val eventDescriptionKey = "eventDescription"
    private val errorCodeKey = "errorCode"
    private val errorMessageKey = "errorMessage"
    private val errorTypeKey = "errorType"
    private val eventTypeKey = "eventType"

    @Suppress("UNCHECKED_CAST")
    fun log(event: SDVEvent) {
        // Description entries are written first, so the fixed keys set below (screenName, action,
        // error fields, eventType) overwrite any description key with the same name.
        val data = mutableMapOf<String, Any>()
        event.clientId?.let { data[clientIdKey] = it }
        event.conversationUrl?.let { data[conversationUrlKey] = it }
        // A null value inside a map description is logged as an empty string, because the data map
        // holds only non-null values.
        event.description?.let { description ->
            when (description) {
                // Map descriptions are flattened into the logged data
                is Map<*, *> ->
                    (description as Map<String, Any?>).entries.forEach { (key, value) ->
                        data[key] = value ?: ""
                    }
                else -> data[eventDescriptionKey] = description
            }
        }
        when (event) {
            is SDVEvent.Screen -> {
                // Locale.US keeps the lowercasing independent of the device locale.
                data[screenNameKey] = event.type.name.lowercase(Locale.US)
            }
            is SDVEvent.Action -> {
                data[actionKey] = event.type.name.lowercase(Locale.US)
            }
            is SDVEvent.Error -> {
                val error = event.error
                data[errorMessageKey] = error.message ?: "unknown error"
                // For an SDVError the code is its lowercased type, e.g. DUPLICATE_SDV becomes
                // "duplicate_sdv". Any other error uses its class name, the same value as
                // errorType.
                data[errorCodeKey] = when (error) {
                    is SDVError -> error.errorType.name.lowercase(Locale.US)
                    else -> error::class.java.simpleName
                }
                data[errorTypeKey] = error::class.java.simpleName
            }
        }
        // This when has no else branch, so a new SDVEvent subtype must be given an eventType here.
        data[eventTypeKey] = when (event) {
            is SDVEvent.Screen -> "screen"
            is SDVEvent.Action -> "action"
            is SDVEvent.Error -> "error"
        }
        logger.send("sdv", data)
    }
}
