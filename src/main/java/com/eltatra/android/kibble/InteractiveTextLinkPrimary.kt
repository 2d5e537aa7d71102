/*
 * Opaque solid color token whose value appears in no other shown token.
 */
package com.eltatra.android.kibble

object InteractiveTextLinkPrimary : SolidColor("#ff157a87")
