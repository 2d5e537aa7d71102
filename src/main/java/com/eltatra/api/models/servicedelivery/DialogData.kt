/*
 * Holds a dialog's title, its cta_text value and a list of DialogItem entries; Serializable.
 */
package com.eltatra.api.models.servicedelivery

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class DialogData(
        val title: String,
        @SerializedName("cta_text") val ctaText: String,
        val items: List<DialogItem>
) : Serializable
