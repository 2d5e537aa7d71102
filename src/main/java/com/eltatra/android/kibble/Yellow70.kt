/*
 * Singleton SolidColor whose only content is a fixed hex string.
 */
package com.eltatra.android.kibble

public object Yellow70 : SolidColor("#fff7d96e")
