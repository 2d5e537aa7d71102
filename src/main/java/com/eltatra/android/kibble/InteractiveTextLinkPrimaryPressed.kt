/*
 * Opaque solid color token with a value not shared by any other shown token.
 */
package com.eltatra.android.kibble

object InteractiveTextLinkPrimaryPressed : SolidColor("#ff14555e")
