@file:JvmName("SDVLoggerKt")

package com.eltatra.android.ui.dashboard.v2

import org.json.JSONException
import org.json.JSONObject
import retrofit2.HttpException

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
 * Only an HTTP 422 whose JSON body has error_type keeps a specific type. An existing SDVError is
 * returned unchanged, and everything else becomes UNKNOWN.
 */
fun Throwable.toSDVError(): SDVError {
    if (this is HttpException) {
        if (this.code() == 422) {
            // string() consumes the response body, so it can be read only once.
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
                // Falls back to the HTTP status message when the body has no description.
                val errorDescription = if (jsonBody.has("error_description")) {
                    jsonBody.getString("error_description")
                } else {
                    this.message()
                }

                // Only DUPLICATE_SDV and MISSING_WALK pass through. Any other parsed type
                // collapses to UNKNOWN.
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

    // Other HTTP codes, and 422 responses without error_type, end here with the throwable's own
    // message.
    return SDVError(SDVErrorType.UNKNOWN, message ?: "unknown error")
}
