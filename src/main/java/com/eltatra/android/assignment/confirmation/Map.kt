/*
 * Holds an address, URL id, distance and an optional rebook label as one UI element.
 */
package com.eltatra.android.assignment.confirmation

import com.eltatra.api.models.Address

data class Map(
    val address: Address,
    val urlId: String,
    val distance: String,
    val rebookLabel: String?
) : AssignmentUiElement()
