/*
 * Sealed base for the fixed palette objects: it parses its hex string once at construction and
 * returns a newly built Paint on each paint call.
 */
package com.eltatra.android.kibble

import android.graphics.Paint

sealed class SolidColor(colorString: String) : Color {
    /**
     * parseColor throws IllegalArgumentException on a malformed string, so a bad literal fails on
     * the object's first access; final stops subclasses from overriding the value.
     */
    final override val colorValue: Int = android.graphics.Color.parseColor(colorString)

    /**
     * height is never read here, and each call builds a separate Paint, so callers may change it
     * without affecting others.
     */
    override fun paint(height: Int): Paint {
        val paint = Paint()
        paint.color = colorValue
        return paint
    }
}
