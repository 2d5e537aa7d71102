/*
 * Shared SolidColor object whose constructor argument is an eight-digit hex string.
 */
package com.eltatra.android.kibble

public object Green70 : SolidColor("#ff71f4bf")
