/*
 * Shared SolidColor instance whose eight-digit hex string is fixed at construction.
 */
package com.eltatra.android.kibble

public object OrangeBase : SolidColor("#ffff8133")
