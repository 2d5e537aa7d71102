/*
 * Orange scale step, an opaque ARGB literal handed to SolidColor's parser.
 */
package com.eltatra.android.kibble

object Orange200 : SolidColor("#ffffd4a8")
