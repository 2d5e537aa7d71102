/*
 * Paragraph type token; differs from Paragraph100 only in the last two arguments.
 */
package com.eltatra.android.kibble

object Paragraph200 : Typography(Weight400, 1.5, 16f, 16.0)
