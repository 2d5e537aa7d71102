/*
 * Pairs a size key with its range text; DogSize.fromSizes turns each pair into a DogSize.
 */
package com.eltatra.api.models

data class DogSizeRange(
        val range: String,
        val key: String
)
