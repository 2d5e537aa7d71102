/*
 * Pairs a required label text with optional extra text.
 */
package com.eltatra.api.models

data class FeaturedLabel(
    val text: String,
    val extra: String?
)
