/*
 * Error detail nested in Cancellation; alreadyStarted is null when its key is absent.
 */
package com.eltatra.api.cancellation

import com.google.gson.annotations.SerializedName

data class CancellationError(
    @SerializedName("already_started")
    val alreadyStarted: List<String>?
)
