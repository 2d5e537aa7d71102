/*
 * One SolidColor instance with a fixed eight-digit hex string argument.
 */
package com.eltatra.android.kibble

public object TemporaryBluePrimaryPressed : SolidColor("#ff2841a6")
