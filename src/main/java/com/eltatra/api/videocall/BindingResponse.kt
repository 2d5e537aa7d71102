/*
 * Register-binding reply; Gson reads bindingSid from the JSON key binding_sid.
 */
package com.eltatra.api.videocall

import com.google.gson.annotations.SerializedName

data class BindingResponse(
    val message: String,
    @SerializedName("binding_sid")
    val bindingSid: String,
    val endpoint: String
)
