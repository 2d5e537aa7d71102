/*
 * Turns an SDVEvent into a flat key-value map and sends it to the remote logger, and turns any
 * Throwable into an SDVError. log first adds the optional client and conversation fields and the
 * description. It then adds fields for the event's kind and finally the event type, so later
 * writes win on shared keys. toSDVError reads a typed error only from the JSON body of a 422
 * HttpException. The string constants are fixed messages for SDV errors.
 */
package com.eltatra.android.ui.dashboard.v2

import com.eltatra.api.LogManager
import java.util.Locale
import javax.inject.Inject
import org.json.JSONException
import org.json.JSONObject
import retrofit2.HttpException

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

    /**
     * The unchecked cast assumes a map description has String keys; it is not checked at run time.
     */
    @Suppress("UNCHECKED_CAST")
    fun log(event: SDVEvent) {
        val data = mutableMapOf<String, Any>()
        // A null clientId or conversationUrl leaves its key out of the map entirely.
        event.clientId?.let { data[clientIdKey] = it }
        event.conversationUrl?.let { data[conversationUrlKey] = it }
        // For example, mapOf("step" to null, "count" to 2) adds step="" and count=2. A String or
        // any other non-map description is stored whole under eventDescription.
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
        // These fields are written after the description, so they replace any flattened
        // description entry with the same key.
        when (event) {
            is SDVEvent.Screen -> {
                // Locale.US keeps lowercasing independent of the device locale, so a type named
                // PRE_COMMIT is logged as "pre_commit".
                data[screenNameKey] = event.type.name.lowercase(Locale.US)
            }
            is SDVEvent.Action -> {
                data[actionKey] = event.type.name.lowercase(Locale.US)
            }
            is SDVEvent.Error -> {
                val error = event.error
                data[errorMessageKey] = error.message ?: "unknown error"
                // For an SDVError this is its lowercased error type. For any other Throwable it is
                // the class's simple name, the same value as errorType.
                data[errorCodeKey] = when (error) {
                    is SDVError -> error.errorType.name.lowercase(Locale.US)
                    else -> error::class.java.simpleName
                }
                data[errorTypeKey] = error::class.java.simpleName
            }
        }
        // This is written last, so it always overrides an eventType entry that came from a map
        // description.
        data[eventTypeKey] = when (event) {
            is SDVEvent.Screen -> "screen"
            is SDVEvent.Action -> "action"
            is SDVEvent.Error -> "error"
        }
        logger.send("sdv", data)
    }
}

const val START_SDV_ERROR = "Starting local walk failed"
const val SEND_RETRY_END_VISIT_ERROR = "Retrying endVisit call"
const val REQUEST_LOCATION_ERROR = "Error requesting location permissions"
const val END_VISIT_WORKER_ERROR = "Error when ending visit form worker"
const val CHECK_OUT_VISIT_ERROR = "Error when checking out visit"
const val FINISH_VISIT_ERROR = "Something went wrong finishing visit"
const val GET_TODAY_ITEMS_ERROR = "Fetching today items failed"
const val IMAGE_UPLOAD_ERROR = "Image uploading failed"
const val CORRUPTED_IMAGES_ERROR = "Corrupted images on"
const val CREATE_WALK_ERROR = "Something went wrong creating a walk"
const val START_LOCAL_WALK_ERROR = "Starting local walk failed"
const val STOP_LOCAL_SDV_ERROR = "Stopping local SDV failed"
const val GET_CONVERSATION_ERROR = "Fetching conversation to start SDV failed"
const val NO_ASSIGNMENT_UNIT_ERROR = "Couldn't find assingment unit related to this conversation"
const val SYNC_SDV_FAILED = "Error syncing SDV from local to remote"
const val ADD_AD_HOC_ERROR = "Adding offline ad hoc Items failed"
const val GET_AD_HOC_ERROR = "Getting offline ad hoc Items failed"
const val ADD_PET_EVENT_ERROR = "Incrementing SDV pet action failed"
const val FINISH_WALK_ERROR = "Finishing visit failed"
const val CREATE_LOCAL_SDV_ERROR = "Creating local SDV failed"
const val GET_CACHED_CONVERSATION_ERROR = "Loading conversation locally failed"
const val GET_LOCAL_SDV_ERROR = "Local SDV not found"
const val ADD_IMAGE_ERROR = "Error adding media"
// Upload image functions
const val IMAGE_UPLOAD_ERROR_S3 = "S3 Image upload error"
const val IMAGE_UPLOAD_ERROR_ROVER = "Send image url to backend failed"

/**
 * Passes an SDVError through unchanged and wraps everything else as an SDVError with a resolved
 * type and a message.
 */
fun Throwable.toSDVError(): SDVError {
    if (this is HttpException) {
        // Only 422 responses have their body inspected; any other HTTP code falls through to
        // UNKNOWN with the exception's message.
        if (this.code() == 422) {
            // ResponseBody.string() consumes the body stream, so it is read just once here.
            val errorBody = this.response()?.errorBody()?.string()
            // A body that is empty or not a JSON object is treated as having no error_type.
            val jsonBody = errorBody?.let {
                try {
                    JSONObject(it)
                } catch (e: JSONException) {
                    null
                }
            }

            if (jsonBody != null && jsonBody.has("error_type")) {
                val errorTypeString = jsonBody.getString("error_type")
                val errorType = findSDVErrorType(errorTypeString)
                // If error_description is missing, the HTTP status message is used instead.
                val errorDescription = if (jsonBody.has("error_description")) {
                    jsonBody.getString("error_description")
                } else {
                    this.message()
                }

                // Only DUPLICATE_SDV and MISSING_WALK are kept; any other resolved type becomes
                // UNKNOWN but keeps the description.
                return when (errorType) {
                    SDVErrorType.DUPLICATE_SDV -> {
                        SDVError(SDVErrorType.DUPLICATE_SDV, errorDescription)
                    }
                    SDVErrorType.MISSING_WALK -> {
                        SDVError(SDVErrorType.MISSING_WALK, errorDescription)
                    }
                    else -> {
                        SDVError(SDVErrorType.UNKNOWN, errorDescription)
                    }
                }
            }
        }
    } else if (this is SDVError) return this

    // This is reached for non-422 HttpExceptions, 422s without an error_type, and any other
    // Throwable. A null message becomes "unknown error".
    return SDVError(SDVErrorType.UNKNOWN, message ?: "unknown error")
}
