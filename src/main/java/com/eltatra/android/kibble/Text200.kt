/*
 * Text type token sharing Weight400 and 1.25 with Text100, passing 16f.
 */
package com.eltatra.android.kibble

object Text200 : Typography(Weight400, 1.25, 16f)
