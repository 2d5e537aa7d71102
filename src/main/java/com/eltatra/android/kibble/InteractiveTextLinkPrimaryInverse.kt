/*
 * Solid color token with the same literal as NeutralWhite, parsed independently.
 */
package com.eltatra.android.kibble

object InteractiveTextLinkPrimaryInverse : SolidColor("#ffffffff")
