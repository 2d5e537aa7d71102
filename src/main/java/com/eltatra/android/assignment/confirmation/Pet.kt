/*
 * Bundles a title, an optional drawable icon and a list of API pets into one UI element.
 */
package com.eltatra.android.assignment.confirmation

import androidx.annotation.DrawableRes

class Pet(
    val title: String,
    @DrawableRes val rightIcon: Int?  = null,
    val pets: List<com.eltatra.api.models.Pet>
) : AssignmentUiElement()
