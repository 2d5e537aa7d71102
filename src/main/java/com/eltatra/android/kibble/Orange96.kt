/*
 * Singleton SolidColor with no members beyond the hex string passed up.
 */
package com.eltatra.android.kibble

public object Orange96 : SolidColor("#fffef3ec")
