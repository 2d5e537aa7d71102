/*
 * SolidColor object whose constant hex string has six digits rather than eight.
 */
package com.eltatra.android.kibble

public object RedDestructiveTopPressed : SolidColor("#DB291D")
