/*
 * Pairs a font weight with a text size per style and, on each request, loads a Typeface from the
 * app assets using that weight's file path.
 */
package com.eltatra.android.kibble

import android.content.Context
import android.graphics.Typeface

sealed class Typography(
    val weight: Weight,
    lineSpacingMultiplier: Double,
    val size: Float,
    bottomMargin: Double = 0.0) {

    fun getTypeface(context: Context, overrideWeight: Weight = weight) : Typeface {
        return Typeface.createFromAsset(context.assets, overrideWeight.filePath)
    }
}
