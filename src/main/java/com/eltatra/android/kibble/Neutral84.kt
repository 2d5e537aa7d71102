/*
 * Singleton SolidColor whose only content is the hex string passed up.
 */
package com.eltatra.android.kibble

public object Neutral84 : SolidColor("#ffcfd7de")
