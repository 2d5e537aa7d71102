/*
 * Holds an add-on's slug, title and description, each nullable, which Gson maps from the
 * same-named JSON fields.
 */
package com.eltatra.api.models

import com.google.gson.annotations.SerializedName

data class EnhancedAddOn(
        @SerializedName("slug")
        val slug: String?,
        @SerializedName("description")
        val description: String?,
        @SerializedName("title")
        val title: String?
) : ModelBase()
