/*
 * Singleton SolidColor with a fixed eight-digit hex string and no other members.
 */
package com.eltatra.android.kibble

public object Blue96 : SolidColor("#ffecfbfe")
