/*
 * Solid color token that copies Neutral100's literal instead of reusing that object.
 */
package com.eltatra.android.kibble

object InteractiveTextLinkSecondaryInverse : SolidColor("#fff4f5f6")
