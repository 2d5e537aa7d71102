/*
 * Color with nothing to draw: paint gives null for every height, so each caller must handle a
 * missing Paint before drawing.
 */
package com.eltatra.android.kibble

import android.graphics.Paint

object NoneColor : Color {
    override val colorValue = 0

    /**
     * The nullable return type lets this object stand apart from SolidColor, whose paint is never
     * null.
     */
    override fun paint(height: Int): Paint? = null
}
