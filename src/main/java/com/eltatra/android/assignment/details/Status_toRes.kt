package com.eltatra.android.assignment.details

import android.content.Context

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes

import com.eltatra.api.models.statustracker.Step

/* The value retrieved comes with a transformedName, it is transformed to be consisten with our xml/drawable
   files, which can't have the character "-" on names */
@ColorRes
fun Step.StepColor.colorToRes(context: Context): Int {
    val transformedName = resourceName.replace("-", "_")

    // getIdentifier returns 0 when no resource matches. As a background, 0 removes it.
    return context.resources.getIdentifier(transformedName, "color", context.packageName)
}

/* The value retrieved comes with a transformedName, it is transformed to be consisten with our xml/drawable
   files, which can't have the character "-" on names */
@DrawableRes
fun Step.StepIcon.iconToRes(context: Context): Int {
    val transformedName = resourceName.replace("-", "_")

    // An unknown name yields 0, equal to ICON_LOADING, so the item shows a spinner.
    return context.resources.getIdentifier(transformedName, "drawable", context.packageName)
}
