/*
 * Largest Text type token, passing 20f with the shared Weight400 and 1.25.
 */
package com.eltatra.android.kibble

object Text300 : Typography(Weight400, 1.25, 20f)
