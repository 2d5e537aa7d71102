/*
 * Pairs a nullable response text with an optional url, typed as Model.
 */
package com.eltatra.api.models

class ReviewResponse(
        val response: String?,
        val url: String? = null
) : Model
