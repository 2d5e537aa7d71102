/*
 * SolidColor singleton; its only content is the hex string passed up.
 */
package com.eltatra.android.kibble

public object Green24 : SolidColor("#ff007948")
