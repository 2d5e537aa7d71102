/*
 * Single-value enum that Gson reads and writes as "declared".
 */
package com.eltatra.api.assignment

import com.google.gson.annotations.SerializedName

enum class ResponseType {
    @SerializedName("declined") DECLINED
}
