/*
 * Shared SolidColor object with a fixed eight-digit hex string argument.
 */
package com.eltatra.android.kibble

public object RedBase : SolidColor("#ffe51a42")
