/*
 * Singleton SolidColor carrying one fixed hex string and nothing else.
 */
package com.eltatra.android.kibble

public object Purple70 : SolidColor("#ff8a85e0")
