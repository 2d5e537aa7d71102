/*
 * Builds a vertical two-color gradient: both hex strings are parsed once into an int array,
 * colorValue exposes the start color, and paint creates a new LinearGradient Paint that spans the
 * given height.
 */
package com.eltatra.android.kibble

import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader

/**
 * A vertical gradient
 */
sealed class GradientColor(startColorString: String, endColorString: String) : Color {
    private val values: IntArray
    final override val colorValue: Int

    init {
        // parseColor throws IllegalArgumentException for an unparseable string, so a bad subclass
        // argument fails when the object initializes.
        values = listOf(startColorString, endColorString).map { android.graphics.Color.parseColor(it) }.toIntArray()
        colorValue = values.first()
    }

    /**
     * Each call returns a new non-null Paint, and the gradient runs from y 0 to height.
     */
    override fun paint(height: Int) = Paint().apply {
        shader = LinearGradient(
            0f,
            0f,
            0f,
            height.toFloat(),
            values,
            null,
            Shader.TileMode.MIRROR
        )
    }
}
