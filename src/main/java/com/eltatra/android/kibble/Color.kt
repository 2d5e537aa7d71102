package com.eltatra.android.kibble

import android.graphics.Paint

/**
 * paint takes a height so gradient colors can span the drawn area.
 */
interface Color {
    /**
     * The color value as an [Int]
     */
    val colorValue: Int

    /**
     * Returns a [Paint] initialized with the color
     */
    fun paint(height: Int): Paint?
}
