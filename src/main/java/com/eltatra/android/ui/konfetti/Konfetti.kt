/*
 * Adds a KonfettiView extension that starts a confetti burst with fixed colours, shapes, size and
 * speed.
 */
package com.eltatra.android.ui.konfetti

import android.content.Context
import android.graphics.Color

import androidx.core.content.ContextCompat

import com.eltatra.android.R

import nl.dionsegijn.konfetti.KonfettiView
import nl.dionsegijn.konfetti.models.Shape

private const val sIdealColor1 = "#ff5A5B"

/**
 * Builds the default Konfetti animation
 */
internal fun KonfettiView.buildWithDefaults(context: Context) {
  val veryLightGreen = ContextCompat.getColor(context, R.color.green_600)
  val yellowTransparent = ContextCompat.getColor(context, R.color.yellow_400)
  val red = Color.parseColor(sIdealColor1)

  // Particles are emitted from a horizontal line at the top of the view, spanning from half a
  // screen width to the left to half a width past the right edge (−540 to 1620 for a width of
  // 1080). They are emitted at 300 per second for 700 ms, and each fades out over 2 seconds.
  build()
    .addColors(veryLightGreen, yellowTransparent, red)
    .setDirection(0.0, 180.0)
    .setSpeed(15f, 15f)
    .setFadeOutEnabled(true)
    .setTimeToLive(2000L)
    .addShapes(Shape.RECT, Shape.CIRCLE)
    .addSizes(nl.dionsegijn.konfetti.models.Size(12))
    .setPosition(
      -context.resources.displayMetrics.widthPixels.toFloat() / 2,
      context.resources.displayMetrics.widthPixels.toFloat() / 2 + context.resources.displayMetrics.widthPixels.toFloat(),
      0f,
      0f
    )
    .streamFor(300, 700L)
}
