/*
 * Largest Paragraph type token, passing 20f and 24.0 with the shared Weight400 and 1.5.
 */
package com.eltatra.android.kibble

object Paragraph300 : Typography(Weight400, 1.5, 20f, 24.0)
