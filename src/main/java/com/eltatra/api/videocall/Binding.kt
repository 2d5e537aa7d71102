/*
 * Request body for register-binding; Gson serializes address and bindingType under the keys
 * Address and BindingType.
 */
package com.eltatra.api.videocall

import com.google.gson.annotations.SerializedName

data class Binding(
    val identity: String,
    val endpoint: String?,
    @SerializedName("Address")
    val address: String,
    @SerializedName("BindingType")
    val bindingType: String
)
