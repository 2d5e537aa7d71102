/*
 * Lists two exclusivity levels, which Gson reads and writes as "exclusive" and "semi-exclusive".
 */
package com.eltatra.api.models

import com.google.gson.annotations.SerializedName

enum class ExclusiveType {
    @SerializedName("exclusive") EXCLUSIVE,
    @SerializedName("semi-exclusive") SEMI_EXCLUSIVE
}
