/*
 * PATCH body that sends is_dismissed, which defaults to true.
 */
package com.eltatra.api.notifications

import com.google.gson.annotations.SerializedName

data class DismissNotificationBody(@SerializedName("is_dismissed") val isDismissed: Boolean = true)
