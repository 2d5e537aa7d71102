/*
 * Payment problem notice with a title, description, and an action's text and deeplink, all
 * nullable.
 */
package com.eltatra.api.models.conversation

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class PaymentIssue(val title: String?, val description: String?, @SerializedName("action_text") val actionText: String?, @SerializedName("action_deeplink") val actionDeeplink: String?) : Serializable {
}
