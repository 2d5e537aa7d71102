/*
 * Paragraph type token sharing Weight400 and 1.5 with its siblings and passing 13f and 12.0.
 */
package com.eltatra.android.kibble

object Paragraph100 : Typography(Weight400, 1.5, 13f, 12.0)
