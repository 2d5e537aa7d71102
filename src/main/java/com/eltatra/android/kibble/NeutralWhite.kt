/*
 * Opaque solid color token; InteractiveTextLinkPrimaryInverse holds the same literal.
 */
package com.eltatra.android.kibble

object NeutralWhite : SolidColor("#ffffffff")
