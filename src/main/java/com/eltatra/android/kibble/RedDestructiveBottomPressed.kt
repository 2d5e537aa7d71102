/*
 * Shared SolidColor with a six-digit hex string, unlike the eight-digit sibling objects.
 */
package com.eltatra.android.kibble

public object RedDestructiveBottomPressed : SolidColor("#BA1C11")
