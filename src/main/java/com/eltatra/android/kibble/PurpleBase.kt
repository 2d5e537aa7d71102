/*
 * SolidColor singleton built once from a constant hex string.
 */
package com.eltatra.android.kibble

public object PurpleBase : SolidColor("#ff6964bd")
