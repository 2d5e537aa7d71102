/*
 * Block states, serialized by Gson as the lowercase strings active and pending.
 */
package com.eltatra.api.conversation

import com.google.gson.annotations.SerializedName

enum class BlockStatus {

    @SerializedName("active")
    ACTIVE,

    @SerializedName("pending")
    PENDING
}
